/*
 * Narrows a vehicle's candidate version rows stage by stage: energy, doors, gearbox, engine, then
 * version and period. The rows come from the arguments or from the presenter via onFiltersLoaded.
 * computeChoices rebuilds each stage's choices through filteredVersions, which applies only
 * earlier stages' picks, and auto-picks any stage left with one option. A pick in a section's
 * dialog clears the selection from the next stage on and recomputes from there, which refreshes
 * the versions shown in the recycler. Choosing a version copies the picks into the shared
 * VehicleEdit and hands control back to the listener.
 */
package util.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.DetailScrollBinding;
import app.data.DataRepository;
import app.recycler.ItemListAdapter;
import app.util.ListUtils;
import app.util.TextUtils2;
import app.widget.ListDividerDecoration;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.VehicleVersionEnum;
import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VehicleVersionFilter;
import fr.evvivex.pvo2mobility.data.app.model.Version;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEnergy;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEngine;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterPeriod;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterVersion;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;
import fr.evvivex.pvo2mobility.ui.tradein.identification.version.VersionViewHolder;

import contracts.IdentificationListener;
import contracts.ScreenContract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class VersionFilterFragment extends BaseFragmentWithPresenter
        implements ReportingFilterBinding, ScreenContract {

    /**
     * Current pick for each stage. The same instance is mutated for the fragment's whole life:
     * computeChoices and selectChoice fill it, and clearFiltersFrom empties it from a given stage
     * onward.
     */
    private final FiltersVersion selection = new FiltersVersion();
    /**
     * Set by VersionFilterInjector.injectPresenter during the injection call at the start of
     * onCreate, then passed to the presenter in createPresenter.
     */
    @Inject
    protected DataRepository presenter3;
    /**
     * The vehicle being identified. Its existing energy, doors, gearbox and motorization restrict
     * the choices offered, and the chosen values are written back to it before it is passed to the
     * listener.
     */
    private VehicleEdit vehicle;
    private VinIdentification vinIdentification;
    /**
     * Full set of candidate rows. filteredVersions starts every pass from a copy of it, so it must
     * be non-null before refreshFilters runs and is never narrowed itself.
     */
    private List<FiltersVersion> vehicleFilters;
    /**
     * Rebuilt by computeChoices on each refresh. selectChoice reads these lists by the dialog's
     * position, so their order must match the label lists that setupFilterView builds from them.
     */
    private List<FilterVersion> versionChoices;
    private List<FilterEnergy> energyChoices;
    private List<Integer> doorsChoices;
    private List<Boolean> gearboxChoices;
    private List<FilterEngine> engineChoices;
    private IdentificationListener listener;
    private ItemListAdapter adapter;
    /**
     * Maps each section's root view to the stage descriptor it displays. Built in createFilters
     * and used to find which stage a clicked view belongs to.
     */
    private Map<View, VehicleVersionFilter> filterViews;
    /**
     * Display label for each gearbox flag. The same text is used to list choices, to show the
     * current pick and to find the preselected index in indexOfSelected.
     */
    private Map<Boolean, String> gearboxLabels;
    private DetailScrollBinding binding;

    /**
     * The filters list is cast to ArrayList for putParcelableArrayList, so callers must pass an
     * ArrayList or this throws ClassCastException.
     */
    public static VersionFilterFragment newInstance(final VehicleEdit vehicle,
            final List<FiltersVersion> filters, final VinIdentification vinIdentification) {
        final Bundle args = new Bundle();
        args.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
        args.putParcelableArrayList("tradeInVehicleArgs.filters", (ArrayList<FiltersVersion>) filters);
        args.putParcelable("tradeInVehicleArgs.vininfo", vinIdentification);
        final VersionFilterFragment fragment = new VersionFilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected VersionFilterPresenter createPresenter() {
        return new VersionFilterPresenter(this, presenter3);
    }

    /**
     * Writes the earlier picks into the vehicle, records the chosen version, then looks for
     * periods among rows matching every pick including this version. Exactly one period with data
     * is applied directly, together with its engine's fiscal horsepower when present. Several
     * periods are handed to the listener and the vehicle period is cleared. With none, the period
     * is also cleared.
     */
    public void onVersionSelected(final FilterVersion version, final View view) {
        applySelectionToVehicle();
        selection.setVersion(version);
        vehicle.setVersion(new Version(version.getId(), version.getLabel(), 0L, 0L));
        final List<FiltersVersion> periodChoices = filteredVersions(VehicleVersionEnum.PERIOD);
        if (periodChoices.size() == 1 && periodChoices.get(0).getPeriod() != null) {
            final Period period = new Period(periodChoices.get(0).getPeriod().getId(), periodChoices.get(0).getPeriod()
                    .getStartDate(), 0L);
            vehicle.setPeriod(period);
            if (periodChoices.get(0).getEngine() != null) {
                vehicle.setFiscalHorsepower(periodChoices.get(0).getEngine().getFiscalHorsepower());
            }
        } else if (ListUtils.isNotEmpty(periodChoices)) {
            listener.setVersions(periodChoices, null);
            vehicle.setPeriod(null);
        } else {
            vehicle.setPeriod(null);
        }
        // Runs in all three period cases; the true flag is what distinguishes this forward move
        // from the back and home paths, which pass false.
        listener.goToStep(IdentificationStep.VERSION, vehicle, true, null);
    }

    /**
     * Presenter callback after loadFilters; replaces the rows and recomputes every stage from the
     * first one.
     */
    @Override
    public void onFiltersLoaded(final List<FiltersVersion> filters) {
        this.vehicleFilters = filters;
        refreshFilters(VehicleVersionEnum.ENERGY);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The host must implement IdentificationListener, otherwise attaching fails fast instead
        // of failing later on a null listener.
        if (!(context instanceof IdentificationListener)) {
            throw new RuntimeException(context.toString() + " must implement IdentificationFragmentListener");
        }
        listener = (IdentificationListener) context;
    }

    /**
     * Clears body, doors, gearbox and motorization on the vehicle before stepping back, so those
     * values no longer restrict choices when this screen is shown again. Energy, version and
     * period are left as they are.
     */
    @Override
    public void onBackPressed() {
        vehicle.setBody(null);
        vehicle.setDoorsNumber(null);
        vehicle.setGearBoxAuto(null);
        vehicle.setMotorization(null);
        if (listener != null) {
            listener.goToStep(IdentificationStep.VERSION, vehicle, false, null);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate so presenter3 is already set for anything the base
        // class does during creation.
        Pvo2Application.instance.getRepository().injectVersionFilterFragment(this);
        super.onCreate(savedInstanceState);
        // Without arguments, vehicle stays null and onViewCreated then neither loads nor displays
        // filters.
        if (getArguments() != null) {
            vehicle = getArguments().getParcelable("tradeInVehicleArgs.vehicle");
            vehicleFilters = getArguments().getParcelableArrayList("tradeInVehicleArgs.filters");
            vinIdentification = getArguments().getParcelable("tradeInVehicleArgs.vininfo");
        }
        // initialise menu
        setHasOptionsMenu(true);
        // initialise mapping for labels
        gearboxLabels = new HashMap<>();
        // Keyed by Boolean so gearboxChoices values can be looked up directly.
        gearboxLabels.put(true, getString(2131886784));
        gearboxLabels.put(false, getString(2131886785));
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DetailScrollBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onTradeInStepChanged(final boolean stepChanged) {

    }

    /**
     * Same check and assignment as the Context overload, so listener ends up set whichever
     * overload the platform calls.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof IdentificationListener)) {
            throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
        }
        listener = (IdentificationListener) activity;
    }

    @Override
    public void onDetach() {
        // Listener is dropped on detach; every navigation call checks it for null first.
        super.onDetach();
        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Unlike onBackPressed, the Up button leaves the vehicle's filter fields untouched.
        if (item.getItemId() == android.R.id.home) {
            // Respond to the action bar's Up/Home button
            if (listener != null) {
                listener.goToStep(IdentificationStep.VERSION, vehicle, false, null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createFilters must come first: bindFilterLabels and every refreshFilters call read
        // filterViews, which it builds.
        createFilters();
        bindFilterLabels();
        if (vinIdentification != null && TextUtils2.isNotEmpty(vinIdentification.getModelInformation())) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(vinIdentification.getModelInformation());
        } else {
            binding.title.setVisibility(View.GONE);
        }
        final LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        binding.recycler.setLayoutManager(linearLayout);
        adapter = new ItemListAdapter(2131493061, VersionViewHolder.class, new VersionClickHandler(
                this));
        binding.recycler.setAdapter(adapter);
        final ListDividerDecoration decoration = new ListDividerDecoration(getActivity());
        binding.recycler.addItemDecoration(decoration);
        // Filters are only loaded or refreshed when a vehicle is present; otherwise the list stays
        // empty.
        if (vehicle != null) {
            final String brand = vehicle.getMake() != null ? vehicle.getMake().getLabel() : "";
            final String model = vehicle.getSubModel() != null ? vehicle.getSubModel().getLabel() : "";
            binding.hint.setText(getString(2131887291, brand, model));
            // Rows are fetched only when none were passed in; the result arrives later through
            // onFiltersLoaded. The version index is sent only when the host is an
            // IdentificationActivity, and null otherwise.
            if (ListUtils.isNullOrEmpty(vehicleFilters)) {
                ((VersionFilterPresenter) presenter).loadFilters(vehicle,
                        getActivity() instanceof IdentificationActivity ? ((IdentificationActivity) getActivity())
                                .getVersionIndex() : null);
            } else {
                refreshFilters(VehicleVersionEnum.ENERGY);
            }
        }
    }

    /**
     * Writes each stage's title into the label view inside its section.
     */
    private void bindFilterLabels() {
        for (final Map.Entry<View, VehicleVersionFilter> entry : filterViews.entrySet()) {
            final View filter = entry.getKey();
            final VehicleVersionFilter data = entry.getValue();
            final TextView label = (TextView) filter.findViewById(2131297956);
            label.setText(data.getLabel());
        }
    }

    /**
     * Each stage starts with an empty choice list; setupFilterView fills them in. Sections one to
     * four hold doors, energy, engine and gearbox respectively, and section three gets a different
     * background from the others.
     */
    private void createFilters() {
        final VehicleVersionFilter energy = new VehicleVersionFilter(VehicleVersionEnum.ENERGY,
                getString(2131887351),
                Collections.emptyList());
        final VehicleVersionFilter doors = new VehicleVersionFilter(VehicleVersionEnum.DOORS,
                getString(2131887350), Collections.emptyList());
        final VehicleVersionFilter gearbox = new VehicleVersionFilter(VehicleVersionEnum.GEARBOX,
                getString(2131887353), Collections.emptyList());
        final VehicleVersionFilter engine = new VehicleVersionFilter(VehicleVersionEnum.ENGINE,
                getString(2131887352), Collections.emptyList());
        filterViews = new HashMap<>();
        binding.section1.getRoot().setBackgroundResource(2131230878);
        filterViews.put(binding.section1.getRoot(), doors);
        binding.section2.getRoot().setBackgroundResource(2131230878);
        filterViews.put(binding.section2.getRoot(), energy);
        binding.section3.getRoot().setBackgroundResource(2131230877);
        filterViews.put(binding.section3.getRoot(), engine);
        binding.section4.getRoot().setBackgroundResource(2131230878);
        filterViews.put(binding.section4.getRoot(), gearbox);
    }

    /**
     * Converts each version's quote ratio to BigDecimal and sums them, then gives the list and the
     * total to the adapter. For example, ratios 0.5 and 0.25 give 0.75. An empty list gives zero.
     */
    public void updateTotalPrice() {
        final BigDecimal totalPrice = versionChoices.stream()
                .map(item -> new BigDecimal(item.getQuoteRatio()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        adapter.setItems(versionChoices, totalPrice.toEngineeringString());
    }

    /**
     * Order matters: choices are computed first because setupFilterView reads the choice lists,
     * and the version list shown last depends on both.
     */
    private void refreshFilters(final VehicleVersionEnum nextFilter) {
        computeChoices(nextFilter);
        resetFilterViews();
        updateTotalPrice();
    }

    private void resetFilterViews() {
        // Sections are set up in cascade order, energy, doors, gearbox, then engine, rather than
        // in layout order.
        setupFilterView(binding.section2.getRoot(), filterViews.get(binding.section2.getRoot()));
        setupFilterView(binding.section1.getRoot(), filterViews.get(binding.section1.getRoot()));
        setupFilterView(binding.section4.getRoot(), filterViews.get(binding.section4.getRoot()));
        setupFilterView(binding.section3.getRoot(), filterViews.get(binding.section3.getRoot()));
    }

    /**
     * Resets the section, re-enables its button, rebuilds the stage's label list from the current
     * choice list and shows the current pick. The click listener is reattached on every refresh so
     * it captures the latest data.
     */
    private void setupFilterView(final View filterView, final VehicleVersionFilter data) {
        // Reset view
        clearFilterView(filterView);
        final ImageView button = (ImageView) filterView.findViewById(R.id.filter_button);
        button.setVisibility(View.VISIBLE);
        button.setEnabled(true);
        switch (data.getId()) {
            case ENERGY:
                data.setChoices(energyChoices.stream().map(FilterEnergy::getLabel).collect(Collectors.toList()));
                if (selection.getEnergy() != null) {
                    showFilterLabel(filterView, selection.getEnergy().getLabel());
                }
                break;
            case DOORS:
                data.setChoices(doorsChoices.stream().map(String::valueOf).collect(Collectors.toList()));
                if (selection.getNumberOfDoors() != null) {
                    showFilterLabel(filterView, String.valueOf(selection.getNumberOfDoors()));
                }
                break;
            case GEARBOX:
                data.setChoices(gearboxChoices.stream().map(gearbox -> getGearString(this, gearbox)).distinct().collect(Collectors
                        .toList()));
                if (selection.getGearbox() != null) {
                    showFilterLabel(filterView, gearboxLabels.get(selection.getGearbox()));
                }
                break;
            case ENGINE:
                // Unlabelled engines are skipped here just as in computeChoices, keeping label
                // positions aligned with engineChoices.
                data.setChoices(engineChoices.stream().filter(engine -> engine.getLabel() != null)
                        .map(FilterEngine::getLabel).collect(Collectors.toList()));
                if (selection.getEngine() != null) {
                    showFilterLabel(filterView, selection.getEngine().getLabel());
                }
                break;
            default:
                break;
        }
        // A single choice is picked and shown at once. With no choices the button is disabled, so
        // no empty dialog opens.
        if (data.getChoices() != null && data.getChoices().size() == 1) {
            selectChoice(filterView, 0);
        } else if (data.getChoices() == null || data.getChoices().size() == 0) {
            button.setEnabled(false);
        }
        filterView.findViewById(R.id.filter_button).setOnClickListener(view -> onFilterClicked(data, filterView, view));
    }

    /**
     * Opens the dialog with the stage's title and its current labels.
     */
    private void onFilterClicked(final VehicleVersionFilter data, final View filterView, final View view) {
        showChoices(data.getId(), filterView, data.getLabel(), data.getChoices());
    }

    private void clearFilterView(final View filterView) {
        final TextView value = (TextView) filterView.findViewById(R.id.filter_value);
        if (value != null) {
            value.setText("");
        }

        final CheckBox check = (CheckBox) filterView.findViewById(R.id.filter_check);
        if (check != null) {
            check.setChecked(false);
        }
    }

    /**
     * Maps a dialog position back to the typed value at that position in the stage's choice list,
     * stores it in selection and shows its label. For VERSION and PERIOD nothing is stored and the
     * label stays null, so the view is left unchanged.
     */
    private void selectChoice(final View filterView, final int choiceIndex) {
        String choiceLabel = null;
        if (filterView != null) {
            switch (filterViews.get(filterView).getId()) {
            case ENGINE:
                final FilterEngine engine = engineChoices.get(choiceIndex);
                choiceLabel = engine.getLabel();
                selection.setEngine(engine);
                break;
            case GEARBOX:
                final Boolean gearbox = gearboxChoices.get(choiceIndex);
                choiceLabel = gearboxLabels.get(gearbox);
                selection.setGearbox(gearbox);
                break;
            case DOORS:
                final Integer doors = doorsChoices.get(choiceIndex);
                choiceLabel = String.valueOf(doors);
                selection.setNumberOfDoors(doors);
                break;
            case ENERGY:
                final FilterEnergy energy = energyChoices.get(choiceIndex);
                choiceLabel = energy.getLabel();
                selection.setEnergy(energy);
                break;
            case PERIOD:
                break;
            case VERSION:
                break;
            }
        }
        showFilterLabel(filterView, choiceLabel);
    }

    /**
     * A null label leaves the value text and checkbox untouched.
     */
    private void showFilterLabel(final View filterView, final String choiceLabel) {
        if (choiceLabel != null) {
            final TextView value = (TextView) filterView.findViewById(R.id.filter_value);
            if (value != null) {
                value.setText(choiceLabel);
            }
            final CheckBox check = (CheckBox) filterView.findViewById(R.id.filter_check);
            if (check != null) {
                check.setChecked(true);
            }
        }
    }

    /**
     * Only stages with a pick are copied, so stages still open keep whatever value the vehicle
     * already had.
     */
    private void applySelectionToVehicle() {
        if (selection.getEnergy() != null) {
            vehicle.setEnergy(selection.getEnergy().getLabel());
        }
        if (selection.getGearbox() != null) {
            vehicle.setGearBoxAuto(selection.getGearbox());
        }
        if (selection.getNumberOfDoors() != null) {
            vehicle.setDoorsNumber(selection.getNumberOfDoors());
        }
        if (selection.getEngine() != null) {
            vehicle.setMotorization(selection.getEngine().getLabel());
        }
    }

    /**
     * Filters a copy of all rows by the picks of stages before the requested one, never by that
     * stage's own pick or later ones. For example, computing GEARBOX applies the energy and doors
     * picks but ignores gearbox and engine, so every gearbox compatible with the earlier picks is
     * still offered.
     */
    private List<FiltersVersion> filteredVersions(final VehicleVersionEnum retrieveFromFilter) {
        List<FiltersVersion> filtered = vehicleFilters.stream().collect(Collectors.toList());
        // Always filter by energy except when computing energies
        if (!retrieveFromFilter.equals(VehicleVersionEnum.ENERGY) && selection.getEnergy() != null) {
            // Energies are matched by id, and rows without an energy are dropped once an energy is
            // picked.
            filtered = filtered.stream().filter(FiltersVersion -> FiltersVersion.getEnergy() != null
                    && selection.getEnergy().getId() == FiltersVersion.getEnergy().getId()).collect(Collectors.toList());
        }
        // Filter by doors except when computing energies or doors
        if (!retrieveFromFilter.equals(VehicleVersionEnum.ENERGY) && (!retrieveFromFilter.equals(VehicleVersionEnum
                .DOORS)) && selection.getNumberOfDoors() != null) {
            filtered = filtered.stream().filter(FiltersVersion -> selection.getNumberOfDoors()
                    .equals(FiltersVersion.getNumberOfDoors())).collect(Collectors.toList());
        }
        // Filter by gearbox only if computing engine, version or period
        if ((retrieveFromFilter.equals(VehicleVersionEnum.ENGINE) || retrieveFromFilter.equals(VehicleVersionEnum
                .VERSION) || retrieveFromFilter.equals(VehicleVersionEnum.PERIOD)) && selection.getGearbox() != null) {
            filtered = filtered.stream().filter(FiltersVersion -> selection.getGearbox() ==
                    FiltersVersion.getGearbox()).collect(Collectors.toList());
        }
        // Filter by engine only if computing version or period
        if ((retrieveFromFilter.equals(VehicleVersionEnum.VERSION) || retrieveFromFilter.equals(VehicleVersionEnum
                .PERIOD)) && selection.getEngine() != null) {
            // Engines are matched by label rather than by id, and rows without an engine are
            // dropped.
            filtered = filtered.stream().filter(FiltersVersion -> FiltersVersion.getEngine() != null
                    && Objects.equals(selection.getEngine().getLabel(), FiltersVersion.getEngine().getLabel()))
                    .collect(Collectors.toList());
        }
        // Filter by version if computing period
        if (retrieveFromFilter.equals(VehicleVersionEnum.PERIOD) && selection.getVersion() != null) {
            // Restricts to rows whose version id equals the selected version's.
            filtered = filtered.stream().filter(version -> matchesVersion(this, version)).collect(Collectors.toList());
        }
        return filtered;
    }

    /**
     * Recomputes the given stage and every later one. A stage left with exactly one choice is
     * picked immediately, so the stages after it are already narrowed by that pick. For example,
     * if only one energy remains, it is selected and the door counts are computed only from rows
     * with that energy.
     */
    private void computeChoices(final VehicleVersionEnum nextFilter) {
        // Each case falls through to recompute all the following filters
        switch (nextFilter) {
        case ENERGY:
            // Extract energies
            energyChoices = new ArrayList<>();
            // Energies are deduplicated and sorted by label. A non-empty vehicle energy limits the
            // list to the matching label.
            energyChoices = filteredVersions(VehicleVersionEnum.ENERGY)
                    .stream().map(FiltersVersion -> FiltersVersion.getEnergy())
                    .filter(energy -> energy != null)
                    // keep only items matching the vehicle
                    .filter(energy -> vehicle.getEnergy() == null || vehicle.getEnergy().isEmpty()
                            || vehicle.getEnergy().equals(energy.getLabel()))
                    .distinct()
                    .sorted((energy1, energy2) -> energy1.getLabel().compareTo(energy2.getLabel()))
                    .collect(Collectors.toList());
            if (energyChoices.size() == 1) {
                selection.setEnergy(energyChoices.get(0));
            }
        case DOORS:
            // Extract doors
            doorsChoices = new ArrayList<>();
            // Door counts are taken from each row's version; null counts are dropped and the rest
            // are sorted ascending.
            doorsChoices = filteredVersions(VehicleVersionEnum.DOORS).stream().map(FiltersVersion -> FiltersVersion
                    .getVersion().getNumberOfDoors())
                    .filter(doors -> doors != null)
                    // keep only items matching the vehicle
                    .filter(doors -> vehicle.getDoorsNumber() == null || vehicle.getDoorsNumber().equals(doors))
                    .distinct()
                    .sorted(Integer::compareTo).collect(Collectors.toList());
            if (doorsChoices.size() == 1) {
                selection.setNumberOfDoors(doorsChoices.get(0));
            }
        case GEARBOX:
            // Extract gearboxes
            gearboxChoices = new ArrayList<>();
            // Gearboxes are deduplicated but not sorted, so they keep the order in which rows list
            // them.
            gearboxChoices = filteredVersions(VehicleVersionEnum.GEARBOX)
                    .stream().map(FiltersVersion -> FiltersVersion.getGearbox())
                    // keep only items matching the vehicle
                    .filter(gearbox -> discardToBoolean(this, gearbox))
                    .distinct()
                    .collect(Collectors.toList());
            if (gearboxChoices.size() == 1) {
                selection.setGearbox(gearboxChoices.get(0));
            }
        case ENGINE:
            // Extract engines
            engineChoices = new ArrayList<>();
            // Engines without a label are dropped, and a non-empty vehicle motorization limits the
            // list to the matching label.
            engineChoices = filteredVersions(VehicleVersionEnum.ENGINE).stream().map(FiltersVersion -> FiltersVersion
                    .getEngine())
                    // Only labelled engines are listed in the dialog, so only they can be picked.
                    .filter(engine -> isEnginePresentNotNull(engine) && engine.getLabel() != null)
                    // keep only items matching the vehicle
                    .filter(engine -> vehicle.getMotorization() == null || vehicle.getMotorization().isEmpty()
                            || vehicle.getMotorization().equals(engine.getLabel()))
                    .distinct()
                    .sorted((engine1, engine2) -> engine1.getLabel() != null ? engine1.getLabel().compareTo(engine2
                            .getLabel()) : -1).collect(Collectors.toList());
            if (engineChoices.size() == 1) {
                selection.setEngine(engineChoices.get(0));
            }
        case VERSION:
            // Extract versions
            versionChoices = new ArrayList<>();
            // Stream.sorted is stable on an ordered stream, so the second sort puts suggested
            // versions first while keeping alphabetical order within each group. For example, B
            // suggested, A and C not, gives B, A, C.
            versionChoices = filteredVersions(VehicleVersionEnum.VERSION)
                    .stream().map(FiltersVersion -> FiltersVersion.getVersion())
                    .filter(version -> version != null)
                    .distinct()
                    .sorted(Comparator.comparing(FilterVersion::getLabel))
                    .sorted((v1, v2) -> Boolean.compare(v2.isSuggested(), v1.isSuggested()))
                    .collect(Collectors.toList());
            if (versionChoices.size() == 1) {
                selection.setVersion(versionChoices.get(0));
            }
        case PERIOD:
            // Extract periods
            final List<FilterPeriod> choices = filteredVersions(VehicleVersionEnum.PERIOD).stream()
                    .map(FiltersVersion -> FiltersVersion.getPeriod())
                    .filter(fp -> fp != null)
                    .distinct().collect(Collectors.toList());
            if (choices.size() == 1) {
                selection.setPeriod(choices.get(0));
                vehicle.setPeriod(new Period(selection.getPeriod().getId(), selection.getPeriod()
                        .getStartDate(), 0L));
            }
            break;
        }

    }

    /**
     * Nothing is shown when choices is null. A pick stores the value, clears the selection from
     * the next stage on and recomputes from that stage. For example, picking a door count clears
     * gearbox through period and rebuilds those stages, while energy and doors keep their picks.
     */
    public void showChoices(final VehicleVersionEnum retrieveFromFilter, final View filterView, final String title,
            final List<String> choices) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        if (choices != null) {
            // A result of -1 opens the dialog with nothing preselected.
            final int choice = indexOfSelected(retrieveFromFilter, choices);
            builder.setSingleChoiceItems(choices.toArray(new CharSequence[choices.size()]), choice, (dialog, selected) -> {
                // Update filter view choice
                selectChoice(filterView, selected);
                // Reset next filters
                final VehicleVersionEnum nextFilter = nextFilter(retrieveFromFilter);
                clearFiltersFrom(nextFilter);
                // Refresh filters
                refreshFilters(nextFilter);
                dialog.dismiss();
            });
            builder.setNegativeButton(getString(android.R.string.cancel), (dialog, selected) -> {
                // Cancel
                dialog.dismiss();
            });
            builder.create().show();
        }
    }

    /**
     * The cases fall through, so clearing from a stage clears it and every later stage down to the
     * period.
     */
    private void clearFiltersFrom(final VehicleVersionEnum nextFilter) {
        // Each case falls through to reset all the following filters
        switch (nextFilter) {
        case ENERGY:
            selection.setEnergy(null);
        case DOORS:
            selection.setNumberOfDoors(null);
        case GEARBOX:
            selection.setGearbox(null);
        case ENGINE:
            selection.setEngine(null);
        case VERSION:
            selection.setVersion(null);
        case PERIOD:
            selection.setPeriod(null);
            break;
        }
    }

    /**
     * Gives the stage after the given one. VERSION and PERIOD both map to PERIOD, which is also
     * the fallback value.
     */
    private VehicleVersionEnum nextFilter(final VehicleVersionEnum retrieveFromFilter) {
        VehicleVersionEnum retrieveFromNextFilter = VehicleVersionEnum.PERIOD;
        switch (retrieveFromFilter) {
        case ENERGY:
            retrieveFromNextFilter = VehicleVersionEnum.DOORS;
            break;
        case DOORS:
            retrieveFromNextFilter = VehicleVersionEnum.GEARBOX;
            break;
        case GEARBOX:
            retrieveFromNextFilter = VehicleVersionEnum.ENGINE;
            break;
        case ENGINE:
            retrieveFromNextFilter = VehicleVersionEnum.VERSION;
            break;
        case VERSION:
        case PERIOD:
            retrieveFromNextFilter = VehicleVersionEnum.PERIOD;
            break;
        }
        return retrieveFromNextFilter;
    }

    /**
     * A single choice is always reported as selected. Otherwise the first label equal to the
     * current pick's display text wins, and -1 is returned when there is no pick, no vehicle, or
     * the stage is VERSION or PERIOD.
     */
    private int indexOfSelected(final VehicleVersionEnum retrieveFromFilter, final List<String> choices) {
        final int length = choices.size();
        if (length == 1) {
            return 0;
        }
        int indice = -1;
        for (int i = 0; i < choices.size(); i++) {
            final String label = String.valueOf(choices.get(i));
            if (vehicle != null) {
                switch (retrieveFromFilter) {
                case ENGINE:
                    if (selection.getEngine() != null && selection.getEngine().getLabel().equals(label)) {
                        indice = i;
                    }
                    break;
                case DOORS:
                    if (selection.getNumberOfDoors() != null && (String.valueOf(selection.getNumberOfDoors()))
                            .equals(label)) {
                        indice = i;
                    }
                    break;
                case GEARBOX:
                    if (selection.getGearbox() != null && gearboxLabels.get(selection.getGearbox()).equals(label)) {
                        indice = i;
                    }
                    break;
                case ENERGY:
                    if (selection.getEnergy() != null && selection.getEnergy().getLabel().equals(label)) {
                        indice = i;
                    }
                    break;
                case PERIOD:
                    break;
                case VERSION:
                    break;
                }
            }
            if (indice > -1) {
                break;
            }
        }
        return indice;
    }

    /**
     * Called only on the PERIOD pass after filteredVersions has checked that a version is
     * selected.
     */
    static boolean matchesVersion(final VersionFilterFragment fragment, final FiltersVersion version) {
        return fragment.selection.getVersion().getId() == version.getVersion().getId();
    }

    /**
     * Keeps the gearboxes matching the vehicle's, or every one when the vehicle has none yet.
     */
    static boolean discardToBoolean(final VersionFilterFragment fragment, final Boolean gearbox) {
        return fragment.vehicle.getGearBoxAuto() == null || fragment.vehicle.getGearBoxAuto().equals(gearbox);
    }

    /**
     * Returns null for a flag with no label, including a null gearbox.
     */
    static String getGearString(final VersionFilterFragment fragment, final Boolean gearbox) {
        return fragment.gearboxLabels.get(gearbox);
    }

    static boolean isEnginePresentNotNull(final FilterEngine engine) {
        return engine != null;
    }
}
