/*
 * Gives typed access to the twelve children of a ConstraintLayout-rooted layout. These are four
 * TextViews in addition to the two with list_ ids, two LinearLayouts, four RecyclerViews and a
 * Button. Only bind is provided, taking an already inflated view. It resolves the children in a
 * fixed order and returns the binding only if all exist. Otherwise it throws a
 * NullPointerException carrying the first missing id's resource name. Several fields read from ids
 * whose names differ from the field names; the lookups below show which id fills each field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ListSectionsBinding {
    private final ConstraintLayout rootView;

    public final TextView headerText;

    public final LinearLayout sectionOne;

    public final TextView sectionOneTitle;

    public final RecyclerView listOne;

    public final LinearLayout sectionTwo;

    public final RecyclerView listTwo;

    public final Button actionButton;

    public final TextView footerText;

    public final RecyclerView listThree;

    public final RecyclerView listFour;

    public final TextView emptyText;

    public final TextView countText;

    /**
     * The parameter order differs from the field order, with sectionTwo before listOne, and four
     * RecyclerView and several TextView parameters share a type. A positional slip in bind would
     * compile and silently bind the wrong list or text view.
     */
    private ListSectionsBinding(ConstraintLayout rootView, TextView headerText, LinearLayout sectionOne,
                                TextView sectionOneTitle, LinearLayout sectionTwo, RecyclerView listOne,
                                RecyclerView listTwo, Button actionButton, TextView footerText,
                                RecyclerView listThree, RecyclerView listFour, TextView emptyText,
                                TextView countText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.sectionOne = sectionOne;
        this.sectionOneTitle = sectionOneTitle;
        this.sectionTwo = sectionTwo;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.listThree = listThree;
        this.listFour = listFour;
        this.emptyText = emptyText;
        this.countText = countText;
    }

    public static ListSectionsBinding bind(View rootView) {
        int id;
        // id is set before each lookup so that a null result, which breaks out of this block,
        // leaves the absent child's id available for the message.
        missingId: {
            id = R.id.header_text;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.section_one;
            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionOne == null) {
                break missingId;
            }

            id = R.id.section_one_title;
            TextView sectionOneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (sectionOneTitle == null) {
                break missingId;
            }

            id = R.id.section_two;
            LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (sectionTwo == null) {
                break missingId;
            }

            // listOne and listTwo are looked up only after sectionTwo, so a missing sectionTwo is
            // reported before either list is checked.
            id = R.id.list_one;
            RecyclerView listOne = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.list_two;
            RecyclerView listTwo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            // actionButton and footerText come from ids with a list_ prefix, so renaming one side
            // without the other breaks this lookup.
            id = R.id.list_action_button;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.list_footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // listThree is filled from the id section_two_container, and the view there must be a
            // RecyclerView or the cast throws a ClassCastException.
            id = R.id.section_two_container;
            RecyclerView listThree = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            // listFour is filled from the id recycler_view2.
            id = R.id.recycler_view2;
            RecyclerView listFour = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listFour == null) {
                break missingId;
            }

            // emptyText is read from the id list_empty_text, again with a list_ prefix that the
            // field name lacks.
            id = R.id.list_empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Runs only once all twelve children were found. The cast needs the top-level view to
            // be a ConstraintLayout, or a ClassCastException is thrown.
            return new ListSectionsBinding((ConstraintLayout) rootView, headerText, sectionOne,
                    sectionOneTitle, sectionTwo, listOne, listTwo, actionButton, footerText, listThree,
                    listFour, emptyText, countText);
        }
        // For example, with header, sections and list_one present but list_two absent, the message
        // names the resource ending in id/list_two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
