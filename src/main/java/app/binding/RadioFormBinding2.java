/*
 * Binds a form of layouts, radio groups, radio buttons, labels and two text inputs found under a
 * LinearLayout root, and keeps each one in a final public field. Only the static bind method
 * builds an instance: it looks each view up by a fixed id in a set order and hands all of them
 * positionally to the private constructor. The first view that cannot be found ends the lookups,
 * and its resource name goes into a NullPointerException, so a caller never receives a binding
 * with null fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class RadioFormBinding2 {
    private final LinearLayout rootView;

    public final LinearLayout firstLayout;

    public final EditText keyCountInput;

    public final LinearLayout duplicateKeyLayout;

    public final LinearLayout duplicateKeyPriceLayout;

    public final TextView keyCountLabel;

    public final RadioButton maintenanceBookYes;

    public final RadioGroup maintenanceBookGroup;

    public final TextView label2;

    public final RadioButton maintenanceBookNo;

    public final RadioGroup serviceBookUpToDateGroup;

    public final RadioButton serviceBookUpToDateYes;

    public final RadioButton serviceBookUpToDateNo;

    public final TextView label3;

    public final RadioButton duplicateKeyYes;

    public final TextView label4;

    public final RadioGroup group3;

    public final RadioButton duplicateKeyNo;

    public final EditText duplicateKeyPriceInput;

    public final TextView label5;

    /**
     * Parameter names differ from the field names. inputField becomes keyCountInput, secondLayout
     * becomes duplicateKeyLayout, thirdLayout becomes duplicateKeyPriceLayout, label1 becomes
     * keyCountLabel, and group1 and group2 become the maintenance-book and service-book groups.
     * option1 to option6 become the yes and no buttons in field order, and inputSecond becomes
     * duplicateKeyPriceInput. firstLayout, label2 to label5 and group3 keep their names.
     */
    private RadioFormBinding2(LinearLayout rootView, LinearLayout firstLayout,
            EditText inputField, LinearLayout secondLayout, LinearLayout thirdLayout,
            TextView label1, RadioButton option1, RadioGroup group1, TextView label2,
            RadioButton option2, RadioGroup group2, RadioButton option3, RadioButton option4,
            TextView label3, RadioButton option5, TextView label4, RadioGroup group3,
            RadioButton option6, EditText inputSecond, TextView label5) {
        this.rootView = rootView;
        this.firstLayout = firstLayout;
        this.keyCountInput = inputField;
        this.duplicateKeyLayout = secondLayout;
        this.duplicateKeyPriceLayout = thirdLayout;
        this.keyCountLabel = label1;
        this.maintenanceBookYes = option1;
        this.maintenanceBookGroup = group1;
        this.label2 = label2;
        this.maintenanceBookNo = option2;
        this.serviceBookUpToDateGroup = group2;
        this.serviceBookUpToDateYes = option3;
        this.serviceBookUpToDateNo = option4;
        this.label3 = label3;
        this.duplicateKeyYes = option5;
        this.label4 = label4;
        this.group3 = group3;
        this.duplicateKeyNo = option6;
        this.duplicateKeyPriceInput = inputSecond;
        this.label5 = label5;
    }

    public static RadioFormBinding2 bind(View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // Every null lookup breaks here with id still set to the failing id, which the code after
        // the block reports. Reaching the return means all twenty lookups succeeded.
        missingId: {
            // Lookups follow a fixed order, so if several views are absent only the earliest one
            // here is named. For example, if both option2 and label5 are missing, the message
            // names the resource looked up for option2.
            id = 2131296699;
            LinearLayout firstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstLayout == null) {
                break missingId;
            }

            id = 2131296700;
            EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131297002;
            LinearLayout secondLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = 2131297003;
            LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = 2131297376;
            TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            // Radio buttons and radio groups are looked up independently by their own ids. Nothing
            // here checks which group a button belongs to.
            id = 2131297377;
            RadioButton option1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }

            id = 2131297378;
            RadioGroup group1 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = 2131297379;
            TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = 2131297380;
            RadioButton option2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }

            id = 2131297381;
            RadioGroup group2 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = 2131297382;
            RadioButton option3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option3 == null) {
                break missingId;
            }

            id = 2131297383;
            RadioButton option4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option4 == null) {
                break missingId;
            }

            id = 2131297384;
            TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = 2131297385;
            RadioButton option5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option5 == null) {
                break missingId;
            }

            id = 2131297386;
            TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = 2131297387;
            RadioGroup group3 = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = 2131297388;
            RadioButton option6 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (option6 == null) {
                break missingId;
            }

            // The second EditText is cast like the first one. If the view under this id is of
            // another type, the cast throws ClassCastException rather than reporting a missing
            // view.
            id = 2131297395;
            EditText inputSecond = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (inputSecond == null) {
                break missingId;
            }

            id = 2131297870;
            TextView label5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label5 == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's positional order. Several of them share a
            // type, so a swap would compile but store a view in the wrong field.
            return new RadioFormBinding2((LinearLayout) rootView, firstLayout, inputField,
                    secondLayout, thirdLayout, label1, option1, group1, label2, option2, group2,
                    option3, option4, label3, option5, label4, group3, option6, inputSecond,
                    label5);
        }
        // getResourceName converts the failing id into its resource name for the message. An id
        // with no resource entry would make it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
