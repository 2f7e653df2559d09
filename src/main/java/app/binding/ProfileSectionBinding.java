/*
 * Binds a profile section whose LinearLayout root contains an included header, two columns and a
 * set of texts and buttons. The header is bound through its own ListRowBinding rather than as a
 * plain view. bind checks the header and the other required children in a fixed order and builds
 * the object only when all are present. The detailsRow field is the root view itself, not a
 * separate child.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;

public final class ProfileSectionBinding {
    private final LinearLayout rootView;
    /**
     * Nested binding built from the view found under profile_header, so its own children are
     * reached through this field.
     */
    public final ListRowBinding headerBinding;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView nameText;
    public final LinearLayout detailsRow;
    public final TextView roleText;
    public final TextView statusText;
    public final TextView dateText;
    public final ImageButton moreButton;
    public final TextView moreLabel;

    private ProfileSectionBinding(LinearLayout rootView, ListRowBinding headerBinding,
                                   LinearLayout leftColumn, LinearLayout rightColumn,
                                   TextView nameText, LinearLayout detailsRow,
                                   TextView roleText, TextView statusText,
                                   TextView dateText, ImageButton moreButton, TextView moreLabel) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.nameText = nameText;
        this.detailsRow = detailsRow;
        this.roleText = roleText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.moreButton = moreButton;
        this.moreLabel = moreLabel;
    }

    public static ProfileSectionBinding bind(View view) {
        int i = R.id.profile_header;
        View headerView = ViewBindings.findChildViewById(view, R.id.profile_header);
        if (headerView != null) {
            // Runs as soon as the header view is found, before the remaining lookups. Any
            // exception from ListRowBinding.bind propagates unchanged, and none of this layout's
            // later children are checked.
            ListRowBinding headerBinding = ListRowBinding.bind(headerView);
            i = R.id.profile_column_left;
            LinearLayout leftColumn = ViewBindings.findChildViewById(view, R.id.profile_column_left);
            if (leftColumn != null) {
                i = R.id.profile_column_right;
                LinearLayout rightColumn = ViewBindings.findChildViewById(view, R.id.profile_column_right);
                if (rightColumn != null) {
                    i = R.id.profile_name;
                    TextView nameText = ViewBindings.findChildViewById(view, R.id.profile_name);
                    if (nameText != null) {
                        // This casts the root rather than looking up a child, so detailsRow and
                        // rootView always hold the same object. The cast runs only after the first
                        // four lookups succeed.
                        LinearLayout detailsRow = (LinearLayout) view;
                        i = R.id.profile_role;
                        TextView roleText = ViewBindings.findChildViewById(view, R.id.profile_role);
                        if (roleText != null) {
                            i = R.id.profile_status;
                            TextView statusText = ViewBindings.findChildViewById(view, R.id.profile_status);
                            if (statusText != null) {
                                i = R.id.profile_date;
                                TextView dateText = ViewBindings.findChildViewById(view, R.id.profile_date);
                                if (dateText != null) {
                                    // The more button is required before its label, so if both are
                                    // absent the message names profile_more.
                                    i = R.id.profile_more;
                                    ImageButton moreButton = ViewBindings.findChildViewById(view, R.id.profile_more);
                                    if (moreButton != null) {
                                        i = R.id.profile_more_text;
                                        TextView moreLabel = ViewBindings.findChildViewById(view, R.id.profile_more_text);
                                        if (moreLabel != null) {
                                            // The cast root is passed twice, once as rootView and
                                            // once as detailsRow.
                                            return new ProfileSectionBinding(detailsRow, headerBinding,
                                                    leftColumn, rightColumn, nameText, detailsRow,
                                                    roleText, statusText, dateText, moreButton, moreLabel);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when a lookup in this method returned null. Failures inside the nested header
        // binding do not reach this line, because they leave bind earlier.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
