/*
 * Shows a read-only margin breakdown for a vehicle passed in the launching intent: selling price,
 * buying price, margin transfer, reclamation costs and salesman commission, then fixed charges and
 * the resulting margin once a price config arrives. onCreate injects dependencies, fills the fixed
 * lines through populateVehicle, then asks the presenter for the price config of the vehicle's
 * site. The MarginDetailView callbacks showPriceConfig and onLoadResult hide the progress bar and
 * reveal the scroll content. A vehicle without a site skips the config load and shows a margin
 * computed with a null config at once.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail;

import android.os.Bundle;
import android.view.View;

import margin.MarginDetailPresenter;
import margin.MarginDetailView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.LoadingScrollBinding;

import java.util.Locale;

import app.util.PricingUtils;
import app.util.VehicleFormat;
import javax.inject.Inject;

public class MarginDetailActivity extends BaseActivityWithPresenter<MarginDetailPresenter>
        implements MarginDetailView{

	@Inject
	DataRepository databaseManager;

    private Vehicle vehicle;

    private LoadingScrollBinding binding;
	@Inject
	SessionManager appHelper;

    @Override
    protected MarginDetailPresenter newPresenter() {
        return new MarginDetailPresenter(this, databaseManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	// Injection comes first because the next line already uses appHelper.
	Pvo2Application.instance.getRepository().injectMarginDetail(this);
	this.appHelper.trackPageDisplay("stock_pricesheetmargin", "stock/pricesheet/margeindetail", "stock");

        super.onCreate(savedInstanceState);
        this.binding = LoadingScrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The price sheet puts its Vehicle under this key; with no vehicle, nothing is filled and
        // the progress bar stays shown.
        Vehicle vehicle = this.getIntent().getParcelableExtra("vehicle.details");

        if (vehicle != null) {
        	this.populateVehicle(vehicle);

	    if (vehicle.getSite() != null) {
                this.presenter.loadPriceConfig(vehicle.getSite().getSiteId());
            }
        }
    }

    public void populateVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;

        // Get current locale
        Locale currentLocale = Pvo2Application.getCurrentLocale();

        // Set price sheet info
        String sellingPrice = VehicleFormat.sellingPriceWithVatText(this.vehicle, currentLocale);
        binding.sellingPriceText.setText(sellingPrice);

        // Reads the buying price without a null check; the price sheet calls setEnabled(true) on
        // its margin detail button only when the vehicle has a buying price.
        double valueOfDisplayedBuyingPrice = PricingUtils.removeVat(this.vehicle.getBuyingPrice().getValue(), this.vehicle.getBuyingPrice().getVatRate());
        String buyingPrice = VehicleFormat.buyingPriceText(this.vehicle, currentLocale);
        // The sign depends on the VAT-free value, so a buying price that comes out as exactly 0.0
        // appears with no sign.
        if (valueOfDisplayedBuyingPrice != 0.0) {
            // Prepend minus sign
            buyingPrice = "- " + buyingPrice;
        }
        binding.buyingPriceText.setText(buyingPrice);

	// Take margin transfer into account
        String marginTransfer = ((this.vehicle.getMarginTransfer() > 0.0) ? "+ " : "") +
            VehicleFormat.marginTransferText(this.vehicle, currentLocale);
        binding.marginTransferText.setText(marginTransfer);

        String expectedReclamationCosts = VehicleFormat.reclamationCostsText(this.vehicle, currentLocale);
        // Each deduction, here and for the commission below, gets a leading minus only when its
        // underlying amount is non-zero, so zero lines show no sign.
        if (this.vehicle.getReclamationCostsActualTotal() != 0.0) {
            expectedReclamationCosts = "- " + expectedReclamationCosts;
        }
        binding.reclamationCostsText.setText(expectedReclamationCosts);

        String salesmanCommission = VehicleFormat.salesmanCommissionText(this.vehicle, currentLocale);
        if (this.vehicle.getSalesmanCommission() != 0.0) {
            salesmanCommission = "- " + salesmanCommission;
        }
        binding.salesmanCommissionText.setText(salesmanCommission);

        // Without a site no price config is loaded, so the margin is shown right away
        if (this.vehicle.getSite() == null) {
           binding.progress.setVisibility(View.GONE);
           binding.scroll.setVisibility(View.VISIBLE);
           // Because the site is null on this path, the ternary always yields a null currency
           // code.
           binding.marginText.setText(VehicleFormat.formatPrice(PricingUtils.computeMargin(this.vehicle, null),
	    		   (this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null, currentLocale));
        }
    }

	@Override
	public void onLoadResult(boolean error) {
		// The error flag is not read: either outcome reveals the breakdown, and when a site
		// exists, the fixed charges and margin stay unset unless showPriceConfig has run.
		binding.progress.setVisibility(View.GONE);
		binding.scroll.setVisibility(View.VISIBLE);
	}

	@Override
	public void showPriceConfig(PriceConfig priceConfig) {
		Locale currentLocale = Pvo2Application.getCurrentLocale();
		binding.fixedChargesText.setText("- " + VehicleFormat.formatPrice(priceConfig.getFixedCharges(),
				(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null, currentLocale));
		binding.marginText.setText(VehicleFormat.formatPrice(PricingUtils.computeMargin(this.vehicle, priceConfig),
				(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null, currentLocale));

		binding.progress.setVisibility(View.GONE);
		binding.scroll.setVisibility(View.VISIBLE);
	}
}
