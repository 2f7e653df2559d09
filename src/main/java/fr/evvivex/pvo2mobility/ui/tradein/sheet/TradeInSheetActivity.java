/*
 * Loads a trade-in vehicle and, when there is one, its offer through the presenter, then fills the
 * sheet as the presenter calls back showVehicle, showOffer, showSite and showPriceConfig. Buttons,
 * editor actions and menu items either ask the presenter to save a change or start a child screen,
 * passing the vehicle and sometimes the offer as extras under a request code. The vehicle, offer,
 * site and priceConfig fields hold the last values the presenter delivered. readOnly disables the
 * inputs and hides the menu, and refreshNeeded collects whether anything changed until close
 * returns it.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import app.data.DataRepository;
import app.data.SessionManager;
import app.data.VehicleMapper;
import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.util.WorkshopSteps;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorActivity;
import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesActivity;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import model.PhotoMode;
import tradein.TradeInSheetView;
import ui.tradein.vehicle.TradeInVehicleFragment;

/**
 * The trade-in sheet of the vehicle given in "vehicle.id" (and of the offer in "offer.id" when
 * offer validation opens it, read-only with "torraLio.detail"): the vehicle card with its margin
 * transfer, the reconditioning costs, the valuation, the offer and the customer seller, each with
 * the screens and saves that change them. Every child screen that returns RESULT_OK reloads the
 * sheet, and the caller learns through "activity.refresh" that something changed.
 */
public class TradeInSheetActivity extends BaseActivityPhoto<TradeInSheetPresenter> implements TradeInSheetView {

    /**
     * Request codes for child screens. onActivityResult treats CUSTOMER_REQUEST and UPDATE_REQUEST
     * specially, and any other code that returns RESULT_OK reloads the sheet, so the values only
     * need to differ from one another.
     */
    static final int FRE_ARGUS_REQUEST = 60;
    static final int FRE_REQUEST = 61;
    static final int BIDDING_REQUEST = 62;
    static final int PRO_FEES_REQUEST = 63;
    static final int OFFER_DETAIL_REQUEST = 64;
    static final int VALIDATOR_REQUEST = 65;
    static final int CUSTOMER_REQUEST = 70;
    static final int UPDATE_REQUEST = 80;
    static final int EQUIPMENT_REQUEST = 81;
    static final int ACCESSORIES_REQUEST = 82;

    /**
     * The injected fields are filled by injectTradeInSheet at the start of onCreate and are null
     * before that.
     */
    @Inject
    DataRepository repository;
    @Inject
    SessionManager settings;
    @Inject
    Picasso picasso;

    /**
     * The id used by every reload; a result from the update screen can replace it.
     */
    private String vehicleId;
    /**
     * Null until the first showVehicle. open() relies on this to ignore taps, and showVehicle uses
     * it to spot the first load.
     */
    private Vehicle vehicle;
    /**
     * Null while the vehicle has no offer; once set, reloads ask for this offer's id instead of
     * the intent's "offer.id".
     */
    private Offer offer;
    /**
     * Only supplies the currency code for the quotation and the vehicle card; null until showSite.
     */
    private SiteDb site;
    /**
     * Null until showPriceConfig; until then the card is drawn without the margin transfer.
     */
    private PriceConfig priceConfig;
    private boolean readOnly;
    /**
     * Set to true by saves and reloads, and never set back to false here.
     */
    private boolean refreshNeeded;

    @Override
    protected TradeInSheetPresenter newPresenter() {
        return new TradeInSheetPresenter(this, repository, settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection first: settings is used on the next line and newPresenter reads repository.
        Pvo2Application.instance.getRepository().injectTradeInSheet(this);
        settings.trackPageDisplay("tradein_sheet", "tradein/sheet", "tradein");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tradein_sheet);
        setTitle(R.string.tradein_sheet_title);

        vehicleId = getIntent().getStringExtra("vehicle.id");
        readOnly = getIntent().getBooleanExtra("torraLio.detail", false);
        // The wizard opens a new trade-in with the flag, so the list behind it reloads.
        refreshNeeded = getIntent().getBooleanExtra("activity.refresh", false);
        // Opened from a notification, the sheet marks that single notification read.
        if (getIntent().getStringExtra("notification.id") != null) {
            setNotificationRead(repository, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }

        // These saves use the vehicle last shown, and their results come back through the view
        // callbacks below.
        findViewById(R.id.tradein_sheet_no_cost).setOnClickListener(v -> presenter.saveNoCost(vehicle.getId()));
        findViewById(R.id.tradein_sheet_delete_costs).setOnClickListener(v -> presenter.deleteEstimatedReclamationCosts(vehicle));
        findViewById(R.id.tradein_sheet_request_quotation).setOnClickListener(v -> presenter.requestQuotation(vehicle.getId()));
        // Pro fees and the validator need an offer: openWithOffer shows a toast instead when there
        // is none.
        findViewById(R.id.tradein_sheet_pro_fees).setOnClickListener(v -> openWithOffer(ProFeesActivity.class, "offer", PRO_FEES_REQUEST));
        findViewById(R.id.tradein_sheet_validator).setOnClickListener(v -> openWithOffer(OfferValidatorActivity.class, "offer", VALIDATOR_REQUEST));
        findViewById(R.id.tradein_sheet_pick_customer).setOnClickListener(this::pickCustomer);
        // The sheet's buttons open what the menu items of the same names open.
        int[][] buttons = {{R.id.tradein_sheet_fre, R.id.tradein_sheet_menu_fre}, {R.id.tradein_sheet_fre_argus_open, R.id.tradein_sheet_menu_fre_argus},
            {R.id.tradein_sheet_bidding, R.id.tradein_sheet_menu_bidding}, {R.id.tradein_sheet_offer_detail, R.id.tradein_sheet_menu_offer_detail}};
        // Each lambda captures its own row, so tapping tradein_sheet_bidding calls
        // open(R.id.tradein_sheet_menu_bidding). open does not check readOnly, so these buttons
        // still work when the menu is hidden.
        for (int[] button : buttons) {
            findViewById(button[0]).setOnClickListener(v -> open(button[1]));
        }
        ((TextView) findViewById(R.id.tradein_sheet_fre_argus)).setOnEditorActionListener((v, actionId, event) -> {
            // Saves on the keyboard's Done action only. Unlike the negotiated price, an empty
            // field here saves 0. Returning false lets the TextView's default Done handling run as
            // well.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                presenter.saveFreArgus(vehicle.getId(), parsePrice(v));
            }
            return false;
        });
        // An empty price is no offer: as on the offer sheet, it leaves the negotiated price unchanged.
        ((TextView) findViewById(R.id.tradein_sheet_negotiated_price)).setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE && TextUtils2.isNotEmpty(v.getText().toString())) {
                presenter.saveNegotiatedPrice(vehicle, offer, parsePrice(v));
            }
            return false;
        });
        loadActivity();
    }

    @Override
    public void loadActivity() {
        showProgressDialog(R.string.activity_stock_detail_load_progress_message);
        // Prefers the offer already loaded, so a reload keeps it. On the first load offer is null
        // and the intent's "offer.id", which may be null, is used.
        presenter.loadVehicleWithOffer(vehicleId, offer != null ? offer.getId() : getIntent().getStringExtra("offer.id"));
    }

    /**
     * An empty field reads as 0; grouped input such as "12 345" reads as 12345.
     */
    private static Double parsePrice(TextView view) {
        // Whitespace is stripped and a comma becomes a decimal point, so "12 345,50" becomes
        // "12345.50" and parses to 12345.5.
        String text = view.getText().toString().replaceAll("\\s", "").replace(',', '.');
        return TextUtils2.isNotEmpty(text) ? Double.parseDouble(text) : 0d;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // With no items inflated, only Home can reach onOptionsItemSelected in read-only mode.
        if (!readOnly) {
            getMenuInflater().inflate(R.menu.tradein_sheet, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            close();
            return true;
        }
        // Menu ids go through the same open() the sheet's buttons use; ids it does not know fall
        // through to the superclass.
        return open(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    /** Opens the screen of a menu item; false when there is none or the vehicle has not come yet. */
    private boolean open(int itemId) {
        // Until the first showVehicle there is nothing to pass as "vehicle.details", so taps
        // before the load do nothing and report false.
        if (vehicle == null) {
            return false;
        }
        if (itemId == R.id.tradein_sheet_menu_vehicle) {
            openWithVehicle(TradeInSheetUpdateActivity.class, UPDATE_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_equipment) {
            openWithVehicle(TradeInSheetEquipmentActivity.class, EQUIPMENT_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_accessories) {
            openWithVehicle(TradeInSheetAccessoriesActivity.class, ACCESSORIES_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_photos) {
            // Photos reported back to onPhotosAdded are saved with this vehicle.
            startAddPhotoActivity(PhotoMode.NONE);
        } else if (itemId == R.id.tradein_sheet_menu_mail) {
            askMailRecipient();
        } else if (itemId == R.id.tradein_sheet_menu_fre_argus) {
            // Estimated costs, their prices editable while the sheet is.
            startActivityForResult(new Intent(this, fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity.class).putExtra("vehicle.details", vehicle)
                    .putExtra("reclamationCost.editPrice", isEditable()).putExtra("readonly", !isEditable()), FRE_ARGUS_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_fre) {
            // The full reconditioning screen gets only the vehicle, with no edit or read-only
            // flags, unlike the estimated-costs screen above.
            openWithVehicle(fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity.class, FRE_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_bidding) {
            // With no estimate yet the auction houses are asked; else the last estimate is shown.
            startActivityForResult(new Intent(this, fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingActivity.class)
                    .putExtra("vehicle.details", vehicle).putExtra("bidding.new", vehicle.getLastEstimateBidding() == null), BIDDING_REQUEST);
        } else if (itemId == R.id.tradein_sheet_menu_offer_detail) {
            // The offer detail screen takes the offer under "order", while pro fees and the
            // validator take it under "offer".
            openWithOffer(fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailActivity.class, "order", OFFER_DETAIL_REQUEST);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        // The result is always RESULT_OK, for both Back and Home; the caller tells whether
        // anything changed from "activity.refresh".
        Intent intent = new Intent();
        intent.putExtra("activity.refresh", refreshNeeded);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen changed nothing, so the sheet is not reloaded.
        if (resultCode != RESULT_OK) {
            return;
        }
        // A picked customer is saved directly rather than reloaded, and the presenter's callbacks
        // redraw the sheet. The return skips the full reload below.
        if (requestCode == CUSTOMER_REQUEST && data != null && data.getParcelableExtra("customer") != null) {
            updateCustomerSeller(data.getParcelableExtra("customer"));
            return;
        }
        // Re-identifying the vehicle may give it another id.
        if (requestCode == UPDATE_REQUEST && data != null && data.getStringExtra("vehicle.id") != null) {
            vehicleId = data.getStringExtra("vehicle.id");
        }
        // Any other accepted result, for example from FRE_REQUEST or BIDDING_REQUEST, marks the
        // caller for refresh and reloads the vehicle and its offer.
        refreshNeeded = true;
        loadActivity();
    }

    /**
     * Only reached from open(), after the vehicle has loaded.
     */
    private void openWithVehicle(Class<?> screen, int requestCode) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("vehicle.details", vehicle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * The offer's screens need an offer: without one, the negotiated price has to be set first.
     */
    private void openWithOffer(Class<?> screen, String offerExtra, int requestCode) {
        if (offer == null) {
            MessageHelper.showToast(R.string.tradein_sheet_no_offer);
            return;
        }
        Intent intent = new Intent(this, screen);
        intent.putExtra("vehicle.details", vehicle);
        intent.putExtra(offerExtra, offer);
        startActivityForResult(intent, requestCode);
    }

    private void pickCustomer(View view) {
        Intent intent = new Intent(this, CustomerActivity.class);
        // The flag marks this as a request to attach a customer; the chosen one is read back under
        // "customer" in onActivityResult.
        intent.putExtra("customer.request.attach", true);
        startActivityForResult(intent, CUSTOMER_REQUEST);
    }

    /**
     * The chosen customer becomes the vehicle's seller and, when there is an offer, its customer.
     */
    private void updateCustomerSeller(Customer customer) {
        // The seller is changed locally and saved first. The offer's customer is changed only when
        // an offer is loaded.
        vehicle.setCustomerSeller(customer);
        presenter.saveCustomerSeller(vehicle);
        if (offer != null) {
            offer.setCustomer(customer);
            presenter.saveOfferCustomer(offer);
        }
    }

    /**
     * The recipient defaults to the seller's mail; the user's own mail sends it, signed with the
     * user's signature.
     */
    private void askMailRecipient() {
        if (offer == null) {
            MessageHelper.showToast(R.string.tradein_sheet_no_offer);
            return;
        }
        // A plain EditText built in code is the dialog's only view. It starts empty when the
        // vehicle has no seller.
        final EditText recipient = new EditText(this);
        if (vehicle.getCustomerSeller() != null) {
            recipient.setText(vehicle.getCustomerSeller().getEmail());
        }
        new AlertDialog.Builder(this)
            .setTitle(R.string.tradein_sheet_mail_recipient)
            .setView(recipient)
            .setPositiveButton(android.R.string.ok, (dialog, which) -> sendMail(recipient.getText().toString()))
            .setNegativeButton(android.R.string.cancel, null)
            .show();
    }

    void sendMail(String recipient) {
        // As the stock sheet's mail: nothing is sent to an empty recipient.
        if (TextUtils2.isBlank(recipient)) {
            return;
        }
        // The sender address and signature come from the stored credential, and the subject comes
        // from the resources.
        CredentialDb credential = settings.getCredential();
        presenter.sendOfferByMail(offer.getId(), recipient, credential.getEmail(),
            getString(R.string.tradein_sheet_mail_subject), credential.getEmailSignature());
    }

    /**
     * Only an editable sheet changes the margin transfer; the card calls this when its price is
     * done.
     */
    public void updateMarginTransfer(double marginTransfer) {
        // The local vehicle is changed first and then saved as a whole through the presenter.
        vehicle.setMarginTransfer(marginTransfer);
        presenter.saveMarginTransfer(vehicle);
    }

    /**
     * Read-only when opened from offer validation.
     */
    public boolean isEditable() {
        return !readOnly;
    }

    @Override
    public void onPhotosAdded(List<String> value, String category, String subCategory) {
        // The photos are saved under the category and subcategory passed in with them.
        presenter.savePhotos(vehicle, value, category, subCategory);
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        hideProgressDialog();
        // Site and price configuration are requested only once per activity. Later reloads find
        // vehicle already set, even when an update has changed vehicleId.
        boolean firstLoad = this.vehicle == null;
        this.vehicle = vehicle;
        // A vehicle without a site gets neither, so its card never shows the margin transfer.
        if (firstLoad && vehicle.getSite() != null) {
            presenter.loadSite(vehicle.getSite().getSiteId());
            presenter.loadPriceConfig(vehicle.getSite().getSiteId());
        }
        // The card is drawn with whatever price configuration is known now; showPriceConfig
        // redraws it when the configuration arrives.
        showVehicleCard();
        // The costs take their currency from the vehicle's own site, while the quotation takes it
        // from the loaded SiteDb, which is null until showSite has run.
        Locale locale = Pvo2Application.getCurrentLocale();
        ((TextView) findViewById(R.id.tradein_sheet_costs)).setText(vehicle.isWithoutEstimatedCost()
            ? getString(R.string.tradein_sheet_costs_none) : VehicleFormat.formatPrice(estimatedCosts(vehicle), vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null, locale));
        ((TextView) findViewById(R.id.tradein_sheet_quotation)).setText(vehicle.getEstimatedQuotation() != null
            ? VehicleFormat.formatPrice(vehicle.getEstimatedQuotation().getTotal(), currencyCode(), locale)
            : getString(R.string.tradein_sheet_no_quotation));
        Customer seller = vehicle.getCustomerSeller();
        ((TextView) findViewById(R.id.tradein_sheet_customer)).setText(seller == null ? getString(R.string.tradein_sheet_no_customer)
            : VehicleFormat.joinMakeSubmodel(seller.getFirstName(), seller.getLastName()));
        // Only these controls follow isEditable; the fre, bidding and offer buttons stay enabled.
        for (int id : new int[] {R.id.tradein_sheet_fre_argus, R.id.tradein_sheet_no_cost, R.id.tradein_sheet_delete_costs,
            R.id.tradein_sheet_request_quotation, R.id.tradein_sheet_pick_customer}) {
            findViewById(id).setEnabled(isEditable());
        }
        // The offer the price makes is the seller's: the price is typed once the seller is chosen.
        findViewById(R.id.tradein_sheet_negotiated_price).setEnabled(isEditable() && seller != null);
    }

    /** A trade-in's costs are the estimated ones, put on the diagram. */
    private static double estimatedCosts(Vehicle vehicle) {
        // Sums only the ESTIMATED costs, for example 150 and 249.5 give 399.5. A null list gives
        // 0.
        List<ReclamationCost> costs = WorkshopSteps.getReclamationCosts(vehicle, ReclamationCostType.ESTIMATED);
        return costs == null ? 0 : costs.stream().mapToDouble(ReclamationCost::getCost).sum();
    }

    private String currencyCode() {
        return site != null ? site.getCurrencyCode() : null;
    }

    /**
     * The card shows the margin transfer when the site's price configuration has one.
     */
    private void showVehicleCard() {
        // showPriceConfig can call this before any vehicle has arrived, and a finishing activity
        // gets no new fragment.
        if (vehicle == null || isFinishing()) {
            return;
        }
        ((TextView) findViewById(R.id.tradein_sheet_vehicle_label)).setText(VehicleFormat.makeAndSubmodelText(vehicle));
        // The card fragment is replaced on each call, so it always reflects the current vehicle,
        // price configuration and currency. commitAllowingStateLoss avoids an exception when the
        // state is already saved, at the cost of possibly losing this transaction.
        getFragmentManager().beginTransaction()
            .replace(R.id.tradein_sheet_vehicle, TradeInVehicleFragment.newInstanceWithCurrency(vehicle, true,
                priceConfig != null && priceConfig.getMarginTransfer(), currencyCode()))
            .commitAllowingStateLoss();
    }

    @Override
    public void refreshVehicle(Vehicle vehicle) {
        // The vehicle changed on the presenter's side, so the caller must reload too.
        refreshNeeded = true;
        showVehicle(vehicle);
    }

    @Override
    public void onVehicleUpdated(Vehicle vehicle) {
        refreshNeeded = true;
        showVehicle(vehicle);
    }

    @Override
    public void showOffer(Offer offer) {
        // The offer is stored even when null, so the next reload falls back to the intent's
        // "offer.id".
        this.offer = offer;
        TextView status = findViewById(R.id.tradein_sheet_offer_status);
        EditText price = findViewById(R.id.tradein_sheet_negotiated_price);
        // With no offer, the price field keeps whatever text it already had.
        if (offer == null) {
            status.setText(R.string.tradein_sheet_no_offer);
            return;
        }
        // The validation status is looked up by its enum name to get a label. Without a validation
        // status or a match, the raw offer status is shown.
        TorraLioStatus validation = offer.getValidationStatus() != null
            ? TorraLioStatus.Companion.get(offer.getValidationStatus().name(), this) : null;
        status.setText(validation != null ? validation.getLabel() : offer.getStatus());
        // The price is rounded to a whole number, so 12345.5 is shown as "12346".
        if (offer.getNegotiatedTradeInPrice() != null) {
            price.setText(String.valueOf(Math.round(offer.getNegotiatedTradeInPrice().getValue())));
        }
    }

    @Override
    public void showOfferCustomer(Offer offer) {
        // Called after the offer's customer is saved, so the caller must refresh.
        refreshNeeded = true;
        showOffer(offer);
    }

    @Override
    public void showPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
        showVehicleCard();
    }

    @Override
    public void showSite(SiteDb site) {
        // Only stored here; it takes effect on the next showVehicle or card redraw.
        this.site = site;
    }

    @Override
    public void onMailSent() {
        MessageHelper.showToast(R.string.tradein_sheet_mail_sent);
    }

    @Override
    public void showSaveCustomerError() {
        MessageHelper.showToast(R.string.tradein_sheet_customer_error);
    }

    @Override
    public void showError(boolean fatal) {
        // The progress dialog is hidden first, because errors can end a load that loadActivity
        // started.
        hideProgressDialog();
        // Without a vehicle there is no sheet to show.
        if (vehicle == null) {
            // Before the first vehicle the load error screen replaces the sheet; afterwards a
            // toast appears and the current contents stay.
            startLoadErrorActivity();
        } else {
            MessageHelper.showToast(R.string.network_error);
        }
    }
}
