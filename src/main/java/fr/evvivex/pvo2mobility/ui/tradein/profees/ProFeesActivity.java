/*
 * Shows the professional fees deducted from a trade-in vehicle's price and, when an offer is being
 * edited, lets the user type a margin and save the offer. onCreate reads the vehicle and an
 * optional offer from the intent, builds a ChargeCostCalculator from the offer's or the vehicle's
 * professional charges, and then either asks the presenter for the site's price config or draws
 * the prices at once. The presenter calls back onPriceConfigLoaded, onOfferLoaded and
 * onProgressHidden, and the first two redraw through refreshPrices, which reads every amount from
 * the calculator. Margin edits arrive through forwardMargin and applyMargin, change the
 * calculator's charge in place, and redraw only the total and the percentages.
 */
package fr.evvivex.pvo2mobility.ui.tradein.profees;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Quotation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.binding.ScrollIncludeBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import profees.MarginTextWatcher;
import profees.ProFeesPresenter;
import profees.ProFeesView;
import app.util.ActionBinder;
import app.util.ChargeCostCalculator;
import app.util.PricingUtils;
import app.util.TextUtils2;
import ui.tradein.vehicle.TradeInVehicleFragment;

import java.util.Locale;

import javax.inject.Inject;

public class ProFeesActivity extends BaseActivityWithPresenter<ProFeesPresenter> implements ProFeesView {

    /**
     * Set by ProFeesInjector through the application repository's injectProFees; newPresenter
     * hands it to the presenter.
     */
    @Inject
    DataRepository repository;
    @Inject
    SessionManager tracker;

    private ScrollIncludeBinding binding;
    /**
     * Holds the charges, price config and site; every amount on screen is read from it, and
     * updateMargin changes its charge directly.
     */
    private ChargeCostCalculator feesCalculator;

    private Vehicle vehicle;
    private Quotation quotation;
    private Offer offer;
    private PriceConfig priceConfig;
    private MenuItem confirmMenuItem;

    /**
     * The estimated quotation's parameter value, which is the base for every percentage shown; it
     * stays 0 when the vehicle has no estimated quotation, and that turns off all percentage
     * labels.
     */
    private double parameterValue;

    /**
     * Gives callers outside the class a route to the private applyMargin; the MarginTextWatcher
     * bound in onCreate is given this activity.
     */
    public static void forwardMargin(ProFeesActivity activity, CharSequence margin) {
        activity.applyMargin(margin);
    }

    @Override
    protected ProFeesPresenter newPresenter() {
        return new ProFeesPresenter(this, repository);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run first, because tracker is used on the next line and newPresenter
        // reads repository.
        Pvo2Application.instance.getRepository().injectProFees(this);
        tracker.trackPageDisplay("tradein_profees", "tradein/profees", "tradein");
        super.onCreate(savedInstanceState);

        binding = ScrollIncludeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBinder.INSTANCE.bind(binding.includedSearch.marginInput, new MarginTextWatcher(this));

        vehicle = getIntent().getParcelableExtra("vehicle.details");
        offer = getIntent().getParcelableExtra("offer");

        quotation = vehicle.getEstimatedQuotation();
        if (quotation != null) {
            parameterValue = vehicle.getEstimatedQuotation().getParameterValue();
        }

        // Every margin and fixed-cost view starts hidden; only onPriceConfigLoaded shows them, and
        // only when the site has a trade-in margin value.
        binding.includedSearch.marginPercent.setVisibility(View.GONE);
        binding.includedSearch.marginCost.setVisibility(View.GONE);
        binding.includedSearch.marginInput.setVisibility(View.GONE);
        binding.includedSearch.marginInputRow.setVisibility(View.GONE);
        binding.includedSearch.fixedCostPercent.setVisibility(View.GONE);
        binding.includedSearch.fixedCost.setVisibility(View.GONE);
        binding.includedSearch.marginRow.setVisibility(View.GONE);
        binding.includedSearch.deliveryImpact.setVisibility(View.GONE);
        binding.includedSearch.label13.setVisibility(View.GONE);

        // Without an offer the vehicle's own charges feed the calculator; with one, the offer's
        // charges are used and the offer is linked to the vehicle.
        if (offer == null) {

            feesCalculator = new ChargeCostCalculator(vehicle.getProfessionalCharges(), quotation);
        } else {

            feesCalculator = new ChargeCostCalculator(offer.getProfessionalCharges(), quotation);
            if (vehicle != null) {
                offer.setTradeInVehicle(vehicle);
            }
        }

        // The trade-in gap row is shown only when the quotation has a non-zero default gap
        // percent; refreshPrices fills in its text.
        if (vehicle.getEstimatedQuotation() == null || vehicle.getEstimatedQuotation().getDefaultTradeinGapPercent() == null || vehicle.getEstimatedQuotation()
                .getDefaultTradeinGapPercent() == 0.0) {
            binding.includedSearch.tradeinGapLabel.setVisibility(View.GONE);
            binding.includedSearch.tradeinGapValue.setVisibility(View.GONE);
        } else {
            binding.includedSearch.tradeinGapLabel.setVisibility(View.VISIBLE);
            binding.includedSearch.tradeinGapValue.setVisibility(View.VISIBLE);
        }

        if (vehicle != null) {

            // On recreation the fragment manager restores the details fragment, so it is added
            // only on first creation.
            if (savedInstanceState == null) {
                showDetailsFragment();
            }

            // With a site, drawing waits for the price config, and onPriceConfigLoaded calls
            // refreshPrices; without a site the prices are drawn at once, with no config.
            if (vehicle.getSite() != null) {
                presenter.loadPriceConfig(vehicle.getSite()
                                                 .getSiteId());
            } else {
                refreshPrices();
            }
        } else {
            refreshPrices();
        }

        setTitle(2131887144);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(2131623937, menu);
        confirmMenuItem = menu.findItem(R.id.menu_confirm_option);
        // The confirm action needs both a price config and an offer; onPriceConfigLoaded repeats
        // this check because the config may arrive after the menu is built.
        confirmMenuItem.setVisible(priceConfig != null && offer != null);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Shows progress, saves through the presenter, sets a result carrying a refresh flag for
        // the caller and closes the keyboard; onOfferLoaded or onProgressHidden later hides the
        // dialog.
        if (item.getItemId() == R.id.menu_confirm_option) {

            showProgressDialog(2131887214);
            presenter.saveOffer(offer);

            Intent intent = new Intent();
            intent.putExtra("activity.refresh", true);
            setResult(RESULT_OK, intent);

            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.includedSearch.marginInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        return false;
    }

    @Override
    public void onPriceConfigLoaded(PriceConfig priceConfig, SiteDb siteDb) {

        // The config is stored before refreshPrices, which fills the margin input only once
        // priceConfig is set.
        this.priceConfig = priceConfig;
        feesCalculator.setPriceConfig(this.priceConfig);
        feesCalculator.setSite(siteDb);

        Locale locale = Pvo2Application.getCurrentLocale();

        refreshPrices();
        // Percentages divide by parameterValue, so they are skipped when it is not positive.
        // Example: a fixed cost of 300 after PricingUtils.addVat, over a parameter value of 15000,
        // gives 2.00, which is written after the label and followed by %.
        if (parameterValue > 0.0) {

            String fixefCostPercent = PricingUtils.formatTwoDecimals((PricingUtils.addVat(feesCalculator.getFixedCostValue(), this.priceConfig.getVatRate()) / parameterValue) * 100,
                    locale);
            binding.includedSearch.fixedCostPercent.setText(getString(2131887141)
                                                                    .concat(" ")
                                                                    .concat(fixefCostPercent)
                                                                    .concat("%"));

            String marginPercent = PricingUtils.formatTwoDecimals((PricingUtils.addVat(feesCalculator.getMarginValue(), this.priceConfig.getVatRate()) / parameterValue) * 100, locale);
            binding.includedSearch.marginPercent.setText(getString(2131887143)
                                                                 .concat(" ")
                                                                 .concat(marginPercent)
                                                                 .concat("%"));
        }

        // This is null until onCreateOptionsMenu has run; if the menu is built later, that method
        // applies the same rule itself.
        if (confirmMenuItem != null) {
            confirmMenuItem.setVisible(this.priceConfig != null && offer != null);
        }

        // A trade-in margin value on the site unlocks the fee rows. The margin can be edited only
        // when there is an offer; otherwise it is shown read-only as an amount.
        if (feesCalculator.getSite()
                .getTradeInMarginValue() != null) {

            binding.includedSearch.fixedCostPercent.setVisibility(View.VISIBLE);
            binding.includedSearch.fixedCost.setVisibility(View.VISIBLE);

            binding.includedSearch.marginPercent.setVisibility(View.VISIBLE);
            binding.includedSearch.marginRow.setVisibility(View.VISIBLE);

            binding.includedSearch.deliveryImpact.setVisibility(View.VISIBLE);
            binding.includedSearch.label13.setVisibility(View.VISIBLE);

            if (offer != null) {
                binding.includedSearch.marginInput.setVisibility(View.VISIBLE);
                binding.includedSearch.marginInputRow.setVisibility(View.VISIBLE);
            } else {
                binding.includedSearch.marginCost.setVisibility(View.VISIBLE);
            }
        }
    }

    private void refreshPrices() {

        // Override mode follows whether an offer exists, and it is set before any value is read
        // from the calculator below.
        feesCalculator.setOverrideMode(offer != null);

        Locale locale = Pvo2Application.getCurrentLocale();

        String symbol = null;
        // Without a site there is no currency code, and null is passed to the formatter.
        if (vehicle.getSite() != null) {
            symbol = vehicle.getSite()
                            .getCurrencyCode();
        }

        binding.includedSearch.totalPrice.setText(PricingUtils.formatCurrency(feesCalculator.computeTotal(), symbol, locale, true));

        binding.includedSearch.fixedCost.setText("- ".concat(PricingUtils.formatCurrency(feesCalculator.getFixedCostValue(), symbol, locale, true)));

        binding.includedSearch.marginCost.setText("- ".concat(PricingUtils.formatCurrency(feesCalculator.getMarginValue(), symbol, locale, true)));

        // A missing delivery impact is shown as 0.
        binding.includedSearch.deliveryImpact.setText("- ".concat(PricingUtils.formatCurrency(feesCalculator.getCharge()
                .getDeliveryImpact() != null ? feesCalculator.getCharge()
                .getDeliveryImpact() : 0, symbol, locale, true)));

        // Example: a parameter value of 10000 and a default gap of 5 give a gap of 10000 * 5 / 100
        // = 500, and the label shows 5.00.
        if (quotation != null && quotation.getDefaultTradeinGapPercent() != null) {

            double tradeinGap = vehicle.getEstimatedQuotation()
                                       .getParameterValue() * vehicle.getEstimatedQuotation()
                    .getDefaultTradeinGapPercent() / 100;
            binding.includedSearch.tradeinGapLabel.setText(getString(2131886167,
                    PricingUtils.formatTwoDecimals(vehicle.getEstimatedQuotation()
                                                           .getDefaultTradeinGapPercent(), locale)));
            binding.includedSearch.tradeinGapValue.setText(PricingUtils.formatCurrency(tradeinGap, symbol, locale, true));
        }

        // The input shows the margin without its minus sign and is filled only once a price config
        // has loaded.
        if (priceConfig != null) {
            binding.includedSearch.marginInput.setText(PricingUtils.formatDecimalDot(feesCalculator.getMarginValue(), locale)
                                                               .replace("-", ""));
        }

        // The professional cost row needs a charge total and a site with a professional cost;
        // otherwise the row is hidden.
        if (feesCalculator.getCharge()
                .getTotal() != null && feesCalculator.getSite() != null && feesCalculator.getSite()
                .getProfessionalCost() != null) {

            binding.includedSearch.professionalCostLabel.setVisibility(View.VISIBLE);
            binding.includedSearch.professionalCostValue.setVisibility(View.VISIBLE);

            binding.includedSearch.professionalCostValue.setText("- ".concat(PricingUtils.formatCurrency(feesCalculator.getProfessionalCostValue(), symbol, Pvo2Application.getCurrentLocale(), true)));

            // A percentage cost such as "3.5%" has its % removed, is parsed, and is shown in the
            // label as (-3.50%); a cost without % leaves the label text as it was.
            if (feesCalculator.getSite()
                    .getProfessionalCost()
                    .contains("%")) {
                binding.includedSearch.professionalCostLabel.setText(getString(2131887139).concat(" (-")
                                                                             .concat(PricingUtils.formatTwoDecimals(Double.parseDouble(feesCalculator.getSite()
                                                                                                                                               .getProfessionalCost()
                                                                                                                                               .replaceAll("%",
                                                                                                                                                           "")),
                                                                                     locale))
                                                                             .concat("%)"));
            }
        } else {

            binding.includedSearch.professionalCostLabel.setVisibility(View.GONE);
            binding.includedSearch.professionalCostValue.setVisibility(View.GONE);
        }

        // Moves focus off the margin input after its text has been rewritten.
        binding.includedSearch.marginInput.clearFocus();
        binding.linearLayout.requestFocus();
    }

    @Override
    public void onOfferLoaded(Offer offer) {

        // Replaces the held offer with the one the presenter returned, before redrawing.
        this.offer = offer;
        refreshPrices();
        hideProgressDialog();
    }

    private void showDetailsFragment() {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(R.id.flMainContainer, TradeInVehicleFragment.newInstance(vehicle, false, false));
        ft.commit();
    }

    /**
     * Ignores empty text, and any text while the input is hidden, as it is in read-only mode.
     * Text that is not a plain number, e.g. "12,5", is also ignored.
     */
    private void applyMargin(CharSequence input) {

        final String value = input.toString();
        if (TextUtils2.isNotEmpty(value) && binding.includedSearch.marginInput.getVisibility() == View.VISIBLE) {

            double margin;
            try {
                margin = Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return;
            }
            updateMargin(margin);
        }
    }

    private void updateMargin(double margin) {

        // Writes the margin into the calculator's charge, so later computeTotal calls include it.
        feesCalculator.getCharge()
                .setMargin(margin);

        // Every view update sits inside this check; with no positive parameter value, only the
        // charge changes.
        if (parameterValue > 0.0) {
            Locale locale = Pvo2Application.getCurrentLocale();

            // The margin input is only visible after onPriceConfigLoaded has run, so priceConfig
            // is set when this line is reached.
            double vatRate = priceConfig.getVatRate();

            // Example: a total of 1200 over a parameter value of 20000 gives 6.00, shown after the
            // label with %.
            String proTaxPercent = PricingUtils.formatTwoDecimals((feesCalculator.computeTotal() / parameterValue) * 100, locale);
            String marginPercent = PricingUtils.formatTwoDecimals((PricingUtils.addVat(margin, vatRate) / parameterValue) * 100, locale);

            binding.includedSearch.totalPrice.setText(PricingUtils.formatCurrency(feesCalculator.computeTotal(),
                    vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null, locale, true));
            binding.includedSearch.totalPercent.setText(getString(2131887139).concat(" ")
                                                                .concat(proTaxPercent)
                                                                .concat("%"));
            binding.includedSearch.marginPercent.setText(getString(2131887143).concat(" ")
                                                                 .concat(marginPercent)
                                                                 .concat("%"));
        }
    }

    @Override
    public void onProgressHidden(boolean wasShown) {
        // Closes any progress dialog when the presenter reports that progress has ended.
        hideProgressDialog();
    }
}
