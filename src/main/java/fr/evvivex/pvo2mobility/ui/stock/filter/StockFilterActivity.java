/*
 * Edits a stock filter received in the launching intent and hands the edited copy back as the
 * activity result. onCreate injects dependencies and connects every form view to an apply method
 * that writes into the shared filter. It then fills defaults from the filter's available values
 * and binds views, hints and preselections. Numeric fields are parsed as integers and kept with
 * min at most max; otherwise an error is shown and the old bound is kept. The filter's initiated
 * flag is off during binding and briefly after a site or cluster change, so picking one clears the
 * other without the clearing cascading back.
 */
package fr.evvivex.pvo2mobility.ui.stock.filter;

import static java.util.stream.Collectors.toList;
import static java.util.stream.Collectors.toSet;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import app.data.DataRepository;
import app.data.SessionManager;
import app.binding.FormFieldsBinding;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import app.util.ActionBinder;
import app.util.ListUtils;
import app.util.PricingUtils;
import util.StringUtils;

import java.util.Collections;
import javax.inject.Inject;

public class StockFilterActivity extends BaseActivity {

    /**
     * Records the page display and persists the ids of the chosen sites and clusters. It is
     * assigned by injection, so it can be used only after the injection call at the top of
     * onCreate.
     */
    @Inject
    SessionManager tracker;
    /**
     * Supplies the default currency code used to display and hint the selling prices.
     */
    @Inject
    DataRepository settings;

    /**
     * Working filter that every apply method mutates and that is returned as the result. Its
     * initiated flag is also the shared guard for the mutual site/cluster clearing.
     */
    private StockFilter filter;
    private FormFieldsBinding binding;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // Injection must come first, because the next line already uses tracker, which is null
        // until injected.
        Pvo2Application.instance.getRepository().injectStockFilter(this);
        tracker.trackPageDisplay("stock_filter", "stock/filter", "stock");
        super.onCreate(savedInstanceState);

        this.binding = FormFieldsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // The listeners look up the filter field each time they fire, so they act on the filter
        // assigned just below rather than on a value captured here.
        bindSectionAndFilterListeners();

        // The same extra key is used by returnFilterResult, so a filter sent back can be passed in
        // again as is.
        filter = getIntent().getParcelableExtra("stock.list.filter");

        // A missing extra yields an empty filter with no available values, so the defaults and
        // hints below are skipped.
        if (filter == null) {
            filter = new StockFilter();
        }

        // Runs before bindFilterViews so the status list and readyToGo value it fills in are
        // already present when the views are preselected and checked.
        applyAvailableDefaults();
        bindFilterViews();
    }

    private void bindSectionAndFilterListeners() {

        ActionBinder.listeners.onSelectionChanged(binding.clusters, this::applyClusters);
        ActionBinder.listeners.onSelectionChanged(binding.sites, this::applySites);
        ActionBinder.listeners.onSelectionChanged(binding.labels, this::applyLabels);
        ActionBinder.listeners.onSelectionChanged(binding.status, this::applyStatus);
        ActionBinder.listeners.onSelectionChanged(binding.classifications, this::applyClassifications);
        ActionBinder.listeners.onSelectionChanged(binding.channels, this::applyChannels);
        ActionBinder.listeners.onSelectionChanged(binding.makes, this::applyMakes);
        ActionBinder.listeners.onSelectionChanged(binding.models, this::applyModels);
        ActionBinder.listeners.onSelectionChanged(binding.gearBoxes, this::applyGearBoxes);
        ActionBinder.listeners.onPriceChanged(
                binding.sellingPriceMin,
                this::applySellingPriceMin);
        ActionBinder.listeners.onPriceChanged(
                binding.sellingPriceMax,
                this::applySellingPriceMax);
        ActionBinder.listeners.onTextChanged(
                binding.mileageMin,
                this::applyMileageMin);
        ActionBinder.listeners.onTextChanged(
                binding.mileageMax,
                this::applyMileageMax);
        ActionBinder.listeners.onTextChanged(
                binding.firstRegistrationYearMin,
                this::applyFirstRegYearMin);
        ActionBinder.listeners.onTextChanged(
                binding.firstRegistrationYearMax,
                this::applyFirstRegYearMax);

        // The photos box gets its listener here, before bindFilterViews sets its checked state,
        // unlike the readyToGo box.
        binding.notEnoughPhotos.setOnCheckedChangeListener(this::onStockTaskGroupChecked);
    }

    /**
     * Called on each text change of the maximum-mileage field. Empty text clears the bound and any
     * error. A parsed value is accepted only when no minimum is stored or it is at least the
     * minimum. For example, with min 5000, typing 3000 shows the max-value error and keeps the
     * previous max in the filter, while 5000 is accepted.
     */
    private void applyMileageMax(final CharSequence s) {

        String mileageMax = s.toString();
        if (StringUtils.isEmpty(mileageMax)) {
            binding.mileageMax.setError(null);
            filter.setMileageMax(null);
            return;
        }

        // A lone minus sign, which can appear while typing, is read as 0. Any other text that is not
        // a whole number in int range leaves the filter unchanged.
        if ("-".equalsIgnoreCase(mileageMax)) {
            mileageMax = "0";
        }

        int mileageMaxValue;
        try {
            mileageMaxValue = Integer.valueOf(mileageMax);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getMileageMin() == null || mileageMaxValue >= filter.getMileageMin()) {
            binding.mileageMax.setError(null);
            filter.setMileageMax(mileageMaxValue);
        } else {
            binding.mileageMax.setError(getString(R.string.validation_field_max_value));
        }
    }

    /**
     * Mirror of applyMileageMax for the lower bound: a value is accepted only when no maximum is
     * stored or it is at most the maximum. For example, max 80000 accepts 80000 but rejects 90000
     * with the min-value error and keeps the old minimum. Text that fails to parse leaves the
     * shown error as it was too.
     */
    private void applyMileageMin(final CharSequence s) {

        String mileageMin = s.toString();
        if (StringUtils.isEmpty(mileageMin)) {
            binding.mileageMin.setError(null);
            filter.setMileageMin(null);
            return;
        }

        if ("-".equalsIgnoreCase(mileageMin)) {
            mileageMin = "0";
        }

        int mileageMinValue;
        try {
            mileageMinValue = Integer.valueOf(mileageMin);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getMileageMax() == null || mileageMinValue <= filter.getMileageMax()) {
            binding.mileageMin.setError(null);
            filter.setMileageMin(mileageMinValue);
        } else {
            binding.mileageMin.setError(getString(R.string.validation_field_min_value));
        }
    }

    /**
     * Copies the selected sites into the filter and saves their ids as a set, so duplicate ids
     * collapse. Once the screen is initiated, sites and clusters are exclusive: picking sites
     * clears the clusters.
     */
    private void applySites() {
        filter.setSites(
                binding.sites.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
        tracker.saveSelectedSitesIds(
                binding.sites.getSelectedItems()
                        .stream()
                        .map(item -> ((FilterableItemWithLabel) item).getId())
                        .collect(toSet()));

        if (filter.getInitiated()) {
            // Reset the clusters without reacting to it here, then re-enable once it has settled.
            filter.setInitiated(false);
            binding.clusters.clearSelection();
            // While initiated is false, an applyClusters call caused by the clearing stores the
            // emptied cluster selection but does not clear the sites in turn. The flag is turned
            // back on 250 ms later on the main thread. Any cluster change inside that window also
            // leaves the sites alone.
            new Handler(Looper.getMainLooper()).postDelayed(() -> markInitiatedAfterSites(), 250);
        }
    }

    /**
     * Same as applySites with the roles swapped: stores the selected clusters, saves their ids as
     * a set and, once initiated, clears the site selection.
     */
    private void applyClusters() {
        filter.setClusters(
                binding.clusters.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));

        tracker.saveSelectedClustersIds(
                binding.clusters.getSelectedItems()
                        .stream()
                        .map(item -> ((FilterableItemWithLabel) item).getId())
                        .collect(toSet()));

        if (filter.getInitiated()) {
            // Reset the sites without reacting to it here, then re-enable once it has settled.
            filter.setInitiated(false);
            binding.sites.clearSelection();
            // Mirrors the delayed re-enable in applySites.
            new Handler(Looper.getMainLooper()).postDelayed(() -> markInitiatedAfterClusters(), 250);
        }
    }

    /**
     * Each selection handler like this one replaces the matching filter list with the view's
     * current selection, cast item by item. An empty selection stores an empty list, not null, so
     * the has* predicates can still stream it.
     */
    private void applyStatus() {
        filter.setStatus(
                binding.status.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    /**
     * bindAvailableAdapters sorts the labels for display, but the filter keeps them in the order
     * the view returns its selection.
     */
    private void applyLabels() {
        filter.setLabels(
                binding.labels.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    private void applyClassifications() {
        filter.setClassifications(
                binding.classifications.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    private void applyChannels() {
        filter.setChannels(
                binding.channels.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    private void applyMakes() {
        filter.setMakes(
                binding.makes.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    private void applyModels() {
        filter.setModels(
                binding.models.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    private void applyGearBoxes() {
        filter.setGearBoxes(
                binding.gearBoxes.getSelectedItems()
                        .stream()
                        .map(item -> (FilterableItemWithLabel) item)
                        .collect(toList()));
    }

    /**
     * Reads the price as a string from the price view rather than from a listener argument. The
     * same empty, "-" and parse rules as mileage apply. The max is accepted only when it is at
     * least the stored minimum, so min 10000 with max 9999 is rejected.
     */
    private void applySellingPriceMax() {

        String sellingPriceMax = binding.sellingPriceMax.getPrice();
        if (StringUtils.isEmpty(sellingPriceMax)) {
            binding.sellingPriceMax.setError(null);
            filter.setSellingPriceMax(null);
            return;
        }

        if ("-".equalsIgnoreCase(sellingPriceMax)) {
            sellingPriceMax = "0";
        }

        int priceMaxValue;
        try {
            priceMaxValue = Integer.valueOf(sellingPriceMax);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getSellingPriceMin() == null || priceMaxValue >= filter.getSellingPriceMin()) {
            binding.sellingPriceMax.setError(null);
            filter.setSellingPriceMax(priceMaxValue);
        } else {
            binding.sellingPriceMax.setError(getString(R.string.validation_field_max_value));
        }
    }

    /**
     * The minimum is accepted only when no maximum is stored or it does not exceed it. An equal
     * value, such as 15000 for both bounds, passes.
     */
    private void applySellingPriceMin() {

        String sellingPriceMin = binding.sellingPriceMin.getPrice();
        if (StringUtils.isEmpty(sellingPriceMin)) {
            binding.sellingPriceMin.setError(null);
            filter.setSellingPriceMin(null);
            return;
        }

        if ("-".equalsIgnoreCase(sellingPriceMin)) {
            sellingPriceMin = "0";
        }

        int priceMinValue;
        try {
            priceMinValue = Integer.valueOf(sellingPriceMin);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getSellingPriceMax() == null || priceMinValue <= filter.getSellingPriceMax()) {
            binding.sellingPriceMin.setError(null);
            filter.setSellingPriceMin(priceMinValue);
        } else {
            binding.sellingPriceMin.setError(getString(R.string.validation_field_min_value));
        }
    }

    /**
     * Registration years follow the mileage rules. A lone "-" becomes year 0, which passes as a
     * maximum only when no minimum is set or the minimum is 0 or lower.
     */
    private void applyFirstRegYearMax(final CharSequence s) {

        String firstRegYearMax = s.toString();
        if (StringUtils.isEmpty(firstRegYearMax)) {
            binding.firstRegistrationYearMax.setError(null);
            filter.setFirstRegistrationYearMax(null);
            return;
        }

        if ("-".equalsIgnoreCase(firstRegYearMax)) {
            firstRegYearMax = "0";
        }

        int firstRegYearMaxValue;
        try {
            firstRegYearMaxValue = Integer.valueOf(firstRegYearMax);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getFirstRegistrationYearMin() == null
                || firstRegYearMaxValue >= filter.getFirstRegistrationYearMin()) {
            binding.firstRegistrationYearMax.setError(null);
            filter.setFirstRegistrationYearMax(firstRegYearMaxValue);
        } else {
            binding.firstRegistrationYearMax.setError(getString(R.string.validation_field_max_value));
        }
    }

    /**
     * Lower year bound: accepted only when at most the stored maximum, so max 2018 rejects 2020
     * with the min-value error.
     */
    private void applyFirstRegYearMin(final CharSequence s) {

        String firstRegYearMin = s.toString();
        if (StringUtils.isEmpty(firstRegYearMin)) {
            binding.firstRegistrationYearMin.setError(null);
            filter.setFirstRegistrationYearMin(null);
            return;
        }

        if ("-".equalsIgnoreCase(firstRegYearMin)) {
            firstRegYearMin = "0";
        }

        int firstRegYearMinValue;
        try {
            firstRegYearMinValue = Integer.valueOf(firstRegYearMin);
        } catch (NumberFormatException e) {
            return;
        }
        if (filter.getFirstRegistrationYearMax() == null
                || firstRegYearMinValue <= filter.getFirstRegistrationYearMax()) {
            binding.firstRegistrationYearMin.setError(null);
            filter.setFirstRegistrationYearMin(firstRegYearMinValue);
        } else {
            binding.firstRegistrationYearMin.setError(getString(R.string.validation_field_min_value));
        }
    }

    /**
     * Only sets the result; it does not close the screen. The menu handler calls onBackPressed
     * right after to deliver it.
     */
    private void returnFilterResult() {

        final Intent returnData = new Intent();
        returnData.putExtra("stock.list.filter", filter);
        setResult(RESULT_OK, returnData);
    }

    /**
     * Checked stores the single task group "NOT_ENOUGH_PHOTOS". Unchecked stores an empty list,
     * which bindFilterViews reads back as unchecked.
     */
    private void onStockTaskGroupChecked(final CompoundButton buttonView, final boolean isChecked) {
        filter.setStockTaskGroups(
                isChecked ?
                        Collections.singletonList("NOT_ENOUGH_PHOTOS") :
                        Collections.emptyList());
    }

    /**
     * Fills the filter from its available values. Status is filled only if none is set. readyToGo
     * is filled when unset or when the filter is not initiated, so a filter arriving with
     * initiated false takes the available readyToGo over its own. Without available values nothing
     * changes.
     */
    private void applyAvailableDefaults() {
        if (filter.getAvailable() != null) {

            if (filter.getStatus() == null) {
                filter.setStatus(filter.getAvailable().getStatus());
            }

            if (filter.getReadyToGo() == null || !filter.getInitiated()) {
                filter.setReadyToGo(filter.getAvailable().getReadyToGo());
            }
        }
    }

    private void onReadyToGoChecked(final CompoundButton buttonView, final boolean isChecked) {
        filter.setReadyToGo(isChecked);
    }

    private void bindFilterViews() {

        // Kept off while the adapters below preselect items, so selection callbacks fired by that
        // setup do not clear sites or clusters. markInitiatedOnShow turns it on 250 ms later.
        filter.setInitiated(false);
        bindAvailableAdapters();

        new Handler(Looper.getMainLooper()).postDelayed(this::markInitiatedOnShow, 250);

        // Each price view receives this code before its stored price is set. The hints are
        // formatted with the same code and the current locale.
        final String currencyCode = settings.getDefaultCurrencyCode();

        this.binding.sellingPriceMin.setCurrencyCode(currencyCode);

        if (filter.getSellingPriceMin() != null) {
            this.binding.sellingPriceMin.setPrice(filter.getSellingPriceMin());
        }

        // A cleared filter has no available values, so the hints are then left empty. The
        // available mileage bounds are unboxed.
        if (filter.getAvailable() != null && filter.getAvailable().getSellingPriceMin() != null) {
            this.binding.sellingPriceMin.
                    setHint(PricingUtils.formatCurrency(filter.getAvailable().getSellingPriceMin().doubleValue(),
                            currencyCode, Pvo2Application.getCurrentLocale(), false));
        }

        this.binding.sellingPriceMax.setCurrencyCode(currencyCode);

        if (filter.getSellingPriceMax() != null) {
            this.binding.sellingPriceMax.setPrice(filter.getSellingPriceMax());
        }

        if (filter.getAvailable() != null && filter.getAvailable().getSellingPriceMax() != null) {
            this.binding.sellingPriceMax.
                    setHint(PricingUtils.formatCurrency(filter.getAvailable().getSellingPriceMax().doubleValue(),
                            currencyCode, Pvo2Application.getCurrentLocale(), false));
        }

        if (filter.getMileageMin() != null) {
            this.binding.mileageMin.setText(String.valueOf(filter.getMileageMin()));
        }
        if (filter.getAvailable() != null) {
            this.binding.mileageMin.setHint(String.valueOf(filter.getAvailable().getMileageMin().intValue()));
        }

        if (filter.getMileageMax() != null) {
            this.binding.mileageMax.setText(String.valueOf(filter.getMileageMax()));
        }
        if (filter.getAvailable() != null) {
            this.binding.mileageMax.setHint(String.valueOf(filter.getAvailable().getMileageMax().intValue()));
        }

        if (filter.getFirstRegistrationYearMin() != null) {
            this.binding.firstRegistrationYearMin.setText(String.valueOf(filter.getFirstRegistrationYearMin()));
        }
        if (filter.getAvailable() != null) {
            this.binding.firstRegistrationYearMin.setHint(String.valueOf(filter.getAvailable().getFirstRegistrationYearMin()));
        }

        if (filter.getFirstRegistrationYearMax() != null) {
            this.binding.firstRegistrationYearMax.setText(String.valueOf(filter.getFirstRegistrationYearMax()));
        }
        if (filter.getAvailable() != null) {
            this.binding.firstRegistrationYearMax.setHint(String.valueOf(filter.getAvailable().getFirstRegistrationYearMax()));
        }

        // If the box goes from unchecked to checked here, its listener, already bound, replaces
        // the task groups with just "NOT_ENOUGH_PHOTOS". For example, ["A"] becomes
        // ["NOT_ENOUGH_PHOTOS"].
        this.binding.notEnoughPhotos.setChecked(!ListUtils.isNullOrEmpty(filter.getStockTaskGroups()));
        this.binding.readyToGo.setChecked(filter.getReadyToGo());
        // The listener is attached after the initial setChecked above, so showing the stored value
        // does not call onReadyToGoChecked.
        this.binding.readyToGo.setOnCheckedChangeListener(this::onReadyToGoChecked);
    }

    private void markInitiatedOnShow() {
        filter.setInitiated(true);
    }

    /**
     * Gives each multi-select view an adapter over the matching available list, plus a predicate
     * that marks items already in the filter. A null list leaves that view without items, and no
     * available values leaves every view without items. It reads the filter field, so filter must
     * already be assigned; bindFilterViews calls it while initiated is false.
     */
    public void bindAvailableAdapters() {
        if (this.filter.getAvailable() != null) {
            if (this.filter.getAvailable().getClusters() != null) {
                ArrayAdapter<FilterableItemWithLabel> clustersAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getClusters());

                // The predicate reads the filter's cluster list, so that list must be non-null
                // whenever the view evaluates it; the same holds for each list below.
                this.binding.clusters.setItems(
                        clustersAdapter,
                        this::hasCluster);
            }

            if (this.filter.getAvailable().getSites() != null) {
                ArrayAdapter<FilterableItemWithLabel> sitesAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getSites());

                this.binding.sites.setItems(
                        sitesAdapter,
                        this::hasSite);
            }

            if (this.filter.getAvailable().getStatus() != null) {
                ArrayAdapter<FilterableItemWithLabel> statusAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getStatus());

                this.binding.status.setItems(
                        statusAdapter,
                        this::hasStatus);
            }

            if (this.filter.getAvailable().getLabels() != null) {

                // Labels alone are sorted, into a new list: highest count first, then ties by
                // label ignoring case. For example, (a,3),(B,5),(c,5) gives B, c, a.
                ArrayAdapter<FilterableItemWithLabel> labelAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getLabels().stream().sorted((o1, o2) -> {
                            int cmp = Integer.compare(o2.getCount(), o1.getCount());
                            if (cmp != 0) {
                                return cmp;
                            }
                            return o1.getLabel().compareToIgnoreCase(o2.getLabel());
                        }).collect(toList()));

                this.binding.labels.setItems(
                        labelAdapter,
                        this::hasLabel);
            }

            if (this.filter.getAvailable().getClassifications() != null) {
                ArrayAdapter<FilterableItemWithLabel> classificationsAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getClassifications());

                this.binding.classifications.setItems(
                        classificationsAdapter,
                        this::hasClassification);
            }

            if (this.filter.getAvailable().getChannels() != null) {
                ArrayAdapter<FilterableItemWithLabel> channelsAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getChannels());

                this.binding.channels.setItems(
                        channelsAdapter,
                        this::hasChannel);
            }

            if (this.filter.getAvailable().getMakes() != null) {
                ArrayAdapter<FilterableItemWithLabel> makeAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getMakes());

                this.binding.makes.setItems(
                        makeAdapter,
                        this::hasMake);
            }

            if (this.filter.getAvailable().getModels() != null) {
                ArrayAdapter<FilterableItemWithLabel> modelAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getModels());

                this.binding.models.setItems(
                        modelAdapter,
                        this::hasModel);
            }

            if (this.filter.getAvailable().getGearBoxes() != null) {
                ArrayAdapter<FilterableItemWithLabel> gearBoxAdapter = new ArrayAdapter(
                        this,
                        R.layout.filterable_spinner_item,
                        this.filter.getAvailable().getGearBoxes());

                this.binding.gearBoxes.setItems(
                        gearBoxAdapter,
                        this::hasGearBox);
            }
        }
    }

    private void markInitiatedAfterClusters() {
        filter.setInitiated(true);
    }

    private void markInitiatedAfterSites() {
        filter.setInitiated(true);
    }

    /**
     * True when the filter's selected clusters hold an entry with the same id as the item, so a
     * separate object with an equal id still counts as selected. Ids of the filter's entries must
     * be non-null because equals is called on them.
     */
    private Boolean hasCluster(Object item) {

        return filter.getClusters().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasSite(Object item) {

        return filter.getSites().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    /**
     * Same id-based membership test as hasCluster, against the filter's status list; the
     * predicates below repeat it for their own lists.
     */
    private Boolean hasStatus(Object item) {
        return filter.getStatus().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasLabel(Object item) {
        return filter.getLabels().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasClassification(Object item) {
        return filter.getClassifications().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasChannel(Object item) {
        return filter.getChannels().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasMake(Object item) {
        return filter.getMakes().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasModel(Object item) {
        return filter.getModels().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    private Boolean hasGearBox(Object item) {
        return filter.getGearBoxes().stream().filter(
                label -> label.getId().equals(((FilterableItemWithLabel) item).getId())).findFirst().isPresent();
    }

    /**
     * Inflates the filter menu, which provides the apply and clear items handled below.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.filter, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {

            // Home closes without calling setResult, so the caller receives the activity's default
            // result, RESULT_CANCELED.
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.apply:
                returnFilterResult();
                onBackPressed();
                break;

            case R.id.clear:

                // Clearing sends back a fresh empty filter, which drops the available values as
                // well. The views are not rebound because the screen closes at once.
                filter = new StockFilter();
                returnFilterResult();
                onBackPressed();
                break;

            // Other items go to the base class, but true is returned either way.
            default:
                super.onOptionsItemSelected(item);
        }

        return true;
    }
}
