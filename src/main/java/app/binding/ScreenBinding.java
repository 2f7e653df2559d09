/*
 * Binds a form screen with a RelativeLayout root that holds thirty-one required children: rows,
 * icons, inputs, buttons, a ScrollView, a ProgressBar and two nested panels. bind looks up each
 * child in a flat sequence of early returns. For each panel it finds the container view and passes
 * it to RadioFormBinding2.bind or OptionsFormBinding.bind, keeping the returned binding as a
 * field. Any missing view ends in missing(), which throws NullPointerException naming the ID. The
 * inflate overloads build the view from the form_screen layout, optionally add it to a parent,
 * then bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class ScreenBinding {
    private final RelativeLayout rootView;
    public final LinearLayout headerRow;
    public final ImageView headerIcon;
    public final TextView headerTitle;
    public final LinearLayout contentRow;
    public final LinearLayout filterRow;
    public final LinearLayout searchRow;
    public final EditText entryDateInput;
    public final TextView searchHint;
    public final LinearLayout resultRow;
    public final FrameLayout resultFrame;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * Holds the binding returned by RadioFormBinding2.bind for the child with ID input_row, not a
     * view; that panel's views are reached through it.
     */
    public final RadioFormBinding2 documentsSection;
    /**
     * Holds the binding returned by OptionsFormBinding.bind for the child with ID option_row.
     */
    public final OptionsFormBinding mechanicsSection;
    public final TextView totalText;
    public final LinearLayout summaryRow;
    public final EditText lastMotDateInput;
    public final TextView noteLabel;
    public final LinearLayout footerRow;
    public final LinearLayout actionsLayout;
    public final TextView actionLabel;
    public final ImageView odometerPhotoButton;
    public final TextView statusText;
    public final Button quotationButton;
    public final ScrollView contentLayout;
    public final ProgressBar loadingLayout;
    public final Button timelineButton;
    public final Button validateButton;
    public final TextView emptyText;
    public final EditText mileageInput;
    public final TextView counterText;

    /**
     * Parameter names differ from field names: searchInput is stored in entryDateInput,
     * summaryText in totalText, noteInput in lastMotDateInput, actionRow in actionsLayout,
     * actionIcon in odometerPhotoButton, primaryButton in quotationButton, contentScroll in
     * contentLayout, loadingBar in loadingLayout, cancelButton in timelineButton, confirmButton in
     * validateButton, inputField in mileageInput, and the two panel bindings in documentsSection
     * and mechanicsSection.
     */
    private ScreenBinding(
            RelativeLayout rootView,
            LinearLayout headerRow,
            ImageView headerIcon,
            TextView headerTitle,
            LinearLayout contentRow,
            LinearLayout filterRow,
            LinearLayout searchRow,
            EditText searchInput,
            TextView searchHint,
            LinearLayout resultRow,
            FrameLayout resultFrame,
            ImageView leftIcon,
            ImageView rightIcon,
            RadioFormBinding2 leftPanelBinding,
            OptionsFormBinding rightPanelBinding,
            TextView summaryText,
            LinearLayout summaryRow,
            EditText noteInput,
            TextView noteLabel,
            LinearLayout footerRow,
            LinearLayout actionRow,
            TextView actionLabel,
            ImageView actionIcon,
            TextView statusText,
            Button primaryButton,
            ScrollView contentScroll,
            ProgressBar loadingBar,
            Button cancelButton,
            Button confirmButton,
            TextView emptyText,
            EditText inputField,
            TextView counterText) {
        this.rootView = rootView;
        this.headerRow = headerRow;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.contentRow = contentRow;
        this.filterRow = filterRow;
        this.searchRow = searchRow;
        this.entryDateInput = searchInput;
        this.searchHint = searchHint;
        this.resultRow = resultRow;
        this.resultFrame = resultFrame;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.documentsSection = leftPanelBinding;
        this.mechanicsSection = rightPanelBinding;
        this.totalText = summaryText;
        this.summaryRow = summaryRow;
        this.lastMotDateInput = noteInput;
        this.noteLabel = noteLabel;
        this.footerRow = footerRow;
        this.actionsLayout = actionRow;
        this.actionLabel = actionLabel;
        this.odometerPhotoButton = actionIcon;
        this.statusText = statusText;
        this.quotationButton = primaryButton;
        this.contentLayout = contentScroll;
        this.loadingLayout = loadingBar;
        this.timelineButton = cancelButton;
        this.validateButton = confirmButton;
        this.emptyText = emptyText;
        this.mileageInput = inputField;
        this.counterText = counterText;
    }

    /**
     * Each step stores the ID in id, looks it up below root and, on null, returns through missing;
     * missing throws, so the first absent view stops bind and no later lookup runs.
     */
    public static ScreenBinding bind(View root) {
        int id;

        id = R.id.header_container;
        LinearLayout headerRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        // return missing(...) compiles because missing is declared to return ScreenBinding; at run
        // time it throws instead of returning.
        if (headerRow == null) return missing(root, id);

        id = R.id.header_icon;
        ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (headerIcon == null) return missing(root, id);

        id = R.id.header_label;
        TextView headerTitle = (TextView) ViewBindings.findChildViewById(root, id);
        if (headerTitle == null) return missing(root, id);

        id = R.id.list_container;
        LinearLayout contentRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (contentRow == null) return missing(root, id);

        id = R.id.item_row;
        LinearLayout filterRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (filterRow == null) return missing(root, id);

        id = R.id.item_first;
        LinearLayout searchRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (searchRow == null) return missing(root, id);

        id = R.id.input_search;
        EditText searchInput = (EditText) ViewBindings.findChildViewById(root, id);
        if (searchInput == null) return missing(root, id);

        id = R.id.text_result;
        TextView searchHint = (TextView) ViewBindings.findChildViewById(root, id);
        if (searchHint == null) return missing(root, id);

        // The empty_state_container and error_state_container IDs also appear in
        // ListScreenBinding; here they are bound as resultRow and resultFrame.
        id = R.id.empty_state_container;
        LinearLayout resultRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (resultRow == null) return missing(root, id);

        id = R.id.error_state_container;
        FrameLayout resultFrame = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (resultFrame == null) return missing(root, id);

        // leftIcon is read from input_open and rightIcon from option_checkbox; both are cast to
        // ImageView, so those layout entries must be ImageView or a subclass.
        id = R.id.input_open;
        ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (leftIcon == null) return missing(root, id);

        id = R.id.option_checkbox;
        ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (rightIcon == null) return missing(root, id);

        id = R.id.input_row;
        // This null check covers only the container view; the lookups inside it are left to
        // RadioFormBinding2.bind.
        View leftChild = ViewBindings.findChildViewById(root, id);
        if (leftChild == null) return missing(root, id);
        RadioFormBinding2 leftPanelBinding = RadioFormBinding2.bind(leftChild);

        id = R.id.option_row;
        // Same pattern for the second panel: the option_row child must exist here, and its
        // contents are bound by OptionsFormBinding.bind.
        View rightChild = ViewBindings.findChildViewById(root, id);
        if (rightChild == null) return missing(root, id);
        OptionsFormBinding rightPanelBinding = OptionsFormBinding.bind(rightChild);

        id = R.id.text_summary;
        TextView summaryText = (TextView) ViewBindings.findChildViewById(root, id);
        if (summaryText == null) return missing(root, id);

        id = R.id.notes_container;
        LinearLayout summaryRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (summaryRow == null) return missing(root, id);

        id = R.id.input_note;
        EditText noteInput = (EditText) ViewBindings.findChildViewById(root, id);
        if (noteInput == null) return missing(root, id);

        id = R.id.label_note;
        TextView noteLabel = (TextView) ViewBindings.findChildViewById(root, id);
        if (noteLabel == null) return missing(root, id);

        id = R.id.actions_container;
        LinearLayout footerRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (footerRow == null) return missing(root, id);

        id = R.id.action_primary;
        LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (actionRow == null) return missing(root, id);

        id = R.id.action_label;
        TextView actionLabel = (TextView) ViewBindings.findChildViewById(root, id);
        if (actionLabel == null) return missing(root, id);

        id = R.id.action_icon;
        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(root, id);
        if (actionIcon == null) return missing(root, id);

        id = R.id.text_status;
        TextView statusText = (TextView) ViewBindings.findChildViewById(root, id);
        if (statusText == null) return missing(root, id);

        id = R.id.button_primary;
        Button primaryButton = (Button) ViewBindings.findChildViewById(root, id);
        if (primaryButton == null) return missing(root, id);

        id = R.id.scroll_content;
        ScrollView contentScroll = (ScrollView) ViewBindings.findChildViewById(root, id);
        if (contentScroll == null) return missing(root, id);

        id = R.id.loading_progress;
        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
        if (loadingBar == null) return missing(root, id);

        id = R.id.button_secondary;
        Button cancelButton = (Button) ViewBindings.findChildViewById(root, id);
        if (cancelButton == null) return missing(root, id);

        id = R.id.button_tertiary;
        Button confirmButton = (Button) ViewBindings.findChildViewById(root, id);
        if (confirmButton == null) return missing(root, id);

        id = R.id.text_empty;
        TextView emptyText = (TextView) ViewBindings.findChildViewById(root, id);
        if (emptyText == null) return missing(root, id);

        id = R.id.text_input;
        EditText inputField = (EditText) ViewBindings.findChildViewById(root, id);
        if (inputField == null) return missing(root, id);

        id = R.id.text_counter;
        TextView counterText = (TextView) ViewBindings.findChildViewById(root, id);
        if (counterText == null) return missing(root, id);

        // Reached only after all thirty-one lookups succeed; the root is cast to RelativeLayout
        // last, so a wrong root type surfaces only when every child is present.
        return new ScreenBinding(
                (RelativeLayout) root,
                headerRow,
                headerIcon,
                headerTitle,
                contentRow,
                filterRow,
                searchRow,
                searchInput,
                searchHint,
                resultRow,
                resultFrame,
                leftIcon,
                rightIcon,
                leftPanelBinding,
                rightPanelBinding,
                summaryText,
                summaryRow,
                noteInput,
                noteLabel,
                footerRow,
                actionRow,
                actionLabel,
                actionIcon,
                statusText,
                primaryButton,
                contentScroll,
                loadingBar,
                cancelButton,
                confirmButton,
                emptyText,
                inputField,
                counterText
        );
    }

    /**
     * Delegates with a null parent and attach false, so the result is not added to any view group.
     */
    public static ScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With the flag false, inflate returns the form_screen root itself, which bind expects; a
        // given parent is used only to build layout parameters.
        View root = inflater.inflate(R.layout.form_screen, parent, false);
        // With attach true, parent must be non-null, since addView is called on it directly.
        if (attach) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared to return ScreenBinding only so that bind can write return missing(...); it never
     * returns normally, because the method ends in a throw.
     */
    private static ScreenBinding missing(View root, int id) {
        String name = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Returns the RelativeLayout passed to bind.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
