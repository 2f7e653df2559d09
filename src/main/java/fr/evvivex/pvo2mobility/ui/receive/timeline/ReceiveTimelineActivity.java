/*
 * Shows a vehicle's receive timeline: a header of vehicle details and a three-step list
 * (expertise, counter-expertise, actual costs) built from the vehicle's cost lists. loadActivity
 * reads the vehicle id from the launching intent and asks the presenter to load it. The presenter
 * then calls showVehicle, which fills the header, rebuilds the timeline models, chooses the action
 * button and installs a new adapter. Child screens are opened with request codes, and
 * onActivityResult reloads the vehicle for some of them. closeWithResult tells the caller whether
 * a refresh is needed and folds in refreshRequested.
 */
package fr.evvivex.pvo2mobility.ui.receive.timeline;

import receivetimeline.DmsCostPredicate;
import receivetimeline.OfferDateKeyExtractor;
import receivetimeline.ReceiveTimelineAdapter;
import receivetimeline.ReceiveTimelineView;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ExpertiseStatus;
import fr.evvivex.pvo2mobility.data.app.model.LinkedOffer;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.TimeLineModel;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivity;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetUpdateActivity;

import app.data.DataRepository;
import app.data.SessionManager;
import app.data.VehicleMapper;

import app.binding.ListScreenBinding;

import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.VehicleFormat;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class ReceiveTimelineActivity extends BaseActivityWithPresenter<ReceiveTimelinePresenter> implements ReceiveTimelineView {
    @Inject
    DataRepository repository;

    @Inject
    SessionManager analytics;

    /**
     * Set by showVehicle each time a vehicle arrives. The click handlers, submitVehicle and
     * onActivityResult read it and expect it to be loaded already.
     */
    private Vehicle vehicle;
    private ListScreenBinding binding;
    /**
     * Stays null until setSite is called; showVehicle requests the site only while this is still
     * null.
     */
    private SiteDb site;
    private ReceiveTimelineAdapter adapter;
    /**
     * Reused across loads: showVehicle clears it and adds the three steps again.
     */
    private List<TimeLineModel> timelineModels = new ArrayList<>();

    // Set when a child screen changed the vehicle, reported back on close.
    private boolean refreshRequested = false;

    /**
     * Reports refresh as true when either the argument or refreshRequested is true. For example,
     * the home button passes false, but after a share or trade-in update screen returned OK the
     * caller still receives true.
     */
    public void closeWithResult(Boolean refresh) {
        Intent result = new Intent();
        result.putExtra("activity.refresh", refresh || this.refreshRequested);
        setResult(RESULT_OK, result);

        finish();
        super.onBackPressed();
    }

    @Override
    public void setSite(SiteDb siteDb) {
        this.site = siteDb;
    }

    @Override
    public void startReceiveSheet(final String vehicleId) {
        if (vehicleId != null) {
            Intent intent = new Intent(this, ReceiveSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            // With request code 60, onActivityResult reloads only when the sheet returns
            // activity.refresh as true.
            startActivityForResult(intent, 60);
        } else {
            // A null id opens nothing and only shows a snackbar message.
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    @Override
    public void openShareSheet(final View view, final String vehicleId) {
        final Intent intent = new Intent(this, ReceiveShareActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        intent.putExtra("impersonate.login", "timeline");
        // With request code 81, any OK result sets refreshRequested and reloads the vehicle.
        startActivityForResult(intent, 81);
    }

    @Override
    public void openTradeInSheet(final View view, final String vehicleId) {
        if (vehicleId != null) {
            Intent intent = new Intent(this, TradeInSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            // Request code 44 is not handled in onActivityResult, so coming back from this sheet
            // reloads nothing.
            startActivityForResult(intent, 44);
        } else {
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    private void openTradeInUpdate(final View view) {
        final Intent intent = new Intent(this, TradeInSheetUpdateActivity.class);
        // Passes the whole current vehicle, so it must already be loaded; request code 80 reloads
        // the vehicle on an OK result.
        intent.putExtra("vehicle.details", vehicle);
        startActivityForResult(intent, 80);
    }

    @Override
    public void openReadOnlyReceiveSheet(final View view, final String vehicleId) {
        if (vehicleId != null) {
            Intent intent = new Intent(this, ReceiveSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            intent.putExtra("readonly", true);
            startActivityForResult(intent, 44);
        } else {
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    @Override
    public void startEditableReceiveSheet(final View view, final String vehicleId) {
        if (vehicleId != null) {
            Intent intent = new Intent(this, ReceiveSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            intent.putExtra("readonly", false);
            startActivityForResult(intent, 60);
        } else {
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    public void openStockSheet(final String vehicleId) {
        if (vehicleId != null) {
            Intent intent = new Intent(this, StockSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            startActivityForResult(intent, 44);
        } else {
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    public void submitVehicle(final View view, final String vehicleId) {
        if (vehicleId != null) {
            // Only the id is null-checked; the presenter gets the loaded vehicle field, not the
            // id.
            presenter.copyToFre(vehicle);
        } else {
            MessageHelper.showSnackbarRes(2131886619);
        }
    }

    @Override
    public void showVehicle(final Vehicle vehicleDetails) {
        this.vehicle = vehicleDetails;
        // The site is requested only when the vehicle has one and none has been stored yet.
        if (vehicle.getSite() != null && site == null) {
            presenter.showSite(vehicle.getSite().getSiteId());
        }

        final Locale currentLocale = fr.evvivex.pvo2mobility.Pvo2Application.getCurrentLocale();

        if (vehicle.getModel() != null) {
            // The text starts with the make, or is empty. For example, make A with a blank
            // submodel and version V gives "A V", while make A, submodel S and version V gives "A
            // S - V".
            String secondLineText = TextUtils2.isNotEmpty(vehicle.getModel().getMake()) ? vehicle.getModel().getMake() : "";

            // With a version and a blank submodel, only the version follows the make. Otherwise
            // the submodel and then " - version" follow, each only when present.
            if (TextUtils2.isNotEmpty(vehicle.getModel().getVersion()) &&
                    TextUtils2.isBlank(vehicle.getModel().getSubmodel())) {
                secondLineText += " " + vehicle.getModel().getVersion();

            } else {
                if (TextUtils2.isNotEmpty(vehicle.getModel().getSubmodel())) {
                    secondLineText += " " + vehicle.getModel().getSubmodel();
                }
                if (TextUtils2.isNotEmpty(vehicle.getModel().getVersion())) {
                    secondLineText += " - " + vehicle.getModel().getVersion();
                }
            }
            binding.secondHeaderText.setText(secondLineText);
        }
        final String optionsText = Long.toString(vehicle.getTotalOptionsEquipments());

        binding.ninthHeaderText.setText(vehicle.getPlateNumber());
        binding.seventhHeaderText.setText(VehicleFormat.firstRegistrationText(vehicle, currentLocale));
        binding.tenthHeaderText.setText(VehicleFormat.vinText(vehicle));
        binding.fourthHeaderText.setText(optionsText);
        // Chooses between two string resources: one for an option total above 1, the other for 0
        // or 1.
        binding.fifthHeaderText.setText(vehicle.getTotalOptionsEquipments() > 1 ? 2131887096 : 2131887095);
        // OR-ing in the underline flag keeps the existing paint flags. These two header texts open
        // the trade-in update and the stock sheet.
        binding.thirdHeaderText.setPaintFlags(binding.thirdHeaderText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.eleventhHeaderText.setPaintFlags(binding.eleventhHeaderText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.thirdHeaderText.setOnClickListener(this::openTradeInUpdate);
        binding.eleventhHeaderText.setOnClickListener(this::onStockButtonClick);

        final RecyclerView recyclerView = findViewById(R.id.receive_timeline_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Sums getCost over each list, and an empty list gives 0.0. The lists themselves must be
        // non-null.
        final Double costEstimated = vehicle.getReclamationCostEstimated().stream().collect(Collectors.summingDouble(ReceiveTimelineActivity::getEstimatedCost));
        final Double costQuotation = vehicle.getReclamationCostQuotation().stream().collect(Collectors.summingDouble(ReceiveTimelineActivity::getQuotationCost));

        // Expertise counts as done only when the estimated costs sum above zero. The other flag
        // depends on the actual total, not the quotation.
        final boolean showExpertiseDate = costEstimated > 0;
        final boolean showCounterExpertiseDate = vehicle.getReclamationCostsActualTotal() > 0;
        // True when any estimated cost matches DmsCostPredicate; findFirst stops at the first
        // match.
        final boolean isExpertiseDoneOnDMS = vehicle.getReclamationCostEstimated().stream().filter(new DmsCostPredicate()).findFirst().isPresent();
        // Sorts the trade-in offers ascending by the key from OfferDateKeyExtractor and takes the
        // first one, or null when there are no offers.
        final LinkedOffer linkedOfferExpertise = vehicle.getLinkedOffersTradeIn().stream()
                .sorted(Comparator.comparing(new OfferDateKeyExtractor()))
                .collect(Collectors.toList())
                .stream().findFirst().orElse(null);

        String expertiseDateTxt = "";
        // When there are estimated costs, a DMS origin takes precedence over the linked offer
        // text; when neither applies, the text stays empty.
        if (showExpertiseDate) {
            if (isExpertiseDoneOnDMS) {
                expertiseDateTxt = "Importée du DMS";
            } else if ((linkedOfferExpertise != null)) {
                expertiseDateTxt = "Réalisée par " + linkedOfferExpertise.getAffectedUserLabel() + " le " + VehicleFormat.formatDayMonthYear(linkedOfferExpertise.getCreationDate(), Pvo2Application.getCurrentLocale());
            }
        }

        String counterExpertiseDateTxt = "";
        // A done receive gives the receiver and date. Otherwise a positive quotation gives an
        // in-progress label. Otherwise the text stays empty.
        final boolean receiveDone = "DONE".equals(vehicle.getReceiveStatus());
        if (receiveDone) {
            counterExpertiseDateTxt = "Réalisée par " + vehicle.getUserReceiverLabel() + " le " + VehicleFormat.formatDayMonthYear(vehicle.getReceiveDate(), Pvo2Application.getCurrentLocale());
        } else if (costQuotation > 0) {
            counterExpertiseDateTxt = "En cours de réalisation";
        }

        final ExpertiseStatus expertiseStatus = showExpertiseDate ? ExpertiseStatus.COMPLETED : ExpertiseStatus.UNCOMPLETED;
        // For example, a receive that is not done with a quotation of 300 gives ACTIVE, and one
        // with no quotation gives INACTIVE.
        final ExpertiseStatus counterExpertiseStatus = receiveDone ? ExpertiseStatus.COMPLETED : costQuotation > 0 ? ExpertiseStatus.ACTIVE : ExpertiseStatus.INACTIVE;
        final ExpertiseStatus actualFeesStatus = showCounterExpertiseDate ? ExpertiseStatus.ACTIVE : ExpertiseStatus.INACTIVE;
        // The step is 2 when actual costs are positive, else 1 when the quotation is positive,
        // else 0. For example, quotation 500 with actual 0 gives 1. Exactly one model below is
        // marked selected.
        final int selectedStep = showCounterExpertiseDate ? 2 : costQuotation > 0 ? 1 : 0;

        binding.loadingBar.setVisibility(View.GONE);
        binding.scrollContainer.setVisibility(View.VISIBLE);

        // Clearing first stops a reload from appending a second set of three steps.
        timelineModels.clear();
        timelineModels.add(new TimeLineModel(showExpertiseDate ? "Expertise" : "Expertise non réalisée", expertiseDateTxt,
                vehicle.getId(), costEstimated, expertiseStatus, selectedStep == 0));
        timelineModels.add(new TimeLineModel("Contre-Expertise", counterExpertiseDateTxt,
                vehicle.getId(), costQuotation, counterExpertiseStatus, selectedStep == 1));
        timelineModels.add(new TimeLineModel("Frais réels", "",
                vehicle.getId(), vehicle.getReclamationCostsActualTotal(), actualFeesStatus, selectedStep == 2));

        // The action button shows only until the receive is done. With a quotation it opens the
        // editable receive sheet; without one it submits the vehicle through the presenter.
        if (!receiveDone) {
            binding.retryButton.setVisibility(View.VISIBLE);
            if (costQuotation > 0) {
                binding.retryButton.setText(2131886275);
                binding.retryButton.setOnClickListener(this::onEditReceiveClick);
            } else {
                binding.retryButton.setText(2131886283);
                binding.retryButton.setOnClickListener(this::onValidateClick);
            }
        } else {
            binding.retryButton.setVisibility(View.GONE);
        }

        // A new adapter is built on every load, and notifyItemChanged depends on one already
        // existing.
        adapter = new ReceiveTimelineAdapter(this, vehicle, timelineModels);
        recyclerView.setAdapter(adapter);

        // The refresh listener is set again on each load, and any running pull-to-refresh spinner
        // stops once data arrives.
        setupRefresh();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void onEditReceiveClick(final View view) {
        startEditableReceiveSheet(view, this.vehicle.getId());
    }

    private void onValidateClick(final View clicked) {
        submitVehicle(clicked, vehicle.getId());
    }

    private void onStockButtonClick(final View clicked) {
        openStockSheet(vehicle.getId());
    }


    /**
     * Both cost getters just read getCost and serve as the summing functions in showVehicle.
     */
    private static double getEstimatedCost(final ReclamationCost cost) {
        return cost.getCost();
    }

    private static double getQuotationCost(final ReclamationCost cost) {
        return cost.getCost();
    }

    private static boolean isFromDms(final ReclamationCost cost) {
        return "DMS".equals(cost.getOrigin());
    }


    /**
     * A cost counts as DMS only when its origin equals "DMS"; a null origin gives false.
     */
    public static boolean isDmsCost(final ReclamationCost cost) {
        return isFromDms(cost);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. Codes 51 and 60 reload only when the child set
        // activity.refresh, while 80 and 81 always reload and set refreshRequested so that closing
        // reports a refresh. Other codes, such as 44, do nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 51:
                case 60:
                    final boolean refresh = data != null && data.getBooleanExtra("activity.refresh", false);
                    if (refresh) {
                        // Reads the vehicle loaded earlier; it must not be null here.
                        presenter.loadVehicle(vehicle.getId());
                    }
                    break;
                case 81:
                case 80:
                    this.refreshRequested = true;
                    presenter.loadVehicle(vehicle.getId());
                    break;
            }
        }
    }

    @Override
    protected ReceiveTimelinePresenter newPresenter() {
        return new ReceiveTimelinePresenter(this,repository);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs first so that analytics is set for the next line and repository is set
        // for newPresenter.
        Pvo2Application.instance.getRepository().injectReceiveTimeline(this);
        analytics.trackPageDisplay("receive_timeline", "receive/timeline", "receive");
        super.onCreate(savedInstanceState);
        binding = ListScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadActivity();
    }

    @Override
    public void loadActivity() {
        setTitle(2131887150);

        final String vehicleId = getIntent().getStringExtra("vehicle.id");

        // Without a vehicle id the error screen opens and no load starts.
        if (vehicleId != null) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            presenter.loadVehicle(vehicleId);
        } else {
            startLoadErrorActivity();
        }
    }

    @Override
    public void notifyItemChanged(final Integer position) {
        // adapter is only assigned in showVehicle, so a call before the first vehicle arrives
        // throws a NullPointerException.
        adapter.updateItem(position);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.receive_timeline, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        // After this the binding is null, so nothing that runs later may touch it.
        binding = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                closeWithResult(false);
                return true;

            case R.id.share_button:
                // The share item opens identification with a converted copy of the vehicle;
                // request code 81 makes its OK result reload and set refreshRequested.
                final Intent shareIntent = new Intent(this, IdentificationActivity.class);
                shareIntent.putExtra("vehicle.details", VehicleMapper.toVehicleEdit(this.vehicle));
                startActivityForResult(shareIntent, 81);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setupRefresh() {
        // A listener is added only once a vehicle is loaded, because refreshVehicle reads its id.
        if (vehicle != null) {
            final ReceiveTimelineActivity activity = this;
            binding.refreshLayout.setOnRefreshListener(activity::refreshVehicle);
        }
    }

    private void refreshVehicle() {
        presenter.loadVehicle(vehicle.getId());
    }

    @Override
    public void onLoadResult(boolean error) {
        // An error opens the error screen; success only hides the progress dialog.
        if (error) {
            startLoadErrorActivity();
        } else {
            hideProgressDialog();
        }
    }
}
