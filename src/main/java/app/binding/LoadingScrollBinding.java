/*
 * Gives typed access to a scrolling page of price and cost text fields plus a ProgressBar, all
 * inside a LinearLayout root. inflate builds the tree from a fixed layout and delegates to bind,
 * and bind can also wrap an existing view. bind resolves nine children in a fixed order, each
 * nested inside the previous success. On the first null it throws a NullPointerException named
 * after that id. getRoot returns the root for the host to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

public final class LoadingScrollBinding {
    public final TextView marginTransferText;
    public final TextView fixedChargesText;
    public final TextView marginText;
    public final TextView sellingPriceText;
    public final TextView salesmanCommissionText;
    public final ProgressBar progress;
    public final ScrollView scroll;
    public final TextView reclamationCostsText;
    private final LinearLayout rootView;
    public final TextView buyingPriceText;

    /**
     * The seven TextView parameters are positional and map in order to selling price, buying
     * price, margin transfer and reclamation costs, then salesman commission, fixed charges and
     * margin. A swap compiles silently.
     */
    private LoadingScrollBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, ProgressBar progressBar, TextView textView5, TextView textView6, ScrollView scrollView, TextView textView7) {
        this.rootView = linearLayout;
        this.sellingPriceText = textView;
        this.buyingPriceText = textView2;
        this.marginTransferText = textView3;
        this.reclamationCostsText = textView4;
        this.progress = progressBar;
        this.salesmanCommissionText = textView5;
        this.fixedChargesText = textView6;
        this.scroll = scrollView;
        this.marginText = textView7;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are not applied and the view is not
     * attached.
     */
    public static LoadingScrollBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, because addView is called on it directly
     * after inflation.
     */
    public static LoadingScrollBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed with attach false so it can supply layout params. Attaching is left
        // to the explicit branch below.
        View viewInflate = layoutInflater.inflate(2131492911, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static LoadingScrollBinding bind(View view) {
        // The lookup order fixes the constructor argument order. Each child found is passed in the
        // same sequence, with the progress bar fifth and the scroll view eighth.
        int id = 2131296334;
        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296334);
        if (textView != null) {
            id = 2131296418;
            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296418);
            if (textView2 != null) {
                id = 2131296530;
                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296530);
                if (textView3 != null) {
                    id = 2131296745;
                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296745);
                    if (textView4 != null) {
                        id = 2131297019;
                        ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297019);
                        if (progressBar != null) {
                            id = 2131297031;
                            TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297031);
                            if (textView5 != null) {
                                id = 2131297033;
                                TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297033);
                                if (textView6 != null) {
                                    id = 2131297455;
                                    ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297455);
                                    if (scrollView != null) {
                                        id = 2131297498;
                                        TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297498);
                                        if (textView7 != null) {
                                            // All nine children have been found at this point. The
                                            // cast to LinearLayout is the last check and throws
                                            // ClassCastException for any other root type.
                                            return new LoadingScrollBinding((LinearLayout) view, textView, textView2, textView3, textView4, progressBar, textView5, textView6, scrollView, textView7);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first four texts are present but the ProgressBar is absent, id holds the
        // ProgressBar's id and the message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root this binding was built from, which is the view to place on screen.
     */
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
