/*
 * Lets the user review and edit a vehicle's trade-in condition report through switches, spinners,
 * two cost fields and a comment, then saves it through FreDetailsPresenter. onCreate wires click
 * listeners, reads the Parcelable vehicle from the intent, fills the spinners with defaults, then
 * overwrites the controls from the vehicle's TradeInsInformation list. switchesByInformation maps
 * keys to switches and is used both for this load and for the later save. On save,
 * buildInformations turns the controls back into key/value pairs, sending sub-questions only when
 * their parent switch shows them, and appends every loaded entry this screen did not handle. The
 * fromArgus flag hides the two cost fields, skips their validation and leaves them out of the
 * save, and showVehicle hands a vehicle back to the caller as the activity result.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.LiquidLevel;
import fr.evvivex.pvo2mobility.data.app.enumeration.TireState;
import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.ScrollBinding;

import java.util.Collection;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.tradein.VehicleView;

import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.ViewUtils;

/**
 * The base class owns the presenter, which newPresenter supplies; showVehicle and hideLoading are
 * the callbacks overridden here.
 */
public class FreDetailsActivity
        extends BaseActivityWithPresenter<FreDetailsPresenter>
        implements VehicleView {

    /**
     * View binding for the scroll layout; its header and footer sub-bindings hold every control
     * read and written here, so it must be set in onCreate before any of them is touched.
     */
    private ScrollBinding binding;
    /**
     * Vehicle read from the launch intent under "vehicle.details"; its site, estimated costs and
     * stored trade-in information drive the form, and its id is passed to the presenter on save.
     */
    private Vehicle vehicle;
    /**
     * Filled by injectFreDetails at the start of onCreate and handed to the presenter in
     * newPresenter.
     */
    @Inject
    DataRepository repository;
    /**
     * A SessionManager used here both to track the page display and to check the site plugin that
     * sets fromArgus.
     */
    @Inject
    SessionManager analytics;

    /**
     * True when the vehicle's site has the plugin checked in onCreate; the cost fields are then
     * hidden, not validated and not sent.
     */
    private boolean fromArgus;

    /**
     * Raw map from TradeInInformation key to SwitchCompat, built by registerSwitches, so every
     * lookup needs a cast; a key found here is treated as a yes/no question on load and on save.
     */
    private Map switchesByInformation;
    /**
     * Loaded entries whose key is unknown or bound to no control, kept in arrival order and
     * appended unchanged to the saved list. Keys landing here are never among those
     * buildInformations writes itself, so no handled key is sent twice.
     */
    private final List extraInformations = new ArrayList();

    /**
     * Relies on the injected repository, so injection must already have run when this is called.
     */
    @Override
    protected FreDetailsPresenter newPresenter() {
        return new FreDetailsPresenter(this, repository);
    }

    /**
     * Save result: packs the given vehicle under "vehicle.details" with "activity.refresh" set to
     * true into a RESULT_OK intent, then closes the screen.
     */
    @Override
    public void showVehicle(Vehicle vehicle) {
        Intent i = new Intent(this, FreActivity.class);
        i.putExtra("vehicle.details", vehicle);
        i.putExtra("activity.refresh", true);

        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because analytics is used on the next line, before super.onCreate,
        // and is null until injected.
        Pvo2Application.instance.getRepository().injectFreDetails(this);

        analytics.trackPageDisplay("tradein_fredetails", "tradein/fre", "tradein");
        super.onCreate(savedInstanceState);

        binding = ScrollBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Every switch first gets a label-only click listener. This must precede the next block: a
        // View keeps a single click listener, so the later call replaces it for the five parent
        // switches.
        Stream.of(
                binding.footer.swEngineWarning,
                binding.footer.swAirbagWarning,
                binding.footer.swAbsEspWarning,
                binding.footer.swDashboardIndicator,
                binding.footer.swFrameBench,
                binding.footer.swRepairInvoice,
                binding.header.swTimingBelt,
                binding.header.swReverseGear,
                binding.footer.swAccidentHistory,
                binding.footer.swDrivable,
                binding.header.swEngineOperational,
                binding.header.swStartingProblem,
                binding.header.swEngineNoise,
                binding.header.swEngineSmoke,
                binding.header.swEngineLeak,
                binding.header.swTransmission,
                binding.header.swGearShifting,
                binding.header.swClutchOperational,
                binding.header.swMechanicalAnomalies,
                binding.header.swEngineFailure,
                binding.header.swSteeringFailure,
                binding.header.swGearboxFailure,
                binding.header.swClutchFailure,
                binding.header.swInjectorsFailure,
                binding.header.swInjectionRailFailure,
                binding.header.swEgrValveFailure,
                binding.header.swInjectionPumpFailure,
                binding.header.swParticleFilterFailure,
                binding.header.swTurboFailure,
                binding.header.swFlywheelFailure,
                binding.header.swSpareTire,
                binding.header.swPunctureKit
        ).forEach(sw -> handleSwitch(this, sw));

        // These five parent switches get a listener that updates both their dependent section and
        // their label, replacing the label-only listener set just above.
        Stream.of(
                binding.footer.swAccidentHistory,
                binding.header.swEngineOperational,
                binding.header.swMechanicalAnomalies,
                binding.header.swSpareTire,
                binding.footer.swDashboardIndicator
        ).forEach(this::bindSwitchVisibility);

        // The vehicle extra is required here, since its site, costs and information list are read
        // right below.
        vehicle = getIntent().getParcelableExtra("vehicle.details");

        // Fixes the cost-field mode for the rest of the screen; it must be set before
        // bindTradeInInformations, which skips the currency setup when it is true.
        fromArgus = analytics.hasSitePlugin(vehicle.getSite(), "ReferentielFrais", "FRE Argus");

        setupActionBar();
        // Spinners are filled and given default selections before bindTradeInInformations, so
        // stored values can then replace the defaults.
        setupSpinners();
        bindTradeInInformations();

        // Cost fields are locked when the vehicle already carries other estimated costs
        if (!fromArgus && vehicle.getReclamationCostEstimated() != null &&
                vehicle.getReclamationCostEstimated().stream()
                        .anyMatch(FreDetailsActivity::isNonStandardCost)) {
            // For example, a cost whose origin is EXPECTED_FRE, or whose label is "frais
            // carrosserie" in any letter case, does not lock the fields; any other cost does. They
            // stay visible but cannot be edited.
            binding.footer.bodyworkCost.setEnabled(false);
            binding.header.mechanicalCost.setEnabled(false);
        }

        // Hidden rather than disabled, because in this mode the fields are neither validated nor
        // sent.
        if (fromArgus) {
            binding.footer.bodyworkCostLayout.setVisibility(View.GONE);
            binding.header.mechanicalCostLayout.setVisibility(View.GONE);
        }

        // applyInformation resyncs sections for only four parent keys, not
        // TEMOIN_ALLUME_TABLEAU_BORD, so the dashboard warnings section is synced here from the
        // switch's loaded state, also when no entry was loaded.
        binding.footer.dashboardWarningsLayout.setVisibility(
                binding.footer.swDashboardIndicator.isChecked() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the up arrow only when an action bar exists; the title comes from the
     * "fre.request.new" extra, which defaults to false and so to the estimation title.
     */
    private void setupActionBar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        boolean newRequest = getIntent().getBooleanExtra("fre.request.new", false);
        setTitle(newRequest ? R.string.fre_new : R.string.fre_estimation);
    }

    /**
     * The three fluid spinners get LiquidLevel items preset to NOT_CHECKED; the four tyre spinners
     * and the interior spinner get TireState items preset to MEDIUM.
     */
    private void setupSpinners() {
        Arrays.asList(
                binding.header.spOilLevel,
                binding.header.spCoolant,
                binding.header.spBrakeFluid).stream().forEach(this::setupLiquidLevelSpinner);

        Arrays.asList(
                binding.header.spFrontRightTire,
                binding.header.spFrontLeftTire,
                binding.header.spRearRightTire,
                binding.header.spRearLeftTire,
                binding.footer.spInteriorState).stream().forEach(this::setupTireStateSpinner);
    }

    /**
     * Currency codes are set only when the cost fields are in use and the site is present.
     * registerSwitches must run before the loop, because applyInformation looks up each key in the
     * map it builds.
     */
    private void bindTradeInInformations() {
        if (!fromArgus && vehicle.getSite() != null) {
            binding.footer.bodyworkCost.setCurrencyCode(vehicle.getSite().getCurrencyCode());
            binding.header.mechanicalCost.setCurrencyCode(vehicle.getSite().getCurrencyCode());
        }

        registerSwitches();

        vehicle.getTradeInsInformations().stream().forEach(this::applyInformation);
    }

    /**
     * Routes one stored entry to its control: switches first, then cost fields, the comment and
     * the spinners, with everything else kept in extraInformations. A repeated key is applied
     * again, so the last one wins for a control.
     */
    private void applyInformation(TradeInsInformation information) {
        TradeInInformation key = TradeInInformation.valueOfOrNull(information.getKey());

        if (key != null) {
            SwitchCompat sw = (SwitchCompat) switchesByInformation.get(key);

            if (sw != null) {
                // parseBoolean gives true only for "true" in any letter case, so "TRUE" checks the
                // switch while "yes", "1" or null unchecks it. The label is refreshed by hand
                // because setChecked does not trigger the click listener.
                sw.setChecked(Boolean.parseBoolean(information.getValue()));
                updateSwitchLabel(sw);

                // Only these four parents have their sections resynced here; the dashboard parent
                // is synced at the end of onCreate.
                if (Arrays.asList(
                        TradeInInformation.MOTEUR_FONCTIONNEMENT_CORRECT,
                        TradeInInformation.AUTRES_ANOMALIES_MECANIQUES,
                        TradeInInformation.PNEU_SECOURS,
                        TradeInInformation.VEHICULE_ACCIDENTE).contains(key)) {
                    updateSwitchVisibility(sw);
                }
            }

            else if (key == TradeInInformation.FRAIS_CARROSSERIE) {
                // The stored string goes straight into the price field; in fromArgus mode the
                // field is hidden and is never sent back.
                binding.footer.bodyworkCost.setPrice(information.getValue());
            }

            else if (key == TradeInInformation.FRAIS_MECANIQUE) {
                binding.header.mechanicalCost.setPrice(information.getValue());
            }

            else if (key == TradeInInformation.VEHICULE_COMMENTAIRE) {
                binding.header.comment.setText(information.getValue());
            }

            else if (key == TradeInInformation.NIVEAU_HUILE) {
                // Passes a predicate that matches the oil spinner item whose value equals the
                // stored value.
                ViewUtils.selectMatchingItem(binding.header.spOilLevel,
                        o -> mapTradeInsInformation(information, o));
            }

            else if (key == TradeInInformation.NIVEAU_LIQUIDE_REFROIDISSEMENT) {
                ViewUtils.selectMatchingItem(binding.header.spCoolant,
                        o -> mapTradeInsItem(information, o));
            }

            else if (key == TradeInInformation.NIVEAU_LIQUIDE_FREIN) {
                ViewUtils.selectMatchingItem(binding.header.spBrakeFluid,
                        o -> mapTradeInsItem(information, o));
            }

            else if (key == TradeInInformation.PNEU_AVANT_DROIT) {
                ViewUtils.selectMatchingItem(binding.header.spFrontRightTire,
                        o -> mapTradeInsValue(information, o));
            }

            else if (key == TradeInInformation.PNEU_AVANT_GAUCHE) {
                ViewUtils.selectMatchingItem(binding.header.spFrontLeftTire,
                        o -> mapTradeInsValue(information, o));
            }

            else if (key == TradeInInformation.PNEU_ARRIERE_DROIT) {
                ViewUtils.selectMatchingItem(binding.header.spRearRightTire,
                        o -> mapTradeInsValue(information, o));
            }

            else if (key == TradeInInformation.PNEU_ARRIERE_GAUCHE) {
                ViewUtils.selectMatchingItem(binding.header.spRearLeftTire,
                        o -> mapTradeInsValue(information, o));
            }

            else if (key == TradeInInformation.ETAT_INTERIEUR) {
                // The interior spinner holds TireState items, hence the TireState comparison.
                ViewUtils.selectMatchingItem(binding.footer.spInteriorState,
                        o -> mapTradeInsDetails(information, o));
            }

            else {
                // A known key bound to no control here is kept, unchanged, for the save.
                extraInformations.add(information);
            }
        } else {
            // Keys that valueOfOrNull cannot resolve are kept the same way.
            extraInformations.add(information);
        }
    }

    /**
     * Builds the key-to-switch table used on load and on save, with 32 entries, one for each
     * switch wired in onCreate. A key missing here would fall through to the else-if chain on
     * load, and toInformation requires it on save.
     */
    private void registerSwitches() {
        // A fresh map on each call, so calling again replaces the table rather than merging into
        // it.
        switchesByInformation = new HashMap();

        switchesByInformation.put(TradeInInformation.VEHICULE_ROULANT, binding.footer.swDrivable);
        switchesByInformation.put(TradeInInformation.MOTEUR_FONCTIONNEMENT_CORRECT, binding.header.swEngineOperational);
        switchesByInformation.put(TradeInInformation.MOTEUR_PROBLEME_DEMARRAGE, binding.header.swStartingProblem);
        switchesByInformation.put(TradeInInformation.MOTEUR_BRUIT_ANORMAL, binding.header.swEngineNoise);
        switchesByInformation.put(TradeInInformation.MOTEUR_FUMEE_ANORMALE, binding.header.swEngineSmoke);
        switchesByInformation.put(TradeInInformation.MOTEUR_FUITE, binding.header.swEngineLeak);
        switchesByInformation.put(TradeInInformation.TRANSMISSION_FONCTIONNEMENT, binding.header.swTransmission);
        switchesByInformation.put(TradeInInformation.VITESSES_PASSAGE_CORRECT, binding.header.swGearShifting);
        switchesByInformation.put(TradeInInformation.EMBRAYAGE_FONCTIONNEMENT_CORRECT, binding.header.swClutchOperational);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES, binding.header.swMechanicalAnomalies);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_MOTEUR_HS, binding.header.swEngineFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_DIRECTION_HS, binding.header.swSteeringFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_BOITE_VITESSES_HS, binding.header.swGearboxFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_EMBRAYAGE_HS, binding.header.swClutchFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_INJECTEURS_HS, binding.header.swInjectorsFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_RAMPE_INJECTION_HS, binding.header.swInjectionRailFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_VANNE_EGR_HS, binding.header.swEgrValveFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_POMPE_INJECTION_HS, binding.header.swInjectionPumpFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_FAP_HS, binding.header.swParticleFilterFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_TURBO_HS, binding.header.swTurboFailure);
        switchesByInformation.put(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_VOLANT_MOTEUR_HS, binding.header.swFlywheelFailure);
        switchesByInformation.put(TradeInInformation.PNEU_SECOURS, binding.header.swSpareTire);
        switchesByInformation.put(TradeInInformation.KIT_ANTICREVAISON, binding.header.swPunctureKit);
        switchesByInformation.put(TradeInInformation.VEHICULE_ACCIDENTE, binding.footer.swAccidentHistory);
        switchesByInformation.put(TradeInInformation.MARCHE_ARRIERE_PASSAGE_CORRECT, binding.header.swReverseGear);
        switchesByInformation.put(TradeInInformation.COURROIE_DISTRIBUTION_EFFECTUEE, binding.header.swTimingBelt);
        switchesByInformation.put(TradeInInformation.VEHICULE_ACCIDENTE_MARBRE, binding.footer.swFrameBench);
        switchesByInformation.put(TradeInInformation.VEHICULE_ACCIDENTE_FACTURE_REPARATION, binding.footer.swRepairInvoice);
        switchesByInformation.put(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD, binding.footer.swDashboardIndicator);
        switchesByInformation.put(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR, binding.footer.swEngineWarning);
        switchesByInformation.put(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP, binding.footer.swAbsEspWarning);
        switchesByInformation.put(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG, binding.footer.swAirbagWarning);
    }

    /**
     * Inflates the save action and forces it visible; returning true keeps the menu shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.action_save, menu);
        menu.findItem(R.id.action_save).setVisible(true);

        return true;
    }

    /**
     * Without fromArgus both prices must be filled, or a toast is shown and nothing is sent.
     * Otherwise a progress dialog opens and the presenter receives the vehicle id and the rebuilt
     * list; hideLoading closes that dialog. Returning true consumes the save item, and other items
     * go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            if (!fromArgus && !validatePrices()) {
                MessageHelper.showToast(R.string.text_missing_fields);
            } else {
                showProgressDialog(R.string.progress_save);
                presenter.saveMoreInfo(vehicle.getId(), buildInformations());
            }

           return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Closes the save progress dialog whatever the registeringView value.
     */
    @Override
    public void hideLoading(boolean registeringView) {
        hideProgressDialog();
    }

    /**
     * Checks both fields without stopping at the first, so both can show an error at once: with
     * both blank, each gets the required-field error and the result is false.
     */
    private boolean validatePrices() {
        boolean error = false;

        if (TextUtils2.isBlank(binding.footer.bodyworkCost.getPrice())) {
            binding.footer.bodyworkCost.setError(getString(R.string.text_field_required));
            error = true;
        }

        if (TextUtils2.isBlank(binding.header.mechanicalCost.getPrice())) {
            binding.header.mechanicalCost.setError(getString(R.string.text_field_required));
            error = true;
        }

        return !error;
    }

    /**
     * Rebuilds the full answer list from the controls in a fixed order. A child entry is sent only
     * when its parent switch is in the state that shows it, as in updateSwitchVisibility. Without
     * fromArgus there are 22 unconditional entries. For example, with engine operational and spare
     * tire unchecked and the accident, anomaly and dashboard switches also unchecked, the 4
     * engine-problem entries and the puncture-kit entry are added, giving 27 before
     * extraInformations.
     */
    private List buildInformations() {
        List is = new ArrayList();

        is.add(toInformation(TradeInInformation.VEHICULE_ROULANT));
        is.add(toInformation(TradeInInformation.VEHICULE_ACCIDENTE));
        is.add(toInformation(TradeInInformation.MARCHE_ARRIERE_PASSAGE_CORRECT));
        is.add(toInformation(TradeInInformation.COURROIE_DISTRIBUTION_EFFECTUEE));

        if (binding.footer.swAccidentHistory.isChecked()) {
            is.add(toInformation(TradeInInformation.VEHICULE_ACCIDENTE_FACTURE_REPARATION));
            is.add(toInformation(TradeInInformation.VEHICULE_ACCIDENTE_MARBRE));
        }

        // The two cost entries carry the raw price text; they are sent only when the fields are
        // shown and have passed validatePrices.
        if (!fromArgus) {
            is.add(new TradeInsInformation(
                    TradeInInformation.FRAIS_CARROSSERIE.name(),
                    binding.footer.bodyworkCost.getPrice()));

            is.add(new TradeInsInformation(
                    TradeInInformation.FRAIS_MECANIQUE.name(),
                    binding.header.mechanicalCost.getPrice()));
        }

        is.add(toInformation(TradeInInformation.MOTEUR_FONCTIONNEMENT_CORRECT));

        if (!binding.header.swEngineOperational.isChecked()) {
            is.add(toInformation(TradeInInformation.MOTEUR_PROBLEME_DEMARRAGE));
            is.add(toInformation(TradeInInformation.MOTEUR_BRUIT_ANORMAL));
            is.add(toInformation(TradeInInformation.MOTEUR_FUMEE_ANORMALE));
            is.add(toInformation(TradeInInformation.MOTEUR_FUITE));
        }

        is.add(toInformation(TradeInInformation.TRANSMISSION_FONCTIONNEMENT));
        is.add(toInformation(TradeInInformation.VITESSES_PASSAGE_CORRECT));
        is.add(toInformation(TradeInInformation.EMBRAYAGE_FONCTIONNEMENT_CORRECT));

        // Selected items are cast back to the types their adapters were filled with; getValue
        // gives the stored form, the same one the match helpers compare on load.
        is.add(new TradeInsInformation(
                TradeInInformation.NIVEAU_HUILE.name(),
                ((LiquidLevel) binding.header.spOilLevel.getSelectedItem()).getValue()));

        is.add(new TradeInsInformation(
                TradeInInformation.NIVEAU_LIQUIDE_REFROIDISSEMENT.name(),
                ((LiquidLevel) binding.header.spCoolant.getSelectedItem()).getValue()));

        is.add(new TradeInsInformation(
                TradeInInformation.NIVEAU_LIQUIDE_FREIN.name(),
                ((LiquidLevel) binding.header.spBrakeFluid.getSelectedItem()).getValue()));

        is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES));

        if (binding.header.swMechanicalAnomalies.isChecked()) {
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_MOTEUR_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_DIRECTION_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_BOITE_VITESSES_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_EMBRAYAGE_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_INJECTEURS_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_RAMPE_INJECTION_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_VANNE_EGR_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_POMPE_INJECTION_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_FAP_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_TURBO_HS));
            is.add(toInformation(TradeInInformation.AUTRES_ANOMALIES_MECANIQUES_VOLANT_MOTEUR_HS));
        }

        if (binding.footer.swDashboardIndicator.isChecked()) {
            is.add(toInformation(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_MOTEUR));
            is.add(toInformation(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_ABS_ESP));
            is.add(toInformation(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD_AIRBAG));
        }

        is.add(new TradeInsInformation(TradeInInformation.PNEU_AVANT_DROIT.name(),
                ((TireState) binding.header.spFrontRightTire.getSelectedItem()).getValue()));

        is.add(new TradeInsInformation(TradeInInformation.PNEU_AVANT_GAUCHE.name(),
                ((TireState) binding.header.spFrontLeftTire.getSelectedItem()).getValue()));

        is.add(new TradeInsInformation(TradeInInformation.PNEU_ARRIERE_DROIT.name(),
                ((TireState) binding.header.spRearRightTire.getSelectedItem()).getValue()));

        is.add(new TradeInsInformation(TradeInInformation.PNEU_ARRIERE_GAUCHE.name(),
                ((TireState) binding.header.spRearLeftTire.getSelectedItem()).getValue()));

        is.add(toInformation(TradeInInformation.PNEU_SECOURS));

        if (!binding.header.swSpareTire.isChecked()) {
            is.add(toInformation(TradeInInformation.KIT_ANTICREVAISON));
        }

        // The comment is always sent, empty text included.
        is.add(new TradeInsInformation(
                TradeInInformation.VEHICULE_COMMENTAIRE.name(),
                binding.header.comment.getText().toString()));

        is.add(toInformation(TradeInInformation.TEMOIN_ALLUME_TABLEAU_BORD));
        // The interior state uses TireState values, as its spinner was set up in setupSpinners.
        is.add(new TradeInsInformation(
                TradeInInformation.ETAT_INTERIEUR.name(),
                ((TireState) binding.footer.spInteriorState.getSelectedItem()).getValue()));

        // Entries left unhandled on load go last, unchanged.
        is.addAll(extraInformations);

        return is;
    }

    /**
     * Stores a switch as "true" or "false" under the key's enum name. The key must be registered
     * in registerSwitches, since the map result is cast and used directly.
     */
    private TradeInsInformation toInformation(TradeInInformation information) {
        boolean checked = ((SwitchCompat) switchesByInformation.get(information)).isChecked();
        return new TradeInsInformation(information.name(), Boolean.toString(checked));
    }

    /**
     * Fills the spinner from LiquidLevel.values(this), then preselects NOT_CHECKED by comparing
     * values rather than object identity.
     */
    private void setupLiquidLevelSpinner(Spinner spinner) {
        spinner.setAdapter(new ArrayAdapter(getApplicationContext(),
                R.layout.item_spinner, LiquidLevel.values(this)));

        ViewUtils.selectMatchingItem(spinner,
                o -> ((LiquidLevel) o).getValue().equals(LiquidLevel.NOT_CHECKED.getValue()));
    }

    /**
     * Same pattern with TireState values, preselecting MEDIUM.
     */
    private void setupTireStateSpinner(Spinner spinner) {
        spinner.setAdapter(new ArrayAdapter(getApplicationContext(),
                R.layout.item_spinner, TireState.values(this)));

        ViewUtils.selectMatchingItem(spinner,
                o -> ((TireState) o).getValue().equals(TireState.MEDIUM.getValue()));
    }

    /**
     * The text does not follow the checked state by itself, so this runs after every user click
     * and every state set by code.
     */
    private void updateSwitchLabel(SwitchCompat sw) {
        sw.setText(sw.isChecked() ? R.string.text_yes : R.string.text_no);
    }

    /**
     * Shows or hides the section a parent switch controls, chosen by view id. Engine operational
     * and spare tire are inverted: checking them hides their section, so a checked spare tire
     * hides the puncture-kit row. The other three show their section when checked. Any other
     * switch only gets its label updated.
     */
    private void updateSwitchVisibility(SwitchCompat sw) {
        if (sw.getId() == R.id.sw_engine_operational) {
            binding.header.engineProblemsLayout.setVisibility(sw.isChecked() ? View.GONE : View.VISIBLE);
        } else if (sw.getId() == R.id.sw_mechanical_anomalies) {
            binding.header.mechanicalAnomaliesLayout.setVisibility(sw.isChecked() ? View.VISIBLE : View.GONE);
        } else if (sw.getId() == R.id.sw_spare_tire) {
            binding.header.punctureKitLayout.setVisibility(sw.isChecked() ? View.GONE : View.VISIBLE);
        } else if (sw.getId() == R.id.sw_accident_history) {
            binding.footer.accidentLayout.setVisibility(sw.isChecked() ? View.VISIBLE : View.GONE);
        } else if (sw.getId() == R.id.sw_dashboard_indicator) {
            binding.footer.dashboardWarningsLayout.setVisibility(sw.isChecked() ? View.VISIBLE : View.GONE);
        }

        updateSwitchLabel(sw);
    }

    /**
     * Static helper that gives a switch a label-only click listener; a later setOnClickListener on
     * the same switch replaces it.
     */
    public static void handleSwitch(FreDetailsActivity activity, SwitchCompat sw) {
        sw.setOnClickListener(v -> activity.onSwitchTextClick(v));
    }

    private void onSwitchTextClick(View v) {
        updateSwitchLabel((SwitchCompat) v);
    }

    /**
     * Replaces any earlier listener with one that also updates the dependent section.
     */
    private void bindSwitchVisibility(SwitchCompat sw) {
        sw.setOnClickListener(v -> onSwitchVisibilityClick(v));
    }

    private void onSwitchVisibilityClick(View v) {
        updateSwitchVisibility((SwitchCompat) v);
    }

    /** The oil level spinner's item matching the stored value. */
    public static Boolean mapTradeInsInformation(TradeInsInformation information, Object o) {
        // The cast requires the spinner to hold LiquidLevel items; a null stored value never
        // matches.
        return ((LiquidLevel) o).getValue().equals(information.getValue());
    }

    /** A fluid level (coolant, brake fluid) spinner's item matching the stored value. */
    public static Boolean mapTradeInsItem(TradeInsInformation information, Object o) {
        // Same comparison as for oil, so the coolant and brake fluid spinners also require
        // LiquidLevel items.
        return ((LiquidLevel) o).getValue().equals(information.getValue());
    }

    /** A tyre spinner's item matching the stored value. */
    public static Boolean mapTradeInsValue(TradeInsInformation information, Object o) {
        // The cast requires TireState items; a null stored value never matches.
        return ((TireState) o).getValue().equals(information.getValue());
    }

    /** The interior state spinner's item (a TireState) matching the stored value. */
    public static Boolean mapTradeInsDetails(TradeInsInformation information, Object o) {
        // The interior spinner is filled with TireState items in setupSpinners, so this cast
        // holds.
        return ((TireState) o).getValue().equals(information.getValue());
    }

    // A cost that is neither the expected FRE nor one of the default bodywork/mechanical fees
    private static boolean isNonStandardCost(ReclamationCost c) {
        // The origin is compared exactly and the labels without regard to letter case; a null
        // origin or label matches none of them. Example: origin EXPECTED_FRE gives false whatever
        // the label, while a null label with any other origin gives true and locks the cost
        // fields.
        return !"EXPECTED_FRE".equals(c.getOrigin()) &&
                !"Frais carrosserie".equalsIgnoreCase(c.getLabel()) &&
                !"Frais m\u00e9canique".equalsIgnoreCase(c.getLabel());
    }

}
