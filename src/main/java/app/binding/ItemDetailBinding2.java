/*
 * Binds a detail layout that has text views for title, subtitle, value, unit, hint and footer,
 * plus a unit spinner, under a ConstraintLayout root. inflate creates the layout and passes it to
 * bind, which checks each id in turn and fails on the first one missing. The content field is not
 * looked up by id; it is the root itself, so root and content are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding2 {
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView valueView;
    public final TextView unitView;
    public final Spinner unitSpinner;
    /**
     * The same object as root rather than a separate child, so anything done through content acts
     * on the root.
     */
    public final ConstraintLayout content;
    public final TextView hintView;
    public final TextView footerView;
    private final ConstraintLayout root;

    private ItemDetailBinding2(
            ConstraintLayout root,
            TextView titleView,
            TextView subtitleView,
            TextView valueView,
            TextView unitView,
            Spinner unitSpinner,
            ConstraintLayout content,
            TextView hintView,
            TextView footerView) {
        this.root = root;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.unitSpinner = unitSpinner;
        this.content = content;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    /**
     * Only the three-argument form exists here. Pass null and false for a detached view, but never
     * true with a null parent, because addView is then called on null.
     */
    @NonNull
    public static ItemDetailBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout's own root, which bind has to
        // cast to ConstraintLayout.
        View view = inflater.inflate(R.layout.activity_nested_scroll_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDetailBinding2 bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.title_view;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
            if (titleView != null) {
                id = R.id.subtitle_view;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
                if (subtitleView != null) {
                    id = R.id.value_view;
                    TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_view);
                    if (valueView != null) {
                        id = R.id.unit_view;
                        TextView unitView = (TextView) ViewBindings.findChildViewById(rootView, R.id.unit_view);
                        if (unitView != null) {
                            id = R.id.unit_spinner;
                            Spinner unitSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.unit_spinner);
                            if (unitSpinner != null) {
                                // The root view itself serves as the content layout
                                ConstraintLayout content = (ConstraintLayout) rootView;
                                // The root has already been cast above, before this lookup, so a
                                // root that is not a ConstraintLayout fails with
                                // ClassCastException even when hint_view or footer_view is
                                // missing.
                                id = R.id.hint_view;
                                TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, R.id.hint_view);
                                if (hintView != null) {
                                    id = R.id.footer_view;
                                    TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, R.id.footer_view);
                                    if (footerView != null) {
                                        // content is passed both as the root and as the content
                                        // argument, so the constructor stores the same view in
                                        // both fields.
                                        return new ItemDetailBinding2(
                                                content,
                                                titleView,
                                                subtitleView,
                                                valueView,
                                                unitView,
                                                unitSpinner,
                                                content,
                                                hintView,
                                                footerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with unit_spinner absent, id is R.id.unit_spinner and the message names it;
        // hint_view and footer_view are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
