/*
 * Binds the filter_form layout, a CoordinatorLayout holding a search field, a floating action
 * button, a title, several spinners, a check box and two numbered sets of layout, divider,
 * RecyclerView and ProgressBar. inflate creates the view tree and passes its root to bind, which
 * resolves all eighteen ids in a fixed order. Any missing id throws at once, so a binding that is
 * returned never holds a null field. Only the three-argument inflate exists, so callers always
 * supply a parent and an attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FilterFormBinding2 {
    private final CoordinatorLayout root;

    public final EditText searchInput;

    public final FloatingActionButton fab;

    public final TextView title;

    public final Spinner typeSpinner;

    /**
     * Holds R.id.layout_1; viewA, listA and progressA come from divider_1, list_1 and progress_1.
     */
    public final LinearLayout layoutA;

    public final View viewA;

    public final RecyclerView listA;

    public final ProgressBar progressA;

    /**
     * Holds R.id.layout_2, while compatB and layoutC come from layout_brands and layout_models.
     */
    public final LinearLayout layoutB;

    public final LinearLayoutCompat compatB;

    public final LinearLayout layoutC;

    /**
     * spinnerB holds R.id.brand_spinner and spinnerC holds R.id.model_spinner.
     */
    public final Spinner spinnerB;

    public final Spinner spinnerC;

    /**
     * Holds R.id.divider_2; listC and progressC come from list_2 and progress_2, so this second
     * set uses the letter C and not B.
     */
    public final View viewC;

    public final RecyclerView listC;

    public final ProgressBar progressC;

    public final CheckBox checkBox;

    /**
     * Holds R.id.filter_spinner, distinct from typeSpinner, which holds type_spinner.
     */
    public final Spinner spinnerD;

    private FilterFormBinding2(
            CoordinatorLayout root,
            EditText searchInput,
            FloatingActionButton fab,
            TextView title,
            Spinner typeSpinner,
            LinearLayout layoutA,
            View viewA,
            RecyclerView listA,
            ProgressBar progressA,
            LinearLayout layoutB,
            LinearLayoutCompat compatB,
            LinearLayout layoutC,
            Spinner spinnerB,
            Spinner spinnerC,
            View viewC,
            RecyclerView listC,
            ProgressBar progressC,
            CheckBox checkBox,
            Spinner spinnerD
    ) {
        this.root = root;

        this.searchInput = searchInput;

        this.fab = fab;

        this.title = title;

        this.typeSpinner = typeSpinner;

        this.layoutA = layoutA;

        this.viewA = viewA;

        this.listA = listA;

        this.progressA = progressA;

        this.layoutB = layoutB;

        this.compatB = compatB;

        this.layoutC = layoutC;

        this.spinnerB = spinnerB;

        this.spinnerC = spinnerC;

        this.viewC = viewC;

        this.listC = listC;

        this.progressC = progressC;

        this.checkBox = checkBox;

        this.spinnerD = spinnerD;

    }

    public CoordinatorLayout getRoot() {
        return this.root;
    }

    public static FilterFormBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; when attachToParent is
        // true, addView attaches it afterwards, using the layout params that the inflater built
        // from parent.
        View root = inflater.inflate(R.layout.filter_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are resolved from search_input through filter_spinner in the order of the fields. The
     * first one absent throws a NullPointerException naming it, so a layout change that drops or
     * renames any of these eighteen ids breaks every caller of bind.
     */
    public static FilterFormBinding2 bind(View rootView) {
        int id;
        id = R.id.search_input;
        EditText searchInput = ViewBindings.findChildViewById(rootView, id);
        if (null == searchInput) {
            throw missingId(rootView, id);
        }

        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (null == fab) {
            throw missingId(rootView, id);
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (null == title) {
            throw missingId(rootView, id);
        }

        id = R.id.type_spinner;
        Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
        if (null == typeSpinner) {
            throw missingId(rootView, id);
        }

        id = R.id.layout_1;
        LinearLayout layoutA = ViewBindings.findChildViewById(rootView, id);
        if (null == layoutA) {
            throw missingId(rootView, id);
        }

        id = R.id.divider_1;
        View viewA = ViewBindings.findChildViewById(rootView, id);
        if (null == viewA) {
            throw missingId(rootView, id);
        }

        id = R.id.list_1;
        RecyclerView listA = ViewBindings.findChildViewById(rootView, id);
        if (null == listA) {
            throw missingId(rootView, id);
        }

        id = R.id.progress_1;
        ProgressBar progressA = ViewBindings.findChildViewById(rootView, id);
        if (null == progressA) {
            throw missingId(rootView, id);
        }

        id = R.id.layout_2;
        LinearLayout layoutB = ViewBindings.findChildViewById(rootView, id);
        if (null == layoutB) {
            throw missingId(rootView, id);
        }

        id = R.id.layout_brands;
        LinearLayoutCompat compatB = ViewBindings.findChildViewById(rootView, id);
        if (null == compatB) {
            throw missingId(rootView, id);
        }

        id = R.id.layout_models;
        LinearLayout layoutC = ViewBindings.findChildViewById(rootView, id);
        if (null == layoutC) {
            throw missingId(rootView, id);
        }

        id = R.id.brand_spinner;
        Spinner spinnerB = ViewBindings.findChildViewById(rootView, id);
        if (null == spinnerB) {
            throw missingId(rootView, id);
        }

        id = R.id.model_spinner;
        Spinner spinnerC = ViewBindings.findChildViewById(rootView, id);
        if (null == spinnerC) {
            throw missingId(rootView, id);
        }

        id = R.id.divider_2;
        View viewC = ViewBindings.findChildViewById(rootView, id);
        if (null == viewC) {
            throw missingId(rootView, id);
        }

        id = R.id.list_2;
        RecyclerView listC = ViewBindings.findChildViewById(rootView, id);
        if (null == listC) {
            throw missingId(rootView, id);
        }

        id = R.id.progress_2;
        ProgressBar progressC = ViewBindings.findChildViewById(rootView, id);
        if (null == progressC) {
            throw missingId(rootView, id);
        }

        id = R.id.check_box;
        CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (null == checkBox) {
            throw missingId(rootView, id);
        }

        id = R.id.filter_spinner;
        Spinner spinnerD = ViewBindings.findChildViewById(rootView, id);
        if (null == spinnerD) {
            throw missingId(rootView, id);
        }

        // Reached only after every lookup succeeded; a rootView that is not a CoordinatorLayout
        // throws ClassCastException here.
        return new FilterFormBinding2(
                (CoordinatorLayout) rootView,
                searchInput,
                fab,
                title,
                typeSpinner,
                layoutA,
                viewA,
                listA,
                progressA,
                layoutB,
                compatB,
                layoutC,
                spinnerB,
                spinnerC,
                viewC,
                listC,
                progressC,
                checkBox,
                spinnerD
        );
    }

    /**
     * Returned rather than thrown so each check reads throw missingId(...); getResourceName
     * supplies the readable id name for the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
