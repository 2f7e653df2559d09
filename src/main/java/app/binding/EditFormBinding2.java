/*
 * Builds a typed holder for a form with three text inputs, four labels, a submit button and an
 * extra FrameLayout, all inside a LinearLayout root. inflate creates the tree from a fixed layout
 * resource and delegates to bind, and bind can also be called on a view that is already inflated.
 * Lookups run in a fixed order and stop at the first missing child, which is named in the thrown
 * NullPointerException. On success every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditFormBinding2 {
    public final Button submitButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    private final LinearLayout rootView;
    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root for both.
     */
    public final LinearLayout formContainer;
    public final FrameLayout extraContainer;

    /**
     * Parameters are positional. The three EditText slots and the four TextView slots are told
     * apart only by order, so callers must keep the sequence that bind uses.
     */
    private EditFormBinding2(LinearLayout linearLayout, Button button, LinearLayout linearLayout2, EditText editText, EditText editText2, EditText editText3, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = linearLayout;
        this.submitButton = button;
        this.formContainer = linearLayout2;
        this.firstInput = editText;
        this.secondInput = editText2;
        this.thirdInput = editText3;
        this.extraContainer = frameLayout;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Shortcut with no parent: the inflated root gets no layout params from a parent and is not
     * attached.
     */
    public static EditFormBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup, since addView is called on it directly.
     */
    public static EditFormBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against the parent with attach false keeps the layout params the parent would
        // generate. Attachment is left to the explicit addView below.
        View viewInflate = layoutInflater.inflate(2131492910, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    public static EditFormBinding2 bind(View view) {
        int id = 2131296961;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296961);
        if (button != null) {
            // The cast happens right after the first lookup. A root that is not a LinearLayout
            // throws ClassCastException before the remaining children are searched.
            LinearLayout linearLayout = (LinearLayout) view;
            id = 2131297021;
            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297021);
            if (editText != null) {
                id = 2131297023;
                EditText editText2 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297023);
                if (editText2 != null) {
                    id = 2131297228;
                    EditText editText3 = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297228);
                    if (editText3 != null) {
                        id = 2131297513;
                        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297513);
                        if (frameLayout != null) {
                            id = 2131297705;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297705);
                            if (textView != null) {
                                id = 2131297707;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297707);
                                if (textView2 != null) {
                                    id = 2131297712;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297712);
                                    if (textView3 != null) {
                                        id = 2131297954;
                                        TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131297954);
                                        if (textView4 != null) {
                                            return new EditFormBinding2(linearLayout, button, linearLayout, editText, editText2, editText3, frameLayout, textView, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null, and id then holds that lookup's resource id.
        // For example, if the three inputs were found but the FrameLayout was not, the
        // FrameLayout's id is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
