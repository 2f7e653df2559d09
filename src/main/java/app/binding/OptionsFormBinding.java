/*
 * Maps an inflated view hierarchy whose root is a LinearLayout onto typed final fields for a form
 * of check boxes, radio buttons with their radio groups, a currency input, a free-text EditText
 * and labels. Only bind is offered here, so the caller must inflate or include the layout and pass
 * its root in. bind searches for each required child in a fixed order and calls the private
 * constructor only when all of them are present. Otherwise it throws with the name of the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

/**
 * Every field is final and is set once by the private constructor; instances come only from bind,
 * and beyond the null checks in bind no validation takes place.
 */
public final class OptionsFormBinding {
    /**
     * The view given to bind, cast to LinearLayout.
     */
    private final LinearLayout rootLayout;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    /**
     * Filled from the constructor parameter amountField, which is the PvoEditTextCurrency bind
     * finds third; field and parameter names differ, so trace fields by argument position.
     */
    public final PvoEditTextCurrency mechanicalPriceInput;
    public final TextView warningLightDetailsLabel;
    public final TextView warningLightDetailsHint;
    /**
     * The check boxes are independent views; bind only checks that each exists and neither reads
     * nor sets its checked state.
     */
    public final CheckBox engineLightCheck;
    public final CheckBox absEspLightCheck;
    public final LinearLayout thirdLayout;
    public final CheckBox airbagLightCheck;
    public final EditText mechanicalCommentInput;
    /**
     * Radio buttons and radio groups are looked up separately and by id only; bind does not verify
     * that a button sits inside the group stored next to it.
     */
    public final RadioButton engineNoiseYes;
    public final RadioGroup engineNoiseGroup;
    public final RadioButton engineNoiseNo;
    public final TextView mechanicalFeeLabel;
    public final RadioButton warningLightYes;
    public final RadioGroup warningLightGroup;
    public final TextView mechanicalCommentLabel;
    public final RadioButton warningLightNo;
    public final RadioButton mechanicalFeeYes;
    /**
     * Filled from the third RadioGroup lookup; in lookup order it follows the button that becomes
     * mechanicalFeeYes and comes before the label that becomes labelFive.
     */
    public final RadioGroup groupThree;
    public final TextView labelFive;
    public final RadioButton mechanicalFeeNo;
    /**
     * The last view bind requires.
     */
    public final TextView labelSix;

    /**
     * Called only from bind with arguments in lookup order. It stores them without null checks,
     * relying on bind to have rejected missing views. Keep the parameter order, the assignments
     * and the call in bind in step when adding or removing a view.
     */
    private OptionsFormBinding(LinearLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout, PvoEditTextCurrency amountField, TextView labelOne, TextView labelTwo, CheckBox checkOne, CheckBox checkTwo, LinearLayout thirdLayout, CheckBox checkThree, EditText textInput, RadioButton radioOne, RadioGroup groupOne, RadioButton radioTwo, TextView labelThree, RadioButton radioThree, RadioGroup groupTwo, TextView labelFour, RadioButton radioFour, RadioButton radioFive, RadioGroup groupThree, TextView labelFive, RadioButton radioSix, TextView labelSix) {
        this.rootLayout = rootLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.mechanicalPriceInput = amountField;
        this.warningLightDetailsLabel = labelOne;
        this.warningLightDetailsHint = labelTwo;
        this.engineLightCheck = checkOne;
        this.absEspLightCheck = checkTwo;
        this.thirdLayout = thirdLayout;
        this.airbagLightCheck = checkThree;
        this.mechanicalCommentInput = textInput;
        this.engineNoiseYes = radioOne;
        this.engineNoiseGroup = groupOne;
        this.engineNoiseNo = radioTwo;
        this.mechanicalFeeLabel = labelThree;
        this.warningLightYes = radioThree;
        this.warningLightGroup = groupTwo;
        this.mechanicalCommentLabel = labelFour;
        this.warningLightNo = radioFour;
        this.mechanicalFeeYes = radioFive;
        this.groupThree = groupThree;
        this.labelFive = labelFive;
        this.mechanicalFeeNo = radioSix;
        this.labelSix = labelSix;
    }

    // Looks up every required child view; the id of the first missing one is reported.
    public static OptionsFormBinding bind(View view) {
        // i is reassigned right before each lookup, so when a lookup yields null it still holds
        // that lookup's id. For example, if the first two LinearLayouts and the currency input are
        // found but the next TextView is missing, i holds that TextView's id and the exception
        // names it.
        int i = 2131297369;
        // findChildViewById searches below view, not view itself, and returns null when nothing
        // matches; a match of the wrong type makes the cast throw ClassCastException instead.
        LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297369);
        if (ll1 != null) {
            i = 2131297370;
            LinearLayout ll2 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297370);
            if (ll2 != null) {
                i = 2131297371;
                PvoEditTextCurrency currency = (PvoEditTextCurrency) ViewBindings.findChildViewById(view, 2131297371);
                if (currency != null) {
                    i = 2131297372;
                    TextView oneLabel = (TextView) ViewBindings.findChildViewById(view, 2131297372);
                    if (oneLabel != null) {
                        i = 2131297373;
                        TextView twoLabel = (TextView) ViewBindings.findChildViewById(view, 2131297373);
                        if (twoLabel != null) {
                            i = 2131297374;
                            // Check boxes are required too; a layout that drops one fails here
                            // rather than binding with a null field.
                            CheckBox cb1 = (CheckBox) ViewBindings.findChildViewById(view, 2131297374);
                            if (cb1 != null) {
                                i = 2131297375;
                                CheckBox cb2 = (CheckBox) ViewBindings.findChildViewById(view, 2131297375);
                                if (cb2 != null) {
                                    i = 2131297389;
                                    LinearLayout ll3 = (LinearLayout) ViewBindings.findChildViewById(view, 2131297389);
                                    if (ll3 != null) {
                                        i = 2131297390;
                                        CheckBox cb3 = (CheckBox) ViewBindings.findChildViewById(view, 2131297390);
                                        if (cb3 != null) {
                                            i = 2131297391;
                                            EditText et = (EditText) ViewBindings.findChildViewById(view, 2131297391);
                                            if (et != null) {
                                                i = 2131297392;
                                                RadioButton rb1 = (RadioButton) ViewBindings.findChildViewById(view, 2131297392);
                                                if (rb1 != null) {
                                                    i = 2131297393;
                                                    // The RadioGroup is looked up after its first
                                                    // RadioButton; the lookup order only decides which
                                                    // missing id is reported first, not how the views
                                                    // are nested.
                                                    RadioGroup rg1 = (RadioGroup) ViewBindings.findChildViewById(view, 2131297393);
                                                    if (rg1 != null) {
                                                        i = 2131297394;
                                                        RadioButton rb2 = (RadioButton) ViewBindings.findChildViewById(view, 2131297394);
                                                        if (rb2 != null) {
                                                            i = 2131297396;
                                                            TextView threeLabel = (TextView) ViewBindings.findChildViewById(view, 2131297396);
                                                            if (threeLabel != null) {
                                                                i = 2131297397;
                                                                RadioButton rb3 = (RadioButton) ViewBindings.findChildViewById(view, 2131297397);
                                                                if (rb3 != null) {
                                                                    i = 2131297398;
                                                                    RadioGroup rg2 = (RadioGroup) ViewBindings.findChildViewById(view, 2131297398);
                                                                    if (rg2 != null) {
                                                                        i = 2131297399;
                                                                        TextView fourLabel = (TextView) ViewBindings.findChildViewById(view, 2131297399);
                                                                        if (fourLabel != null) {
                                                                            i = 2131297400;
                                                                            RadioButton rb4 = (RadioButton) ViewBindings.findChildViewById(view, 2131297400);
                                                                            if (rb4 != null) {
                                                                                i = 2131297401;
                                                                                RadioButton rb5 = (RadioButton) ViewBindings.findChildViewById(view, 2131297401);
                                                                                if (rb5 != null) {
                                                                                    i = 2131297402;
                                                                                    RadioGroup rg3 = (RadioGroup) ViewBindings.findChildViewById(view, 2131297402);
                                                                                    if (rg3 != null) {
                                                                                        i = 2131297403;
                                                                                        TextView fiveLabel = (TextView) ViewBindings.findChildViewById(view, 2131297403);
                                                                                        if (fiveLabel != null) {
                                                                                            i = 2131297404;
                                                                                            RadioButton rb6 = (RadioButton) ViewBindings.findChildViewById(view, 2131297404);
                                                                                            if (rb6 != null) {
                                                                                                i = 2131297699;
                                                                                                TextView sixLabel = (TextView) ViewBindings.findChildViewById(view, 2131297699);
                                                                                                if (sixLabel != null) {
                                                                                                    // Reached only when every lookup returned non-null;
                                                                                                    // the root is cast to LinearLayout here, so a root
                                                                                                    // of another type throws ClassCastException after
                                                                                                    // all children were found.
                                                                                                    return new OptionsFormBinding((LinearLayout) view, ll1, ll2, currency, oneLabel, twoLabel, cb1, cb2, ll3, cb3, et, rb1, rg1, rb2, threeLabel, rb3, rg2, fourLabel, rb4, rb5, rg3, fiveLabel, rb6, sixLabel);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName converts i into a resource name and
        // itself throws Resources.NotFoundException for an id these resources do not know.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null means no caller ever holds a binding with a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
