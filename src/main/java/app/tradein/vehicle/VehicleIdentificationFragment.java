/*
 * Drives one step of a trade-in vehicle identification form, where the user picks a site, a
 * registration country, a vehicle kind and a first registration date, can add a year filter, then
 * chooses a make and a sub-model from two vertical lists that snap to a centered marker. The
 * presenter loads the data and calls back into the show methods. Site choice refreshes countries
 * and kinds. Kind, date, country or year changes reload makes, and a make change reloads
 * sub-models. With plate data, makes and sub-models come from its versions instead of the
 * presenter, and VIN data steers which make is preselected. Validating hands the chosen versions
 * or year to the listener and moves to the MAKE_MODEL step.
 */
package app.tradein.vehicle;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Referential;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.data.database.model.CountryDb;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.CustomLayoutManager;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import app.binding.FilterFormBinding2;
import app.data.DataRepository;
import app.ui.customer.MainSitePredicate;
import app.util.ActionBinder;
import app.util.MessageHelper;
import app.util.TextUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

import contracts.IdentificationListener;
import contracts.ScreenContract;
import app.tradein.identification.ScrollAdapter;

public class VehicleIdentificationFragment extends BaseFragmentWithPresenter<IdentificationPresenter> implements IdentificationView, ScreenContract {

    @Inject
    protected DataRepository repository;

    /**
     * Year used to preselect the year spinner; it comes from the hosting activity's version index
     * and is cleared when the year filter is unchecked.
     */
    private Integer selectedYear;

    private PlateNumberIdentification plateIdentification;
    private VinIdentification vinIdentification;

    private IdentificationListener listener;
    private VehicleEdit vehicle;

    /**
     * True until showSubModels has run once; while true, a make change does not clear the
     * vehicle's existing sub-model, so one restored from the arguments survives the first list
     * load.
     */
    private boolean subModelsStale = true;
    /**
     * Set when the vehicle came from a plate lookup; it then disables the registration date field.
     */
    private boolean fromPlate = false;
    /**
     * True when the vehicle lacks a country or a plate number; only then can the user change the
     * country spinner.
     */
    private boolean incomplete = false;
    private FilterFormBinding2 binding;
    private SubModelAdapter subModelAdapter;
    private MakeAdapter makeAdapter;
    /**
     * Snap geometry for the make list: listSize is the y of an item centered on the marker,
     * targetOffset shifts the reference position after programmatic jumps, scrollOffset is the
     * summed dy since the last reset, and itemSize is one row's height.
     */
    private int makeScrollOffset, makeTargetOffset, makeListSize;
    private float makeItemSize;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    private int subModelScrollOffset, subModelTargetOffset, subModelListSize;
    private float subModelItemSize;
    /**
     * Position of the last accepted site, used to put the spinner back when a site is refused.
     */
    private Integer siteIndex = 0;
    /**
     * Every stored country row, passed to the presenter each time the site list is refreshed.
     */
    private List countries;

    /**
     * Arguments use the same keys that onCreate reads back, so the two must be changed together.
     */
    public static VehicleIdentificationFragment newInstance(VehicleEdit vehicle, boolean fromPlate, PlateNumberIdentification plateIdentification, VinIdentification vinIdentification) {
        VehicleIdentificationFragment f = new VehicleIdentificationFragment();
        Bundle b = new Bundle();
        b.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
        b.putBoolean("tradeInVehicleArgs.immat", fromPlate);
        b.putParcelable("tradeInVehicleArgs.immatinfo", plateIdentification);
        b.putParcelable("tradeInVehicleArgs.vininfo", vinIdentification);
        f.setArguments(b);
        return f;
    }

    private void scrollSubModelListTo(int index) {
        if (binding.listC != null) {
            // Folds the jump to index into the target offset, so the scroll offset counted from
            // here on is relative to that row and alignRecyclerViewAt still maps it back to the
            // right index.
            subModelTargetOffset = (int) (subModelListSize - subModelItemSize * index);
            scrollRecycler(binding.listC, index, subModelListSize, subModelScrollOffset, subModelTargetOffset, subModelItemSize, 1);
            // The jump itself is instant; the smooth scroll above only moves by the accumulated
            // sub-model offset, which is zero right after resetSubModelSelection.
            binding.listC.scrollToPosition(index);
        }
    }

    private void scrollMakeListTo(int index) {
        if (binding.listA != null) {
            // Example: listSize 226, itemSize 48, index 3 gives a target offset of 82, which makes
            // scrollRecycler's target scroll exactly 0, so only scrollToPosition moves the list.
            makeTargetOffset = (int) (makeListSize - makeItemSize * index);
            // Reset before the call so the jump starts counting from zero and scrollRecycler sees
            // no difference to smooth-scroll.
            makeScrollOffset = 0;
            scrollRecycler(binding.listA, index, makeListSize, makeScrollOffset, makeTargetOffset, makeItemSize, 0);
            binding.listA.scrollToPosition(index);
        }
    }

	private void alignRecyclerViewAt(RecyclerView recyclerView, int listSize, int scrollOffset, int targetOffset, float itemSize, int type) {
		// Turns the tracked scroll offset back into a distance from the reference row; with
		// targetOffset equal to listSize this is just scrollOffset, and after a jump to row i it
		// is scrollOffset plus i times itemSize.
		int absoluteListOffset = scrollOffset + listSize;
		int listTopOffset = absoluteListOffset - targetOffset;
		// Rounding picks the nearest row, e.g. offset 130 with 48-pixel rows gives 2.71, so row 3
		// is chosen and the list snaps forward.
		int index = Math.round(listTopOffset / itemSize);
		scrollRecycler(recyclerView, index, listSize, scrollOffset, targetOffset, itemSize, type);
	}
	
	// Scrolls the list so that the item at index sits on the selection marker, then selects it
	private void scrollRecycler(RecyclerView recyclerView, int index, int listSize, int scrollOffset, int targetOffset, float itemSize, int type) {
    	// Scroll distance at which index sits on the marker; continuing the example, row 3 needs
    	// 144, so with 130 already scrolled the list moves 14 more. That smooth scroll adds 14
    	// through onScrolled, the next idle state computes a difference of 0, and the snapping
    	// stops there.
    	float targetScrollOffset = index * itemSize + targetOffset - listSize;
    	float diffOffset = targetScrollOffset - scrollOffset;
		if (diffOffset != 0) {
			recyclerView.smoothScrollBy(0, (int) diffOffset);
		}
		ScrollAdapter adapter = (ScrollAdapter) recyclerView.getAdapter();
		
		// applySelection gets the row offset of index with a zero target, so it selects index itself.
		applySelection(adapter, Math.round(index * itemSize), 0, itemSize, type);
    }

    // Index 0 is the placeholder entry and clears the selection; type 0 is the make list, otherwise the sub-model list
    private void applySelection(ScrollAdapter adapter, int scrollOffset, int targetOffset, float itemSize, int type) {
        int index;
        // The four branches cover a zero offset, a zero target and the general case; with the
        // arguments scrollRecycler passes, index 0 lands in the first branch and any other index
        // in the third, both giving back the row itself.
        if (scrollOffset == Math.abs(targetOffset)) {
        	 index = Math.round(scrollOffset / itemSize);
        } else if (scrollOffset == 0) {
        	index = Math.round(Math.abs(targetOffset) / itemSize);
        } else if (targetOffset == 0) {
        	index = Math.round(scrollOffset / itemSize);
        } else {
        	index = Math.round((scrollOffset - targetOffset) / itemSize);
        }
        if (type == 0) {
        	// The placeholder at index 0 and any index past the end both store null, e.g. index 5
        	// on a list of five entries clears the make.
        	vehicle.setMake(index != 0 && makes.size() > index ? (Make) makes.get(index) : null);
        } else {
			vehicle.setSubModel(index != 0 && subModels.size() > index ? (SubModel) subModels.get(index) : null);
        }
        // Highlights the row even when the vehicle field was set to null, so the placeholder row
        // shows as selected.
        adapter.selectPosition(index);
    }

    /**
     * Both lists hold the placeholder entry at index 0 followed by the real entries, as inserted
     * by showMakes and showSubModels.
     */
    private List makes;
    private List subModels;
    /**
     * Keeps a version whose sub-model id equals the vehicle's chosen sub-model id; the vehicle
     * must have a sub-model selected when this runs.
     */
    public static boolean filterFiltersVersionFirst(VehicleIdentificationFragment fragment, FiltersVersion i) {
        return i.getSubModel().getId() == fragment.vehicle.getSubModel().getId();
    }

    public static boolean filterFiltersVersionSecond(VehicleIdentificationFragment fragment, FiltersVersion i) {
        return filterFiltersVersionFirst(fragment, i);
    }

    private void updateDateButton() {
        // Registration date can only be edited when the vehicle did not come from a plate lookup.
        binding.searchInput.setEnabled(!fromPlate);
    }

    private void onYearFilterToggled(CompoundButton checkBox, boolean isChecked) {
        // Unchecking hides the year controls and drops the preselected year; in both cases makes
        // are reloaded so the year filter is applied or removed.
        binding.compatB.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        if (!isChecked)
            selectedYear = null;
        // The year passed to the presenter is the year spinner's current item only while the
        // checkbox is checked, otherwise null for no year filter.
        VehicleIdentificationFragment.this.presenter.loadMakes(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
    }

    private void onValidateClicked(View v) {
        if (plateIdentification != null) {
            // With plate or VIN data, only the versions for the chosen sub-model are passed on and
            // no year; without either, the year filter alone is passed.
            List filtered = (List) plateIdentification.getFiltersVersionList().stream().filter(new FirstFiltersVersionFilter(this)).collect(Collectors.toList());
            listener.setVersions(filtered, null);
        }  else if (vinIdentification != null){
            List filtered = (List) vinIdentification.getFiltersVersionList().stream().filter(new SecondFiltersVersionFilter(this)).collect(Collectors.toList());
            listener.setVersions(filtered, null);
        }  else {
            listener.setVersions(null, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
        }
        // Runs after setVersions so the listener already holds the versions or year when it moves
        // to the next step.
        listener.goToStep(IdentificationStep.MAKE_MODEL, vehicle, true, null);
    }

    private void onKindSelected() {
        vehicle.setKind((Kind) this.binding.typeSpinner.getSelectedItem());
        // VOID clears the make list; showMakes still inserts the placeholder, so the list shows
        // just that entry.
        if (this.binding.typeSpinner.getSelectedItem() == Kind.VOID) {
            showMakes(new ArrayList<>());
        }
        // Makes are only requested once a registration date exists, because the date is part of
        // what the presenter filters on.
        if (this.binding.typeSpinner.getSelectedItem() != Kind.VOID && vehicle.getFirstRegistrationDate() != null)
            presenter.loadMakes(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
    }

    private void onDatePicked(Calendar calendar, DatePicker datePicker, int year, int month, int day) {
        // The calendar is shared with showDatePicker, so the dialog reopens on the last chosen
        // date.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        showRegistrationDate(calendar);
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener date, Calendar calendar, View v) {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), date, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so no future registration date can be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void onYearSelected() {
        VehicleIdentificationFragment.this.presenter.loadMakes(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
    }

    public static boolean filterReferential(VehicleIdentificationFragment fragment, Referential r) {
        return r.getCode().equalsIgnoreCase(fragment.vehicle.getCountry());
    }

    private void onSiteSelected() {
        Site site = (Site) this.binding.spinnerC.getSelectedItem();
        // A site is accepted when its main country or one of its secondary countries matches the
        // vehicle's country, or when the vehicle has no id yet; getDashCountry must not be null
        // here.
        if (site.getDashCountry().equals(vehicle.getCountry()) || (site.getDashSecondaryCountries() != null && site.getDashSecondaryCountries().contains(vehicle.getCountry())) || vehicle.getId() == null) {
            vehicle.setSiteId(site.getSiteId());
            // Refreshes the country list and the kinds for the accepted site; the country code is
            // left null so kinds are loaded for the site alone.
            presenter.showSites((Site) this.binding.spinnerC.getSelectedItem(), countries);
            presenter.loadKinds((Site) this.binding.spinnerC.getSelectedItem(), null);

            // Sites with secondary countries show the country chooser; others hide it and force
            // the vehicle's country to the site's main country.
            if (site.getDashSecondaryCountries() != null) {
                binding.layoutC.setVisibility(View.VISIBLE);
            } else {
                binding.layoutC.setVisibility(View.GONE);
                vehicle.setCountry(((Site) this.binding.spinnerC.getSelectedItem()).getDashCountry());
            }
            // Remembered only on acceptance, so a refused choice always falls back to the last
            // accepted site or to position 0 at start.
            siteIndex = this.binding.spinnerC.getSelectedItemPosition();
        } else {
            MessageHelper.showToast(R.string.sites_count_not_match);
            // Puts the spinner back on the last accepted site after the toast.
            this.binding.spinnerC.setSelection(siteIndex);
        }
    }

    public static boolean filterSite(VehicleIdentificationFragment fragment, Site s) {
        return s.getSiteId().equalsIgnoreCase(fragment.vehicle.getSiteId());
    }

    public static boolean filterMakeOne(Make i) {
        return TextUtils2.containsIgnoreCase("MERCEDES-BENZ", i.getLabel());
    }
    public static boolean filterMakeTwo(Make i) {
        return TextUtils2.containsIgnoreCase("SMART", i.getLabel());
    }
    public static boolean filterMake(VehicleIdentificationFragment fragment, Make i) {
		return TextUtils2.containsIgnoreCase(fragment.vinIdentification.getModelInformation(), i.getLabel());
    }

    @Override
    public void resetSubModelSelection() {
        binding.viewC.setSelected(false);
        subModelItemSize = getResources().getDimension(R.dimen.item_identification_height);
        // List size and target offset start equal, so the reference row is the top of the list and
        // offsets map straight to row indexes.
        subModelListSize = subModelTargetOffset = computeCenterOffset(binding.viewC);
        subModelScrollOffset = 0;
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // A fresh layout manager is built from the list's measured height, so this must run after
        // layout, as the pre-draw listener ensures.
        final LinearLayoutManager layoutManager = new CustomLayoutManager(getActivity(), binding.listC.getHeight(), (int) subModelItemSize);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listC.setLayoutManager(layoutManager);
    }

    @Override
    public void onMakeSelectionChanged() {
        binding.progressC.setVisibility(View.VISIBLE);
        resetSubModelSelection();
        // Clears the old sub-model only after a sub-model list has been shown at least once, then
        // highlights the placeholder row.
        if (vehicle.getSubModel() != null && !subModelsStale) {
            vehicle.setSubModel(null);
            subModelAdapter.selectPosition(0);
        }
        // Without plate data the presenter loads sub-models asynchronously; with plate data they
        // are the distinct sub-models of the plate's versions, shown at once.
        if (plateIdentification == null) {
            presenter.loadSubModels(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
        } else {
            showSubModels(plateIdentification.getFiltersVersionList().stream().map(FiltersVersion::getSubModel).distinct().collect(Collectors.toList()));
        }
    }

    @Override
    public void setSubModelSelected(boolean isSelected) {
        if (isSelected) {
            binding.fab.show();
        } else {
            binding.fab.hide();
        }
    }

    private ViewTreeObserver.OnPreDrawListener createRecyclerPreDrawListener() {
        return new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Removed on the first pre-draw so the setup runs once, when the list and marker
                // already have their measured sizes.
                binding.listC.getViewTreeObserver().removeOnPreDrawListener(this);
                resetSubModelSelection();
                binding.listC.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        synchronized (this) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                // When scrolling stops, the list snaps to the nearest row and that
                                // row becomes the selected sub-model.
                                alignRecyclerViewAt(recyclerView, subModelListSize, subModelScrollOffset, subModelTargetOffset, subModelItemSize, 1);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Sums every vertical scroll, including the snap scrolls, which is what
                        // alignRecyclerViewAt reads.
                        subModelScrollOffset += dy;
                    }
                });
                // Returning true lets the first frame draw normally after the setup.
                return true;
            }
        };
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IdentificationListener) {
            listener = (IdentificationListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IdentificationFragmentListener");
        }
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.goToStep(IdentificationStep.MAKE_MODEL, vehicle, false, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so repository is already set for createPresenter.
        Pvo2Application.instance.getRepository().injectVehicleIdentification(this);
        super.onCreate(savedInstanceState);
        this.vehicle = getArguments().getParcelable("tradeInVehicleArgs.vehicle");
        this.fromPlate = getArguments().getBoolean("tradeInVehicleArgs.immat");
        // Only an IdentificationActivity host supplies a preselected year; any other host leaves
        // it null.
        this.selectedYear = getActivity() instanceof IdentificationActivity ? ((IdentificationActivity) getActivity()).getVersionIndex() : null;
        this.plateIdentification = getArguments().getParcelable("tradeInVehicleArgs.immatinfo");
        this.vinIdentification = getArguments().getParcelable("tradeInVehicleArgs.vininfo");
        // Loads all countries from the local database through the SugarRecord ORM.
        this.countries = com.orm.SugarRecord.listAll(CountryDb.class);
        // Computed once from the arguments, so later country changes do not re-enable or lock the
        // country spinner.
        this.incomplete = vehicle.getCountry() == null || vehicle.getPlateNumber() == null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FilterFormBinding2.inflate(inflater, container, false);
		return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }


    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding.checkBox.setOnCheckedChangeListener(this::onYearFilterToggled);
		binding.fab.setOnClickListener(this::onValidateClicked);
		
		
        updateDateButton();
        if (vinIdentification != null && TextUtils2.isNotEmpty(vinIdentification.getModelInformation())) {
            binding.title.setVisibility(View.VISIBLE);
			binding.title.setText(vinIdentification.getModelInformation());
		} else  {
			binding.title.setVisibility(View.GONE);
		}
		makeAdapter = new MakeAdapter(this, binding.viewA);
        binding.listA.setAdapter(makeAdapter);
        binding.viewA.setEnabled(true);
		binding.viewA.setActivated(true);
        binding.listA.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Same one-shot setup as the sub-model list: geometry from the marker view's
                // center, a layout manager sized to the list, then the scroll tracking.
                binding.listA.getViewTreeObserver().removeOnPreDrawListener(this);
                makeItemSize = getResources().getDimension(R.dimen.item_identification_height);
                // Target offset equals list size, so the reference position is the top of the list
                // until scrollMakeListTo shifts it.
                makeListSize = VehicleIdentificationFragment.this.computeCenterOffset(binding.viewC);
                makeTargetOffset = makeListSize;
                makeScrollOffset = 0;
                Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                final LinearLayoutManager layoutManager = new CustomLayoutManager(getActivity(), binding.listA.getHeight(), (int) makeItemSize);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                binding.listA.setLayoutManager(layoutManager);
                binding.listA.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        synchronized (this) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            	// On idle, the make list snaps to the nearest row and
                            	// applySelection stores that make on the vehicle.
                            	alignRecyclerViewAt(recyclerView, makeListSize, makeScrollOffset, makeTargetOffset, makeItemSize, 0);
                            }
                        }
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // Accumulates dy across flings and snap scrolls; scrollMakeListTo resets
                        // it to 0 before each jump.
                        makeScrollOffset += dy;
                    }
                });
                return true;
            }
        });
		subModelAdapter = new SubModelAdapter(this, binding.viewC);
		binding.listC.setAdapter(subModelAdapter);
		binding.viewC.setEnabled(true);
		binding.viewC.setActivated(true);
        ViewTreeObserver viewTreeObserver = binding.listC.getViewTreeObserver();
        // Removes any listener kept from an earlier view before adding a new one, so only one
        // setup runs per view.
        viewTreeObserver.removeOnPreDrawListener(preDrawListener);
		viewTreeObserver.addOnPreDrawListener(preDrawListener = createRecyclerPreDrawListener());
        // The lines after this read the site spinner's selection, so the site adapter must already
        // be in place by then.
        presenter.loadTradeInSites();
        presenter.loadKinds((Site) binding.spinnerC.getSelectedItem(), null);
        presenter.showSites((Site) binding.spinnerC.getSelectedItem(), countries);

        // Same rule as onSiteSelected: the country chooser shows only for sites with secondary
        // countries, otherwise the country is fixed to the site's.
        if (((Site) binding.spinnerC.getSelectedItem()).getDashSecondaryCountries() != null) {
            binding.layoutC.setVisibility(View.VISIBLE);
        } else {
            binding.layoutC.setVisibility(View.GONE);
            vehicle.setCountry(((Site) binding.spinnerC.getSelectedItem()).getDashCountry());
        }

        final Calendar calendar = Calendar.getInstance();
        // The dialog and its callback share one calendar, so a chosen date is kept for the next
        // opening.
        final DatePickerDialog.OnDateSetListener date = (datePicker, year, month, day) -> onDatePicked(calendar, datePicker, year, month, day);
        binding.searchInput.setOnClickListener((v) -> showDatePicker(date, calendar, v));
        Calendar cal = Calendar.getInstance();
        // A stored registration date is shown through showRegistrationDate, which also loads makes
        // and builds the year list.
        if (vehicle.getFirstRegistrationDate() != null) {
            cal.setTimeInMillis(vehicle.getFirstRegistrationDate());
            showRegistrationDate(cal);
        }
        // With plate data, the make list is the distinct makes of its versions instead of a
        // presenter load.
        if (plateIdentification != null) {
            showMakes(plateIdentification.getFiltersVersionList().stream().map(
                    FiltersVersion::getMake).distinct().collect(Collectors.toList())
            );
        }

        // Checking the box fires onYearFilterToggled, which shows the year controls and reloads
        // makes with the year filter.
        if (selectedYear != null) {
            binding.checkBox.setChecked(true);
        }
        // Bound last, after the year adapter and checkbox are set up, so a later year change
        // reloads makes.
        ActionBinder.instance.bindSelection(binding.spinnerD, this::onYearSelected);
}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof IdentificationListener) {
			listener = (IdentificationListener) activity;
		} else {
			throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
		}
	}

	@Override
	protected IdentificationPresenter createPresenter() {
		// The presenter reports back through this fragment as its view.
		return new IdentificationPresenter(VehicleIdentificationFragment.this, repository);
	}

	@Override
	public void showKinds(List result) {
		ArrayAdapter adapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_item, result);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
		binding.typeSpinner.setAdapter(adapter);
		ActionBinder.instance.bindSelection(binding.typeSpinner, this::onKindSelected);
		// A vehicle without a kind starts on the first entry; otherwise the spinner moves to the
		// stored kind's position.
		if (vehicle.getKind() == null) {
			binding.typeSpinner.setSelection(0);
		} else {
			binding.typeSpinner.setSelection(result.indexOf(vehicle.getKind()));
		}
	}

	@Override
	public void showSubModels(List subModels) {
		binding.progressC.setVisibility(View.GONE);
		SubModel selected = vehicle.getSubModel();
		// A single real sub-model is preselected, before the placeholder is added, so it counts as
		// the only entry.
		if (selected == null && subModels != null && subModels.size() == 1) {
			selected = (SubModel) subModels.get(0);
		}
		if (subModels != null)
			subModels.add(0, new SubModel(0, getResources().getString(R.string.activity_tradein_model), null, null));
		this.subModels = subModels;
		subModelsStale = false;
		subModelAdapter.setSubModels(subModels, selected);
		if (selected != null && subModels != null) {
			int i = subModels.indexOf(selected);
			if (i != -1) {
				// Posted so the scroll runs after the adapter change has been laid out.
				binding.listC.post(() -> scrollSubModelListTo(i));
			}
		}
	}

	public int computeCenterOffset(View view) {
		// Example: marker view from 200 to 300 with 48-pixel rows gives 250 minus 24, so 226, the
		// top of a row centered on the marker.
		return ((view.getTop() + view.getBottom()) / 2) - ((int) getResources().getDimension(R.dimen.item_identification_height)/2);
	}

	@Override
	public void showSiteList(List result) {
		ArrayAdapter adapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_item, result);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
		binding.spinnerB.setAdapter(adapter);
		binding.spinnerB.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Choosing a country stores its code, reloads kinds for the site and country, and
				// reloads makes once a date is set.
				vehicle.setCountry(((Referential) binding.spinnerB.getSelectedItem()).getCode());
				presenter.loadKinds((Site) binding.spinnerC.getSelectedItem(), ((Referential) binding.spinnerB.getSelectedItem()).getCode());
                if (vehicle.getFirstRegistrationDate() != null) {
                    presenter.loadMakes(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
                }

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		Optional optional;
		// Preselects the vehicle's country by case-insensitive code match; otherwise the first
		// entry is used.
		if (TextUtils2.isNotEmpty(vehicle.getCountry()) && (optional = result.stream().filter(new ReferentialFilter(this)).findFirst()).isPresent()) {
			binding.spinnerB.setSelection(result.indexOf(optional.get()));
		} else {
			binding.spinnerB.setSelection(0);
		}
		// Only incomplete vehicles may change the country.
		binding.spinnerB.setEnabled(incomplete);
	}

	@Override
	public void onMakeClicked(int position) {
		// Only scrolls; the scroll listener selects the make once the list goes idle and snaps.
		binding.listA.smoothScrollToPosition(position);
	}

	@Override
	public void onSubModelClicked(int position) {
		binding.listC.smoothScrollToPosition(position);
	}

	@Override
	public void showMakes(List makes) {
		binding.progressA.setVisibility(View.GONE);
		Make selected = vehicle.getMake();
		// Preselection order: the vehicle's make, then the only make when exactly one is listed,
		// then a match taken from the VIN data.
		if (selected == null && makes.size() == 1) {
			selected = (Make) makes.get(0);
		} else if (selected == null) {
			if (vinIdentification != null && TextUtils2.isNotEmpty(vinIdentification.getModelInformation())) {
				// With the service flag set, the model data is checked for one of two fixed brand
				// strings and the first make whose label matches that brand is picked.
				if (vinIdentification.getMercedesService() != null && vinIdentification.getMercedesService()) {
					if (TextUtils2.containsIgnoreCase(vinIdentification.getModelData(), "MERCEDES-BENZ")) {
						selected = (Make) makes.stream().filter(new MakeFilterOne()).findFirst().orElse(null);
					} else if (TextUtils2.containsIgnoreCase(vinIdentification.getModelData(), "SMART")) {
						selected = (Make) makes.stream().filter(new MakeFilterTwo()).findFirst().orElse(null);
					}
				} else {
					// Otherwise the make whose label is matched with the VIN model information by
					// TextUtils2.containsIgnoreCase is picked; no match leaves the selection null.
					selected = (Make) makes.stream().filter(new MakeInstanceFilter(this)).findFirst().orElse(null);
				}
			}
		}
		// Added after preselection, so a single real make still counts as the only entry; the list
		// must be mutable because it is changed in place.
		makes.add(0, new Make(0, getResources().getString(R.string.activity_tradein_make)));
		this.makes = makes;
		makeAdapter.setMakes(makes, selected);
		if (selected != null) {
			int i = makes.indexOf(selected);
			if (i != -1) {
				// Posted so the jump happens after the adapter has laid out the new rows.
				binding.listA.post(() -> scrollMakeListTo(i));
			}
		}
	}

	@Override
	public void showTradeInSites(List result) {
		ArrayAdapter adapter = new ArrayAdapter<>(this.getActivity(), R.layout.spinner_item, result);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		adapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
		binding.spinnerC.setAdapter(adapter);
		ActionBinder.instance.bindSelection(binding.spinnerC, this::onSiteSelected);
		boolean setMainSite = true;
		// The vehicle's stored site is matched by case-insensitive id; if it is missing or absent
		// from the list, the first main site is chosen.
		if (TextUtils2.isNotEmpty(vehicle.getSiteId())) {
			Optional optional = result.stream().filter(new SiteFilter(this)).findFirst();
			if (optional.isPresent()) {
				setMainSite = false;
				binding.spinnerC.setSelection(result.indexOf(optional.get()));
			}
		}
		// When no main site exists either, the spinner keeps its default first entry.
		if (setMainSite) {
			List mainSites = (List) result.stream().filter(new MainSitePredicate()).collect(Collectors.toList());
			if (!mainSites.isEmpty()) {
				binding.spinnerC.setSelection(result.indexOf(mainSites.get(0)));
			}
		}
	}

	private void showRegistrationDate(Calendar cal) {
		// Date text always uses day/month/year order with French locale, whatever the device
		// locale.
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.FRENCH);
		binding.searchInput.setText(format.format(cal.getTime()));
		vehicle.setFirstRegistrationDate(cal.getTimeInMillis());
		binding.progressA.setVisibility(View.VISIBLE);
		// Plate vehicles skip this load because their makes come from the plate versions; others
		// load only once a real kind is chosen.
		if (plateIdentification == null) {
			if (vehicle.getKind() != null && vehicle.getKind() != Kind.VOID)
				presenter.loadMakes(vehicle, binding.checkBox.isChecked() ? (Integer) binding.spinnerD.getSelectedItem() : null);
		}

		// Years around the registration year, never past the current year
		List years = new ArrayList<>();
		// Example: registration year Y and current year Y+1 give Y-3 to Y+1, five entries, since
		// later years are cut off.
		for (int i = cal.get(Calendar.YEAR) - 3; i <= cal.get(Calendar.YEAR) + 3  && i <= Calendar.getInstance().get(Calendar.YEAR); i++) {
            years.add(i);
        }
		ArrayAdapter yearAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearAdapter.setDropDownViewResource(R.layout.spinner_item_dropdown);
        binding.spinnerD.setAdapter(yearAdapter);
        // The preselected year wins over the registration year when one is set.
        if (selectedYear != null) {
            this.binding.spinnerD.setSelection(years.indexOf(selectedYear));
        } else {
            this.binding.spinnerD.setSelection(years.indexOf(cal.get(Calendar.YEAR)));
        }
	}
}
