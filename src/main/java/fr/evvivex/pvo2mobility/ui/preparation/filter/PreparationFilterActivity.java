/*
 * Screen where the user edits a PreparationFilter through five multi-select spinners (clusters,
 * labels, sites, statuses, workshop types) and a late checkbox. onCreate injects dependencies and
 * reads the filter passed in the intent, or starts an empty one. It then fills the spinners from
 * the filter's available options and ties each spinner to an apply method that copies its
 * selection into the filter; cluster and site selections are also saved to the session manager.
 * The filter's initiated flag, cleared during setup and set again 250 ms later, gates the rule
 * that picking clusters clears sites and picking sites clears clusters. The menu returns either
 * the current filter or a fresh one as the activity result.
 */
package fr.evvivex.pvo2mobility.ui.preparation.filter;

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
import app.binding.FilterFormBinding;
import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import preparationfilter.ClusterIdMapper;
import preparationfilter.ClusterMapper;
import preparationfilter.ClusterMatchPredicate;
import preparationfilter.ClusterSelectionListener;
import preparationfilter.LabelMapper;
import preparationfilter.LabelMatchPredicate;
import preparationfilter.LabelSelectionListener;
import preparationfilter.SiteIdMapper;
import preparationfilter.SiteMapper;
import preparationfilter.SiteMatchPredicate;
import preparationfilter.SiteSelectionListener;
import preparationfilter.StatusMapper;
import preparationfilter.StatusMatchPredicate;
import preparationfilter.StatusSelectionListener;
import preparationfilter.TypeMatchPredicate;
import preparationfilter.TypeSelectionListener;
import preparationfilter.WorkShopTypeMapper;

import app.util.ActionBinder;

public class PreparationFilterActivity extends BaseActivity 
{

	@Inject
	DataRepository repository;
	@Inject
	SessionManager settings;
	/**
	 * Working copy that the apply methods edit and that is returned under the key
	 * preparation.list.filter; it is never null after onCreate.
	 */
	private PreparationFilter filter;
	private FilterFormBinding binding;

	private void markInitiatedOnInit() 
	{
		this.filter.setInitiated(true);
	}

	/**
	 * These helpers cast raw spinner items. Items must be FilterableItemWithLabel values, except
	 * workshop types, which must be WorkShopType values; any other item type throws a
	 * ClassCastException.
	 */
	private static FilterableItemWithLabel toCluster(Object item) 
	{
		return (FilterableItemWithLabel) item;
	}

	private static String clusterIdOf(Object item) 
	{
		return ((FilterableItemWithLabel) item).getId();
	}

	private void markInitiatedAfterClusters() 
	{
		this.filter.setInitiated(true);
	}

	private static FilterableItemWithLabel toLabel(Object item) 
	{
		return (FilterableItemWithLabel) item;
	}

	private static FilterableItemWithLabel toSite(Object item) 
	{
		return (FilterableItemWithLabel) item;
	}

	private static String siteIdOf(Object item) 
	{
		return ((FilterableItemWithLabel) item).getId();
	}

	private void markInitiatedAfterSites() 
	{
		this.filter.setInitiated(true);
	}

	private static FilterableItemWithLabel toStatus(Object item) 
	{
		return (FilterableItemWithLabel) item;
	}

	private static WorkShopType toWorkShopType(Object item) 
	{
		return (WorkShopType) item;
	}

	/**
	 * Label, cluster, site and status items match a selected entry when their ids are equal.
	 * Workshop types instead compare the values themselves.
	 */
	private static boolean matchesLabelSelection(Object item, FilterableItemWithLabel selected) 
	{
		return selected.getId().equals(((FilterableItemWithLabel) item).getId());
	}

	private static boolean matchesClusterSelection(Object item, FilterableItemWithLabel selected) 
	{
		return selected.getId().equals(((FilterableItemWithLabel) item).getId());
	}

	/**
	 * True when the filter's current label list holds an entry matching item, tested through a
	 * LabelMatchPredicate built around it. findFirst stops at the first hit, and an empty list
	 * gives false.
	 */
	private Boolean hasSelectedLabel(Object item) 
	{
		return this.filter.getLabels().stream().filter(new LabelMatchPredicate(item)).findFirst().isPresent();
	}

	private Boolean hasSelectedCluster(Object item) 
	{
		return this.filter.getClusters().stream().filter(new ClusterMatchPredicate(item)).findFirst().isPresent();
	}

	private static boolean matchesSiteSelection(Object item, FilterableItemWithLabel selected) 
	{
		return selected.getId().equals(((FilterableItemWithLabel) item).getId());
	}

	private Boolean hasSelectedSite(Object item) 
	{
		return this.filter.getSites().stream().filter(new SiteMatchPredicate(item)).findFirst().isPresent();
	}

	private static boolean matchesTypeSelection(Object item, WorkShopType selected) 
	{
		return selected.equals(item);
	}

	private Boolean hasSelectedType(Object item) 
	{
		return this.filter.getTypes().stream().filter(new TypeMatchPredicate(item)).findFirst().isPresent();
	}

	private static boolean matchesStatusSelection(Object item, FilterableItemWithLabel selected) 
	{
		return selected.getId().equals(((FilterableItemWithLabel) item).getId());
	}

	private Boolean hasSelectedStatus(Object item) 
	{
		return this.filter.getStatus().stream().filter(new StatusMatchPredicate(item)).findFirst().isPresent();
	}

	// Sorts by descending count, then by label ignoring case
	private static int compareLabels(FilterableItemWithLabel first, FilterableItemWithLabel second) 
	{
		// Example: counts 5 and 3 give Integer.compare(3, 5) = -1, so the label with 5 comes
		// first. Equal counts fall back to the labels, which puts "apple" before "Bread".
		int result = Integer.compare(second.getCount(), first.getCount());
		return result != 0 ? result : first.getLabel().compareToIgnoreCase(second.getLabel());
	}

	private void applyClusterSelection() 
	{
		// The selection is stored twice: as items in the filter for the result, and as an id set
		// in the session manager, where duplicate ids collapse.
		this.filter.setClusters((List) this.binding.firstSpinner.getSelectedItems().stream().map(new ClusterMapper()).collect(Collectors.toList()));
		this.settings.saveSelectedClustersIds((Set) this.binding.firstSpinner.getSelectedItems().stream().map(new ClusterIdMapper()).collect(Collectors.toSet()));
		// Choosing clusters clears the site spinner. The flag is dropped first so that, if
		// clearing fires the site action, applySiteSelection does not clear the clusters back in
		// turn; the flag is restored on the main looper after 250 ms.
		if (this.filter.getInitiated()) 
		{
			// The flag stays cleared while the site spinner refreshes
			this.filter.setInitiated(false);
			this.binding.thirdSpinner.clearSelection();
			(new Handler(Looper.getMainLooper())).postDelayed(() -> this.markInitiatedAfterClusters(), 250L);
		}

	}

	/**
	 * Labels, statuses and types only update the filter: they are not saved to settings and do not
	 * clear any other spinner.
	 */
	private void applyLabelSelection() 
	{
		this.filter.setLabels((List) this.binding.secondSpinner.getSelectedItems().stream().map(new LabelMapper()).collect(Collectors.toList()));
	}

	/**
	 * Public static forwarders such as this one give code outside the class access to the private
	 * checks and casts they wrap.
	 */
	public static Boolean checkTypeSelected(PreparationFilterActivity activity, Object item) 
	{
		return activity.hasSelectedType(item);
	}

	private void applySiteSelection()
	{
		this.filter.setSites((List) this.binding.thirdSpinner.getSelectedItems().stream().map(new SiteMapper()).collect(Collectors.toList()));
		this.settings.saveSelectedSitesIds((Set) this.binding.thirdSpinner.getSelectedItems().stream().map(new SiteIdMapper()).collect(Collectors.toSet()));
		// Mirrors applyClusterSelection: choosing sites saves them, then clears the cluster
		// spinner under the same flag and delay.
		if (this.filter.getInitiated()) 
		{
			// The flag stays cleared while the cluster spinner refreshes
			this.filter.setInitiated(false);
			this.binding.firstSpinner.clearSelection();
			(new Handler(Looper.getMainLooper())).postDelayed(() -> this.markInitiatedAfterSites(), 250L);
		}
	}

	private void applyStatusSelection() 
	{
		this.filter.setStatus((List) this.binding.fourthSpinner.getSelectedItems().stream().map(new StatusMapper()).collect(Collectors.toList()));
	}

	public static boolean isSameCluster(Object item, FilterableItemWithLabel selected) 
	{
		return matchesClusterSelection(item, selected);
	}

	private void applyTypeSelection() 
	{
		this.filter.setTypes((List) this.binding.fifthSpinner.getSelectedItems().stream().map(new WorkShopTypeMapper()).collect(Collectors.toList()));
	}

	private void returnFilterResult() 
	{
		// The result carries the filter under the same key that onCreate reads it from. RESULT_OK
		// is set here, but going back is left to the caller.
		Intent intent = new Intent();
		intent.putExtra("preparation.list.filter", this.filter);
		this.setResult(RESULT_OK, intent);
	}

	public static WorkShopType asWorkShopType(Object item) 
	{
		return toWorkShopType(item);
	}

	private void copyAvailableStatus() 
	{
		// When selectable options exist but no status has been chosen yet, every available status
		// is copied in as the selection. A status list that is already set, even an empty one, is
		// kept.
		if (this.filter.getAvailable() != null && this.filter.getStatus() == null) 
		{
			this.filter.setStatus(this.filter.getAvailable().getStatus());
		}

	}

	public static String getSiteId(Object item) 
	{
		return siteIdOf(item);
	}

	public static FilterableItemWithLabel asLabel(Object item) 
	{
		return toLabel(item);
	}

	public static String getClusterId(Object item) 
	{
		return clusterIdOf(item);
	}

	public static boolean isSameSite(Object item, FilterableItemWithLabel selected) 
	{
		return matchesSiteSelection(item, selected);
	}

	public static boolean isSameStatus(Object item, FilterableItemWithLabel selected) 
	{
		return matchesStatusSelection(item, selected);
	}

	public static boolean isSameType(Object item, WorkShopType selected) 
	{
		return matchesTypeSelection(item, selected);
	}

	public static FilterableItemWithLabel asCluster(Object item) 
	{
		return toCluster(item);
	}

	public static Boolean checkClusterSelected(PreparationFilterActivity activity, Object item) 
	{
		return activity.hasSelectedCluster(item);
	}

	public static Boolean checkSiteSelected(PreparationFilterActivity activity, Object item) 
	{
		return activity.hasSelectedSite(item);
	}

	public static FilterableItemWithLabel asStatus(Object item) 
	{
		return toStatus(item);
	}

	public static Boolean checkLabelSelected(PreparationFilterActivity activity, Object item) 
	{
		return activity.hasSelectedLabel(item);
	}

	public static Boolean checkStatusSelected(PreparationFilterActivity activity, Object item) 
	{
		return activity.hasSelectedStatus(item);
	}

	public static FilterableItemWithLabel asSite(Object item) 
	{
		return toSite(item);
	}

	public static boolean isSameLabel(Object item, FilterableItemWithLabel selected) 
	{
		return matchesLabelSelection(item, selected);
	}

	private void toggleLate(CompoundButton button, boolean checked) 
	{
		this.filter.setLate(checked);
	}

	private void initializeFilter() 
	{
		// The flag stays false while the spinners and checkbox are filled, so cluster and site
		// changes during setup do not clear each other. The delayed task restores the flag after
		// 250 ms.
		this.filter.setInitiated(false);
		this.bindFilterOptions();
		this.binding.checkBox.setChecked(this.filter.getLate());
		(new Handler(Looper.getMainLooper())).postDelayed(() -> this.markInitiatedOnInit(), 250L);
	}

	public void bindFilterOptions() 
	{
		// Each spinner gets its options only when the matching available list is non-null;
		// otherwise it is left untouched. getAvailable() must be non-null here, because it is read
		// without a check.
		if (this.filter.getAvailable().getClusters() != null) 
		{
			this.binding.firstSpinner.setItems(new ArrayAdapter<>(this, 2131493130, this.filter.getAvailable().getClusters()), new ClusterSelectionListener(this));
		}

		if (this.filter.getAvailable().getSites() != null) 
		{
			this.binding.thirdSpinner.setItems(new ArrayAdapter<>(this, 2131493130, this.filter.getAvailable().getSites()), new SiteSelectionListener(this));
		}

		if (this.filter.getAvailable().getTypes() != null) 
		{
			this.binding.fifthSpinner.setItems(new ArrayAdapter<>(this, 2131493130, this.filter.getAvailable().getTypes()), new TypeSelectionListener(this));
		}

		if (this.filter.getAvailable().getStatus() != null) 
		{
			this.binding.fourthSpinner.setItems(new ArrayAdapter<>(this, 2131493130, this.filter.getAvailable().getStatus()), new StatusSelectionListener(this));
		}

		if (this.filter.getAvailable().getLabels() != null) 
		{
			// Only the labels are sorted, through compareLabels, before they reach their spinner;
			// the other lists keep the order they were given in.
			this.binding.secondSpinner.setItems(new ArrayAdapter<>(this, 2131493130, (List) this.filter.getAvailable().getLabels().stream().sorted((first, second) -> compareLabels(first, second)).collect(Collectors.toList())), new LabelSelectionListener(this));
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		// Injection runs first because settings is used on the next line, and both happen before
		// super.onCreate.
		Pvo2Application.instance.getRepository().injectPreparationFilter(this);
		this.settings.trackPageDisplay("preparation_filter", "preparation/filter", "preparation");
		super.onCreate(savedInstanceState);
		this.binding = FilterFormBinding.inflate(this.getLayoutInflater());
		this.setContentView(this.binding.getRoot());
		ActionBinder.ClickListenerHolder binder = ActionBinder.holder;
		// Each spinner is tied to the apply method for its own filter field.
		binder.bind(this.binding.firstSpinner, () -> this.applyClusterSelection());
		binder.bind(this.binding.thirdSpinner, () -> this.applySiteSelection());
		binder.bind(this.binding.secondSpinner, () -> this.applyLabelSelection());
		binder.bind(this.binding.fourthSpinner, () -> this.applyStatusSelection());
		binder.bind(this.binding.fifthSpinner, () -> this.applyTypeSelection());
		this.binding.checkBox.setOnCheckedChangeListener((button, checked) -> this.toggleLate(button, checked));
		this.filter = (PreparationFilter) this.getIntent().getParcelableExtra("preparation.list.filter");
		if (this.filter == null) 
		{
			this.filter = new PreparationFilter();
		}

		this.copyAvailableStatus();
		this.initializeFilter();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
		this.getMenuInflater().inflate(2131623940, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		// One menu id resets the filter to a new empty one before returning it, and another
		// returns the current filter; both then go back. Home goes back without setting a result
		// here, and every item is reported as handled.
		if (itemId != 2131297067) 
		{
			if (itemId != 2131297071) 
			{
				if (itemId == android.R.id.home) 
				{
					this.onBackPressed();
				} else 
				{
					super.onOptionsItemSelected(item);
				}
			} 
			else 
			{
				this.returnFilterResult();
				this.onBackPressed();
			}
		} 
		else 
		{
			this.filter = new PreparationFilter();
			this.returnFilterResult();
			this.onBackPressed();
		}

		return true;
	}
}
