/*
 * Shows a paged, filterable list of vehicles in preparation and acts as the view for
 * PreparationPresenter, which loads data and answers through the PreparationView callbacks.
 * requestPage is the single place that asks for data. Page 0 resets the list, the scroll state
 * and, on first use, seeds the filter from the intent or the session. Later pages come from the
 * endless scroll listener and are appended in showPathSteps. The shared filter, plus the sites,
 * clusters and labels stored by presenter callbacks, feed both page requests and the options built
 * in applyFilters. The camera, VIN scanner, filter screen and vehicle sheet are started with
 * request codes 50, 200, 74 and 44, and their results flow back through onActivityResult.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import app.ui.preparation.FilteredTypePredicate;
import preparation.ItemCountMapper;
import preparation.LabelIdMapper;
import app.ui.preparation.PreparationView;
import preparation.VehicleIdMapper;
import app.ui.preparation.PreparationActivityConsumer;
import app.ui.preparation.VehicleListConsumer;
import mappers.CountMapper;
import mappers.LabelKeyExtractor;
import mappers.SiteIdMapper;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.LabelType;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.FabListBinding;

import app.recycler.EndlessScrollListener;
import app.recycler.ItemListAdapter;
import app.widget.ListDividerDecoration;

import common.CollectionUtils;
import app.util.ImageUtils;
import app.util.ListUtils;
import app.util.MessageHelper;
import app.util.TextUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PreparationActivity extends BaseActivityWithPresenter<PreparationPresenter> implements PreparationView {

    @Inject
    DataRepository repository;
    @Inject
    SessionManager sessionManager;
    private FabListBinding binding;
    private EndlessScrollListener scrollListener;
    private ItemListAdapter adapter;
    /**
     * Rows shown by the adapter, accumulated across pages; null means no page has arrived since
     * the last page-0 request, and onCreateOptionsMenu uses that to decide whether the filter
     * action is visible.
     */
    private List pathSteps = null;
    /**
     * Criteria sent with every page request and handed to the filter and scanner screens; a result
     * from either screen replaces it wholesale, and its available sub-filter holds the options
     * built by applyFilters.
     */
    private PreparationFilter filter = new PreparationFilter();
    /**
     * Capture target created before the camera starts; it is read for OCR and removed by
     * deleteFile once the result is handled.
     */
    private File photoFile;
    /**
     * Filled by showFilteredLists and read when mapping schema sites and clusters.
     */
    private List<Site> sites;
    private List<Cluster> clusters;
    /**
     * Filled by showLabels; while still null, no label keys are sent and no label options are
     * built.
     */
    private List<Label> labels;
    /**
     * Kept so callbacks that arrive later can reach the search view and write the current text
     * criterion into it.
     */
    private Menu menu;
    MenuItem filterMenuItem;

    /**
     * Count is 0 because these items describe a selection, not availability.
     */
    private static FilterableItemWithLabel createSiteItem(final Site site) {
        return new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), 0);
    }

    /**
     * A cluster is keyed by its site ids joined with ";", so sites "A" and "B" give "A;B"; it
     * matches when that key is selected, and a null or empty selection matches nothing.
     */
    public static boolean isClusterMatching(final List<String> selected, final Cluster cluster) {
        return !CollectionUtils.isNullOrEmpty(selected) && selected.contains(TextUtils.join(";", cluster.getSitesIds()));
    }

    /**
     * Uses the same ";"-joined key as isClusterMatching so selected and offered clusters compare
     * equal.
     */
    private static FilterableItemWithLabel createClusterItem(final Cluster cluster) {
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()), cluster.getLabel(), 0);
    }

    /**
     * Used by swipe-to-refresh: the silent flag keeps the current rows and title on screen while
     * page 0 reloads.
     */
    private void reloadAll() {
        requestPage(0, true, getIntent().getStringArrayListExtra("vehicle.ids"));
    }

    /**
     * Creates the image file before starting the camera so the result for request code 50 can read
     * it from photoFile.
     */
    public static void launchCameraFor(final PreparationActivity activity, final Object o) {
        activity.photoFile = ImageUtils.createImageFile();
        final Intent cameraIntent = new Intent(activity, CameraActivity.class);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
        activity.startActivityForResult(cameraIntent, 50);
    }

    /**
     * Clears the text criterion and reloads page 0; returning false leaves SearchView to do its
     * default close handling.
     */
    private boolean onSearchClosed() {
        filter.setTextCriterion("");
        requestPage(0, false, getIntent().getStringArrayListExtra("vehicle.ids"));
        return false;
    }

    /**
     * A cluster stays available when at least one of its sites is among the available site items.
     */
    public static boolean isClusterFiltered(final List<FilterableItemWithLabel> siteItems, final Cluster cluster) {
        return cluster.getSitesIds().stream()
                .anyMatch(siteId -> matchesTextList(siteItems, siteId));
    }

    public static boolean matchesLabelText(final String selectedLabel, final FilterableItemWithLabel itemWithLabel) {
        return itemWithLabel.getId().equals(selectedLabel);
    }

    /**
     * Count of the first item whose id equals the site id, or 0 when no item has it.
     */
    private static int findItemCount(final List<FilterableItemWithLabel> items, final String siteId) {
        return items.stream()
                .filter(item -> matchesLabelText(siteId, item))
                .findFirst()
                .map(new CountMapper())
                .orElse(0);
    }

    /**
     * The cluster count is the sum over its sites; with sites "A","B", an item A of count 3 and no
     * item B, the result has key "A;B" and count 3+0=3.
     */
    public static FilterableItemWithLabel mapCluster(final List<FilterableItemWithLabel> filterableItems, final Cluster cluster) {
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()),
                cluster.getLabel(),
                cluster.getSitesIds().stream().mapToInt(siteId -> PreparationActivity.findItemCount(filterableItems, siteId)).sum());
    }

    /**
     * Statuses with a zero count are not offered as filter options.
     */
    public static boolean acceptFilterableItem(final FilterableItem i) {
        return i.getCount() > 0;
    }

    /**
     * The display label comes from the StockStatus matching the item id.
     */
    public static FilterableItemWithLabel transformFilterableItem(final PreparationActivity activity, final FilterableItem i) {
        return new FilterableItemWithLabel(i.getId(), StockStatus.get(i.getId(), activity.getApplicationContext()).getLabel(), i.getCount());
    }

    public static boolean acceptWorkShopType(final WorkShopType workshopType) {
        return TextUtils2.isNotEmpty(workshopType.getLabel());
    }

    /**
     * Label ids are ints while item ids are strings, so the id is turned into text before
     * comparing.
     */
    public static boolean matchesLabel(final Label label, final FilterableItem itemWithLabel) {
        return itemWithLabel.getId().equals(Integer.toString(label.getId()));
    }

    /**
     * Takes the group or the manufacturer list from the filterable according to the label type;
     * any other type, or a null id, adds nothing. The new item id is type, "_" and id, for example
     * "GROUP_7", and its count comes from the first matching item, or 0. It appends, so
     * applyFilters empties the list first.
     */
    public static void applyLabel(final PreparationActivity activity, final Filterable filterable, final Label label) {
        List<FilterableItem> labels = null;
        if (LabelType.GROUP.name().equals(label.getLabelType())) {
            labels = filterable.getGroupLabels();
        } else if (LabelType.MANUFACTURER.name().equals(label.getLabelType())) {
            labels = filterable.getManufacturerLabels();
        }
        if (label.getId() != null && labels != null) {
            activity.filter.getAvailable().getLabels().add(new FilterableItemWithLabel(label.getLabelType() + "_" + label.getId() + "",
                    label.getLabel(),
                    labels.stream().filter(item -> matchesLabel(label, item)).map(new ItemCountMapper()).findFirst().orElse(0)));
        }
    }

    /**
     * Item id "12" matches site "X_12" through the "_" suffix, but only if the session grants the
     * WORKSHOP.PREPARATION right with value YES for that site.
     */
    public static boolean matchesSite(final PreparationActivity activity, final FilterableItem i, final Site site) {
        return site.getSiteId().endsWith("_" + i.getId())
                && activity.sessionManager.hasSiteRightForSite(site, "WORKSHOP.PREPARATION", "YES");
    }

    /**
     * Returns null when no permitted site matches. Callers filter these out with
     * acceptItemWithLabel.
     */
    public static FilterableItemWithLabel mapFilterableItem(final PreparationActivity activity, final FilterableItem i) {
        // The first permitted site wins; sites must already be stored by showFilteredLists.
        final Site site = activity.sites.stream().filter(candidate -> matchesSite(activity, i, candidate)).findFirst().orElse(null);
        return site != null ? new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), i.getCount()) : null;
    }

    public static boolean acceptItemWithLabel(final FilterableItemWithLabel itemWithLabel) {
        return itemWithLabel != null;
    }

    /**
     * Maps every item to its site id through SiteIdMapper and tests membership, building a new
     * list on each call.
     */
    public static boolean matchesTextList(final List<FilterableItemWithLabel> filteredSites, final String siteId) {
        return filteredSites.stream()
                .map(new SiteIdMapper())
                .collect(Collectors.toList())
                .contains(siteId);
    }

    /**
     * A null or empty selection matches no site.
     */
    public static boolean matchesSiteList(final List<String> selected, final Site site) {
        return !CollectionUtils.isNullOrEmpty(selected) && selected.contains(site.getSiteId());
    }

    /**
     * Asks for camera and storage permissions; what follows a grant runs in
     * PreparationActivityConsumer, which receives this activity.
     */
    private void requestCameraRights(final View view) {
        checkRights(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), new PreparationActivityConsumer(this));
    }

    /**
     * The scanner gets the current filter and answers on request code 200, which onActivityResult
     * treats like the filter screen.
     */
    private void openScanner(final View view) {
        final Intent scannerIntent = new Intent(this, ScanVINStockActivity.class);
        scannerIntent.putExtra("stock.list.filter", filter);
        startActivityForResult(scannerIntent, 200);
        binding.fabMenu.close(false);
    }

    /**
     * Only a submitted query triggers a search; text changes are consumed without any action.
     */
    private void setupSearch(final Menu menu) {
        final MenuItem itemSearch = menu.findItem(R.id.menu_action_search);
        final SearchView searchView = (SearchView) itemSearch.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(final String query) {
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String newText) {
                // The new text becomes the criterion, focus is dropped to hide the keyboard, and
                // page 0 reloads with the loading placeholder.
                filter.setTextCriterion(newText);
                searchView.clearFocus();
                requestPage(0, false, getIntent().getStringArrayListExtra("vehicle.ids"));
                return true;
            }
        });
        searchView.setOnCloseListener(this::onSearchClosed);
    }

    /**
     * True when there is no file, it is already gone, or deletion succeeded.
     */
    private boolean deleteFile() {
        return photoFile == null || !photoFile.exists() || photoFile.delete();
    }

    /**
     * Page 0 resets the accumulated rows and the scroll listener before asking; other indexes only
     * append. The vehicle ids, and the session's sites and clusters, are applied only while the
     * filter is not yet initiated.
     */
    private void requestPage(final int index, final boolean silently, final List<String> vehicleIds) {
        Set<Integer> labelsKeys = null;
        if (index == 0) {
            pathSteps = null;
            // A non-silent reload replaces the rows with a loading placeholder and hides the count
            // title until showStep shows it again.
            if (!silently) {
                adapter.resetWithLoading();
                binding.titleView.setVisibility(View.GONE);
            }
            // Restarts endless-scroll paging so the next load-more counts from the first page.
            scrollListener.reset();
            if (!filter.getInitiated()) {
                // Explicit vehicle ids from the intent or a search take precedence over the
                // session's site and cluster selection.
                if (ListUtils.isNotEmpty(vehicleIds)) {
                    filter.setIdESs(vehicleIds);
                } else {
                    final List<String> selectedSites = sessionManager.getSelectedSitesIds();
                    // Sites selected in the session are kept only if the presenter lists them for
                    // the preparation right, and are sorted by label.
                    final List<FilterableItemWithLabel> filteredSites = presenter.filteredSitesFor("WORKSHOP.PREPARATION", "YES").stream()
                            .filter(site -> matchesSiteList(selectedSites, site))
                            .map(PreparationActivity::createSiteItem)
                            .sorted(Comparator.comparing(new LabelKeyExtractor()))
                            .collect(Collectors.toList());
                    filter.setSites(filteredSites);
                    final List<String> selectedClusters = sessionManager.getSelectedClustersIds();
                    final List<FilterableItemWithLabel> filteredClusters = clusters.stream()
                            .filter(cluster -> isClusterMatching(selectedClusters, cluster))
                            .map(PreparationActivity::createClusterItem)
                            .sorted(Comparator.comparing(new LabelKeyExtractor()))
                            .collect(Collectors.toList());
                    filter.setClusters(filteredClusters);
                }
            }
        }
        // Until showLabels has stored the labels, null is sent as the label key set. labelsKeys
        // is never assigned here.
        presenter.loadPage(filter, index, labels != null ? labels.stream().map(new LabelIdMapper()).collect(Collectors.toSet()) : labelsKeys);
    }

    /**
     * Rows use the vehicle card layout, and their events go to VehicleListConsumer.
     */
    private void setupList() {
        adapter = new ItemListAdapter(R.layout.vehicle_card, PreparationViewHolder.class, new VehicleListConsumer(this));
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(this));
        scrollListener = new EndlessScrollListener(layoutManager, null) {
            @Override
            public void onLoadMore(final int index, final int total) {
                // Posting defers the request until after the scroll callback returns.
                binding.recyclerView.post(() -> loadNextPage(index));
            }

            private void loadNextPage(final int index) {
                // A page is requested only when addLoading reports true.
                if (adapter.addLoading()) {
                    requestPage(index, false, getIntent().getStringArrayListExtra("vehicle.ids"));
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.swipeRefreshLayout.setOnRefreshListener(this::reloadAll);
    }

    @Override
    protected PreparationPresenter newPresenter() {
        // Uses the repository that onCreate injects as its first step.
        return new PreparationPresenter(this, repository);
    }

    /**
     * The sheet answers on request code 44; a refresh flag in its result reloads the list.
     */
    public void openSheet(final VehicleList vehicle, final View view) {
        final Intent sheetIntent = new Intent(this, PreparationSheetActivity.class);
        sheetIntent.putExtra("vehicle.id", vehicle.getId());
        startActivityForResult(sheetIntent, 44);
    }

    @Override
    public void showOcrResult(final String text) {
        // The photo is deleted whatever the outcome. Recognized text becomes the text criterion
        // and starts a vehicle search answered in showSearchResults; null text ends the progress
        // dialog with a toast.
        deleteFile();
        if (text != null) {
            filter.setTextCriterion(text);
            presenter.searchVehicles(filter);
        } else {
            hideProgressDialog();
            MessageHelper.showToast(2131887219);
        }
    }

    @Override
    public void showSearchResults(final List<VehicleList> vehicles) {
        hideProgressDialog();
        if (vehicles != null && vehicles.size() == 1) {
            openSheet(vehicles.get(0), null);
        } else if (vehicles != null && vehicles.size() > 1) {
            requestPage(0, false, vehicles.stream().map(new VehicleIdMapper()).collect(Collectors.toList()));
            if (TextUtils2.isNotEmpty(filter.getTextCriterion())) {
                final MenuItem itemSearch = menu.findItem(R.id.menu_action_search);
                final SearchView searchView = (SearchView) itemSearch.getActionView();
                // Passing false sets the text without submitting, so no second search starts; the
                // view is then expanded and unfocused.
                searchView.setQuery(filter.getTextCriterion(), false);
                searchView.setIconified(false);
                searchView.clearFocus();
            }
        } else {
            MessageHelper.showToastText(getResources().getString(R.string.vehicle_list_empty, filter.getTextCriterion()));
        }
    }

    @Override
    public void showMessage(final String message) {
        hideProgressDialog();
        binding.swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
        final MenuItem itemSearch = menu.findItem(R.id.menu_action_search);
        final SearchView searchView = (SearchView) itemSearch.getActionView();
        searchView.setQuery(filter.getTextCriterion(), false);
        searchView.setIconified(false);
        searchView.clearFocus();
        showStep(0);
        MessageHelper.showToastText(getResources().getString(R.string.vehicle_list_empty, filter.getTextCriterion()));
    }

    @Override
    public void onLoadError(final boolean shouldNotLog) {
        hideProgressDialog();
        binding.swipeRefreshLayout.setRefreshing(false);
        if (adapter != null) {
            adapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
    }

    @Override
    public void showLabels(final List<Label> vehicles) {
        labels = vehicles;
        labels.add(new Label(1, getString(R.string.vehicle_source_title), LabelType.GROUP.name()));
        labels.add(new Label(1, getString(R.string.vehicle_manufacturer_title), LabelType.MANUFACTURER.name()));
    }

    @Override
    public void showCounts(final int index, final int total) {
        scrollListener.setPageInfo(index, total);
    }

    @Override
    public void showFilteredLists(final List<Cluster> clusters, final List<Site> sites) {
        this.clusters = clusters;
        this.sites = sites;
    }

    @Override
    public void showStep(final int count) {
        // The plural form is picked from the count, so 1 uses the singular string, and the title
        // also stops the refresh spinner.
        final String plural = getResources().getQuantityString(R.plurals.results_number, count);
        binding.titleView.setText(String.format(plural, count));
        binding.titleView.setVisibility(View.VISIBLE);
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * A first page is adopted as the list itself, even when the same page was asked twice.
     * Following pages are appended to it, and the whole list is handed to the adapter each time.
     */
    @Override
    public void showPathSteps(final int page, final List vehicles) {
        if (pathSteps == null || page == 0) {
            pathSteps = vehicles;
        } else {
            pathSteps.addAll(vehicles);
        }
        adapter.setItems(pathSteps, filter.getTextCriterion());
        // The filter action appears once data has arrived; the menu item may not exist yet, hence
        // the null check.
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    /**
     * Builds the options the filter screen offers into filter.getAvailable(), creating it on first
     * use; a null filterable leaves the options as they were.
     */
    @Override
    public void applyFilters(final Filterable filterable,
                             final IntRange mileageRange,
                             final DoubleRange priceRange,
                             final IntRange dateRange) {
        if (filter.getAvailable() == null) {
            filter.setAvailable(new PreparationFilter());
        }
        if (filterable != null) {
            // Schema sites become permitted sites with their counts; sites without a match come
            // back null, are dropped, and the rest are sorted by label.
            final List<FilterableItemWithLabel> siteItems = filterable.getSchemaSites().stream()
                    .map(item -> mapFilterableItem(this, item))
                    .filter(PreparationActivity::acceptItemWithLabel)
                    .sorted(Comparator.comparing(new LabelKeyExtractor()))
                    .collect(Collectors.toList());
            filter.getAvailable().setSites(siteItems);

            // Clusters are offered only when one of their sites is available, and their counts are
            // summed from those sites.
            final List<FilterableItemWithLabel> availableClusters = clusters.stream()
                    .filter(cluster -> isClusterFiltered(siteItems, cluster))
                    .map(cluster -> mapCluster(siteItems, cluster))
                    .collect(Collectors.toList());
            filter.getAvailable().setClusters(availableClusters);

            // Only statuses with a positive count are offered, labelled through StockStatus.
            final List<FilterableItemWithLabel> statusItems = filterable.getStatuses().stream()
                    .filter(PreparationActivity::acceptFilterableItem)
                    .map(item -> transformFilterableItem(this, item))
                    .collect(Collectors.toList());
            filter.getAvailable().setStatus(statusItems);
            // Workshop types need a non-empty label and must pass FilteredTypePredicate.
            filter.getAvailable().setTypes(WorkShopType.values(getApplicationContext()).stream()
                    .filter(PreparationActivity::acceptWorkShopType)
                    .filter((Predicate<WorkShopType>) new FilteredTypePredicate())
                    .collect(Collectors.toList()));
            // Labels are rebuilt from scratch on each call, so repeated calls do not accumulate
            // entries. A page that comes back before the labels offers none.
            filter.getAvailable().setLabels(new ArrayList<>());
            if (labels != null) labels.stream()
                    .forEach(label -> applyLabel(this, filterable, label));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 44 && data.getBooleanExtra("activity.refresh", false)) {
                requestPage(0, false, getIntent().getStringArrayListExtra("vehicle.ids"));
            } else if (requestCode == 74 || requestCode == 200) {
                final PreparationFilter newFilter = data.getParcelableExtra("preparation.list.filter");
                if (newFilter != null) {
                    filter = newFilter;
                    requestPage(0, false, getIntent().getStringArrayListExtra("vehicle.ids"));
                    if (TextUtils2.isNotEmpty(filter.getTextCriterion())) {
                        final MenuItem itemSearch = menu.findItem(R.id.menu_action_search);
                        final SearchView searchView = (SearchView) itemSearch.getActionView();
                        searchView.setQuery(filter.getTextCriterion(), false);
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    }
                }
            } else if (requestCode == 50) {
                showProgressDialog(R.string.camera_ocr_loading);
                if (data != null && (data.getData() != null || data.getClipData() != null)) {
                    deleteFile();
                    hideProgressDialog();
                    MessageHelper.showSnackbarRes(R.string.vin_ocr_invalid);
                } else {
                    try {
                        // Its answer comes back through showOcrResult, which hides the progress
                        // dialog itself or through the search that follows.
                        presenter.processOcr(ImageUtils.fileToBase64Bytes(photoFile));
                    } catch (final Exception e) {
                        deleteFile();
                        hideProgressDialog();
                        MessageHelper.showSnackbarRes(R.string.vin_ocr_invalid);
                    }
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled capture removes the image file and closes the progress dialog.
            if (requestCode == 50) {
                deleteFile();
                hideProgressDialog();
                MessageHelper.showSnackbarRes(R.string.app_action_canceled);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectPreparation(this);
        sessionManager.trackPageDisplay("preparation_list", "preparation", "preparation");
        super.onCreate(savedInstanceState);
        binding = FabListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.primaryFab.setOnClickListener(this::requestCameraRights);
        binding.secondaryFab.setOnClickListener(this::openScanner);
        setupList();
        presenter.loadFilterOptions();
        presenter.loadLabels();
        if (getIntent().getStringExtra("notification.id") != null) {
            setNotificationRead(repository, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }
        requestPage(0, false, getIntent().getStringArrayListExtra("vehicle.ids"));
        checkNotificationPermission(false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        getMenuInflater().inflate(R.menu.actions, menu);
        filterMenuItem = menu.findItem(R.id.menu_action_filter);
        filterMenuItem.setVisible(pathSteps != null);
        setupSearch(menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pathSteps = null;
        adapter = null;
        filterMenuItem = null;
        filter = null;
        scrollListener = null;
        sites = null;
        clusters = null;
        labels = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menu_action_filter) {
            final Intent filterIntent = new Intent(this, PreparationFilterActivity.class);
            filterIntent.putExtra("preparation.list.filter", filter);
            startActivityForResult(filterIntent, 74);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
