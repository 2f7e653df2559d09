/*
 * Lists a trade-in vehicle's equipment grouped by type, filters it by label and lets the user tick
 * option items, recording the choices in vehicleEdit's equipment list. allEquipment holds the
 * loaded list, and each redraw rebuilds the rows from it or from a filtered part of it, restoring
 * ticks from vehicleEdit. When readOnly is false, each tick or untick is also saved or deleted
 * through the presenter, and after a save the returned list replaces the local one before the
 * current filter is redrawn. Confirm appends every non-option item and moves on through the
 * listener; back and home leave without it.
 */
package app.tradein.equipment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import app.data.AccessoryIdMapper;
import app.data.DataRepository;

import app.binding.ListFabBinding;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import java.util.Collection;
import java.util.Comparator;
import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import contracts.IdentificationListener;
import contracts.ScreenContract;

import app.util.TextHighlighter;
import app.util.TextUtils2;

import javax.inject.Inject;

public class EquipmentSelectionFragment extends BaseFragmentWithPresenter implements EquipmentView, ScreenContract {
    private IdentificationListener listener;
    private VehicleEdit vehicleEdit;
    /**
     * Full list from the last load; every filter and the confirm step start from it. It stays null
     * until onEquipmentsLoaded runs.
     */
    private List allEquipment;
    /**
     * Query of the last redraw, replayed by onEquipmentsUpdated so that a save keeps the current
     * filter.
     */
    private String query;
    private boolean fromSheet;
    @Inject
    protected DataRepository repository;
    /**
     * Decided once in onCreate. When it is set, clicks change only vehicleEdit and send no save or
     * delete request.
     */
    private boolean readOnly;
    private ListFabBinding binding;
    private List accessories = new ArrayList();
    private int highlightColor;

    /**
     * Only the ids are compared, so two different objects with equal ids count as the same
     * equipment.
     */
    private static boolean haveSameId(Equipment first, Equipment second) {
        return second.getId() == first.getId();
    }

    public static boolean isSameEquipment(Equipment first, Equipment second) {
        return haveSameId(first, second);
    }

    private static boolean isNotOption(Equipment equipment) {
        return !equipment.getOption();
    }

    public static boolean isNotOptionEquipment(Equipment equipment) {
        return EquipmentSelectionFragment.isNotOption(equipment);
    }

    private static boolean hasIdValue(Long id, Equipment equipment) {
        return equipment.getId() == id.longValue();
    }

    public static boolean hasEquipmentId(Long id, Equipment equipment) {
        return EquipmentSelectionFragment.hasIdValue(id, equipment);
    }

    static void applyQuery(EquipmentSelectionFragment fragment, String query) {
        fragment.filterByLabel(query);
    }

    /**
     * Matches by substring, case-insensitively in the default locale, keeping the order of
     * allEquipment and dropping items without a label. For example, query "Gps" becomes "gps" and
     * keeps a label "GPS Navigation"; an empty query keeps every labelled item.
     */
    private void filterByLabel(String query) {
        List filtered = new ArrayList();
        String needle = query != null ? query.toLowerCase(Locale.getDefault()) : null;
        for (Equipment equipment : (List<Equipment>)this.allEquipment) {
            if (equipment.getLabel() == null || !equipment.getLabel().toLowerCase(Locale.getDefault()).contains(needle)) continue;
            filtered.add(equipment);
        }
        showEquipment(filtered, query);
    }

    /**
     * Keeps at most one entry per id. If an entry with the same id is already stored, that entry
     * is flagged and the passed object is left as is. Otherwise the passed object is flagged and
     * appended.
     */
    private void setEquipmentSelected(Equipment equipment, boolean selected) {
        if (this.vehicleEdit.getEquipments() == null) {
            this.vehicleEdit.setEquipments(new ArrayList());
        }
        Optional<Equipment> match = this.vehicleEdit.getEquipments().stream().filter(new SameEquipmentPredicate(equipment)).findFirst();
        if (match.isPresent()) {
            ((Equipment)match.get()).setSelected(selected);
        } else {
            equipment.setSelected(selected);
            this.vehicleEdit.getEquipments().add(equipment);
        }
    }

    /**
     * Returns the selected flag of the first stored entry with the same id, or false when the list
     * is missing or has no such entry.
     */
    private boolean restoreSelection(Equipment equipment) {
        if (this.vehicleEdit.getEquipments() != null) {
            for (Equipment saved : (List<Equipment>)this.vehicleEdit.getEquipments()) {
                if (saved.getId() != equipment.getId()) continue;
                boolean selected = saved.getSelected();
                equipment.setTechId(saved.getTechId());
                return selected;
            }
        }
        return false;
    }

    /**
     * Acts only on ticked boxes. It unticks the box and clears the selected flag of the stored
     * entry with the box's id. When readOnly is false, it also appends that entry's tech id to
     * ids.
     */
    private void deselectAndCollect(Map boxIds, List ids, CheckBox box) {
        if (box.isChecked()) {
            Long equipmentId = (Long)boxIds.get(box);
            box.setChecked(false);
            Optional<Equipment> match = this.vehicleEdit.getEquipments().stream().filter(new EquipmentIdPredicate(equipmentId)).findFirst();
            if (match.isPresent()) {
                ((Equipment)match.get()).setSelected(false);
                if (!this.readOnly) {
                    ids.add(((Equipment)match.get()).getTechId());
                }
            }
        }
    }

    public static void deselectCheckBox(EquipmentSelectionFragment fragment, Map boxIds, List ids, CheckBox box) {
        fragment.deselectAndCollect(boxIds, ids, box);
    }

    /**
     * Redraws the whole list with an empty query. Returning false leaves SearchView's own close
     * handling in place.
     */
    private boolean clearSearch() {
        this.showEquipment(this.allEquipment, "");
        return false;
    }

    /**
     * The arguments are swapped so options sort first: an option first and a non-option second
     * gives Boolean.compare(false, true) = -1.
     */
    private static int compareOption(Equipment first, Equipment second) {
        return Boolean.compare(second.getOption(), first.getOption());
    }

    /**
     * wasChecked is read before the box flips, and the other ticked boxes are collected before
     * setChecked. So the clicked box, still unticked at that point, is neither collected nor
     * unticked. The local selection always changes; the progress dialog and server calls happen
     * only when readOnly is false.
     */
    private void onEquipmentClicked(CheckBox check, Equipment equipment, Map boxIds, View item) {
        boolean wasChecked = check.isChecked();
        boolean toggled = !wasChecked;
        List selectedIds = new ArrayList();
        // Checking an exclusive option unchecks the other options of its category
        if (equipment.isExclusive() && !wasChecked) {
            selectedIds = this.collectCheckedIds(boxIds);
        }
        check.setChecked(toggled);
        this.setEquipmentSelected(equipment, toggled);
        if (!this.readOnly) {
            this.showProgressDialog(R.string.common_saving);
            // Checking does a plain save, or deletes the collected tech ids and then saves
            // when other options of the category were checked. Unchecking deletes by this
            // equipment's tech id, which restoreSelection set.
            if (!wasChecked) {
                if (selectedIds.isEmpty()) {
                    ((EquipmentPresenter)this.presenter).saveEquipment(this.vehicleEdit.getId(), equipment);
                } else {
                    // Starts at 1 because the first collected id goes to deleteAndResave, so the
                    // save waits only for that delete. For example, ids [7, 9] send a plain delete
                    // for 9, then a delete of 7 followed by the save.
                    for (int i = 1; i < selectedIds.size(); i++) {
                        ((EquipmentPresenter)this.presenter).deleteEquipment(this.vehicleEdit.getId(), (Long)selectedIds.get(i));
                    }
                    ((EquipmentPresenter)this.presenter).deleteAndResave(this.vehicleEdit.getId(), (Long)selectedIds.get(0), equipment);
                }
            } else {
                ((EquipmentPresenter)this.presenter).deleteEquipment(this.vehicleEdit.getId(), equipment.getTechId());
            }
        }
    }

    /**
     * true shows the progress indicator and hides the scroll content; false shows the content and
     * hides the indicator.
     */
    private void setResultsVisible(boolean visible) {
        if (visible) {
            this.binding.progress.setVisibility(View.VISIBLE);
            this.binding.scroll.setVisibility(View.GONE);
        } else {
            this.binding.progress.setVisibility(View.GONE);
            this.binding.scroll.setVisibility(View.VISIBLE);
        }
    }

    public static EquipmentSelectionFragment newInstance(VehicleEdit vehicle, boolean fromSheet) {
        EquipmentSelectionFragment fragment = new EquipmentSelectionFragment();
        Bundle args = new Bundle();
        args.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
        args.putBoolean("tradeInVehicleArgs.fromSheet", fromSheet);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Appends every non-option item of the full list not already present, not just the search
     * results, before reporting the step completed.
     */
    private void onConfirmClicked(View view) {
        if (this.vehicleEdit.getEquipments() == null) {
            this.vehicleEdit.setEquipments(new ArrayList());
        }
        // The stream is collected before addAll runs, so the noneMatch check sees the list as it
        // was before this call; option items are not added here.
        this.vehicleEdit.getEquipments().addAll((Collection)this.allEquipment.stream().filter(new NonOptionFilter()).filter(e -> this.vehicleEdit.getEquipments().stream().noneMatch(new SameEquipmentPredicate((Equipment)e))).collect(Collectors.toList()));
        this.listener.goToStep(IdentificationStep.EQUIPMENT, this.vehicleEdit, true, this.accessories);
    }

    /**
     * Unticks every ticked box of the category and returns the tech ids of their entries, or an
     * empty list when readOnly is set. The ids follow the HashMap's iteration order, not the
     * screen order.
     */
    private List collectCheckedIds(Map boxIds) {
        ArrayList<Long> checkedIds = new ArrayList<Long>();
        boxIds.keySet().stream().forEach(new DeselectCheckBoxConsumer(this, boxIds, checkedIds));
        return checkedIds;
    }

    /**
     * Submit always filters and drops focus. Typing filters only at zero or at least two
     * characters: "g" leaves the list as it is, "gp" filters it, and clearing the field restores
     * the full list.
     */
    private void setupSearchView(Menu menu) {
        final SearchView searchView = (SearchView)menu.findItem(R.id.option_search).getActionView();
        searchView.setQueryHint(this.getResources().getString(R.string.equipment_searchHint));
        SearchView.OnQueryTextListener listener = new SearchView.OnQueryTextListener(){

            @Override
            public boolean onQueryTextSubmit(String query) {
                EquipmentSelectionFragment.applyQuery(EquipmentSelectionFragment.this, query);
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (query.length() >= 2 || query.length() == 0) {
                    EquipmentSelectionFragment.applyQuery(EquipmentSelectionFragment.this, query);
                }
                return true;
            }
        };
        SearchView.OnCloseListener closeListener = () -> this.clearSearch();
        searchView.setOnQueryTextListener(listener);
        searchView.setOnCloseListener(closeListener);
    }

    /**
     * Rebuilds all rows. Items are sorted options first, then by the key AccessoryIdMapper gives,
     * and grouped by type; groups are drawn in sorted type order and keep the sorted order inside.
     * The query is stored for later redraws and, when not empty, drives label highlighting.
     */
    private void showEquipment(List equipments, String query) {
        View.OnClickListener clickListener;
        String category;
        LayoutInflater inflater;
        this.setResultsVisible(true);
        this.query = query;
        Comparator<Equipment> compareOption = (first, second) -> EquipmentSelectionFragment.compareOption(first, second);
        Comparator<Equipment> compareAerCode = Comparator.comparing(new AccessoryIdMapper());
        List equipmentList = (List)equipments.stream().sorted(compareOption.thenComparing(compareAerCode)).collect(Collectors.toList());
        this.binding.content.removeAllViews();
        HashMap<String, List<Equipment>> categories = new HashMap<String, List<Equipment>>();
        for (Equipment equipment : (List<Equipment>)equipmentList) {
            category = equipment.getType();
            if (categories.get(category) == null) {
                categories.put(category, new ArrayList());
            }
            ((List)categories.get(category)).add(equipment);
        }
        for (String category2 : (List<String>)categories.keySet().stream().sorted().collect(Collectors.toList())) {
            inflater = LayoutInflater.from(this.getActivity().getApplicationContext());
            LinearLayout llayout2 = (LinearLayout)inflater.inflate(R.layout.item_option, null);
            LinearLayout equipmentLayout = (LinearLayout)llayout2.findViewById(R.id.option_equipments);
            TextView title = (TextView)llayout2.findViewById(R.id.option_title);
            if (title != null) {
                title.setText(category2);
            }
            // Each category gets its own box map, captured by its rows' click listeners, so an
            // exclusive tick only unticks boxes in the same category.
            HashMap<CheckBox, Long> boxIds = new HashMap<CheckBox, Long>();
            for (Equipment equipment : categories.get(category2)) {
                RelativeLayout rlayout = (RelativeLayout)inflater.inflate(R.layout.item_equipment, null);
                // Width MATCH_PARENT and height WRAP_CONTENT are set by hand because inflating
                // with a null root keeps no layout params.
                rlayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                CheckBox check = (CheckBox)rlayout.findViewById(R.id.equipment_check);
                TextView label = (TextView)rlayout.findViewById(R.id.equipment_label);
                TextView code = (TextView)rlayout.findViewById(R.id.equipment_code);
                label.setText(equipment.getLabel());
                if (TextUtils2.isNotEmpty(query)) {
                    TextHighlighter.highlightSearchMatch(Pvo2Application.getCurrentLocale(), this.highlightColor, query, label);
                }
                // Only option rows get a visible box, a restored tick and a click listener; other
                // rows hide the code view instead.
                if (equipment.getOption()) {
                    check.setChecked(this.restoreSelection(equipment));
                    check.setVisibility(View.VISIBLE);
                    clickListener = (view) -> this.onEquipmentClicked(check, equipment, boxIds, view);
                    rlayout.setOnClickListener(clickListener);
                } else {
                    code.setVisibility(View.GONE);
                }
                boxIds.put(check, equipment.getId());
                equipmentLayout.addView(rlayout);
            }
            // A category always has at least one row, so the last child exists; it loses its
            // background.
            RelativeLayout last = (RelativeLayout)equipmentLayout.getChildAt(equipmentLayout.getChildCount() - 1);
            last.setBackgroundResource(0);
            this.binding.content.addView(llayout2);
        }
        this.setResultsVisible(false);
    }

    @Override
    protected EquipmentPresenter createPresenter() {
        return new EquipmentPresenter((EquipmentView)this, this.repository);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IdentificationListener) {
            this.listener = (IdentificationListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement IdentificationFragmentListener");
        }
    }

    /**
     * When readOnly is set, the local list is dropped before returning, so unconfirmed ticks are
     * discarded. goToStep gets false here, where confirm passes true. After onDetach nothing
     * happens.
     */
    @Override
    public void onBackPressed() {
        if (this.listener != null) {
            if (this.readOnly) {
                this.vehicleEdit.setEquipments(null);
            }
            this.listener.goToStep(IdentificationStep.EQUIPMENT, this.vehicleEdit, false, this.accessories);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectEquipmentSelectionFragment(this);
        super.onCreate(savedInstanceState);
        // Without arguments, vehicleEdit stays null and the readOnly line below throws.
        if (this.getArguments() != null) {
            this.vehicleEdit = (VehicleEdit)this.getArguments().getParcelable("tradeInVehicleArgs.vehicle");
            this.fromSheet = this.getArguments().getBoolean("tradeInVehicleArgs.fromSheet");
        }
        this.highlightColor = ContextCompat.getColor(this.getActivity().getApplicationContext(), R.color.accent);
        // Without a saved vehicle or outside the vehicle sheet, changes are kept locally
        this.readOnly = TextUtils2.isBlank(this.vehicleEdit.getId()) || !this.fromSheet;
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.options_search, menu);
        this.setupSearchView(menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = ListFabBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    /**
     * Home mirrors back, with the same discard rule and step call. The event is consumed even when
     * no listener is attached.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (this.listener != null) {
                if (this.readOnly) {
                    this.vehicleEdit.setEquipments(null);
                }
                this.listener.goToStep(IdentificationStep.EQUIPMENT, this.vehicleEdit, false, this.accessories);
                return true;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Accessories load only outside the sheet and when a site id is set. The progress indicator
     * shows during the load only when readOnly is set; otherwise the empty content area stays
     * visible until the list arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.fab.setOnClickListener(e -> this.onConfirmClicked(e));
        ((EquipmentPresenter)this.presenter).start(this.vehicleEdit);
        if (!this.fromSheet && this.vehicleEdit != null && this.vehicleEdit.getSiteId() != null) {
            ((EquipmentPresenter)this.presenter).loadAccessories(this.vehicleEdit);
        }
        this.setResultsVisible(this.readOnly);
        this.getActivity().setTitle(this.getString(R.string.identification_tabEquipment));
    }

    /**
     * Called after a successful save. Redrawing from allEquipment makes restoreSelection copy the
     * new tech ids, so an untick right after a save can delete the new record.
     */
    @Override
    public void onEquipmentsUpdated(List equipments) {
        this.vehicleEdit.setEquipments(equipments);
        this.filterByLabel(this.query);
        this.hideProgressDialog();
    }

    @Override
    public void onDeleteComplete() {
        this.hideProgressDialog();
    }

    /**
     * Every presenter error arrives with false, which closes the dialog and shows the content
     * again.
     */
    @Override
    public void onLoadingChanged(boolean loading) {
        this.hideProgressDialog();
        this.setResultsVisible(loading);
    }

    /**
     * The confirm button shows only when readOnly is set. Otherwise it is hidden and its
     * coordinator behavior is removed, so no behavior can act on it.
     */
    @Override
    public void onEquipmentsLoaded(List equipments) {
        this.allEquipment = equipments;
        this.showEquipment(equipments, "");
        if (!readOnly) {
            binding.fab.hide();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams();
            params.setBehavior(null);
        } else {
            binding.fab.show();
        }
    }

    @Override
    public void onAccessoriesLoaded(List accessories) {
        // Null becomes an empty list so goToStep never receives null accessories.
        if (accessories == null) {
            accessories = new ArrayList<>();
        }
        this.accessories = accessories;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof IdentificationListener) {
            this.listener = (IdentificationListener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
        }
    }
}
