/*
 * Shows stock vehicles as an endlessly scrolling card list driven by one StockFilter, with entry
 * points for the filter screen, text search, photo recognition and a VIN scanner. Startup asks the
 * presenter for labels, and showLists stores clusters, sites and labels before it triggers the
 * first page; the first page-0 load fills the filter's defaults from the user's selected sites and
 * clusters, or from vehicle ids in the launching intent. Pages come back through showClusters,
 * showPageRange and showPageCount, while applyFilters rebuilds filter.getAvailable() with
 * per-value counts for the filter screen. A photo goes to presenter.processOcr, and showError or
 * showItems turn the result into a search, an opened sheet or a message.
 */
package fr.evvivex.pvo2mobility.ui.stock;

import app.binding.FabMenuListBinding;
import common.CollectionUtils;
import app.data.DataRepository;
import app.data.SessionManager;
import mappers.CountMapper;
import mappers.LabelKeyExtractor;
import mappers.SiteIdMapper;
import preparation.ItemCountMapper;
import preparation.LabelIdMapper;
import preparation.VehicleIdMapper;
import app.recycler.EndlessScrollListener;
import app.recycler.ItemListAdapter;
import receive.refs.NonNullLabelFilter;
import stock.lambdas.LabelConsumer;
import stock.lambdas.StockConsumer;
import stock.lambdas.StockView;
import app.util.ImageUtils;
import app.util.ListUtils;
import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.widget.ListDividerDecoration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Channel;
import fr.evvivex.pvo2mobility.data.app.enumeration.Classification;
import fr.evvivex.pvo2mobility.data.app.enumeration.LabelType;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class StockActivity extends BaseActivityWithPresenter<StockPresenter> implements StockView {

    /**
     * Intent extra key for an optional list of vehicle ids; every reload reads it again from the
     * launching intent rather than caching it.
     */
    private static final String VEHICLE_IDS = "vehicle.ids";

    /**
     * Request codes passed to startActivityForResult, one per launched screen, so onActivityResult
     * can tell which screen returned.
     */
    private static final int REQUEST_DETAIL_STOCK = 44;
    private static final int REQUEST_FILTER_STOCK = 70;
    private static final int REQUEST_CAMERA = 50;
    private static final int REQUEST_SCAN = 200;

    @Inject
    DataRepository repository;
    @Inject
    SessionManager rights;

    MenuItem filterMenuItem;

    private FabMenuListBinding binding;
    private StockFilter filter;
    /**
     * Accumulated rows of every loaded page; null means the next page to arrive starts a new list
     * instead of being appended.
     */
    private List<VehicleList> stockItems = null;
    private ItemListAdapter stockAdapter;
    private EndlessScrollListener scrollListener;
    private Menu menu;
    /**
     * Target file handed to the camera screen; it is kept so onActivityResult can read it for
     * recognition or delete it on failure or cancel.
     */
    private File photoFile;
    private List<Site> sites;
    private List<Cluster> clusters;
    /**
     * Filled by showLists; loadStock and applyFilters read clusters, sites and labels, so stock
     * loading must not begin before that call.
     */
    private List<Label> labels;

    public StockActivity() {
        // The filter exists before onCreate, and its initiated flag starts false so the first
        // page-0 load applies the default criteria.
        this.filter = new StockFilter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // injectStock fills the @Inject fields, so it must run before rights is used on the next
        // line and before the presenter is built with repository.
        Pvo2Application.instance.getRepository().injectStock(this);
        rights.trackPageDisplay("stock_list", "stock", "stock");

        super.onCreate(savedInstanceState);

        binding = FabMenuListBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());

        binding.addButton.setOnClickListener(this::requestCameraPermission);
        binding.editButton.setOnClickListener(this::openVinScanner);
        setupViews();

        // onCreate requests no stock page itself; the first page is loaded from showLists, once
        // the clusters that the default filter needs are known.
        presenter.loadLabels();

        // When the screen is opened from a notification, its id is marked read through the
        // repository.
        if(getIntent().getStringExtra("notification.id") != null){
            setNotificationRead(repository, "ACTION", Collections.singletonList(getIntent().getStringExtra("notification.id")), false);
        }
        checkNotificationPermission(false);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.menu = menu;
        this.getMenuInflater().inflate(R.menu.activity_stock, menu);

        filterMenuItem = menu.findItem(R.id.action_filter);
        // Hidden until showClusters delivers a first page, so the filter screen cannot be opened
        // before data has arrived.
        filterMenuItem.setVisible(false);

        setupSearch(menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Fields are cleared after destruction; showClusters and onLoadError check the adapter,
        // and showClusters also checks the filter, so late presenter callbacks return or do
        // nothing instead of touching the released list.
        stockItems = null;
        stockAdapter = null;
        filterMenuItem = null;
        filter = null;
        scrollListener = null;
        sites = null;
        clusters = null;
        labels = null;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // The filter screen and the VIN scanner both return an updated StockFilter under the
            // same extra; it replaces the current one and the list restarts at page 0.
            if (requestCode == REQUEST_FILTER_STOCK || requestCode == REQUEST_SCAN) {
                StockFilter stockFilter = data.getParcelableExtra("stock.list.filter");
                if (stockFilter != null) {
                    filter = stockFilter;
                    loadStock(0, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
                    // A text criterion in the returned filter is copied into the SearchView, which
                    // is expanded without taking focus so the keyboard stays closed.
                    if (TextUtils2.isNotEmpty(filter.getTextCriterion())) {
                        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
                        searchView.setQuery(filter.getTextCriterion(), false);
                        searchView.setIconified(false);
                        searchView.clearFocus();
                    }
                }
            } else if (requestCode == REQUEST_DETAIL_STOCK) {
                // The vehicle sheet asks for a reload only by setting this flag; without it the
                // loaded pages are kept as they are.
                if (data.getBooleanExtra("activity.refresh", false)) {
                    loadStock(0, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
                }

            } else if (requestCode == REQUEST_CAMERA) {
                // The progress dialog stays up until recognition answers; each failure branch
                // below hides it itself.
                showProgressDialog(R.string.process_photo_title);

                // A result carrying a content Uri or clip data is treated as a processing error
                // and the photo file is dropped; only a result without them leads to reading
                // photoFile.
                if (data != null && (data.getData() != null || data.getClipData() != null)) {
                    deleteFile();
                    hideProgressDialog();
                    MessageHelper.showSnackbarRes(R.string.process_processing_error);

                } else {
                    try {
                        // The photo at photoFile is read as base64 bytes and sent to recognition;
                        // a read error removes the file and reports the same processing error.
                        presenter.processOcr(ImageUtils.fileToBase64Bytes(photoFile));

                    } catch (Exception e) {
                        deleteFile();
                        hideProgressDialog();
                        MessageHelper.showSnackbarRes(R.string.process_processing_error);
                    }
                }

            }
        }

        // Only a cancelled camera result is handled; the unused photo file is deleted and a cancel
        // message is shown.
        if(resultCode == Activity.RESULT_CANCELED){
            if (requestCode == REQUEST_CAMERA) {
                deleteFile();
                hideProgressDialog();
                MessageHelper.showSnackbarRes(R.string.process_canceled);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter) {
            // The current filter travels to the filter screen, which sends its edited copy back
            // under the same extra key.
            Intent intent = new Intent(StockActivity.this, StockFilterActivity.class);
            intent.putExtra("stock.list.filter", filter);
            startActivityForResult(intent, REQUEST_FILTER_STOCK);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        // Taps on a card go to openVehicleSheet; rows are bound by StockViewHolder using the
        // view_card_stock layout.
        stockAdapter = new ItemListAdapter<VehicleList>(R.layout.view_card_stock, StockViewHolder.class, this::openVehicleSheet);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        RecyclerView listView = binding.listView;
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(stockAdapter);
        listView.addItemDecoration(new ListDividerDecoration(this));
        // No page is requested from here at start; the listener asks for further pages only as the
        // user scrolls toward the end.
        scrollListener = new EndlessScrollListener(layoutManager, null) {
            private void reloadPage(int page) {
                // A page is requested only when addLoading() returns true, so a false return skips
                // the request for that page.
                if (stockAdapter.addLoading()) {
                    loadStock(page, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
                }
            }
            @Override
            public void onLoadMore(final int page, final int totalItemsCount) {
                // Posting to the list defers the adapter change until after the scroll callback,
                // during which RecyclerView does not allow its data to change.
                binding.listView.post(() -> reloadPage(page));
            }
        };
        listView.addOnScrollListener(scrollListener);

        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        // Each action button depends on a plugin right of the main site: photo recognition needs
        // Immatriculation_FR, the VIN scanner needs BMW or Mercedes.
        binding.addButton.setVisibility(rights.hasMainSitePlugin("Reconnaissance", "Immatriculation_FR") ? View.VISIBLE : View.GONE);
        boolean hasBmw = rights.hasMainSitePlugin("Reconnaissance", "BMW");
        boolean hasMercedes = rights.hasMainSitePlugin("Reconnaissance", "Mercedes");
        binding.editButton.setVisibility(hasBmw || hasMercedes ? View.VISIBLE : View.GONE);

        // With both buttons hidden the floating menu itself is hidden, so no empty menu is shown.
        if(binding.addButton.getVisibility() == View.GONE && binding.editButton.getVisibility() == View.GONE) binding.actionMenu.setVisibility(View.GONE);

    }

    private void setupSearch(final Menu menu) {
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getResources().getString(R.string.search_stock));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(final String s) {
                // Returning true without loading means typing never searches; only a submit does.
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(final String newText) {
                // Any text reaching onQueryTextSubmit() becomes the criterion, and the list restarts at page 0.
                filter.setTextCriterion(newText);
                searchView.clearFocus();
                loadStock(0, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
                return true;
            }
        });

        searchView.setOnCloseListener(this::onSearchClosed);
    }

    /**
     * Clearing the criterion and reloading page 0 restores the unsearched list; returning false
     * lets SearchView keep its own close behaviour.
     */
    private boolean onSearchClosed() {
        filter.setTextCriterion("");
        loadStock(0, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
        return false;
    }

    /**
     * Loads one page of stock for the current filter; page 0 restarts the list, and fresh marks a
     * pull-to-refresh, whose spinner already shows progress, so the adapter's loading row and the
     * hidden count label are skipped.
     */
    private void loadStock(final int page, final boolean fresh, @Nullable final List<String> vehicleIds) {
        if (page == 0) {
            // Nulling the rows makes showClusters replace the list with the next page instead of
            // appending to the old results.
            stockItems = null;

            if (!fresh) {
                stockAdapter.resetWithLoading();
                binding.emptyLabel.setVisibility(View.GONE);
            }
            scrollListener.reset();

            // Defaults are applied once per filter; a filter returned by the filter screen or
            // scanner keeps its own initiated flag and is sent as it stands.
            if (!filter.getInitiated()) {
                // Vehicle ids, when given, restrict the filter to those vehicles and no status,
                // site or cluster default is added.
                if (ListUtils.isNotEmpty(vehicleIds)) {
                    filter.setIdESs(vehicleIds);

                } else {
                    // Without ids, the default status is ST, labelled through StockStatus with a
                    // count of 0.
                    filter.getStatus().add(new FilterableItemWithLabel(StockStatus.ST.name(), StockStatus.get(StockStatus.ST.name(), getApplicationContext()).getLabel(), 0));

                    // Sites must pass both the presenter's VEHICLE.SHEET right filter and the
                    // user's selected sites; for example selected ["A","B"] and permitted sites A
                    // and C leave only A, sorted by label.
                    List<String> rightSitesIds = rights.getSelectedSitesIds();
                    List<FilterableItemWithLabel> allowedSites = presenter.getFilteredSites("VEHICLE.SHEET", "YES").stream()
                            .filter(site -> isSiteInList(rightSitesIds, site))
                            .map(site -> new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), 0))
                            .sorted(Comparator.comparing(new LabelKeyExtractor()))
                            .collect(Collectors.toList());
                    filter.setSites(allowedSites);

                    // A cluster's id is its site ids joined with ";", so a cluster of S1 and S2 is
                    // kept only if "S1;S2" is among the selected cluster ids exactly; clusters
                    // must already be set by showLists.
                    List<String> rightClustersIds = rights.getSelectedClustersIds();
                    List<FilterableItemWithLabel> allowedClusters = clusters.stream()
                            .filter(cluster -> isClusterSelected(rightClustersIds, cluster))
                            .map(cluster -> new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()), cluster.getLabel(), 0))
                            .sorted(Comparator.comparing(new LabelKeyExtractor()))
                            .collect(Collectors.toList());
                    filter.setClusters(allowedClusters);
                }
                // Marked after defaults so later page-0 reloads keep whatever the user changed.
                filter.setInitiated(true);
            }
        }

        // Label ids are sent only once labels are loaded; before that the presenter receives null.
        Set<Integer> labelIds = null;
        if(labels != null) {
            labelIds = labels.stream().map(new LabelIdMapper()).collect(Collectors.toSet());
        }
        presenter.loadStockPage(filter, page, labelIds);
    }

    private void onRefresh() {
        // Pull-to-refresh restarts at page 0 with fresh set, leaving the refresh spinner as the
        // only progress indicator.
        loadStock(0, true, getIntent().getStringArrayListExtra(VEHICLE_IDS));
    }

    private void requestCameraPermission(final View view) {
        // Storage and camera permissions are requested together; the StockConsumer bound to this
        // activity is the continuation, and onStockResult at the end of the class opens the
        // camera.
        checkRights(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA), new StockConsumer(this));
    }

    private void launchCamera(final Object result) {
        photoFile = ImageUtils.createImageFile();
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera screen is told to write into photoFile through a file Uri, so the picture is
        // read from that file, not from the result intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        startActivityForResult(intent, REQUEST_CAMERA);

        binding.actionMenu.close(false);
    }

    /**
     * Returns true when there is no file to delete, so callers may call it whatever state the
     * capture is in.
     */
    private boolean deleteFile() {
        if(photoFile != null && photoFile.exists()) {
            return photoFile.delete();
        }
        return true;
    }

    private void openVinScanner(final View view) {
        Intent intent = new Intent(this, ScanVINStockActivity.class);
        intent.putExtra("stock.list.filter", filter);
        startActivityForResult(intent, REQUEST_SCAN);

        binding.actionMenu.close(false);
    }

    public void openVehicleSheet(final VehicleList vehicleList, final View view) {
        Intent intent = new Intent(this, StockSheetActivity.class);
        // Only the vehicle id is passed; the sheet returns under REQUEST_DETAIL_STOCK and may ask
        // for a reload.
        intent.putExtra("vehicle.id", vehicleList.getId());
        startActivityForResult(intent, REQUEST_DETAIL_STOCK);
    }

    @Override
    public void showLists(final List<Cluster> clusterList, final List<Site> siteList, final List<Label> labelList) {
        this.clusters = clusterList;
        this.sites = siteList;
        this.labels = labelList;
        labels.add(new Label(1, getString(R.string.filter_custom_labels), LabelType.GROUP.name()));
        labels.add(new Label(1, getString(R.string.filter_custom_manufacturers), LabelType.MANUFACTURER.name()));

        loadStock(0, false, getIntent().getStringArrayListExtra(VEHICLE_IDS));
    }

    @Override
    public void showClusters(final List<VehicleList> items) {
        if (stockAdapter == null || filter == null) {
            return;
        }
        if (stockItems == null) {
            this.stockItems = items;
        } else {
            stockItems.addAll(items);
        }
        stockAdapter.setItems(stockItems, filter.getTextCriterion());
        if (filterMenuItem != null) {
            filterMenuItem.setVisible(true);
        }
    }

    @Override
    public void showPageRange(final int page, final int count) {
        // Passes the page reached and the count to the scroll listener, which decides whether to
        // ask for more pages.
        scrollListener.setPageInfo(page, count);
    }

    @Override
    public void showPageCount(final int count) {
        // The empty label doubles as the result count, formatted with the plural form for count,
        // for example 0 or 12 records; it also ends any pull-to-refresh.
        String countLabel = getResources().getQuantityString(R.plurals.records_label, count);
        binding.emptyLabel.setText(String.format(countLabel, count));
        binding.emptyLabel.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void applyFilters(Filterable filterable, IntRange mileageFilter, DoubleRange priceFilter, IntRange firstRegistrationFilter) {
        if (filter.getAvailable() == null) {
            filter.setAvailable(new StockFilter());
        }
        // Each range overwrites its bounds only when given; a null range leaves the previous
        // bounds in place.
        if(mileageFilter != null) {
            filter.getAvailable().setMileageMin(mileageFilter.getMin());
            filter.getAvailable().setMileageMax(mileageFilter.getMax());
        }

        if(priceFilter != null) {
            // Prices are truncated to int, so a range of 9999.9 to 25000.5 becomes 9999 to 25000.
            filter.getAvailable().setSellingPriceMin((int) priceFilter.getMin());
            filter.getAvailable().setSellingPriceMax((int)priceFilter.getMax());
        }

        if(firstRegistrationFilter != null) {
            filter.getAvailable().setFirstRegistrationYearMin(firstRegistrationFilter.getMin());
            filter.getAvailable().setFirstRegistrationYearMax(firstRegistrationFilter.getMax());
        }

        if (filterable != null) {
            // Schema sites become labelled items through toSiteItem, which yields null when no
            // matching permitted site exists; the list then passes NonNullLabelFilter and is
            // sorted by label key.
            List<FilterableItemWithLabel> siteItems = filterable.getSchemaSites().stream().map(this::toSiteItem)
                    .filter((Predicate<FilterableItemWithLabel>) new NonNullLabelFilter()).sorted(Comparator.comparing(new LabelKeyExtractor()))
                    .collect(Collectors.toList());
            filter.getAvailable().setSites(siteItems);

            // A cluster is offered when at least one of its sites is among the available sites,
            // and its count is the sum of those sites' counts.
            List<FilterableItemWithLabel> clusterItems = clusters.stream()
                    .filter(cluster -> isClusterFiltered(siteItems, cluster))
                    .map(cluster -> mapCluster(siteItems, cluster))
                    .collect(Collectors.toList());
            filter.getAvailable().setClusters(clusterItems);

            // Statuses, classifications and channels drop values with a count of 0 or less and get
            // labels from their enums.
            List<FilterableItemWithLabel> statusItems = filterable.getStatuses().stream().filter(StockActivity::isStatusNonEmpty)
                    .map(item -> mapItemLabel(this, item))
                    .collect(Collectors.toList());
            filter.getAvailable().setStatus(statusItems);

            List<FilterableItemWithLabel> classificationItems = filterable.getClassifications().stream()
                    .filter(StockActivity::isClassificationNonEmpty)
                    .map(item -> mapItemTitle(this, item))
                    .collect(Collectors.toList());
            filter.getAvailable().setClassifications(classificationItems);

            List<FilterableItemWithLabel> channelItems = filterable.getChannels().stream()
                    .filter(StockActivity::isChannelNonEmpty)
                    .map(item -> mapItemSummary(this, item))
                    .collect(Collectors.toList());
            filter.getAvailable().setChannels(channelItems);

            // Makes and models use the raw id as both id and label.
            List<FilterableItemWithLabel> manufacturerItems = filterable.getMakes().stream()
                    .filter(StockActivity::isNonEmptyItem)
                    .map(item -> new FilterableItemWithLabel(item.getId(), item.getId(), item.getCount()))
                    .collect(Collectors.toList());
            filter.getAvailable().setMakes(manufacturerItems);

            List<FilterableItemWithLabel> modelItems = filterable.getModels().stream()
                    .filter(StockActivity::isItemNonEmpty)
                    .map(item -> new FilterableItemWithLabel(item.getId(), item.getId(), item.getCount()))
                    .collect(Collectors.toList());
            filter.getAvailable().setModels(modelItems);

            // Gear boxes are kept only with a positive count and a non-empty label from
            // VehicleFormat, and that label is shown.
            List<FilterableItemWithLabel> transmissionItems = filterable.getGearBoxes().stream()
                    .filter(StockActivity::isSiteNonEmpty)
                    .filter(item -> isStockItem(this, item))
                    .map(item -> mapItemKey(this, item))
                    .collect(Collectors.toList());
            filter.getAvailable().setGearBoxes(transmissionItems);

            // Label counts are cleared and rebuilt from every entry of labels, the two synthetic
            // ones included, so counts from a previous response never remain.
            filter.getAvailable().getLabels().clear();
            labels.stream().forEach(new LabelConsumer(this, filterable));
        }
    }

    // Schema site ids end with "_<id>"; only sites with the vehicle sheet right are kept
    private FilterableItemWithLabel toSiteItem(final FilterableItem item) {
        // The first matching site wins; for item id "12", a site "S_12" with the VEHICLE.SHEET
        // right matches, while "S_312" does not.
        Site site = sites.stream()
                .filter(candidate -> isSiteOfItem(this, item, candidate))
                .findFirst().orElse(null);
        return site != null ? new FilterableItemWithLabel(site.getSiteId(), site.getLabel(), item.getCount()) : null;
    }

    /**
     * Count of the available site whose id equals siteId, or 0 when that site is not available.
     */
    private static int getSiteCount(final List<FilterableItemWithLabel> siteItems, final String siteId) {
        return (Integer) siteItems.stream().filter(item -> isLabelId(siteId, item)).findFirst().map(new CountMapper()).orElse(0);
    }

    /**
     * Adds one available label entry, reached through applyLabel; GROUP labels are counted against
     * the group labels of the response and MANUFACTURER labels against its manufacturer labels,
     * and any other type or a null id adds nothing.
     */
    private void addGroupLabel(final Filterable filterableResponseItem, final Label label) {
        List<FilterableItem> labels = null;
        if(LabelType.GROUP.name().equals(label.getLabelType())){
            labels = filterableResponseItem.getGroupLabels();
        } else if(LabelType.MANUFACTURER.name().equals(label.getLabelType())) {
            labels = filterableResponseItem.getManufacturerLabels();
        }

        if(label.getId() != null && labels != null) {
            // The entry id joins type and id, for example "GROUP_7"; its count is that of the
            // first response item whose id is "7", or 0 when none matches.
            filter.getAvailable().getLabels().add(new FilterableItemWithLabel(label.getLabelType() + "_" + label.getId(), label.getLabel(), labels.stream().filter(item -> itemMatchesLabel(label, item)).map(new ItemCountMapper()).findFirst().orElse(0)));
        }
    }

    @Override
    public void onLoadError(final boolean showError) {
        hideProgressDialog();
        binding.refreshLayout.setRefreshing(false);
        if (stockAdapter != null) {
            stockAdapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
    }

    @Override
    public void showMessage(final String message) {
        hideProgressDialog();
        binding.refreshLayout.setRefreshing(false);
        if (stockAdapter != null) {
            stockAdapter.setItems(Collections.emptyList(), filter.getTextCriterion());
        }
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQuery(filter.getTextCriterion(), false);
        searchView.setIconified(false);
        searchView.clearFocus();
        showPageCount(0);

        MessageHelper.showToastText(getResources().getString(R.string.search_no_results, filter.getTextCriterion()));
    }

    @Override
    public void showError(final String message) {
        deleteFile();

        if (message != null) {
            filter.setTextCriterion(message);
            presenter.searchStock(filter);

        } else {
            hideProgressDialog();
            MessageHelper.showToast(R.string.process_could_not_match);
        }
    }

    @Override
    protected StockPresenter newPresenter() {
        return new StockPresenter(this, repository);
    }

    @Override
    public void showItems(List<VehicleList> items) {
        hideProgressDialog();

        if (items != null && items.size() == 1) {
            openVehicleSheet(items.get(0), null);

        } else if (items != null && items.size() > 1) {
            List<String> vehicleIds = items.stream().map(new VehicleIdMapper()).collect(Collectors.toList());
            loadStock(0, false, vehicleIds);
            if (TextUtils2.isNotEmpty(filter.getTextCriterion())) {
                SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
                searchView.setQuery(filter.getTextCriterion(), false);
                searchView.setIconified(false);
                searchView.clearFocus();
            }

        } else {
            MessageHelper.showToastText(getResources().getString(R.string.search_no_results, filter.getTextCriterion()));
        }

    }

    // The stock.lambdas bridges call these; the streams above use them too.
    public static boolean isSiteInList(List<String> rightSitesIds, Site site) {
        // An empty or null selection keeps no site at all, rather than every site.
        return !CollectionUtils.isEmpty(rightSitesIds) && rightSitesIds.contains(site.getSiteId());
    }

    public static boolean isClusterSelected(List<String> rightClustersIds, Cluster cluster) {
        return !CollectionUtils.isEmpty(rightClustersIds) && rightClustersIds.contains(TextUtils.join(";", cluster.getSitesIds()));
    }

    public static boolean isClusterFiltered(List<FilterableItemWithLabel> siteItems, Cluster cluster) {
        // True when any site of the cluster is among the available site items.
        return cluster.getSitesIds().stream().anyMatch(siteId -> isIdInList(siteItems, siteId));
    }

    public static boolean isIdInList(List<FilterableItemWithLabel> siteItems, String siteId) {
        // Builds the list of available site ids on each call and checks whether siteId is in it.
        return siteItems.stream().map(new SiteIdMapper()).collect(Collectors.toList()).contains(siteId);
    }

    public static FilterableItemWithLabel mapCluster(List<FilterableItemWithLabel> siteItems, Cluster cluster) {
        // For a cluster of S1 and S2 where S1 has 3 and S2 is not available, the id is "S1;S2" and
        // the count is 3 + 0 = 3.
        return new FilterableItemWithLabel(TextUtils.join(";", cluster.getSitesIds()), cluster.getLabel(),
                cluster.getSitesIds().stream().mapToInt(siteId -> getSiteCount(siteItems, siteId)).sum());
    }

    /**
     * These six predicates are identical, each keeping items with a positive count.
     */
    public static boolean isStatusNonEmpty(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static boolean isClassificationNonEmpty(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static boolean isChannelNonEmpty(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static boolean isNonEmptyItem(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static boolean isItemNonEmpty(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static boolean isSiteNonEmpty(FilterableItem item) {
        return item.getCount() > 0;
    }

    public static FilterableItemWithLabel mapItemLabel(StockActivity activity, FilterableItem item) {
        // Labels a status id through StockStatus, keeping id and count.
        return new FilterableItemWithLabel(item.getId(), StockStatus.get(item.getId(), activity.getApplicationContext()).getLabel(), item.getCount());
    }

    public static FilterableItemWithLabel mapItemTitle(StockActivity activity, FilterableItem item) {
        // Labels a classification id through Classification, keeping id and count.
        return new FilterableItemWithLabel(item.getId(), Classification.get(item.getId(), activity.getApplicationContext()).getLabel(), item.getCount());
    }

    public static FilterableItemWithLabel mapItemSummary(StockActivity activity, FilterableItem item) {
        // Labels a channel id through Channel, keeping id and count.
        return new FilterableItemWithLabel(item.getId(), Channel.get(item.getId(), activity.getApplicationContext()).getLabel(), item.getCount());
    }

    public static boolean isStockItem(StockActivity activity, FilterableItem item) {
        // True when VehicleFormat gives a non-empty label for the gear box id.
        return !"".equals(VehicleFormat.gearBoxTypeLabel(item.getId(), activity.getApplicationContext()));
    }

    public static FilterableItemWithLabel mapItemKey(StockActivity activity, FilterableItem item) {
        // Labels a gear box id through VehicleFormat, keeping id and count.
        return new FilterableItemWithLabel(item.getId(), VehicleFormat.gearBoxTypeLabel(item.getId(), activity.getApplicationContext()), item.getCount());
    }

    public static FilterableItemWithLabel mapItemDetail(StockActivity activity, FilterableItem item) {
        // Static entry to toSiteItem.
        return activity.toSiteItem(item);
    }

    public static boolean isSiteOfItem(StockActivity activity, FilterableItem item, Site candidate) {
        // Both the id suffix and the VEHICLE.SHEET right of the candidate site must hold.
        return candidate.getSiteId().endsWith("_" + item.getId()) && activity.rights.hasSiteRightForSite(candidate, "VEHICLE.SHEET", "YES");
    }

    public static boolean isLabelId(String siteId, FilterableItemWithLabel item) {
        return item.getId().equals(siteId);
    }

    public static boolean itemMatchesLabel(Label label, FilterableItem item) {
        // Compares the item id with the decimal text of the label's id; a null label id would fail
        // here, which addGroupLabel prevents by checking it first.
        return item.getId().equals(Integer.toString(label.getId().intValue()));
    }

    public static void applyLabel(StockActivity activity, Filterable filterable, Label label) {
        // Static entry to addGroupLabel for one label of the response.
        activity.addGroupLabel(filterable, label);
    }

    public static void onStockResult(StockActivity activity, Object result) {
        // Static entry that opens the camera after the permission request has completed.
        activity.launchCamera(result);
    }

}
