/*
 * Maps an inflated view hierarchy whose root is a ScrollView onto typed final fields, so screen
 * code can reach its text views, currency inputs, buttons, layouts and progress bar without
 * searching the tree itself. Callers either use one of the inflate methods, which inflate the
 * layout resource and hand its root to bind, or call bind directly on a root they already have.
 * bind searches for each required child in a fixed order and wraps two of them in nested bindings.
 * It calls the private constructor only after every search succeeds; otherwise it throws, naming
 * the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

/**
 * Every field is final and is set exactly once by the private constructor, which only bind calls.
 * The views themselves stay mutable and belong to the view tree, and holding an instance keeps
 * that whole tree reachable.
 */
public final class DetailScreenBinding {
    /**
     * Private and exposed only through getRootScrollView; it is the same object bind received,
     * cast to ScrollView.
     */
    private final ScrollView rootScrollView;
    /**
     * Wraps the first child bind looks up; CurrencyButtonsBinding.bind builds it on that child
     * before the second lookup runs, so the fields inside it come from that class, not from this
     * one.
     */
    public final CurrencyButtonsBinding headerBinding;
    /**
     * A nested binding, built by ItemHeaderBinding.bind in the same way as headerBinding.
     */
    public final ItemHeaderBinding statusBinding;
    /**
     * Receives the first plain TextView bind finds, passed in as the constructor parameter
     * textItemDetails; field names and parameter names differ throughout, so follow argument
     * position, not name, when tracing which lookup fills which field.
     */
    public final TextView offerNumber;
    public final TextView validationTitle;
    public final TextView tradeInPriceText;
    public final TextView sellingPriceText;
    public final TextView upsalesPriceText;
    /**
     * Filled from the buyRateInput lookup; if the view with that id is not a PvoEditTextCurrency
     * or a subclass of it, the cast in bind throws ClassCastException.
     */
    public final PvoEditTextCurrency amountField;
    public final ConstraintLayout tradeInEditLayout;
    public final LinearLayout rightLayout;
    /**
     * Second PvoEditTextCurrency, from the discountInput lookup, which runs right after the
     * LinearLayout that becomes rightLayout.
     */
    public final PvoEditTextCurrency discountField;
    public final ConstraintLayout sellingReadLayout;
    public final ConstraintLayout sellingEditLayout;
    /**
     * First Button in lookup order, assigned from the constructor parameter primary.
     */
    public final Button primaryButton;
    public final LinearLayout detailsLayout;
    /**
     * The only EditText field, taken from the activityInput lookup.
     */
    public final EditText commentInput;
    public final FrameLayout frameTop;
    public final LinearLayout leftLayout;
    public final LinearLayout tradeInVehicleLayout;
    /**
     * bind only stores this reference; nothing here changes its visibility or progress.
     */
    public final ProgressBar progressBar;
    public final Button secondaryButton;
    public final TextView tradeinSheetAdjustRange;
    /**
     * Button found by the third Button lookup, passed as the parameter third.
     */
    public final Button extraButton;
    public final LinearLayout soldVehicleLayout;
    public final TextView tradeinSheetAdjustSellingRange;
    public final FrameLayout frameMiddle;
    /**
     * Button from the parameter fourth, the last Button bind looks up.
     */
    public final Button cancelButton;
    public final LinearLayout tradeInReadLayout;
    /**
     * TextView from the buttonPrimaryText lookup; it is a separate view under its own id, not the
     * text of primaryButton.
     */
    public final TextView textButtonPrimary;
    public final FrameLayout frameBottom;
    public final TextView textButtonSecondary;
    public final TextView textButtonThird;
    /**
     * Last view bind looks up; the constructor is reached only after this one is found.
     */
    public final TextView textFooter;

    /**
     * Only bind calls this constructor, and arguments are matched by position. Adding a view
     * therefore means adding a field, a parameter at the right position, an assignment here, a
     * lookup in bind and an argument in the matching slot of the call there. No null checks run
     * here because bind has already excluded missing views.
     */
    private DetailScreenBinding(ScrollView rootScrollView, CurrencyButtonsBinding headerTopContainer, ItemHeaderBinding includedContentTopContent, TextView textItemDetails, TextView textIfName, TextView textIfValue, TextView textIfQuantityLabel, TextView textIfQuantityAnd, PvoEditTextCurrency buyRateInput, ConstraintLayout constraintTopHeader, LinearLayout linearOne, PvoEditTextCurrency discountInput, ConstraintLayout constraintTopActions, ConstraintLayout constraintBottom, Button primary, LinearLayout linearTwo, EditText activityInput, FrameLayout frameTop, LinearLayout linearThree, LinearLayout linearMiddle, ProgressBar progressBar, Button secondary, TextView textButtonLink, Button third, LinearLayout linearMiddleInnerLeft, TextView textMiddleLabel, FrameLayout frameMiddle, Button fourth, LinearLayout linearMiddleInnerRight, TextView textButtonPrimary, FrameLayout frameBottom, TextView textButtonSecondary, TextView textButtonThird, TextView textFooter) {
        this.rootScrollView = rootScrollView;
        this.headerBinding = headerTopContainer;
        this.statusBinding = includedContentTopContent;
        this.offerNumber = textItemDetails;
        this.validationTitle = textIfName;
        this.tradeInPriceText = textIfValue;
        this.sellingPriceText = textIfQuantityLabel;
        this.upsalesPriceText = textIfQuantityAnd;
        this.amountField = buyRateInput;
        this.tradeInEditLayout = constraintTopHeader;
        this.rightLayout = linearOne;
        this.discountField = discountInput;
        this.sellingReadLayout = constraintTopActions;
        this.sellingEditLayout = constraintBottom;
        this.primaryButton = primary;
        this.detailsLayout = linearTwo;
        this.commentInput = activityInput;
        this.frameTop = frameTop;
        this.leftLayout = linearThree;
        this.tradeInVehicleLayout = linearMiddle;
        this.progressBar = progressBar;
        this.secondaryButton = secondary;
        this.tradeinSheetAdjustRange = textButtonLink;
        this.extraButton = third;
        this.soldVehicleLayout = linearMiddleInnerLeft;
        this.tradeinSheetAdjustSellingRange = textMiddleLabel;
        this.frameMiddle = frameMiddle;
        this.cancelButton = fourth;
        this.tradeInReadLayout = linearMiddleInnerRight;
        this.textButtonPrimary = textButtonPrimary;
        this.frameBottom = frameBottom;
        this.textButtonSecondary = textButtonSecondary;
        this.textButtonThird = textButtonThird;
        this.textFooter = textFooter;
    }

    /**
     * Inflates with no parent and no attachment; the returned root is detached, so the caller must
     * place getRootScrollView() into a window or container itself.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds its root to parent, then binds it. When attachToRoot is
     * true, parent must be non-null, because parent.addView is called on it directly.
     */
    public static DetailScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater's attach flag is always false even when attachToRoot is true. With false
        // the inflater returns the new root itself rather than parent, and that root is what bind
        // needs; a non-null parent still supplies layout parameters for the root.
        View rootView = inflater.inflate(2131492916, parent, false);
        if (attachToRoot) {
            // Attaching is done by hand here; with a null parent this call throws
            // NullPointerException before bind is reached.
            parent.addView(rootView);
        }
        // Both inflate paths end here, so a layout missing any required view fails with the same
        // error as a direct bind call.
        return bind(rootView);
    }

    // Looks up every required child view; the id of the first missing one is reported.
    public static DetailScreenBinding bind(View view) {
        // i is updated just before each lookup, so it always holds the id of the view being
        // searched for. When a lookup returns null and control falls out of the nested ifs, i
        // names exactly that view. For example, if the header and status children exist but the
        // next TextView does not, i was last set to the third id and the exception reports that
        // resource.
        int i = 2131297209;
        // findChildViewById searches the views below view, not view itself, and returns null when
        // nothing matches; any null result ends the chain.
        View headerTopView = ViewBindings.findChildViewById(view, 2131297209);
        if (headerTopView != null) {
            // The nested binding is built as soon as its child is found, before the remaining
            // lookups; if this call throws, the exception leaves bind and no later view is looked
            // up.
            CurrencyButtonsBinding headerTop = CurrencyButtonsBinding.bind(headerTopView);
            i = 2131297210;
            View contentTopView = ViewBindings.findChildViewById(view, 2131297210);
            if (contentTopView != null) {
                // Same pattern for the second nested binding, which becomes statusBinding.
                ItemHeaderBinding contentTop = ItemHeaderBinding.bind(contentTopView);
                i = 2131297713;
                // Each result is cast straight to the expected type; a view that exists but has
                // another type throws ClassCastException here instead of taking the missing-view
                // path below.
                TextView itemDetails = (TextView) ViewBindings.findChildViewById(view, 2131297713);
                if (itemDetails != null) {
                    i = 2131297792;
                    TextView ifName = (TextView) ViewBindings.findChildViewById(view, 2131297792);
                    if (ifName != null) {
                        i = 2131297793;
                        TextView ifValue = (TextView) ViewBindings.findChildViewById(view, 2131297793);
                        if (ifValue != null) {
                            i = 2131297813;
                            TextView ifLabel = (TextView) ViewBindings.findChildViewById(view, 2131297813);
                            if (ifLabel != null) {
                                i = 2131297818;
                                TextView ifAnd = (TextView) ViewBindings.findChildViewById(view, 2131297818);
                                if (ifAnd != null) {
                                    i = 2131297826;
                                    PvoEditTextCurrency buyRateInput = (PvoEditTextCurrency) ViewBindings.findChildViewById(view, 2131297826);
                                    if (buyRateInput != null) {
                                        i = 2131297827;
                                        ConstraintLayout topHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297827);
                                        if (topHeader != null) {
                                            i = 2131297829;
                                            LinearLayout lone = (LinearLayout) ViewBindings.findChildViewById(view, 2131297829);
                                            if (lone != null) {
                                                i = 2131297830;
                                                PvoEditTextCurrency discountInput = (PvoEditTextCurrency) ViewBindings.findChildViewById(view, 2131297830);
                                                if (discountInput != null) {
                                                    i = 2131297831;
                                                    ConstraintLayout topActions = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297831);
                                                    if (topActions != null) {
                                                        i = 2131297832;
                                                        ConstraintLayout bottom = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131297832);
                                                        if (bottom != null) {
                                                            i = 2131297886;
                                                            Button primary = (Button) ViewBindings.findChildViewById(view, 2131297886);
                                                            if (primary != null) {
                                                                i = 2131297887;
                                                                LinearLayout ltwo = (LinearLayout) ViewBindings.findChildViewById(view, 2131297887);
                                                                if (ltwo != null) {
                                                                    i = 2131297888;
                                                                    EditText activityInput = (EditText) ViewBindings.findChildViewById(view, 2131297888);
                                                                    if (activityInput != null) {
                                                                        i = 2131297896;
                                                                        FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(view, 2131297896);
                                                                        if (frameTop != null) {
                                                                            i = 2131297897;
                                                                            LinearLayout lthree = (LinearLayout) ViewBindings.findChildViewById(view, 2131297897);
                                                                            if (lthree != null) {
                                                                                i = 2131297898;
                                                                                LinearLayout lmiddle = (LinearLayout) ViewBindings.findChildViewById(view, 2131297898);
                                                                                if (lmiddle != null) {
                                                                                    i = 2131297899;
                                                                                    // The ProgressBar is required like every other
                                                                                    // child; a layout without it cannot be bound.
                                                                                    ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(view, 2131297899);
                                                                                    if (progress != null) {
                                                                                        i = 2131297900;
                                                                                        Button secondary = (Button) ViewBindings.findChildViewById(view, 2131297900);
                                                                                        if (secondary != null) {
                                                                                            i = 2131297901;
                                                                                            TextView buttonLink = (TextView) ViewBindings.findChildViewById(view, 2131297901);
                                                                                            if (buttonLink != null) {
                                                                                                i = 2131297903;
                                                                                                Button third = (Button) ViewBindings.findChildViewById(view, 2131297903);
                                                                                                if (third != null) {
                                                                                                    i = 2131297904;
                                                                                                    LinearLayout innerLeft = (LinearLayout) ViewBindings.findChildViewById(view, 2131297904);
                                                                                                    if (innerLeft != null) {
                                                                                                        i = 2131297905;
                                                                                                        TextView middleLabel = (TextView) ViewBindings.findChildViewById(view, 2131297905);
                                                                                                        if (middleLabel != null) {
                                                                                                            i = 2131297906;
                                                                                                            FrameLayout frameMiddle = (FrameLayout) ViewBindings.findChildViewById(view, 2131297906);
                                                                                                            if (frameMiddle != null) {
                                                                                                                i = 2131297907;
                                                                                                                Button fourth = (Button) ViewBindings.findChildViewById(view, 2131297907);
                                                                                                                if (fourth != null) {
                                                                                                                    i = 2131297908;
                                                                                                                    LinearLayout innerRight = (LinearLayout) ViewBindings.findChildViewById(view, 2131297908);
                                                                                                                    if (innerRight != null) {
                                                                                                                        i = 2131297909;
                                                                                                                        TextView buttonPrimaryText = (TextView) ViewBindings.findChildViewById(view, 2131297909);
                                                                                                                        if (buttonPrimaryText != null) {
                                                                                                                            i = 2131297910;
                                                                                                                            FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(view, 2131297910);
                                                                                                                            if (frameBottom != null) {
                                                                                                                                i = 2131297911;
                                                                                                                                TextView buttonSecondaryText = (TextView) ViewBindings.findChildViewById(view, 2131297911);
                                                                                                                                if (buttonSecondaryText != null) {
                                                                                                                                    i = 2131297912;
                                                                                                                                    TextView buttonThirdText = (TextView) ViewBindings.findChildViewById(view, 2131297912);
                                                                                                                                    if (buttonThirdText != null) {
                                                                                                                                        i = 2131297913;
                                                                                                                                        TextView footer = (TextView) ViewBindings.findChildViewById(view, 2131297913);
                                                                                                                                        if (footer != null) {
                                                                                                                                            // Reached only when every lookup above returned
                                                                                                                                            // non-null. The root is cast to ScrollView here,
                                                                                                                                            // last, so a root of another type fails with
                                                                                                                                            // ClassCastException only after all children were
                                                                                                                                            // found. Arguments follow the constructor's
                                                                                                                                            // parameter order exactly.
                                                                                                                                            return new DetailScreenBinding((ScrollView) view, headerTop, contentTop, itemDetails, ifName, ifValue, ifLabel, ifAnd, buyRateInput, topHeader, lone, discountInput, topActions, bottom, primary, ltwo, activityInput, frameTop, lthree, lmiddle, progress, secondary, buttonLink, third, innerLeft, middleLabel, frameMiddle, fourth, innerRight, buttonPrimaryText, frameBottom, buttonSecondaryText, buttonThirdText, footer);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id in i
        // into its resource name for the message, and it throws Resources.NotFoundException if
        // these resources do not know the id.
        String resourceName = view.getResources().getResourceName(i);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the root given to bind, which after inflate is the freshly inflated view whether or
     * not it was attached to a parent.
     */
    public ScrollView getRootScrollView() {
        return this.rootScrollView;
    }
}
