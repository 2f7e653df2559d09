package fr.evvivex.pvo2mobility.ui.stock.priceSheet;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import pricesheet.PriceSheetPresenter;
import pricesheet.PriceSheetView;

import resources.DrawableLoader;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ArgusValueLabel;
import fr.evvivex.pvo2mobility.data.app.model.ExpectedReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.SellingQuotation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail.MarginDetailActivity;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.ScrollProgressBinding;

import java.util.Locale;

import ui.tradein.vehicle.TradeInVehicleFragment;

import app.util.ActionBinder;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.util.ViewUtils;
import javax.inject.Inject;

/**
 * Price sheet screen for one vehicle. The selling price and margin inputs recompute each other,
 * and ignoreChanges keeps a write from one field from re-entering the other field's listener.
 */
public class PriceSheetActivity extends BaseActivityWithPresenter<PriceSheetPresenter>
		implements PriceSheetView {

	@Inject
	DataRepository databaseManager;

	private Vehicle vehicle;

	private PriceConfig priceConfig;

	private ScrollProgressBinding binding;

	private MenuItem saveMenuItem;

	/**
	 * True while code, not the user, writes into the price inputs. It stays true from the start of
	 * loading until showVehicle has filled every field.
	 */
	private boolean ignoreChanges;

	@Inject
	SessionManager appHelper;

	/**
	 * The light version hides the save action and all full-version widgets. lightVersionSale only
	 * changes which quotation is shown.
	 */
	private boolean lightVersion = false;

	private boolean lightVersionSale = false;

	@Override
	protected PriceSheetPresenter newPresenter() {
		return new PriceSheetPresenter(this, databaseManager);
	}

	@Override
	public void loadActivity() {

		String vehicleId = this.getIntent().getStringExtra("vehicle.id");
		this.lightVersion = this.getIntent().getBooleanExtra("stock.price.light.version", false);
		this.lightVersionSale = this.getIntent().getBooleanExtra("stock.price.light.version.sale", false);

		if (vehicleId != null) {

			// Ignore changes in price input
			// Otherwise the input change listener is called, but vehicle is not loaded yet!
			this.ignoreChanges = true;

			this.presenter.loadVehicle(vehicleId);
		}
	}

	/**
	 * Method catches onCreate event and initialized the activity : handles listeners and view initialization.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Inject dependencies and track page display
		Pvo2Application.instance.getRepository().injectPriceSheet(this);
		// appHelper is only set by the injection above, so tracking must come after it.
		// newPresenter also reads the injected databaseManager.
		this.appHelper.trackPageDisplay("stock_pricesheet", "stock/pricesheet", "stock");

		super.onCreate(savedInstanceState);

		this.binding = ScrollProgressBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		binding.content.marginDetailButton.setOnClickListener(this::onMarginDetailClick);

		binding.content.priceHistoryButton.setOnClickListener(this::onPriceHistoryClick);

		binding.content.reloadButton.setOnClickListener(this::onVehicleReloadClick);

		// Track price changes to dynamically recalculate prices
		ActionBinder.Companion actionBinder = ActionBinder.Companion;
		actionBinder.bindChangeAction(binding.content.sellingPriceInput, this::onSellingPriceChanged);
		actionBinder.bindChangeAction(binding.content.marginInput, this::onPriceInputChanged);

		// Runs after both change listeners are bound. It raises ignoreChanges first, so filling
		// the inputs does not trigger recalculation.
		loadActivity();
	}

	@Override
	public void onLoadResult(boolean error) {
		if (error) {
			this.startLoadErrorActivity();
		} else {
			binding.progress.setVisibility(View.GONE);
			binding.scroll.setVisibility(View.VISIBLE);
			this.hideProgressDialog();
		}
	}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.menu_stock_detail, menu);
        // setSaveEnabled dereferences saveMenuItem, which exists only once this method has run.
        this.saveMenuItem = menu.findItem(R.id.action_save);
	// Save action is hidden in light version
	this.saveMenuItem.setVisible(!this.lightVersion);
        // Save starts disabled until the user enters a non-empty price.
        this.setSaveEnabled(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.vehicle = null;
        this.priceConfig = null;
        this.saveMenuItem = null;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.action_save) {
			this.submitPriceSheet();
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onPriceConfigLoaded(PriceConfig priceConfig) {
		this.priceConfig = priceConfig;
		// The margin input becomes usable only once a price config exists, because the margin and
		// selling price computations both take it, and, as the selling price input, only when the
		// vehicle has a selling price, which recalculateSellingPrice writes into.
		// Enabling rewrites the margin typed before a reload: no recalculation from it.
		this.ignoreChanges = true;
		binding.content.marginInput.setEnabled(this.vehicle.getSellingPrice() != null);
		this.calculateSuggestedPrice();
	}

	@Override
	public void showVehicle(Vehicle vehicle) {
		// On a reload too, filling the inputs does not recalculate (the first load raised it in loadActivity).
		this.ignoreChanges = true;
		if (vehicle.getSite() != null) {
			binding.content.sellingPriceInput.setCurrencyCode(vehicle.getSite().getCurrencyCode());
			binding.content.marginInput.setCurrencyCode(vehicle.getSite().getCurrencyCode());
		}
		// Light version only shows vehicle, quotations and selling price
			if (this.lightVersion) {
                   binding.content.fullVersionHeader.setVisibility(View.GONE);
                   binding.content.reloadButton.setVisibility(View.GONE);
                   // TYPE_NULL stops the margin field from being edited through the keyboard.
                   binding.content.marginInput.setInputType(InputType.TYPE_NULL);

                   binding.content.marginDetailButton.setVisibility(View.GONE);
                   binding.content.priceHistoryButton.setVisibility(View.GONE);
                   binding.content.fullVersionRow.setVisibility(View.GONE);
                   binding.content.buyingPriceText.setVisibility(View.GONE);
                   binding.content.fullVersionFooter.setVisibility(View.GONE);
                   binding.content.marginInput.setVisibility(View.GONE);
            }

		// Outside the light version, reload is visible only when the session grants
		// VEHICLE.PRICE.WRITE with value YES on the vehicle's site.
		binding.content.reloadButton.setVisibility(!this.lightVersion && this.appHelper.hasSiteRightForSite(vehicle.getSite(),
							"VEHICLE.PRICE.WRITE",
							"YES") ? View.VISIBLE : View.GONE);
		Locale currentLocale = Pvo2Application.getCurrentLocale();

		this.hideProgressDialog();

		// Must be set before showPriceFragment, which hands this.vehicle to the fragment.
		this.vehicle = vehicle;

		this.showPriceFragment();

		String valuesOffer = null;

		// Show vehicle original price (from model)
		if (vehicle.getModel() != null) {
			binding.content.originalPriceText.setText(VehicleFormat.formatPrice(this.vehicle.getModel().getOriginalPrice(),
					(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
					currentLocale));
		}

		SellingQuotation sellingQuotation = null;

		// Light version (sale): display estimated quotation
		if (this.lightVersionSale && this.vehicle.getEstimatedQuotation() != null) {
			sellingQuotation = new SellingQuotation();
			sellingQuotation.setBv(this.vehicle.getEstimatedQuotation().getBv());
			sellingQuotation.setIndividualTV(this.vehicle.getEstimatedQuotation().getIndividualTV());
			sellingQuotation.setTotal(this.vehicle.getEstimatedQuotation().getParameterValue());
		} else if (!this.lightVersionSale && this.vehicle.getSellingQuotation() != null) {
			// Standard version: display selling quotation
			sellingQuotation = this.vehicle.getSellingQuotation();
		}

		if (sellingQuotation != null) {
			valuesOffer = sellingQuotation.getOffer();
			// Quotation amounts are truncated to whole units before formatting.
			String quotation = VehicleFormat.formatPrice(sellingQuotation.getTotal().intValue(),
					(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
					currentLocale);
			binding.content.quotationTotalText.setText(quotation);

			// Retail TV
			String retailTV = VehicleFormat.formatPrice(sellingQuotation.getIndividualTV().intValue(),
					(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
					currentLocale);
			binding.content.individualTvText.setText(retailTV);

			// BV
			String bV = VehicleFormat.formatPrice(sellingQuotation.getBv().intValue(),
					(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
					currentLocale);
			binding.content.bvText.setText(bV);

			//Display reclamation cost in quotations
			if (this.vehicle.getExpectedReclamationCost() != null) {
				binding.content.reclamationCostLabel.setVisibility(View.VISIBLE);
				binding.content.reclamationCostText.setVisibility(View.VISIBLE);
				binding.content.reclamationCostRangeText.setVisibility(View.VISIBLE);

				ExpectedReclamationCost expectedReclamationCost = this.vehicle.getExpectedReclamationCost();

				binding.content.reclamationCostText.setText(VehicleFormat.formatNullablePrice(expectedReclamationCost.getValue(),
								(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
								currentLocale));

				// This is the spread below the expected cost. For example, value 1200 and min 900
				// give 300 in the range caption.
				int totalDigits = (int) (expectedReclamationCost.getValue() - expectedReclamationCost.getMin());
				binding.content.reclamationCostRangeText.setText(getString(R.string.reclamation_caption,
								PricingUtils.formatCurrency(Double.valueOf(totalDigits),
												(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
												Pvo2Application.getCurrentLocale(),
												false)));

			} else {
				binding.content.reclamationCostLabel.setVisibility(View.GONE);
				binding.content.reclamationCostText.setVisibility(View.GONE);
				binding.content.reclamationCostRangeText.setVisibility(View.GONE);
			}
		}

		// Load values offer default from database if null
		if (valuesOffer == null && this.vehicle.getSite() != null) {
			SiteDb dbSite = this.databaseManager.getSiteDb(this.vehicle.getSite().getSiteId());
			if (dbSite != null) {
				valuesOffer = dbSite.getValuesOffer();
			}
		}

		// Labels for argus values depend on the values offer
		binding.content.customQuotationLabel.setText(ArgusValueLabel.Companion.getLabel(valuesOffer,
				ArgusValueLabel.CUSTOM_ARGUS_QUOTATION.name(),
				this));

		binding.content.adValueLabel.setText(ArgusValueLabel.Companion.getLabel(valuesOffer,
				ArgusValueLabel.AD_ARGUS_VALUE.name(),
				this));

		binding.content.transactionValueLabel.setText(ArgusValueLabel.Companion.getLabel(valuesOffer,
				ArgusValueLabel.TRANSACTION_ARGUS_VALUE.name(),
				this));

		// The selling price input is enabled only when the vehicle has a selling price.
		// onSellingPriceChanged writes into that object.
		if (vehicle.getSellingPrice() != null) {
			binding.content.sellingPriceInput.setEnabled(true);
			binding.content.sellingPriceInput.setPrice(vehicle.getSellingPrice().getValue());
		}

		// The margin detail reads the buying price: it opens only on a vehicle that has one.
		if (vehicle.getBuyingPrice() != null) {
			binding.content.marginDetailButton.setEnabled(true);
			String buyingPrice = VehicleFormat.formatPrice(vehicle.getBuyingPrice().getValue(),
					(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : null,
					currentLocale);
			binding.content.buyingPriceText.setText(buyingPrice);
		}

		binding.progress.setVisibility(View.GONE);
		binding.scroll.setVisibility(View.VISIBLE);

		// All inputs are now filled, so user edits may drive recalculation again.
		this.ignoreChanges = false;
	}

	@Override
	public void onSaveSucceeded() {
		Intent i = new Intent();
		// Tells the calling screen to refresh its data.
		i.putExtra("activity.refresh", true);
		setResult(Activity.RESULT_OK, i);
		this.finish();
	}

	/**
	 * Calculate new suggested price.
	 */
	private void calculateSuggestedPrice() {
		// The margin is derived from the vehicle's current selling price and the config. The guard
		// below stops the margin listener from recomputing the selling price in a loop.
		double margin = PricingUtils.computeMargin(this.vehicle, this.priceConfig);

		// Suggested price may impact selling price
		this.ignoreChanges = true;
		binding.content.marginInput.setPrice(margin);
		this.ignoreChanges = false;
	}

	/**
	 * Method called by selling price update in the UI.
	 */
	private void onSellingPriceChanged() {
		if (this.ignoreChanges) return;

		// Retrieve string from input
		String priceString = binding.content.sellingPriceInput.getPrice();

		// A lone minus sign is a partly typed negative number. It is treated as empty, which
		// disables save.
		if (priceString.trim().equals("-")) {
			priceString = "";
		}

		if (TextUtils2.isNotEmpty(priceString)) {

			// Prior to be able to save vehicle, all data has to be valid
			this.setSaveEnabled(true);

			// Parse price
			double value = TextUtils2.isBlank(priceString) ? 0 : Double.valueOf(binding.content.sellingPriceInput.getPrice());

			// Apply value changes in model
			this.vehicle.getSellingPrice().setValue(value);

			this.calculateSuggestedPrice();
		} else {
			this.setSaveEnabled(false);
		}


	}

	/**
	 * Recalculate the recommended selling price from the quotation and selling margin
	 */
	private void recalculateSellingPrice() {
		// Only reached after the margin text was checked as non-empty and not a lone minus sign.
		double sellingMarginAmount = Double.valueOf(binding.content.marginInput.getPrice());
		double price = PricingUtils.computeSellingPrice(this.vehicle, this.priceConfig, sellingMarginAmount);

		// Apply value changes in model
		this.vehicle.getSellingPrice().setValue(price);

		// Suggested price may impact selling price
		this.ignoreChanges = true;
		binding.content.sellingPriceInput.setPrice(price);
		this.ignoreChanges = false;
	}

	/**
	 * Method called by price sheet submission. Will try to submit price sheet to API.
	 */
	private void submitPriceSheet() {
		this.showProgressDialog(R.string.stock_pricesheet_submit_progress_message);
		this.presenter.savePriceSheet(this.vehicle);
	}

	/**
	 * Method called by vehicle reload click.
	 */
	private void onVehicleReloadClick(View view) {
		this.showProgressDialog(R.string.activity_stock_detail_load_progress_message);
		this.presenter.reloadVehicle(this.vehicle.getId());
	}

	/**
	 * Method called by margin detail click.
	 */
	private void onMarginDetailClick(View view) {
		Intent i = new Intent(this, MarginDetailActivity.class);
		// MarginDetailActivity reads the vehicle back as a parcelable under this same key.
		i.putExtra("vehicle.details", this.vehicle);
		this.startActivity(i);
	}

	/**
	 * Method called by price history click.
	 */
	private void onPriceHistoryClick(View view) {
		Intent i = new Intent(this, PriceHistoryActivity.class);
		i.putExtra("vehicle.id", this.vehicle.getId());
		i.putExtra("currency.code",
				(this.vehicle.getSite() != null) ? this.vehicle.getSite().getCurrencyCode() : "");
		this.startActivity(i);
	}

	/**
	 * Attach the price fragment for the current vehicle.
	 */
	private void showPriceFragment() {

		FragmentManager fragmentManager = this.getFragmentManager();

		// Attach fragment to container
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace, not add, so a reload swaps the fragment instead of stacking a second one.
		transaction.replace(R.id.fragmentPrice, TradeInVehicleFragment.newInstance(this.vehicle, false, false));

		transaction.commit();
	}

	private void onPriceInputChanged() {
		if (this.ignoreChanges) return;

		// Retrieve string from input
		String priceString = binding.content.marginInput.getPrice();

		if (priceString.trim().equals("-")) {
			priceString = "";
		}

		if (TextUtils2.isNotEmpty(priceString)) {

			// Margin changed: update selling price, then allow saving
			this.recalculateSellingPrice();
			this.setSaveEnabled(true);
		} else {
			this.setSaveEnabled(false);
		}
	}

	/**
	 * Define if App can be submitted or not depending on valid fields.
	 *
	 * @param enabled The boolean value.
	 */
	private void setSaveEnabled(boolean enabled) {
		if (enabled) {
			this.saveMenuItem.setEnabled(true);
			// Mutating a fresh copy keeps the tint change off the shared drawable. The disabled
			// branch grays whatever icon is currently set.
			this.saveMenuItem.setIcon(DrawableLoader.getDrawable(this, R.drawable.ic_action_tick_light).getConstantState().newDrawable().mutate());
		} else {
			this.saveMenuItem.setEnabled(false);
			this.saveMenuItem.setIcon(ViewUtils.grayDrawable(this.saveMenuItem.getIcon()));
		}
	}
}
