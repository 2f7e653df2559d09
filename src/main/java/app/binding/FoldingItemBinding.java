/*
 * Binds a list item that contains a FoldingCell with front and back containers, three text fields
 * and an embedded panel. bind looks up the seven direct targets in order. Once the panel's view is
 * found, it hands that view to SearchPanelBinding.bind, so the panel's own children are resolved
 * by that class, not here.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ramotion.foldingcell.FoldingCell;

public final class FoldingItemBinding {
    public final FrameLayout backContainer;
    public final TextView titleText;
    public final TextView summaryText;
    private final LinearLayout rootView;
    public final FrameLayout frontContainer;
    public final FoldingCell foldingCell;
    public final TextView priceText;
    /**
     * Holds the nested binding for the panel, not the panel view itself. The panel's views are
     * reached through this binding.
     */
    public final SearchPanelBinding content;

    /**
     * Arguments are positional: front and back containers, two texts, the cell, a third text, then
     * the panel binding.
     */
    private FoldingItemBinding(LinearLayout linearLayout, FrameLayout frameLayout, FrameLayout frameLayout2, TextView textView, TextView textView2, FoldingCell foldingCell, TextView textView3, SearchPanelBinding searchPanelBinding) {
        this.rootView = linearLayout;
        this.frontContainer = frameLayout;
        this.backContainer = frameLayout2;
        this.titleText = textView;
        this.summaryText = textView2;
        this.foldingCell = foldingCell;
        this.priceText = textView3;
        this.content = searchPanelBinding;
    }

    public static FoldingItemBinding bind(View view) {
        int id = 2131296802;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296802);
        if (frameLayout != null) {
            id = 2131296803;
            FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296803);
            if (frameLayout2 != null) {
                id = 2131296813;
                TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296813);
                if (textView != null) {
                    id = 2131296815;
                    TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296815);
                    if (textView2 != null) {
                        id = 2131296868;
                        FoldingCell foldingCell = (FoldingCell) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296868);
                        if (foldingCell != null) {
                            id = 2131296911;
                            TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296911);
                            if (textView3 != null) {
                                id = 2131297876;
                                // Fetched as a plain View because only the nested binding needs
                                // its type. A null here reports this id, not one of the panel's
                                // children.
                                View panelView = androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297876);
                                if (panelView != null) {
                                    // Runs only after all the other lookups succeed, so the panel
                                    // is bound last.
                                    SearchPanelBinding searchPanelBinding = SearchPanelBinding.bind(panelView);
                                    // The root is cast to LinearLayout only here, after every
                                    // lookup has succeeded.
                                    return new FoldingItemBinding((LinearLayout) view, frameLayout, frameLayout2, textView, textView2, foldingCell, textView3, searchPanelBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
