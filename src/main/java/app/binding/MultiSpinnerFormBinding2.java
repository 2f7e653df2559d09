package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;

import androidx.viewbinding.ViewBindings;

/**
 * Binds multi_spinner_form. All three spinners are required and the root must be a ScrollView.
 */
public final class MultiSpinnerFormBinding2 {
    private final ScrollView root;

    public final MultiSelectSpinner firstSpinner;

    public final MultiSelectSpinner secondSpinner;

    public final MultiSelectSpinner thirdSpinner;

    private MultiSpinnerFormBinding2(
            ScrollView root,
            MultiSelectSpinner firstSpinner,
            MultiSelectSpinner secondSpinner,
            MultiSelectSpinner thirdSpinner
    ) {
        this.root = root;

        this.firstSpinner = firstSpinner;

        this.secondSpinner = secondSpinner;

        this.thirdSpinner = thirdSpinner;

    }

    public ScrollView getRoot() {
        return this.root;
    }

    /**
     * With no parent, the root gets no parent LayoutParams and stays unattached.
     */
    public static MultiSpinnerFormBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException. The view is attached
     * before bind runs.
     */
    public static MultiSpinnerFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.multi_spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * firstSpinner, secondSpinner and thirdSpinner come from spinner1, spinner2 and spinner3 in
     * that order. Only the first missing one is reported.
     */
    public static MultiSpinnerFormBinding2 bind(View rootView) {
        int id;
        id = R.id.spinner1;
        MultiSelectSpinner firstSpinner = ViewBindings.findChildViewById(rootView, id);
        if (null == firstSpinner) {
            throw missingId(rootView, id);
        }

        id = R.id.spinner2;
        MultiSelectSpinner secondSpinner = ViewBindings.findChildViewById(rootView, id);
        if (null == secondSpinner) {
            throw missingId(rootView, id);
        }

        id = R.id.spinner3;
        MultiSelectSpinner thirdSpinner = ViewBindings.findChildViewById(rootView, id);
        if (null == thirdSpinner) {
            throw missingId(rootView, id);
        }

        // The constructor arguments share one type, so a swapped order would still compile.
        return new MultiSpinnerFormBinding2(
                (ScrollView) rootView,
                firstSpinner,
                secondSpinner,
                thirdSpinner
        );
    }

    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
