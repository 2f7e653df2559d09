/*
 * Shows a trade-in vehicle's inspection summary: a vehicle header fragment, a text list of
 * first-level checks whose recorded value differs from the valid one, a horizontal strip of
 * photos, and formatted totals for mechanical fees, bodywork costs and estimated reclamation
 * costs. Child screens for damage photos, the photo viewer and the details editor are started with
 * request codes 51, 52 and 60. Their results merge into refreshNeeded, and a details result also
 * replaces the vehicle and redraws the totals. Pressing home hands refreshNeeded back to the
 * caller under "activity.refresh". Added photos go through the VehiclePhotoUploadPresenter, and
 * the PhotoListView callbacks rebind the photo strip from the vehicle.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.IncludedSectionsBinding;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.LiquidLevel;
import fr.evvivex.pvo2mobility.data.app.enumeration.TireState;
import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPhoto;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;

import ui.tradein.vehicle.TradeInVehicleFragment;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import model.PhotoMode;

import app.vehicle.photo.PhotoListAdapter;
import app.vehicle.photo.PhotoListView;

import app.tradein.VehiclePhotoUploadPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import app.util.PricingUtils;

public class FreActivity
        extends BaseActivityPhoto<VehiclePhotoUploadPresenter> implements PhotoListView {

    /**
     * Replaced by the vehicle returned from the details screen, so every later intent carries the
     * edited copy.
     */
    private Vehicle vehicle;

    @Inject
    protected DataRepository service;

    @Inject
    SessionManager tracker;

    /**
     * Sticky flag: it starts from the incoming "activity.refresh" extra and is only ever turned on
     * by child results or uploads, never back off.
     */
    private boolean refreshNeeded;

    PhotoListAdapter photoAdapter;

    private IncludedSectionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before the tracking call and before super.onCreate, because tracker is
        // used on the next line.
        Pvo2Application.instance.getRepository().injectFre(this);
        tracker.trackPageDisplay("tradein_fre", "tradein/fre", "tradein");
        super.onCreate(savedInstanceState);

        binding = IncludedSectionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.sectionTwo.photosButton.setOnClickListener(this::openDamagePhotos);
        binding.sectionTwo.addPhotoButton.setOnClickListener(this::openAddDamagePhoto);

        // Both the action button and the summary text open the details screen.
        Stream.of(binding.sectionOne.actionButton, binding.sectionOne.labelText)
                .forEach(tv -> handleTextView(this, tv));

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.sectionTwo.photoList.setLayoutManager(manager);

        photoAdapter = new PhotoListAdapter(this);
        binding.sectionTwo.photoList.setAdapter(photoAdapter);

        // Without a vehicle extra the screen keeps its empty layout, and no header, totals,
        // summary or photos are filled.
        vehicle = getIntent().getParcelableExtra("vehicle.details");
        refreshNeeded = getIntent().getBooleanExtra("activity.refresh", false);

        if (vehicle != null) {
            fillTotals();
            refreshPhotos();
        }
    }

    public static void handleTextView(FreActivity activity, TextView tv) { tv.setOnClickListener(activity::openDetails); }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The result is set before leaving so the caller learns whether anything changed
                // here or in a child screen.
                Intent intent = new Intent();
                intent.putExtra("activity.refresh", refreshNeeded);
                setResult(RESULT_OK, intent);
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adds a line describing the given first-level information when its value differs from the valid one.
     */
    private void describeInformation(List<TradeInsInformation> tradeInsInformations,
                                     List<TradeInInformation> liquidInfos,
                                     List<TradeInInformation> tireInfos,
                                     List<String> financialInfos,
                                     TradeInInformation tradeInInformation) {
        // Takes the first recorded entry whose key equals the enum constant's name; later entries
        // with the same key are ignored.
        Optional<TradeInsInformation> insInformation = tradeInsInformations.stream()
                .filter(reference -> tradeInsInfoMatches(tradeInInformation, reference))
                .findFirst();
        // Example: a first-level check with valid value "true" that is recorded as "false" yields
        // "<label> : " plus the must-be-on text. Liquid and tire checks instead show the level or
        // state label of the recorded value, and other checks show the raw value.
        if (insInformation.isPresent() && tradeInInformation.isFirstLevel()
                && !insInformation.get().getValue().equals(tradeInInformation.getValidValue())) {
            String label = getString(tradeInInformation.getLabel());

            if (liquidInfos.contains(tradeInInformation)) {
                label +=  " : " + LiquidLevel.get(insInformation.get().getValue(), this).getLabel();
            } else if (tireInfos.contains(tradeInInformation)) {
                label +=  " : " + TireState.get(insInformation.get().getValue(), this).getLabel();
            } else if (Boolean.TRUE.toString().equals(tradeInInformation.getValidValue())) {
                label +=  " : " + getString(R.string.message_must_be_on);
            } else if (Boolean.FALSE.toString().equals(tradeInInformation.getValidValue())) {
                label +=  " : " + getString(R.string.message_must_be_off);
            } else {
                label += " : " + insInformation.get().getValue();
            }

            financialInfos.add(label);
        }
    }

    /**
     * Raw-list adapter used by the lambda in buildIssuesSummary; it only forwards to
     * describeInformation.
     */
    public static void handleTradeInInformation(FreActivity activity, List informations, List liquidInfos,
                                                List tireInfos, List financialInfos, TradeInInformation information) {
        activity.describeInformation(informations, liquidInfos, tireInfos, financialInfos, information);
    }

    private void openDamagePhotos(View v) {

        Intent intent = new Intent(this, PhotoListActivity.class);
        intent.putExtra("vehicle.details", vehicle);
        intent.putExtra("photo.mode", PhotoMode.DAMAGE.name());

        // On return, request code 51 only merges the refresh flag.
        startActivityForResult(intent, 51);
    }

    private void openDetails(View v) {

        Intent intent = new Intent(this, FreDetailsActivity.class);
        intent.putExtra("vehicle.details", vehicle);

        // Request code 60 returns the possibly edited vehicle, which replaces the current one and
        // redraws the totals.
        startActivityForResult(intent, 60);
    }

    private void openAddDamagePhoto(View v) {
        startAddPhotoActivity(PhotoMode.DAMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so they never change refreshNeeded or the vehicle.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 52:
                case 51:
                    // The OR keeps an earlier request for a refresh; a child that returns false
                    // cannot clear it.
                    refreshNeeded = refreshNeeded || data.getBooleanExtra("activity.refresh", false);
                    break;

                case 60:
                    refreshNeeded = refreshNeeded || data.getBooleanExtra("activity.refresh", false);
                    // The returned vehicle replaces the shown one before fillTotals reads it.
                    vehicle = data.getParcelableExtra("vehicle.details");
                    fillTotals();
                    break;
            }
        }
    }

    private void fillTotals() {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Locale currentLocale = Pvo2Application.getCurrentLocale();

        Fragment detailFragment = TradeInVehicleFragment.newInstance(vehicle, false, false);
        // The transaction uses replace rather than add, so each redraw swaps the header instead of
        // stacking another.
        fragmentTransaction.replace(R.id.vehicle_details, detailFragment);
        fragmentTransaction.commit();

        String currency = vehicle.getSite() != null ? vehicle.getSite().getCurrencyCode() : null;

        // The reclamation total starts at a formatted zero and is overwritten only when trade-in
        // informations exist, so without them it shows zero while the fee and bodywork totals show
        // "-".
        binding.sectionThree.reclamationTotal.setText(PricingUtils.formatCurrency(0d, currency, currentLocale, false));

        if (vehicle.getTradeInsInformations() != null) {
            // Sums the values under the FRAIS_MECANIQUE key, e.g. "120.5" and "30" give 150.5;
            // every value under this key and under FRAIS_CARROSSERIE must parse as a double.
            double fees = vehicle.getTradeInsInformations().stream()
                    .filter(FreActivity::isTradeInsInfoEligible)
                    .mapToDouble(FreActivity::parseFeeValue)
                    .sum();

            binding.sectionThree.feeTotal.setText(PricingUtils.formatCurrency(fees, currency, currentLocale, true));

            double costs = vehicle.getTradeInsInformations().stream()
                    .filter(FreActivity::isTradeInsInfoValid)
                    .mapToDouble(FreActivity::parseReclamationValue)
                    .sum();

            binding.sectionThree.reclamationInfoTotal.setText(PricingUtils.formatCurrency(costs, currency, currentLocale, true));

            double reclamationCosts = 0d;
            if (vehicle.getReclamationCostEstimated() != null) {
                // A missing cost list leaves reclamationCosts at 0.
                reclamationCosts = vehicle.getReclamationCostEstimated().stream()
                        .mapToDouble(ReclamationCost::getCost)
                        .sum();
            }

            binding.sectionThree.reclamationTotal.setText(PricingUtils.formatCurrency(reclamationCosts, currency, currentLocale, true));
        } else {
            binding.sectionThree.feeTotal.setText("-");
            binding.sectionThree.reclamationInfoTotal.setText("-");
        }

        // Built even when informations are null, in which case the summary is the no-issue
        // message.
        String informations = buildIssuesSummary(vehicle.getTradeInsInformations());
        binding.sectionOne.labelText.setText(informations);

        if (vehicle.getReclamationCostEstimated() != null) {
            // The tire notice is set only when some cost has submodel "TIRES" in any letter case;
            // otherwise the notice text is left as it was.
            long tireCount = vehicle.getReclamationCostEstimated().stream()
                    .filter(FreActivity::acceptsCost)
                    .count();

            if (tireCount > 0) {
                binding.sectionThree.reclamationNotice.setText(R.string.notice_tire_reclamation);
            }
        }
    }

    private String buildIssuesSummary(List<TradeInsInformation> informations) {
        // These constants decide how a differing value is described: liquid checks by their level
        // label and tire checks by their state label.
        List<TradeInInformation> liquidInfos = Arrays.asList(TradeInInformation.NIVEAU_HUILE, TradeInInformation.NIVEAU_LIQUIDE_FREIN, TradeInInformation.NIVEAU_LIQUIDE_REFROIDISSEMENT);
        List<TradeInInformation> tireInfos = Arrays.asList(TradeInInformation.PNEU_AVANT_DROIT, TradeInInformation.PNEU_AVANT_GAUCHE, TradeInInformation.PNEU_ARRIERE_DROIT, TradeInInformation.PNEU_ARRIERE_GAUCHE);
        List<String> financialInfos = new ArrayList<>();

        if (informations != null) {
            // Walks every TradeInInformation constant in declaration order, so the summary follows
            // the enum order and not the order of the recorded entries.
            Arrays.asList(TradeInInformation.values()).stream()
                    .forEach(information -> handleTradeInInformation(this, informations, liquidInfos, tireInfos, financialInfos, information));
        }

        StringBuilder builder = new StringBuilder();
        // Each issue becomes a "- label : value" line ending with a newline; when there are no
        // issues the no-issue message is used instead.
        for (int i = 0; i < financialInfos.size(); i++) {
            builder.append("- ").append(financialInfos.get(i)).append("\n");
        }

        if (builder.length() == 0) {
            builder.append(getString(R.string.message_no_issue));
        }

        return builder.toString();
    }

    private static double parseFeeValue(TradeInsInformation insInformation) {
        return Double.parseDouble(insInformation.getValue());
    }

    public static boolean isTradeInsInfoEligible(TradeInsInformation insInformation) {
        return insInformation.getKey().equals(TradeInInformation.FRAIS_MECANIQUE.name());
    }

    public static boolean isTradeInsInfoValid(TradeInsInformation insInformation) {
        return insInformation.getKey().equals(TradeInInformation.FRAIS_CARROSSERIE.name());
    }

    private static double parseReclamationValue(TradeInsInformation insInformation) {
        return Double.parseDouble(insInformation.getValue());
    }

    public static boolean acceptsCost(ReclamationCost cost) {
        // The match ignores letter case, so "tires" and "Tires" also count toward the tire notice.
        return "TIRES".equalsIgnoreCase(cost.getSubmodel());
    }

    public static boolean tradeInsInfoMatches(TradeInInformation estimation, TradeInsInformation reference) {
        // Exact, case-sensitive match of the enum constant name against the recorded key.
        return estimation.name().equals(reference.getKey());
    }

    @Override
    protected VehiclePhotoUploadPresenter newPresenter() {
        return new VehiclePhotoUploadPresenter(this, service);
    }

    @Override
    public void onPhotoClicked(Photo photo, boolean isNew) {
        // Only photos with a high-definition URL open the viewer, and others are ignored. The
        // index comes from the vehicle's photo list and is -1 when the photo is not in it.
        if (photo.getUrl() != null && photo.getUrl().getHd() != null) {
            Intent intent = new Intent(this, PhotoViewerActivity.class);
            intent.putExtra("photos.active.index",  vehicle.getPhotos().indexOf(photo));
            intent.putExtra("vehicle.details", vehicle);
            intent.putExtra("readonly", isNew);
            startActivityForResult(intent, 52);
        }
    }

    @Override
    public void onPhotosAdded(List uris, String photoMode, String comment) {
        // refreshNeeded is set as soon as the upload starts, not when it completes, so leaving
        // early still asks the caller to reload.
        presenter.uploadPhotos(vehicle, uris, photoMode, comment);
        refreshNeeded = true;
    }

    public void refreshPhotos() {
        // Rebinds the strip from the vehicle's current photo list; showPhotos does the same and
        // also closes the progress dialog.
        photoAdapter.setPhotos(vehicle.getPhotos());
    }

    @Override
    public void onLoadResult(boolean hideProgress) {
        // The flag is ignored; any load result just closes the progress dialog.
        hideProgressDialog();
    }

    @Override
    public void showPhotos() {
        photoAdapter.setPhotos(vehicle.getPhotos());
        hideProgressDialog();
    }
}
