/*
 * Shows one vehicle's receive sheet and turns the user's edits into presenter calls that save
 * them. loadActivity asks the presenter for the vehicle named in the intent, and the vehicle comes
 * back through onVehicleLoaded, which calls showVehicle. showVehicle fills the form, snapshots
 * mileage, dates, answers and two quotation costs, and wires the editors unless the sheet is read
 * only. When the site has the "FRE Argus" plugin, the duplicate key and mechanical fee answers
 * become quotation costs that are saved, updated or deleted as soon as they are entered; otherwise
 * a plain key count is kept as an answer. The held vehicle field is shared by every handler and is
 * changed in place before each save. submitSheet saves the vehicle and answers, then opens a
 * congrats or failed screen depending on whether an EXPECTED_FRE cost exists.
 */
package fr.evvivex.pvo2mobility.ui.receive.sheet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import app.binding.ScreenBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.data.VehicleMapper;
import app.util.DateHelper;
import app.util.ListUtils;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostVehicleCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivity;
import fr.evvivex.pvo2mobility.ui.receive.failed.ReceiveFailedActivity;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;

import notification.offer.OfferEvent;
import ui.tradein.vehicle.TradeInVehicleFragment;
import model.PhotoMode;
import presentation.ReceiveSheetView;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Vehicle sheet view.
 * Displays details for a vehicle and lets the user take pictures of it as well as answer questions.
 */
public class ReceiveSheetActivity
        extends BaseActivityPhoto<ReceiveSheetPresenter>
        implements ReceiveSheetView {

    /**
     * Label that marks the mechanical fee among the quotation costs. The label predicates match on
     * it, and onAmountEditorAction gives it to any mechanical fee it creates.
     */
    private static final String MECHANICAL_FEE = "Frais mécanique";
    /**
     * Origin given to every quotation cost this sheet creates: the mechanical fee and the
     * duplicate key cost.
     */
    private static final String FRE_ARGUS_ORIGIN_NAME = "FREARGUS";
    /**
     * Origin of the cost that submitSheet requires before validating. It is also the cost
     * snapshotted in showVehicle and restored in openReceiveTimeline.
     */
    private static final String EXPECTED_FRE_ORIGIN = "EXPECTED_FRE";
    /**
     * Photo type that marks a photo as the odometer photo. showOdometerPhoto picks its icon and
     * click action from whether such a photo exists.
     */
    private static final String RECEIVE_MILEAGE_PHOTO = "RECEIVE_MILEAGE_PHOTO";
    /**
     * Code shared by the duplicate key quotation cost and the referential it is built from. Both
     * are matched on this code, not on their labels.
     */
    private static final String DUPLICATE_KEY_COST_CODE = "DUPLICATE_KEY";
    /**
     * Prepended to a referential's id to form the cost's external reference. For example,
     * referential id 12 gives "FREARGUS_12".
     */
    private static final String FRE_ARGUS_EXTERNAL_REFERENCE_PREFIX = "FREARGUS_";
    /**
     * Request code for the congrats and failed screens. It has the same value, 44, as the timeline
     * request, and onActivityResult acts on neither.
     */
    private static final int RECEIVE_VALIDATION_REQUEST = 44;

    /**
     * Injected in onCreate and passed to the presenter in newPresenter. It is also used to mark a
     * notification as read.
     */
    @Inject
    DataRepository repository;
    @Inject
    Picasso picasso;
    /**
     * Used both to track the page display and to check whether the vehicle's site has the "FRE
     * Argus" plugin, which decides the whole layout of the sheet.
     */
    @Inject
    SessionManager analytics;

    /**
     * The vehicle the sheet works on. Each load replaces it, and handlers change it in place
     * before passing it to the presenter, so the screen and the saves always see the same object.
     */
    private Vehicle vehicle;
    /**
     * Mileage as last loaded. openReceiveTimeline puts this back into the field, which discards
     * what the user typed since then.
     */
    private Integer mileage;
    /**
     * Entry date as last loaded, in epoch milliseconds. openReceiveTimeline restores it to the
     * field.
     */
    private Long entryDate;
    /**
     * Last MOT date as last loaded, in epoch milliseconds. openReceiveTimeline restores it to the
     * field.
     */
    private Long lastMotDate;
    /**
     * Answers as last loaded, keyed by TradeInInformation name with string values such as "true".
     * openReceiveTimeline resets the radio buttons and the key count from this map.
     */
    private Map<String, String> tradeInInformations;
    /**
     * First quotation cost carrying the mechanical fee label and a cost, as last loaded. Null
     * means none existed then. openReceiveTimeline uses it to re-create, update or delete the
     * current one.
     */
    private ReclamationCost mechanicalCost;
    /**
     * Cost of mechanicalCost when it was loaded. openReceiveTimeline writes it back if the current
     * fee differs.
     */
    private Double mechanicalCostValue;
    /**
     * First quotation cost of EXPECTED_FRE origin, as last loaded. openReceiveTimeline reconciles
     * the current list against it.
     */
    private ReclamationCost freArgusCost;
    /**
     * Cost of freArgusCost when it was loaded. openReceiveTimeline restores it.
     */
    private Double freArgusCostValue;
    /**
     * Comment of freArgusCost when it was loaded. openReceiveTimeline restores it together with
     * the cost.
     */
    private String freArgusComment;
    /**
     * The site is requested only while this is null, so it is loaded once, however often
     * showVehicle runs.
     */
    private SiteDb site;
    private ScreenBinding binding;
    /**
     * Once set to true it is never reset here. closeWithResult reports it as "activity.refresh" so
     * the caller knows to reload.
     */
    private boolean refreshNeeded = false;
    /**
     * Recomputed on every showVehicle from the site plugin check. It chooses between the key count
     * field and the cost-based duplicate key and mechanical fee controls.
     */
    private boolean freEnabled = false;
    /**
     * Read from the "readonly" intent extra. When true, showVehicle wires no editors and disables
     * every input.
     */
    private boolean readOnly = false;
    /**
     * Starts as an empty list so onFreArgusToggle can stream it before showReferentials has
     * delivered the loaded referentials.
     */
    private List<ReclamationCostReferential> referentials = Collections.emptyList();

    @Override
    protected ReceiveSheetPresenter newPresenter() {
        // The presenter receives this view and the injected repository, so injection has to be
        // done before the presenter is built.
        return new ReceiveSheetPresenter(this, repository);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before analytics is used on the next line and before the base class's
        // onCreate, so the injected fields are set by then.
        Pvo2Application.instance.getRepository().injectReceiveSheet(this);
        analytics.trackPageDisplay("receive_sheet", "receive/sheet", "receive");
        super.onCreate(bundle);
        // The layout comes from the generated binding. Every view below is reached through it, so
        // it must be set before loadActivity.
        binding = ScreenBinding.inflate(getLayoutInflater());
        View inflatedView = binding.getRoot();
        setContentView(inflatedView);

        // The quotation button is only shown when FRE is enabled and the sheet is editable.
        // Pressing it either clears all costs or opens the FreArgus screen.
        binding.quotationButton.setOnClickListener(view -> confirmReceive(view));

        // Starts loading the vehicle. The form stays behind the loading layout until showVehicle
        // fills it.
        loadActivity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Adds the sheet's menu, which includes the identification action handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.receive_sheet, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes the key count focus listener before the binding is dropped, so no callback
        // reaches a null binding during teardown.
        binding.documentsSection.keyCountInput.setOnFocusChangeListener(null);
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {

            case android.R.id.home:
                // Passing FALSE makes the result carry refreshNeeded as it stands, rather than
                // forcing a refresh.
                closeWithResult(Boolean.FALSE);
                return true;

            case R.id.action_identification:
                // The identification screen gets the vehicle in its edit form. A result under
                // request code 81 reloads the vehicle and marks the caller for a refresh.
                Intent showDetails = new Intent(this, IdentificationActivity.class);
                showDetails.putExtra("vehicle.details", VehicleMapper.toVehicleEdit(vehicle));
                startActivityForResult(showDetails, 81);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored for every request code.
        if (resultCode == RESULT_OK) {
            // For the photo list and FreArgus screens, the vehicle is reloaded only if the
            // returned intent asks for it with "activity.refresh".
            if (requestCode == 51 || requestCode == 60) { // photo list or freargus
                if (intent != null && intent.getBooleanExtra("activity.refresh", false)) {
                    presenter.loadVehicle(vehicle.getId());
                }
            } else if (requestCode == 80 || requestCode == 81) {
                // After request codes 80 or 81 the vehicle always reloads, and the caller is told
                // to refresh when this screen closes.
                refreshNeeded = true;
                presenter.loadVehicle(vehicle.getId());
            }
        }
    }

    @Override
    public void loadActivity() {
        setTitle(R.string.receive_title);

        // Without a vehicle id nothing can be loaded, so the load error screen is shown instead.
        String vehicleId = getIntent().getStringExtra("vehicle.id");
        // Read before loading, so the first showVehicle already knows whether to wire editors.
        readOnly = getIntent().getBooleanExtra("readonly", false);
        if (vehicleId != null) {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            presenter.loadVehicle(vehicleId);
        } else {
            startLoadErrorActivity();
        }

        // When the sheet was opened from that notification event, the notification whose id came
        // in the intent is marked read.
        if (OfferEvent.DEKRA_EXPERTISE_AVAILABLE.name().equals(getIntent().getStringExtra("notification.event"))) {
            setNotificationRead(repository, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }
    }

    @Override
    public void onVehicleLoaded(Vehicle vehicle, Boolean refreshNeeded) {
        // The refreshNeeded argument can only raise the field, never clear it.
        this.vehicle = vehicle;
        if (refreshNeeded) {
            this.refreshNeeded = true;
        }
        showVehicle(vehicle);
    }

    @Override
    public void onVehicleInfoSaved(Vehicle saved, Boolean refreshNeeded) {
        // Only the saved mileage, entry date and photos are taken, into the held vehicle and the
        // fields that show them (the card's, the odometer photo button): what else was typed on
        // the sheet stays.
        vehicle.setMileage(saved.getMileage());
        vehicle.setEntryDate(saved.getEntryDate());
        vehicle.setPhotos(saved.getPhotos());
        ((TextView) findViewById(R.id.height_input)).setText(VehicleFormat.mileageText(vehicle, Pvo2Application.getCurrentLocale()));
        ((TextView) findViewById(R.id.note_input)).setText(VehicleFormat.formatDateValue(vehicle.getEntryDate(), Pvo2Application.getCurrentLocale()));
        showOdometerPhoto();
        // OR-assigning keeps an earlier true. For example, a field already true stays true when
        // the argument is false.
        this.refreshNeeded |= refreshNeeded;
        // Ends the progress dialog that a save may have shown.
        hideProgressDialog();
    }

    @Override
    public void onLoadResult(boolean unavailable) {
        // An unavailable vehicle leaves the sheet for the load error screen; otherwise the loading
        // overlay is removed.
        if (unavailable) {
            startLoadErrorActivity();
        } else {
            hideProgressDialog();
            binding.loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the FreArgus screen with request code 60 for one cost type, passing whether it is read
     * only and whether the price may be edited.
     */
    private void openFreArgus(final Vehicle updatedVehicle, final ReclamationCostType type, final Boolean readOnly, final Boolean allowEdition) {
        // The mileage is the one typed on the card, which updateMileage put in vehicle.
        vehicle.setTradeInsInformations(buildTradeInInformations());
        // A non-null updatedVehicle replaces vehicle entirely. The answers just written above are
        // then kept only if updatedVehicle already carries them.
        if (updatedVehicle != null) {
            vehicle = updatedVehicle;
        }
        // The vehicle sent in the intent already holds the answers written into its list above,
        // unless updatedVehicle replaced it.
        Intent freArgus = new Intent(this, FreArgusActivity.class);
        freArgus.putExtra("vehicle.details", vehicle);
        freArgus.putExtra("reclamationCostType", type.name());
        freArgus.putExtra("readonly", readOnly);
        freArgus.putExtra("reclamationCost.editPrice", allowEdition);
        // A result under code 60 reloads the vehicle only when the returned intent asks for a
        // refresh.
        startActivityForResult(freArgus, 60);
        // Shows the replaced vehicle at once, so the sheet matches what was sent to FreArgus.
        showVehicle(vehicle);
    }

    @Override
    public void openFreArgusFor(final Vehicle updatedVehicle) {
        // FreArgus opens for a quotation, editable, with price edition allowed. Passing null keeps
        // the held vehicle.
        openFreArgus(updatedVehicle, ReclamationCostType.QUOTATION, Boolean.FALSE, Boolean.TRUE);
    }

    @Override
    public void showVehicle(final Vehicle vehicle) {
        // Taking the argument as the held vehicle first means every handler wired below acts on
        // this object.
        this.vehicle = vehicle;
        if (vehicle.getModel() != null) {
            // Without a make, the title starts with a space. For example, version "V" alone gives
            // " V".
            String marque = "";
            if (TextUtils2.isNotEmpty(vehicle.getModel().getMake())) {
                marque = vehicle.getModel().getMake();
            }
            String model;
            // A version with a blank submodel gives "make version". A submodel gives "make
            // submodel", followed by " - version" when a version exists. For example, make "M",
            // submodel "S" and version "V" give "M S - V".
            if (TextUtils2.isNotEmpty(vehicle.getModel().getVersion()) && TextUtils2.isBlank(vehicle.getModel().getSubmodel())) {
                model = marque + " " + vehicle.getModel().getVersion();
            } else {
                model = marque + " " + vehicle.getModel().getSubmodel()
                        + (TextUtils2.isNotEmpty(vehicle.getModel().getVersion()) ? " - " + vehicle.getModel().getVersion() : "");
            }
            setTitle(model);
        }
        // The snapshot fields are taken from the freshly loaded vehicle, so openReceiveTimeline
        // resets the sheet to this state.
        mileage = vehicle.getMileage();
        entryDate = vehicle.getEntryDate();
        lastMotDate = vehicle.getLastMOTDate();
        // Collectors.toMap throws IllegalStateException on two answers with the same key, and
        // NullPointerException on a null value.
        tradeInInformations = vehicle.getTradeInsInformations().stream()
                .collect(Collectors.toMap(TradeInsInformation::getKey, m -> m.getValue()));

        // Snapshots the first mechanical fee with a non-null cost, or null when there is none.
        this.mechanicalCost = vehicle.getReclamationCostQuotation().stream()
                .filter(ReceiveSheetActivity::isMechanicalFeeLabelled).findFirst()
                .orElse(null);
        this.mechanicalCostValue = (mechanicalCost != null) ? mechanicalCost.getCost() : null;

        // Snapshots the first EXPECTED_FRE cost with its cost and comment, or nulls when there is
        // none.
        this.freArgusCost = vehicle.getReclamationCostQuotation().stream()
                .filter(ReceiveSheetActivity::isExpectedFreOrigin).findFirst()
                .orElse(null);
        this.freArgusCostValue = (freArgusCost != null) ? freArgusCost.getCost() : null;
        this.freArgusComment = (freArgusCost != null) ? freArgusCost.getComment() : null;

        // Checked on every display, so a vehicle on another site can switch the layout.
        this.freEnabled = analytics.hasSitePlugin(vehicle.getSite(), "ReferentielFrais", "FRE Argus");
        if (freEnabled) {
            // Referentials are loaded only with FRE enabled, for the vehicle's FRE category. They
            // arrive through showReferentials.
            presenter.loadReclamationCosts(vehicle, ReclamationCostVehicleCategory.get(vehicle.getQuotationFreCategory(), getApplicationContext()));
        }
        // Loads the site only once, and only when the vehicle names one.
        if (vehicle.getSite() != null && site == null) {
            presenter.loadSite(vehicle.getSite().getSiteId());
        }

        Locale locale = Pvo2Application.getCurrentLocale();
        // These three fields show the loaded values. The date fields are changed only through the
        // pickers wired below.
        binding.mileageInput.setText(VehicleFormat.mileageText(vehicle, locale));
        binding.lastMotDateInput.setText(VehicleFormat.lastMotDateText(vehicle, locale));
        binding.entryDateInput.setText(VehicleFormat.entryDateText(vehicle, locale));

        // Editors are wired only when editable. In read only mode the fields keep no listeners
        // from this call.
        if (!readOnly) {
            binding.lastMotDateInput.setOnClickListener(this::showLastMotDatePicker);
            binding.entryDateInput.setOnClickListener(this::showEntryDatePicker);
            binding.mileageInput.setOnFocusChangeListener(this::onMileageFocusChange);
            binding.mileageInput.setOnEditorActionListener(this::onMileageEditorAction);
            binding.documentsSection.keyCountInput.setOnFocusChangeListener(this::onKeyCountFocusChange);
            // Without FRE the key count field handles the done action. With FRE, the duplicate key
            // price, mechanical price and comment fields each save on their done action instead.
            if (!freEnabled) {
                binding.documentsSection.keyCountInput.setOnEditorActionListener(this::onKeyCountEditorAction);
            } else {
                binding.documentsSection.duplicateKeyPriceInput.setOnEditorActionListener(this::onPriceEditorAction);
                binding.mechanicsSection.mechanicalPriceInput.setOnEditorActionListener(this::onAmountEditorAction);
                binding.mechanicsSection.mechanicalCommentInput.setOnEditorActionListener(this::onQuotationCommentAction);
            }
        }

        // Picks the odometer icon and its click action from the current photos.
        showOdometerPhoto();

        // Null when the vehicle has no site. It is passed on to the card and to the price
        // formatting.
        final String currencyCode = (vehicle.getSite() != null) ? vehicle.getSite().getCurrencyCode() : null;
        // The vehicle's card, in receive mode while the sheet is editable: its entry date and
        // mileage, typed there only, are saved as they are entered. Read only, it shows them.
        getFragmentManager().beginTransaction().replace(R.id.error_state_container,
                TradeInVehicleFragment.createWithArgs(vehicle, true, false, readOnly, !readOnly, currencyCode)).commitAllowingStateLoss();
        // Only an editable sheet with FRE enabled shows the quotation button.
        binding.quotationButton.setVisibility(freEnabled && !readOnly ? View.VISIBLE : View.GONE);

        // Also sets refreshNeeded, so every display of a vehicle marks the caller for a refresh.
        showReclamationTotal(vehicle);

        // Built again from the same list, and also throws on duplicate keys or null values.
        Map<String, String> upToDateTradeInInformations = vehicle.getTradeInsInformations().stream()
                .collect(Collectors.toMap(TradeInsInformation::getKey, m -> m.getValue()));

        // Boolean.valueOf is true only for "true", ignoring case. A missing answer gives null,
        // hence false, so each question shows "No" until answered "true".
        binding.documentsSection.maintenanceBookYes.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.CARNET_ENTRETIEN.name())));
        binding.documentsSection.maintenanceBookNo.setChecked(!Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.CARNET_ENTRETIEN.name())));
        binding.documentsSection.serviceBookUpToDateYes.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name())));
        binding.documentsSection.serviceBookUpToDateNo.setChecked(!Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name())));
        binding.mechanicsSection.engineNoiseYes.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name())));
        binding.mechanicsSection.engineNoiseNo.setChecked(!Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name())));
        binding.mechanicsSection.warningLightYes.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())));
        binding.mechanicsSection.warningLightNo.setChecked(!Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())));
        binding.mechanicsSection.engineLightCheck.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR.name())));
        binding.mechanicsSection.absEspLightCheck.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP.name())));
        binding.mechanicsSection.airbagLightCheck.setChecked(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG.name())));

        // The detail label, hint and the three light checkboxes are shown only when the warning
        // light answer is "true".
        binding.mechanicsSection.warningLightDetailsLabel.setVisibility(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())) ? View.VISIBLE : View.GONE);
        binding.mechanicsSection.warningLightDetailsHint.setVisibility(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())) ? View.VISIBLE : View.GONE);
        binding.mechanicsSection.engineLightCheck.setVisibility(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())) ? View.VISIBLE : View.GONE);
        binding.mechanicsSection.absEspLightCheck.setVisibility(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())) ? View.VISIBLE : View.GONE);
        binding.mechanicsSection.airbagLightCheck.setVisibility(Boolean.valueOf(upToDateTradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())) ? View.VISIBLE : View.GONE);

        // Without FRE the plain key count field is shown and every cost-based control is hidden.
        if (!freEnabled) {
            binding.documentsSection.keyCountLabel.setVisibility(View.VISIBLE);
            binding.documentsSection.keyCountInput.setVisibility(View.VISIBLE);
            binding.documentsSection.duplicateKeyLayout.setVisibility(View.GONE);
            binding.documentsSection.duplicateKeyPriceLayout.setVisibility(View.GONE);
            // The key count field keeps its current text when the answer is missing.
            if (upToDateTradeInInformations.containsKey(TradeInInformation.NOMBRE_JEU_CLES.name())) {
                binding.documentsSection.keyCountInput.setText(upToDateTradeInInformations.get(TradeInInformation.NOMBRE_JEU_CLES.name()));
            }
            binding.mechanicsSection.mechanicalFeeLabel.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalFeeYes.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalFeeNo.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalCommentInput.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalCommentLabel.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalPriceInput.setVisibility(View.GONE);
        } else {
            // The mechanical fee counts as "Yes" only when a cost with that label has a non-null
            // cost.
            ReclamationCost cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isMechanicalFeeWithCostValue)
                    .findFirst().orElse(null);

            binding.mechanicsSection.mechanicalFeeYes.setChecked(cost != null);
            binding.mechanicsSection.mechanicalFeeNo.setChecked(cost == null);

            if (cost != null) {
                binding.mechanicsSection.mechanicalCommentInput.setVisibility(View.VISIBLE);
                binding.mechanicsSection.mechanicalCommentLabel.setVisibility(View.VISIBLE);
                binding.mechanicsSection.mechanicalCommentInput.setText(cost.getComment());
                // A null cost would show as 0.0; this branch is reached only with a non-null cost.
                binding.mechanicsSection.mechanicalPriceInput.setPrice((cost.getCost() != null) ? cost.getCost() : 0.0);
            } else {
                binding.mechanicsSection.mechanicalCommentInput.setVisibility(View.GONE);
                binding.mechanicsSection.mechanicalCommentLabel.setVisibility(View.GONE);
            }

            // With FRE, the duplicate key question replaces the key count field.
            binding.documentsSection.keyCountLabel.setVisibility(View.GONE);
            binding.documentsSection.keyCountInput.setVisibility(View.GONE);
            binding.documentsSection.duplicateKeyLayout.setVisibility(View.VISIBLE);

            // The duplicate key is "Yes" exactly when a quotation cost carries the DUPLICATE_KEY
            // code. Its price is then shown formatted in the site currency.
            cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isDuplicateKeyCost)
                    .findFirst()
                    .orElse(null);

            if (cost == null) {
                binding.documentsSection.duplicateKeyNo.setChecked(true);
                binding.documentsSection.duplicateKeyYes.setChecked(false);
                binding.documentsSection.duplicateKeyPriceLayout.setVisibility(View.GONE);
            } else {
                binding.documentsSection.duplicateKeyNo.setChecked(false);
                binding.documentsSection.duplicateKeyYes.setChecked(true);
                binding.documentsSection.duplicateKeyPriceLayout.setVisibility(View.VISIBLE);
                binding.documentsSection.duplicateKeyPriceInput.setText(PricingUtils.formatCurrency((cost.getCost() != null) ? cost.getCost() : 0.0,
                        currencyCode,
                        locale,
                        false));
            }
        }

        // The content appears only once the whole form is filled.
        binding.loadingLayout.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

        // Action buttons and toggle listeners are only attached when editable. Read only hides
        // those buttons and disables every input instead.
        if (!readOnly) {
            binding.actionsLayout.setVisibility(View.VISIBLE);
            // Both warning light buttons share one handler, which reads their checked state.
            binding.mechanicsSection.warningLightYes.setOnClickListener(this::onWarningLightsToggle);
            binding.mechanicsSection.warningLightNo.setOnClickListener(this::onWarningLightsToggle);
            if (freEnabled) {
                // Duplicate key toggles save or delete a cost. Mechanical fee toggles only show or
                // hide the comment.
                binding.documentsSection.duplicateKeyYes.setOnClickListener(this::onFreArgusToggle);
                binding.documentsSection.duplicateKeyNo.setOnClickListener(this::onFreArgusToggle);
                binding.mechanicsSection.mechanicalFeeYes.setOnClickListener(this::onCommentVisibilityToggle);
                binding.mechanicsSection.mechanicalFeeNo.setOnClickListener(this::onCommentVisibilityToggle);
            }
            binding.timelineButton.setOnClickListener(this::openReceiveTimeline);
            binding.validateButton.setOnClickListener(this::submitSheet);
        } else {
            // TYPE_NULL together with setEnabled(false) keeps the soft keyboard from opening on
            // the field.
            binding.mileageInput.setEnabled(false);
            binding.mileageInput.setInputType(InputType.TYPE_NULL);

            if (freEnabled) {
                binding.documentsSection.duplicateKeyYes.setEnabled(false);
                binding.documentsSection.duplicateKeyNo.setEnabled(false);
                binding.documentsSection.duplicateKeyPriceInput.setEnabled(false);
                binding.documentsSection.duplicateKeyPriceInput.setInputType(InputType.TYPE_NULL);
                binding.mechanicsSection.mechanicalFeeYes.setEnabled(false);
                binding.mechanicsSection.mechanicalFeeNo.setEnabled(false);
                binding.mechanicsSection.mechanicalCommentInput.setEnabled(false);
                binding.mechanicsSection.mechanicalCommentInput.setInputType(InputType.TYPE_NULL);
                binding.mechanicsSection.mechanicalPriceInput.setEnabled(false);
                binding.mechanicsSection.mechanicalPriceInput.setInputType(InputType.TYPE_NULL);
            } else {
                binding.documentsSection.keyCountInput.setEnabled(false);
                binding.documentsSection.keyCountInput.setInputType(InputType.TYPE_NULL);
            }
            binding.entryDateInput.setEnabled(false);
            binding.lastMotDateInput.setEnabled(false);
            binding.documentsSection.maintenanceBookGroup.setEnabled(false);
            binding.documentsSection.maintenanceBookYes.setEnabled(false);
            binding.documentsSection.maintenanceBookNo.setEnabled(false);
            binding.documentsSection.serviceBookUpToDateGroup.setEnabled(false);
            binding.documentsSection.serviceBookUpToDateYes.setEnabled(false);
            binding.documentsSection.serviceBookUpToDateNo.setEnabled(false);
            binding.mechanicsSection.warningLightGroup.setEnabled(false);
            binding.mechanicsSection.warningLightYes.setEnabled(false);
            binding.mechanicsSection.warningLightNo.setEnabled(false);
            binding.mechanicsSection.engineNoiseGroup.setEnabled(false);
            binding.mechanicsSection.engineNoiseYes.setEnabled(false);
            binding.mechanicsSection.engineNoiseNo.setEnabled(false);
            binding.mechanicsSection.absEspLightCheck.setEnabled(false);
            binding.mechanicsSection.airbagLightCheck.setEnabled(false);
            binding.mechanicsSection.engineLightCheck.setEnabled(false);
            binding.timelineButton.setVisibility(View.GONE);
            binding.validateButton.setVisibility(View.GONE);
        }

        // Closes any progress dialog opened before this reload.
        hideProgressDialog();
    }

    private void showOdometerPhoto() {
        // Looks for the first photo of the odometer type. No photos, or a null list, gives none.
        final Photo photo = (vehicle.getPhotos() != null && !vehicle.getPhotos().isEmpty())
                ? vehicle.getPhotos().stream().filter(ReceiveSheetActivity::isMileagePhoto).findFirst().orElse(null)
                : null;
        if (photo != null) {
            // With an odometer photo the button opens the photo list, even in read only mode,
            // where the list is opened read only.
            binding.odometerPhotoButton.setImageResource(R.drawable.ic_red_target);
            binding.odometerPhotoButton.setOnClickListener(this::openOdometerPhotos);
        } else {
            binding.odometerPhotoButton.setImageResource(R.drawable.ic_red_camera);
            // Without a photo, read only mode leaves no click action on the camera icon.
            if (!readOnly) {
                binding.odometerPhotoButton.setOnClickListener(this::addOdometerPhoto);
            }
        }
    }

    private void showLastMotDatePicker(View s) {
        // The picker opens on the stored date. Calendar months start at 0, which is what
        // DatePickerDialog expects.
        final Calendar calendar = DateHelper.toCalendar(vehicle.getLastMOTDate());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::onLastMotDateSet,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The neutral button clears the date instead of picking one.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.label_clear), this::onLastMotDateCleared);
        datePickerDialog.show();
    }

    private void showEntryDatePicker(View s) {
        // Same picker for the entry date, with its own set and clear handlers.
        final Calendar calendar = DateHelper.toCalendar(vehicle.getEntryDate());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, this::onEntryDateSet,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.label_clear), this::onEntryDateCleared);
        datePickerDialog.show();
    }

    private void onMileageFocusChange(View view, boolean hasFocus) {
        // The action buttons hide while the mileage field has focus and come back when it loses
        // focus.
        binding.actionsLayout.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    private boolean onMileageEditorAction(TextView textView, int actionId, KeyEvent event) {
        // && binds tighter than ||, so this is true for an Enter key event or for the DONE action.
        // Returning false leaves the default editor handling in place.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.mileageInput.clearFocus();
        } else {
            // Other actions make the buttons INVISIBLE, which keeps their space, unlike the GONE
            // used on focus.
            binding.actionsLayout.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    private void onKeyCountFocusChange(View view, boolean hasFocus) {
        // Same show and hide rule as the mileage field, applied to the key count field.
        binding.actionsLayout.setVisibility(hasFocus ? View.GONE : View.VISIBLE);
    }

    private boolean onKeyCountEditorAction(TextView textView, int actionId, KeyEvent event) {
        // Done or Enter restores the action buttons and drops focus from the key count field.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.documentsSection.keyCountInput.clearFocus();
        } else {
            binding.actionsLayout.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * On done, the typed price is written into the existing duplicate key cost and sent for
     * update. Without such a cost nothing is saved.
     */
    private boolean onPriceEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            ReclamationCost cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isDuplicateKeyEntry)
                    .findFirst()
                    .orElse(null);

            // Whitespace and the euro sign are stripped and a decimal comma becomes a dot before
            // parsing. For example, "25,50 €" becomes 25.5.
            if (cost != null) {
                try {
                    cost.setCost(Double.valueOf(binding.documentsSection.duplicateKeyPriceInput.getText().toString()
                            .replaceAll("[\\s€]", "").replaceAll(",", ".")));
                    presenter.updateReclamationCost(vehicle, cost);
                } catch (NumberFormatException e) {
                    // Ignored, the cost keeps its previous value
                }
            }

            // Focus is cleared from the key count field, not the price field.
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.documentsSection.keyCountInput.clearFocus();
        } else {
            binding.actionsLayout.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    private boolean onAmountEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            // -1 marks an unparsable entry, so it falls into the same path as zero or a negative
            // amount.
            Double amount = -1.0;
            try {
                String amountString = binding.mechanicsSection.mechanicalPriceInput.getText()
                        .toString()
                        .replaceAll("[\\s€]", "")
                        .replaceAll(",", ".");
                amount = Double.valueOf(amountString);
            } catch (NumberFormatException e) {
                // Ignored, amount will be equals to -1
            }

            // Looks for a mechanical fee that already has a cost. The parsed amount decides
            // update, delete or create.
            ReclamationCost cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isMechanicalFeeLabelled)
                    .findFirst().orElse(null);

            if (cost != null) {
                // A positive amount updates the fee. Zero, a negative amount or unparsable text
                // deletes it. For example, "0" or "abc" removes an existing fee.
                if (amount > 0.0) {
                    cost.setCost(amount);
                    presenter.updateReclamationCost(vehicle, cost);
                } else {
                    presenter.deleteReclamationCost(vehicle, cost, ReclamationCostType.QUOTATION, "sheetReceive");
                }
            } else if (amount > 0.0) {
                // Only a positive amount creates a fee. It takes the typed comment and is saved as
                // a quotation cost.
                cost = new ReclamationCost();
                cost.setLabel(MECHANICAL_FEE);
                cost.setCost(amount);
                cost.setOrigin(FRE_ARGUS_ORIGIN_NAME);
                cost.setComment(binding.mechanicsSection.mechanicalCommentInput.getText().toString());
                cost.setTireReclamationCost(Boolean.FALSE);
                cost.setType(ReclamationCostType.QUOTATION.name());
                presenter.saveReclamationCost(vehicle, cost, ReclamationCostType.QUOTATION, "sheetReceive");
            }

            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.documentsSection.keyCountInput.clearFocus();
        } else {
            binding.actionsLayout.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    private boolean onQuotationCommentAction(TextView textView, int actionId, KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            // The comment is saved only onto an existing mechanical fee with a cost; otherwise the
            // typed comment waits for the fee's creation.
            ReclamationCost cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isMechanicalFeeWithPrice)
                    .findFirst()
                    .orElse(null);

            if (cost != null) {
                cost.setComment(binding.mechanicsSection.mechanicalCommentInput.getText().toString());
                presenter.updateReclamationCost(vehicle, cost);
            }
            binding.actionsLayout.setVisibility(View.VISIBLE);
            binding.documentsSection.keyCountInput.clearFocus();
        } else {
            binding.actionsLayout.setVisibility(View.INVISIBLE);
        }
        return false;
    }

    /**
     * Dates change only the held vehicle. They are saved when submitSheet calls
     * saveVehicleReceive.
     */
    private void onEntryDateSet(DatePicker p, int y, int m, int d) {
        // The picker's month arrives zero based and is passed to DateHelper as it came.
        vehicle.setEntryDate(DateHelper.startOfDayMillis(y, m, d));
        displayDate(binding.entryDateInput, vehicle.getEntryDate());
    }

    private void onEntryDateCleared(DialogInterface d, int i) {
        // Clearing leaves a null date, which displayDate then formats.
        vehicle.setEntryDate(null);
        displayDate(binding.entryDateInput, vehicle.getEntryDate());
    }

    private void onLastMotDateSet(DatePicker p, int y, int m, int d) {
        // Same as the entry date: stored as start-of-day millis and shown.
        vehicle.setLastMOTDate(DateHelper.startOfDayMillis(y, m, d));
        displayDate(binding.lastMotDateInput, vehicle.getLastMOTDate());
    }

    private void onLastMotDateCleared(DialogInterface d, int i) {
        // Clears the last MOT date on the held vehicle only.
        vehicle.setLastMOTDate(null);
        displayDate(binding.lastMotDateInput, vehicle.getLastMOTDate());
    }

    /**
     * Neither branch runs when neither button is checked, so the details keep their visibility.
     */
    private void onWarningLightsToggle(View view) {
        if (binding.mechanicsSection.warningLightYes.isChecked()) {
            binding.mechanicsSection.warningLightDetailsLabel.setVisibility(View.VISIBLE);
            binding.mechanicsSection.warningLightDetailsHint.setVisibility(View.VISIBLE);
            binding.mechanicsSection.engineLightCheck.setVisibility(View.VISIBLE);
            binding.mechanicsSection.absEspLightCheck.setVisibility(View.VISIBLE);
            binding.mechanicsSection.airbagLightCheck.setVisibility(View.VISIBLE);
        } else if (binding.mechanicsSection.warningLightNo.isChecked()) {
            binding.mechanicsSection.warningLightDetailsLabel.setVisibility(View.GONE);
            binding.mechanicsSection.engineLightCheck.setVisibility(View.GONE);
            binding.mechanicsSection.absEspLightCheck.setVisibility(View.GONE);
            binding.mechanicsSection.warningLightDetailsHint.setVisibility(View.GONE);
            binding.mechanicsSection.airbagLightCheck.setVisibility(View.GONE);
        }
    }

    private void onFreArgusToggle(View view) {
        // Yes, unless already selected, saves a new quotation cost built from the DUPLICATE_KEY
        // referential. With no referential loaded, the cost is 0.0 and carries no label or code.
        if (binding.documentsSection.duplicateKeyYes.isChecked()) {
            // A visible price layout means the cost was already added. This guard stops a second
            // tap on "Yes" from saving a duplicate.
            if (binding.documentsSection.duplicateKeyPriceLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            final ReclamationCostReferential referential = referentials.stream()
                    .filter(ReceiveSheetActivity::isDuplicateKeyReferential)
                    .findFirst()
                    .orElse(null);
            binding.documentsSection.duplicateKeyPriceLayout.setVisibility(View.VISIBLE);
            // The price shown comes from the referential's custom cost, or 0.0 without one, in the
            // site currency.
            binding.documentsSection.duplicateKeyPriceInput.setText(PricingUtils.formatCurrency(referential != null ? referential.getCustomCost() : 0.0,
                    vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null,
                    Pvo2Application.getCurrentLocale(),
                    false));

            ReclamationCost cost = new ReclamationCost();
            if (referential != null) {
                cost.setLabel(referential.getLabel());
                cost.setCost(referential.getCustomCost());
                cost.setOperation(referential.getOperation());
                if (referential.getId() != null) {
                    // The id is cut to an int before being prefixed. For example, 7 gives
                    // "FREARGUS_7".
                    cost.setExternalReference(FRE_ARGUS_EXTERNAL_REFERENCE_PREFIX + Integer.toString(referential.getId().intValue()));
                }
                cost.setSubmodel(referential.getFamily());
                cost.setCode(referential.getCode());
            } else {
                cost.setCost(0.0);
            }
            // These three fields are set whether or not a referential was found.
            cost.setOrigin(FRE_ARGUS_ORIGIN_NAME);
            cost.setTireReclamationCost(Boolean.FALSE);
            cost.setType(ReclamationCostType.QUOTATION.name());
            presenter.saveReclamationCost(vehicle, cost, ReclamationCostType.QUOTATION, "sheetReceive");
        } else if (binding.documentsSection.duplicateKeyNo.isChecked()) {
            binding.documentsSection.duplicateKeyPriceLayout.setVisibility(View.GONE);
            // With no duplicate key cost in the list, null is what gets passed to the delete call.
            final ReclamationCost cost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isDuplicateKeyRecord)
                    .findFirst()
                    .orElse(null);

            presenter.deleteReclamationCost(vehicle, cost, ReclamationCostType.QUOTATION, "sheetReceive");
        }
    }

    private void onCommentVisibilityToggle(final View v) {
        // Only the comment field's visibility changes. Saving the fee is left to the price and
        // comment editors.
        if (binding.mechanicsSection.mechanicalFeeYes.isChecked()) {
            binding.mechanicsSection.mechanicalCommentLabel.setVisibility(View.VISIBLE);
            binding.mechanicsSection.mechanicalCommentInput.setVisibility(View.VISIBLE);
        } else if (binding.mechanicsSection.mechanicalFeeNo.isChecked()) {
            binding.mechanicsSection.mechanicalCommentLabel.setVisibility(View.GONE);
            binding.mechanicsSection.mechanicalCommentInput.setVisibility(View.GONE);
        }
    }

    private void addOdometerPhoto(View view) {
        // The camera flow for the odometer. Added photos come back through onPhotosAdded.
        startAddPhotoActivity(PhotoMode.ODOMETER);
    }

    private void openOdometerPhotos(View view) {
        // The list opens read only when the sheet is. Its result under code 51 may reload the
        // vehicle.
        Intent photos = new Intent(this, PhotoListActivity.class);
        photos.putExtra("vehicle.details", vehicle);
        photos.putExtra("photo.mode", PhotoMode.ODOMETER.name());
        photos.putExtra("readonly", readOnly);
        startActivityForResult(photos, 51);
    }

    /**
     * Public so the vehicle card can report a typed mileage. It updates the held vehicle and saves
     * it immediately.
     */
    public void updateMileage(final int mileage) {
        vehicle.setMileage(mileage);
        presenter.saveMileage(vehicle);
    }

    private void confirmReceive(final View v) {
        // With a duplicate key cost, or a vehicle flagged as having no quotation cost, every cost
        // is deleted behind a progress dialog. Otherwise the FreArgus screen opens on the held
        // vehicle.
        if ((ListUtils.isNotEmpty(vehicle.getReclamationCostQuotation()) &&
                vehicle.getReclamationCostQuotation().stream().anyMatch(ReceiveSheetActivity::isDuplicateKeyCode)) ||
                vehicle.isWithoutQuotationCost()) {
            showProgressDialog(R.string.loading_wait);
            presenter.deleteAllCosts(vehicle);
        } else {
            openFreArgusFor(null);
        }

    }

    @Override
    public void closeWithResult(final Boolean closeWithRefresh) {
        final Intent intent = new Intent();
        // A true argument forces a refresh. False reports whatever refreshNeeded holds.
        intent.putExtra("activity.refresh", closeWithRefresh ? true : refreshNeeded);
        // The result is always RESULT_OK, so the caller decides from the "activity.refresh" extra
        // alone.
        setResult(RESULT_OK, intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Public counterpart of updateMileage for the entry date typed on the card. It saves
     * immediately.
     */
    public void updateEntryDate(final Long entryDate) {
        vehicle.setEntryDate(entryDate);
        presenter.saveEntryDate(vehicle);
    }

    @Override
    public void showReclamationTotal(final Vehicle vehicle) {
        // Any total refresh marks the caller for a reload.
        refreshNeeded = true;
        // Takes only the cost list from the argument onto the held vehicle, which keeps its other
        // edits.
        this.vehicle.setReclamationCostQuotation(vehicle.getReclamationCostQuotation());
        double totalCost = 0;
        if (vehicle.getReclamationCostQuotation() != null) {
            // A null list gives a total of 0. For example, costs 120.0 and 35.5 give 155.5, shown
            // with the currency symbol.
            totalCost = vehicle.getReclamationCostQuotation().stream().mapToDouble(ReclamationCost::getCost).sum();
        }
        final String totalText = "TOTAL : " + PricingUtils.formatCurrency(
                totalCost,
                (vehicle.getSite() != null) ? vehicle.getSite().getCurrencyCode() : null,
                Pvo2Application.getCurrentLocale(),
                true);
        binding.totalText.setText(totalText);
    }

    private void openReceiveTimeline(View view) {
        // Puts the loaded mileage and dates back into the fields before leaving for the timeline.
        binding.mileageInput.setText(VehicleFormat.formatInteger(mileage, Pvo2Application.getCurrentLocale()));
        binding.lastMotDateInput.setText(VehicleFormat.formatDayMonthYear(lastMotDate, Pvo2Application.getCurrentLocale()));
        binding.entryDateInput.setText(VehicleFormat.formatDayMonthYear(entryDate, Pvo2Application.getCurrentLocale()));
        // Resets every answer button to the snapshot, with the same Boolean.valueOf rule as in
        // showVehicle.
        binding.documentsSection.maintenanceBookYes.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.CARNET_ENTRETIEN.name())));
        binding.documentsSection.maintenanceBookNo.setChecked(!Boolean.valueOf(tradeInInformations.get(TradeInInformation.CARNET_ENTRETIEN.name())));
        binding.documentsSection.serviceBookUpToDateYes.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name())));
        binding.documentsSection.serviceBookUpToDateNo.setChecked(!Boolean.valueOf(tradeInInformations.get(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name())));
        binding.mechanicsSection.engineNoiseYes.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name())));
        binding.mechanicsSection.engineNoiseNo.setChecked(!Boolean.valueOf(tradeInInformations.get(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name())));
        binding.mechanicsSection.warningLightYes.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())));
        binding.mechanicsSection.warningLightNo.setChecked(!Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name())));
        binding.mechanicsSection.engineLightCheck.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR.name())));
        binding.mechanicsSection.absEspLightCheck.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP.name())));
        binding.mechanicsSection.airbagLightCheck.setChecked(Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG.name())));

        if (!freEnabled) {
            // A missing key count answer empties the field instead of leaving stale text.
            if (tradeInInformations.containsKey(TradeInInformation.NOMBRE_JEU_CLES.name())) {
                binding.documentsSection.keyCountInput.setText(tradeInInformations.get(TradeInInformation.NOMBRE_JEU_CLES.name()));
            } else {
                binding.documentsSection.keyCountInput.setText("");
            }
        } else {
            //FREArgus
            ReclamationCost mechanicalCost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isMechanicalFeePositive)
                    .findFirst()
                    .orElse(null);
            // Brings the mechanical fee back to the snapshot. It is restored if it had existed,
            // deleted if it had not, and its cost is rewritten if that differs.
            if (this.mechanicalCost != null) {
                if (mechanicalCost != null) {
                    if (mechanicalCostValue != mechanicalCost.getCost()) {
                        mechanicalCost.setCost(mechanicalCostValue);
                        presenter.updateReclamationCost(vehicle, mechanicalCost);
                    }
                } else {
                    // The snapshot object itself is saved again when the fee has since been
                    // removed.
                    presenter.saveReclamationCost(vehicle, this.mechanicalCost, ReclamationCostType.QUOTATION, "sheetReceive");
                }
            } else {
                if (mechanicalCost != null) {
                    presenter.deleteReclamationCost(vehicle, mechanicalCost, ReclamationCostType.QUOTATION, "sheetReceive");
                }
            }

            ReclamationCost freArgusCost = vehicle.getReclamationCostQuotation().stream()
                    .filter(ReceiveSheetActivity::isExpectedFreOrigin)
                    .findFirst()
                    .orElse(null);
            // Same reconciliation for the EXPECTED_FRE cost, restoring both its cost and its
            // comment.
            if (this.freArgusCost != null) {
                if (freArgusCost != null) {
                    if (freArgusCostValue != freArgusCost.getCost() ||
                            freArgusComment != freArgusCost.getComment()) {
                        freArgusCost.setCost(freArgusCostValue);
                        freArgusCost.setComment(freArgusComment);
                        presenter.updateReclamationCost(vehicle, freArgusCost);
                    }
                } else {
                    presenter.saveReclamationCost(vehicle, this.freArgusCost, ReclamationCostType.QUOTATION, "sheetReceive");
                }
            } else {
                if (freArgusCost != null) {
                    presenter.deleteReclamationCost(vehicle, freArgusCost, ReclamationCostType.QUOTATION, "sheetReceive");
                }
            }
        }

        // Detail visibility follows the snapshot answer, not the buttons' current state.
        if (Boolean.valueOf(tradeInInformations.get(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name()))) {
            binding.mechanicsSection.warningLightDetailsLabel.setVisibility(View.VISIBLE);
            binding.mechanicsSection.warningLightDetailsHint.setVisibility(View.VISIBLE);
            binding.mechanicsSection.engineLightCheck.setVisibility(View.VISIBLE);
            binding.mechanicsSection.absEspLightCheck.setVisibility(View.VISIBLE);
            binding.mechanicsSection.airbagLightCheck.setVisibility(View.VISIBLE);
        } else {
            binding.mechanicsSection.warningLightDetailsLabel.setVisibility(View.GONE);
            binding.mechanicsSection.engineLightCheck.setVisibility(View.GONE);
            binding.mechanicsSection.absEspLightCheck.setVisibility(View.GONE);
            binding.mechanicsSection.warningLightDetailsHint.setVisibility(View.GONE);
            binding.mechanicsSection.airbagLightCheck.setVisibility(View.GONE);
        }
        Intent intent = new Intent(this, ReceiveTimelineActivity.class);
        intent.putExtra("vehicle.id", vehicle.getId());
        // Request code 44 matches RECEIVE_VALIDATION_REQUEST, and onActivityResult does not act on
        // it.
        startActivityForResult(intent, 44);
    }

    /**
     * Writes the sheet's current answers into the vehicle's own answer list and returns that same
     * list, so the vehicle is changed as a side effect.
     */
    private List buildTradeInInformations() {
        // Maps each checked state to the stored string "true" or "false".
        final Map<Boolean, String> mapping = new HashMap<Boolean, String>();
        {
            mapping.put(Boolean.TRUE, "true");
            mapping.put(Boolean.FALSE, "false");
        }
        final List<TradeInsInformation> informations = vehicle.getTradeInsInformations();
        TradeInsInformation info = new TradeInsInformation();

        // A checked "Yes" stores "true". Otherwise the value is the negation of "No": "false" when
        // "No" is checked, and "true" when neither is checked.
        if (binding.documentsSection.maintenanceBookYes.isChecked()) {
            info.setKey(TradeInInformation.CARNET_ENTRETIEN.name());
            info.setValue(mapping.get(binding.documentsSection.maintenanceBookYes.isChecked()));
            ListUtils.addUnique(informations, info);
        } else {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.CARNET_ENTRETIEN.name());
            info.setValue(mapping.get(!binding.documentsSection.maintenanceBookNo.isChecked()));
            ListUtils.addUnique(informations, info);
        }
        if (binding.documentsSection.serviceBookUpToDateYes.isChecked()) {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name());
            info.setValue(mapping.get(binding.documentsSection.serviceBookUpToDateYes.isChecked()));
            ListUtils.addUnique(informations, info);
        } else {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.LIVRET_ENTRETIEN_A_JOUR.name());
            info.setValue(mapping.get(!binding.documentsSection.serviceBookUpToDateNo.isChecked()));
            ListUtils.addUnique(informations, info);
        }
        if (binding.mechanicsSection.warningLightYes.isChecked()) {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name());
            info.setValue(mapping.get(binding.mechanicsSection.warningLightYes.isChecked()));
            ListUtils.addUnique(informations, info);
        } else {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD.name());
            info.setValue(mapping.get(!binding.mechanicsSection.warningLightNo.isChecked()));
            ListUtils.addUnique(informations, info);
        }
        if (binding.mechanicsSection.engineNoiseYes.isChecked()) {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name());
            info.setValue(mapping.get(binding.mechanicsSection.engineNoiseYes.isChecked()));
            ListUtils.addUnique(informations, info);
        } else {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.MOTEUR_BRUIT_ANORMAL.name());
            info.setValue(mapping.get(!binding.mechanicsSection.engineNoiseNo.isChecked()));
            ListUtils.addUnique(informations, info);
        }

        // The three light checkboxes are stored as checked or not, whatever the warning light
        // answer is.
        info = new TradeInsInformation();
        info.setKey(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR.name());
        info.setValue(mapping.get(binding.mechanicsSection.engineLightCheck.isChecked()));
        ListUtils.addUnique(informations, info);

        info = new TradeInsInformation();
        info.setKey(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP.name());
        info.setValue(mapping.get(binding.mechanicsSection.absEspLightCheck.isChecked()));
        ListUtils.addUnique(informations, info);

        info = new TradeInsInformation();
        info.setKey(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG.name());
        info.setValue(mapping.get(binding.mechanicsSection.airbagLightCheck.isChecked()));
        ListUtils.addUnique(informations, info);

        // The key count is an answer only without FRE; with FRE it is carried by the duplicate key
        // cost.
        if (!freEnabled) {
            info = new TradeInsInformation();
            info.setKey(TradeInInformation.NOMBRE_JEU_CLES.name());
            info.setValue(binding.documentsSection.keyCountInput.getText()
                    .toString());
            ListUtils.addUnique(informations, info);
        }

        // Logs the key count text and the list size for debugging.
        Log.d("TradeinSheetActivity", "Nombre de clés : " + binding.documentsSection.keyCountInput.getText()
                .toString());
        Log.d("TradeinSheetActivity", "Taille infos : " + informations.size());

        // Same list object as vehicle.getTradeInsInformations(), now holding the answers added
        // above.
        return informations;
    }

    private void submitSheet(View view) {
        // The progress dialog stays up until a callback such as onVehicleInfoSaved hides it.
        showProgressDialog(R.string.loading_wait);
        presenter.saveVehicleReceive(vehicle);
        // The answers are built at this moment from the buttons and saved under the vehicle's id.
        presenter.saveTradeInMoreInfo(vehicle.getId(), buildTradeInInformations(), false);

        // The presence of an EXPECTED_FRE cost decides the outcome. Without one the failed screen
        // opens and the receive is not validated.
        final List<ReclamationCost> freargusCosts = vehicle.getReclamationCostQuotation().stream()
                .filter(ReceiveSheetActivity::isExpectedFreOrigin)
                .collect(Collectors.toList());

        if (freargusCosts.isEmpty()) {
            Intent intent = new Intent(this, ReceiveFailedActivity.class);
            intent.putExtra("vehicle.id", vehicle.getId());
            startActivityForResult(intent, RECEIVE_VALIDATION_REQUEST);
        } else {
            // Validation is requested before the congrats screen is opened.
            presenter.validateReceive(vehicle.getId());
            Intent intent = new Intent(this, ReceiveCongratsActivity.class);
            intent.putExtra("vehicle.id", vehicle.getId());
            startActivityForResult(intent, RECEIVE_VALIDATION_REQUEST);
        }
    }

    @Override
    public void setSite(SiteDb site) {
        // Stored so showVehicle does not request the site again.
        this.site = site;
    }

    @Override
    public void showReferentials(List<ReclamationCostReferential> referentials) {
        // Replaces the empty default list. onFreArgusToggle reads these when building a duplicate
        // key cost.
        this.referentials = referentials;
    }

    private void displayDate(final EditText view, final Long date) {
        // Formats as day/month/year with the current locale.
        view.setText(DateHelper.formatDate(date, "dd/MM/yyyy", Pvo2Application.getCurrentLocale()));
    }

    @Override
    public void onPhotosAdded(final List<String> photos, final String filepath, final String photoType) {
        // Sends the new photos to the presenter with the vehicle they belong to.
        presenter.savePhotos(vehicle, photos, filepath, photoType);
    }

    private static boolean isExpectedFreOrigin(final ReclamationCost cost) {
        // Matches only the EXPECTED_FRE origin. Costs this sheet creates carry FREARGUS instead.
        return EXPECTED_FRE_ORIGIN.equals(cost.getOrigin());
    }

    private static boolean isFreArgusOrigin(final ReclamationCost cost) {
        // Tests for the origin this sheet gives to the costs it creates.
        return FRE_ARGUS_ORIGIN_NAME.equals(cost.getOrigin());
    }

    private static boolean isMechanicalFeeLabelled(final ReclamationCost cost) {
        // A mechanical fee counts only with a non-null cost, which is why a fee saved without a
        // cost is never found.
        return MECHANICAL_FEE.equals(cost.getLabel())
                && cost.getCost() != null;
    }

    private static boolean isMechanicalFeeWithCostValue(final ReclamationCost cost) {
        // Same label and non-null cost test, used to decide the mechanical fee "Yes" state.
        return MECHANICAL_FEE.equals(cost.getLabel())
                && cost.getCost() != null;
    }

    private static boolean isMechanicalFeePositive(final ReclamationCost cost) {
        // Only a fee above zero counts. It is used to find the current fee in openReceiveTimeline.
        return MECHANICAL_FEE.equals(cost.getLabel())
                && cost.getCost() > 0.0;
    }

    private static boolean isMechanicalFeeWithPrice(final ReclamationCost cost) {
        // Same label and non-null cost test, used before saving a comment.
        return MECHANICAL_FEE.equals(cost.getLabel())
                && cost.getCost() != null;
    }

    private static boolean isMileagePhoto(final Photo photo) {
        // Compares the photo type to the odometer type.
        return RECEIVE_MILEAGE_PHOTO.equals(photo.getType());
    }

    private static boolean isDuplicateKeyCost(final ReclamationCost cost) {
        // Matches on the cost code, so a duplicate key cost with another label still matches.
        return DUPLICATE_KEY_COST_CODE.equals(cost.getCode());
    }

    private static boolean isDuplicateKeyCode(final ReclamationCost cost) {
        // Code test used by confirmReceive to decide whether all costs are deleted.
        return DUPLICATE_KEY_COST_CODE.equals(cost.getCode());
    }

    private static boolean isDuplicateKeyEntry(final ReclamationCost cost) {
        // Code test used by the price editor to find the cost to update.
        return DUPLICATE_KEY_COST_CODE.equals(cost.getCode());
    }

    private static boolean isDuplicateKeyRecord(final ReclamationCost cost) {
        // Code test used when "No" is chosen to find the cost to delete.
        return DUPLICATE_KEY_COST_CODE.equals(cost.getCode());
    }

    private static boolean isDuplicateKeyReferential(final ReclamationCostReferential referential) {
        // Picks the referential whose code matches the duplicate key cost code.
        return DUPLICATE_KEY_COST_CODE.equals(referential.getCode());
    }
}
