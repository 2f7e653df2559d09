/*
 * Binds a form made of a currency input, eight switches, a spinner and three LinearLayout
 * sections, all under a LinearLayout root. bind resolves these thirteen children through R.id
 * constants in a fixed sequence, nesting each lookup inside the previous success. It either
 * returns a holder with every field non-null or throws, naming the first id that was absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;

public final class SettingsFormBinding {
    private final LinearLayout rootView;

    /**
     * Custom currency entry view. The lookup casts to this exact type, so the layout must declare
     * it or bind throws ClassCastException.
     */
    public final PvoEditTextCurrency bodyworkCost;

    /**
     * The three LinearLayout sections are bound as plain containers, and nothing here shows or
     * hides them.
     */
    public final LinearLayout bodyworkCostLayout;

    public final SwitchCompat swDrivable;

    public final LinearLayout accidentLayout;

    public final SwitchCompat swAccidentHistory;

    public final SwitchCompat swRepairInvoice;

    public final Spinner spInteriorState;

    public final SwitchCompat swFrameBench;

    public final SwitchCompat swDashboardIndicator;

    public final SwitchCompat swEngineWarning;

    public final SwitchCompat swAbsEspWarning;

    public final LinearLayout dashboardWarningsLayout;

    public final SwitchCompat swAirbagWarning;

    /**
     * The parameter names differ from the fields, so only position counts. Each argument lands in
     * the field listed at the same place: for example, the eighth (currencySpinner) goes to
     * spInteriorState and the ninth (vatSwitch) to swFrameBench.
     */
    private SettingsFormBinding(LinearLayout rootView, PvoEditTextCurrency currencyInput,
            LinearLayout detailsContainer, SwitchCompat detailsSwitch,
            LinearLayout noticeContainer, SwitchCompat noticeSwitch, SwitchCompat reminderSwitch,
            Spinner currencySpinner, SwitchCompat vatSwitch, SwitchCompat discountSwitch,
            SwitchCompat shippingSwitch, SwitchCompat insuranceSwitch,
            LinearLayout optionsContainer, SwitchCompat optionsSwitch) {
        this.rootView = rootView;
        this.bodyworkCost = currencyInput;
        this.bodyworkCostLayout = detailsContainer;
        this.swDrivable = detailsSwitch;
        this.accidentLayout = noticeContainer;
        this.swAccidentHistory = noticeSwitch;
        this.swRepairInvoice = reminderSwitch;
        this.spInteriorState = currencySpinner;
        this.swFrameBench = vatSwitch;
        this.swDashboardIndicator = discountSwitch;
        this.swEngineWarning = shippingSwitch;
        this.swAbsEspWarning = insuranceSwitch;
        this.dashboardWarningsLayout = optionsContainer;
        this.swAirbagWarning = optionsSwitch;
    }

    /**
     * There are thirteen lookups in one chain, and their order is also the order of the
     * constructor arguments. Adding a view means adding both a nested check and an argument in the
     * matching slot.
     */
    public static SettingsFormBinding bind(View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Any failed check drops out of the nesting to the break at the block's end and then to
        // the throw. A full match returns from inside.
        missingId: {
            id = R.id.currencyInput;
            PvoEditTextCurrency currencyInput = (PvoEditTextCurrency) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (currencyInput != null) {
                id = R.id.detailsContainer;
                LinearLayout detailsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (detailsContainer != null) {
                    id = R.id.detailsSwitch;
                    SwitchCompat detailsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (detailsSwitch != null) {
                        id = R.id.noticeContainer;
                        LinearLayout noticeContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (noticeContainer != null) {
                            // The local names here do not follow the ids they look up. The id
                            // constant selects the view, and the variable only carries it to its
                            // constructor slot.
                            id = R.id.sw_accident_history;
                            SwitchCompat noticeSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (noticeSwitch != null) {
                                id = R.id.reminderSwitch;
                                SwitchCompat reminderSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (reminderSwitch != null) {
                                    id = R.id.currencySpinner;
                                    // A Spinner sits in the middle of the run of switches. Its
                                    // cast fails if the layout holds another type under this id.
                                    Spinner currencySpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (currencySpinner != null) {
                                        id = R.id.vatSwitch;
                                        SwitchCompat vatSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (vatSwitch != null) {
                                            id = R.id.sw_dashboard_indicator;
                                            SwitchCompat discountSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (discountSwitch != null) {
                                                id = R.id.shippingSwitch;
                                                SwitchCompat shippingSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (shippingSwitch != null) {
                                                    id = R.id.insuranceSwitch;
                                                    SwitchCompat insuranceSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (insuranceSwitch != null) {
                                                        id = R.id.optionsContainer;
                                                        LinearLayout optionsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                        if (optionsContainer != null) {
                                                            id = R.id.optionsSwitch;
                                                            SwitchCompat optionsSwitch = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                            if (optionsSwitch != null) {
                                                                // The root is cast to LinearLayout only after all
                                                                // thirteen views are found.
                                                                return new SettingsFormBinding((LinearLayout) rootView, currencyInput, detailsContainer, detailsSwitch, noticeContainer, noticeSwitch, reminderSwitch, currencySpinner, vatSwitch, discountSwitch, shippingSwitch, insuranceSwitch, optionsContainer, optionsSwitch);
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
            break missingId;
        }
        // id holds the constant of the lookup that returned null. For example, it is
        // R.id.shippingSwitch if every earlier view exists but that one does not.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
