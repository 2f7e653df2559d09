/*
 * Binds a summary layout with a ConstraintLayout root: four TextViews and one button, which bind
 * finds by ID in a fixed order. The first lookup that returns null ends the nesting and leads to a
 * NullPointerException naming that ID. Otherwise all five views go to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

public final class SummaryBinding {
    private final ConstraintLayout rootView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final Button actionButton;

    private SummaryBinding(ConstraintLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, Button actionButton) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.actionButton = actionButton;
    }

    public static SummaryBinding bind(View view) {
        // Fields follow lookup order: firstText from summary_item_price, secondText from
        // summary_item_type, thirdText from summary_text_summary, fourthText from
        // summary_text_title, actionButton from summary_button_primary.
        int id = R.id.summary_item_price;
        TextView firstText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_item_price);
        if (firstText != null) {
            id = R.id.summary_item_type;
            TextView secondText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_item_type);
            if (secondText != null) {
                id = R.id.summary_text_summary;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_text_summary);
                if (thirdText != null) {
                    id = R.id.summary_text_title;
                    TextView fourthText = (TextView) ViewBindings.findChildViewById(view, R.id.summary_text_title);
                    if (fourthText != null) {
                        id = R.id.summary_button_primary;
                        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.summary_button_primary);
                        if (actionButton != null) {
                            return new SummaryBinding((ConstraintLayout) view, firstText, secondText, thirdText, fourthText, actionButton);
                        }
                    }
                }
            }
        }
        // Uses the last assigned id; e.g. if summary_text_title is missing, the three lookups
        // before it have run and succeeded, and the message names summary_text_title.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
