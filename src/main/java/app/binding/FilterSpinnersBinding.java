/*
 * Binds three MultiSelectSpinner views found in a scrolling layout and keeps them together with
 * its ScrollView root. inflate builds the layout and delegates to bind, which looks up each
 * spinner by id in order and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

import androidx.viewbinding.ViewBindings;

public final class FilterSpinnersBinding {
    public final MultiSelectSpinner firstSpinner;
    public final MultiSelectSpinner secondSpinner;
    public final MultiSelectSpinner thirdSpinner;
    /**
     * The root as a ScrollView; bind casts rootView to this type, so a layout whose top view is
     * anything else fails with ClassCastException.
     */
    private final ScrollView root;

    private FilterSpinnersBinding(
            ScrollView root,
            MultiSelectSpinner firstSpinner,
            MultiSelectSpinner secondSpinner,
            MultiSelectSpinner thirdSpinner) {
        this.root = root;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
        this.thirdSpinner = thirdSpinner;
    }

    @NonNull
    public static FilterSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the new view gets no layout parameters from a
        // container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterSpinnersBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the layout root, which bind
        // expects. Attaching, when asked for, happens next and needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_products_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FilterSpinnersBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so the final throw can name whichever spinner was not found.
        // For example, with second_spinner missing, the message ends in id/second_spinner and
        // third_spinner is never searched.
        int id;
        missingId:
        {
            id = R.id.first_spinner;
            MultiSelectSpinner firstSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, R.id.first_spinner);
            if (firstSpinner != null) {
                id = R.id.second_spinner;
                MultiSelectSpinner secondSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, R.id.second_spinner);
                if (secondSpinner != null) {
                    id = R.id.third_spinner;
                    MultiSelectSpinner thirdSpinner = (MultiSelectSpinner) ViewBindings.findChildViewById(rootView, R.id.third_spinner);
                    if (thirdSpinner != null) {
                        return new FilterSpinnersBinding(
                                (ScrollView) rootView,
                                firstSpinner,
                                secondSpinner,
                                thirdSpinner);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public ScrollView getRoot() {
        return root;
    }
}
