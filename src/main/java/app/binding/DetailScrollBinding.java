/*
 * Binds a detail layout with a ScrollView root that contains a container, four checkable sections,
 * title and subtitle texts, a footer layout with a footer text, and a recycler list. inflate
 * inflates the layout and delegates to bind. bind finds each view by id in a fixed order. For the
 * four sections it immediately wraps the found view in its own CheckableItemBinding, so those
 * section bindings are created before later ids are even checked. The first id that finds nothing
 * aborts binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

// Root: <ScrollView>.
public final class DetailScrollBinding {
    private final ScrollView root;

    public final LinearLayout container;
    /**
     * section1 through section4 are bound from the views with ids checkable_1 through checkable_4
     * respectively.
     */
    public final CheckableItemBinding section1;
    public final CheckableItemBinding section2;
    public final CheckableItemBinding section3, section4;
    /**
     * hint is filled from the view with id footer_text; no lookup uses an id named hint.
     */
    public final TextView title, subtitle, hint;
    public final LinearLayout footerLayout;
    public final RecyclerView recycler;

    private DetailScrollBinding(@NonNull ScrollView root, @NonNull LinearLayout container, @NonNull CheckableItemBinding section1, @NonNull CheckableItemBinding section2, @NonNull CheckableItemBinding section3, @NonNull CheckableItemBinding section4, @NonNull TextView title, @NonNull TextView subtitle, @NonNull LinearLayout footerLayout, @NonNull TextView hint, @NonNull RecyclerView recycler) {
        this.root = root;
        this.container = container;
        this.section1 = section1;
        this.section2 = section2;
        this.section3 = section3;
        this.section4 = section4;
        this.title = title;
        this.subtitle = subtitle;
        this.footerLayout = footerLayout;
        this.hint = hint;
        this.recycler = recycler;
    }

    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated ScrollView rather than the
        // parent. The parent still supplies layout params for the root.
        final View root = inflater.inflate(R.layout.tableau_detail, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup that finds nothing stores its id and breaks out. The block is left normally
        // only through the return at its end.
        missingId:
        {
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }

            View checkable1 = ViewBindings.findChildViewById(rootView, R.id.checkable_1);
            if (checkable1 == null) {
                id = R.id.checkable_1;
                break missingId;
            }
            // The nested bind runs as soon as the view is found. Any exception it throws
            // propagates out of this method before checkable_2 and later ids are looked up.
            CheckableItemBinding checkable_1 = CheckableItemBinding.bind(checkable1);

            View checkable2 = ViewBindings.findChildViewById(rootView, R.id.checkable_2);
            if (checkable2 == null) {
                id = R.id.checkable_2;
                break missingId;
            }
            CheckableItemBinding checkable_2 = CheckableItemBinding.bind(checkable2);

            View checkable3 = ViewBindings.findChildViewById(rootView, R.id.checkable_3);
            if (checkable3 == null) {
                id = R.id.checkable_3;
                break missingId;
            }
            CheckableItemBinding checkable_3 = CheckableItemBinding.bind(checkable3);

            View checkable4 = ViewBindings.findChildViewById(rootView, R.id.checkable_4);
            if (checkable4 == null) {
                id = R.id.checkable_4;
                break missingId;
            }
            CheckableItemBinding checkable_4 = CheckableItemBinding.bind(checkable4);

            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                id = R.id.title;
                break missingId;
            }

            TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle);
            if (subtitle == null) {
                id = R.id.subtitle;
                break missingId;
            }

            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footer_layout);
            if (footerLayout == null) {
                id = R.id.footer_layout;
                break missingId;
            }

            // This view becomes the hint field. In the constructor it is passed after
            // footerLayout, matching the parameter order there.
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_text);
            if (footerText == null) {
                id = R.id.footer_text;
                break missingId;
            }

            // recycler_view is the last lookup, so reaching the return below means all nine ids
            // were found.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // rootView is cast to ScrollView only here, after all lookups and the four nested
            // binds, so a root of another type throws ClassCastException only at this point.
            return new DetailScrollBinding((ScrollView) rootView, container, checkable_1, checkable_2, checkable_3, checkable_4, title, subtitle, footerLayout, footerText, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
