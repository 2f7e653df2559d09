/*
 * Shows an equipment catalogue as a checkbox list with a label search, and keeps the vehicle's
 * equipment split into accessories (category "A") and everything else. onCreate reads the vehicle
 * from its arguments and splits it; onViewCreated asks the presenter for the catalogue, which
 * arrives in showEquipment and is drawn by populateList. Tapping a row updates the accessories,
 * rebuilds vehicle.getEquipments() as other equipment followed by accessories, and, unless
 * read-only, asks the presenter to save or delete. A save's returned equipment comes back through
 * onEquipmentsUpdated, which splits again and redraws with the current query.
 */
package app.tradein.accessories;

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

import app.binding.ScrollFabBinding;
import app.data.AccessoryIdMapper;
import app.data.DataRepository;
import app.util.TextHighlighter;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import java.util.Collection;
import java.util.Optional;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import contracts.IdentificationListener;
import contracts.ScreenContract;

import javax.inject.Inject;

public class AccessoriesFragment extends BaseFragmentWithPresenter implements AccessoriesView, ScreenContract {
    @Inject
    protected DataRepository repository;
    /**
     * Category "A" entries of the vehicle; they carry each item's selection flag and techId and
     * are changed by row toggles.
     */
    private List accessories;
    private int accentColor;
    /**
     * The presenter's catalogue list plus the selected accessories it lacks; every filter and
     * redraw starts from it, and it stays null until showEquipment runs.
     */
    private List allEquipment;
    private ScrollFabBinding binding;
    /**
     * The query of the last populateList call, reapplied when the server returns updated
     * equipment.
     */
    private String currentQuery;
    private boolean fromSheet;
    private IdentificationListener listener;
    /**
     * Non-accessory entries, kept so they can be put back ahead of the accessories whenever the
     * vehicle's list is rebuilt.
     */
    private List otherEquipment;
    /**
     * True when the vehicle has a blank id or the screen was not opened from the sheet; toggles
     * then change only local state, and the floating button is shown.
     */
    private boolean readOnly;
    private VehicleEdit vehicle;

    /**
     * Case-insensitive substring match in the default locale; an empty query keeps every labelled
     * item. Items with a null label are always left out here.
     */
    private void filterByLabel(String query) {
        // The search view's restored text arrives before the accessories: nothing to filter yet.
        if (this.allEquipment == null) return;
        List filtered = new ArrayList();
        for (Equipment equipment : (List<Equipment>) this.allEquipment) {
            if (equipment.getLabel() != null && equipment.getLabel().toLowerCase(Locale.getDefault()).contains(query.toLowerCase(Locale.getDefault()))) {
                filtered.add(equipment);
            }
        }
        populateList(filtered, query);
    }

    /**
     * Marks the first accessory with the same label, or adds the given item to the accessories if
     * none matches, so a catalogue entry selected for the first time joins the vehicle.
     * SameLabelFilter calls getLabel on each accessory, so accessories are expected to carry a
     * label.
     */
    private void setEquipmentSelected(Equipment equipment, boolean selected) {
        Optional<Equipment> initaccessory = this.accessories.stream().filter(new SameLabelFilter(equipment)).findFirst();
        if (initaccessory.isPresent()) {
            initaccessory.get().setSelected(selected);
        } else {
            equipment.setSelected(selected);
            this.accessories.add(equipment);
        }
        // A new list is built each time, other equipment first and then accessories, so the
        // vehicle reflects the current selection.
        this.vehicle.setEquipments(new ArrayList());
        this.vehicle.getEquipments().addAll(this.otherEquipment);
        this.vehicle.getEquipments().addAll(this.accessories);
    }

    /**
     * Each entry lands in exactly one list, because a null category counts as non-accessory. A
     * missing vehicle or list gives two empty lists, so later code needs no null check.
     */
    private void splitEquipment() {
        VehicleEdit vehicleEdit = this.vehicle;
        if (vehicleEdit == null || vehicleEdit.getEquipments() == null) {
            this.accessories = new ArrayList();
            this.otherEquipment = new ArrayList();
            return;
        }
        this.accessories = (List) this.vehicle.getEquipments().stream().filter(new AccessoryFilter()).collect(Collectors.toList());
        this.otherEquipment = (List) this.vehicle.getEquipments().stream().filter(new NonAccessoryFilter()).collect(Collectors.toList());
    }

    /**
     * Called once per drawn row. It returns the selection flag of the accessory whose non-null
     * label equals this item's, or false when none does, and copies that accessory's techId onto
     * the catalogue item so a later delete from this row uses it. For example, a selected
     * accessory "Roof bars" with techId 42 makes the "Roof bars" row checked and gives it techId
     * 42.
     */
    private boolean resolveSelected(Equipment equipment) {
        List<Equipment> list = this.accessories;
        boolean selected = false;
        if (list != null) {
            Iterator initaccessory = list.iterator();
            while (true) {
                if (initaccessory.hasNext()) {
                    Equipment acc = (Equipment) initaccessory.next();
                    if (acc.getLabel() != null && acc.getLabel().equals(equipment.getLabel())) {
                        selected = acc.getSelected();
                        equipment.setTechId(acc.getTechId());
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // The vehicle's list is rebuilt here too, so after drawing it matches the current
        // accessories.
        this.vehicle.setEquipments(new ArrayList());
        this.vehicle.getEquipments().addAll(this.otherEquipment);
        this.vehicle.getEquipments().addAll(this.accessories);
        return selected;
    }

    public static boolean isLabelNotIn(List list, Equipment equipment) {
        // contains uses equals, so the label must match an entry exactly, case included.
        return !list.contains(equipment.getLabel());
    }

    public static boolean hasSameLabel(Equipment equipment, Equipment equipment2) {
        // getLabel is called on the second argument; a null label on the first argument gives
        // false.
        return equipment2.getLabel().equals(equipment.getLabel());
    }

    public static boolean isAccessory(Equipment equipment) {
        // The literal comes first, so a null category returns false instead of throwing.
        return "A".equals(equipment.getCategory());
    }

    public static boolean isNonAccessory(Equipment equipment) {
        return !"A".equals(equipment.getCategory());
    }

    /**
     * Returning false lets the SearchView do its usual close handling after the full list is
     * redrawn.
     */
    private boolean onSearchClosed() {
        populateList(this.allEquipment, "");
        return false;
    }

    private static int compareByLabel(Equipment equipment, Equipment equipment2) {
        // Null labels compare as empty and sort first; String.compareTo is case-sensitive, so
        // "Zeta" comes before "alpha".
        String label = equipment.getLabel() != null ? equipment.getLabel() : "";
        String otherLabel = equipment2.getLabel() != null ? equipment2.getLabel() : "";
        return label.compareTo(otherLabel);
    }

    /**
     * The listener sits on the whole row, so the checkbox is flipped by hand. The state read
     * before flipping decides the call: an unchecked item is saved, and a checked item is deleted
     * by the techId that resolveSelected copied onto it.
     */
    private void onItemToggled(CheckBox checkBox, Equipment equipment, View view) {
        boolean checked = checkBox.isChecked();
        checkBox.setChecked(!checked);
        setEquipmentSelected(equipment, !checked);
        if (!this.readOnly) {
            // The dialog is hidden by onEquipmentsUpdated, onDeleteSuccess or setLoading once the
            // presenter answers.
            showProgressDialog(R.string.loading);
            if (!checked) {
                ((AccessoriesPresenter) this.presenter).saveEquipment(this.vehicle.getId(), equipment);
            } else {
                ((AccessoriesPresenter) this.presenter).deleteEquipment(this.vehicle.getId(), equipment.getTechId());
            }
        }
    }

    private void setLoadingVisible(boolean loading) {
        if (loading) {
            this.binding.progress.setVisibility(View.VISIBLE);
            this.binding.scroll.setVisibility(View.GONE);
            return;
        }
        this.binding.progress.setVisibility(View.GONE);
        this.binding.scroll.setVisibility(View.VISIBLE);
    }

    /**
     * These keys match the ones read back in onCreate.
     */
    public static AccessoriesFragment newInstance(VehicleEdit vehicleEdit, boolean fromSheet) {
        AccessoriesFragment accessoriesFragment = new AccessoriesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("tradeInVehicleArgs.vehicle", vehicleEdit);
        bundle.putBoolean("tradeInVehicleArgs.fromSheet", fromSheet);
        accessoriesFragment.setArguments(bundle);
        return accessoriesFragment;
    }

    private void onEditClick(View view) {
        this.listener.goToStep(IdentificationStep.ACCESSORIES, this.vehicle, true, null);
    }

    private void setupSearch(Menu menu) {
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setQueryHint(getResources().getString(R.string.searchbar_label));
        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                AccessoriesFragment.this.filterByLabel(query);
                // Submitting also filters, then drops focus from the search field.
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // A single typed character leaves the current list as it is. An empty query shows
                // every labelled item, because every string contains "".
                if (query.length() != 1) {
                    AccessoriesFragment.this.filterByLabel(query);
                    return true;
                }
                return true;
            }
        };
        SearchView.OnCloseListener onCloseClicked = () -> onSearchClosed();
        searchView.setOnQueryTextListener(onQueryTextListener);
        searchView.setOnCloseListener(onCloseClicked);
    }

    /**
     * Rebuilds the whole list on each call; sorting works on a copy, so the caller's list keeps
     * its order.
     */
    private void populateList(List list, String query) {
        setLoadingVisible(true);
        this.currentQuery = query;
        List sorted = (List) list.stream().sorted((Comparator<Equipment>) (first, second) -> compareByLabel(first, second)).collect(Collectors.toList());
        this.binding.content.removeAllViews();
        LayoutInflater from = LayoutInflater.from(getActivity().getApplicationContext());
        LinearLayout root = (LinearLayout) from.inflate(R.layout.list_view_with_header_section, null);
        LinearLayout container = root.findViewById(R.id.list);
        ((TextView) root.findViewById(R.id.section)).setVisibility(View.GONE);
        Map<CheckBox, Long> hashMap = new HashMap<>();
        for (Equipment equipment : (List<Equipment>) sorted) {
            RelativeLayout row = (RelativeLayout) from.inflate(R.layout.list_view, null);
            // Rows are inflated without a parent, so full width and wrap-content height are set
            // here.
            row.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            CheckBox checkBox = row.findViewById(R.id.checkbox);
            TextView textView = row.findViewById(R.id.label);
            TextView ref = row.findViewById(R.id.subLabel);
            textView.setText(equipment.getLabel());
            if (TextUtils2.isNotEmpty(query)) {
                TextHighlighter.highlightSearchMatch(Pvo2Application.getCurrentLocale(), this.accentColor, query, textView);
            }
            // resolveSelected also copies techIds and rebuilds the vehicle's list as a side effect
            // of drawing.
            checkBox.setChecked(resolveSelected(equipment));
            checkBox.setVisibility(View.VISIBLE);
            ref.setVisibility(View.GONE);
            row.setOnClickListener(view -> onItemToggled(checkBox, equipment, view));
            hashMap.put(checkBox, equipment.getTechId());
            container.addView(row);
        }
        // Only the last row loses its background; an empty list is left alone.
        if (container.getChildCount() > 0) {
            ((RelativeLayout) container.getChildAt(container.getChildCount() - 1)).setBackgroundResource(0);
        }
        this.binding.content.addView(root);
        setLoadingVisible(false);
    }

    @Override
    public void showEquipment(List list) {
        this.allEquipment = list;
        // acc holds what AccessoryIdMapper gives for each catalogue item. Selected accessories
        // whose label is not among them are appended to the presenter's list, so a chosen item
        // missing from the catalogue still appears.
        List<String> acc = (List) list.stream().map(new AccessoryIdMapper()).collect(Collectors.toList());
        this.allEquipment.addAll((Collection) this.accessories.stream().filter(new SelectedFilter()).filter(new LabelListFilter(acc)).collect(Collectors.toList()));
        populateList(this.allEquipment, "");
        // Editable screens hide the floating button and drop its layout behaviour. Read-only
        // screens show it, and tapping it calls goToStep with true.
        if (!this.readOnly) {
            this.binding.fab.hide();
            ((CoordinatorLayout.LayoutParams) this.binding.fab.getLayoutParams()).setBehavior(null);
            return;
        }
        this.binding.fab.show();
    }

    @Override
    protected AccessoriesPresenter createPresenter() {
        return new AccessoriesPresenter(this, this.repository);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof IdentificationListener) {
            this.listener = (IdentificationListener) context;
            return;
        }
        // Hosts that do not implement IdentificationListener fail at attach time.
        throw new RuntimeException(context.toString() + " must implement IdentificationFragmentListener");
    }

    @Override
    public void onBackPressed() {
        IdentificationListener listener = this.listener;
        // listener is cleared in onDetach, so a late back press does nothing.
        if (listener != null) {
            listener.goToStep(IdentificationStep.ACCESSORIES, this.vehicle, false, null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The repository is injected before super.onCreate, since createPresenter passes it to the
        // presenter.
        Pvo2Application.instance.getRepository().injectAccessoriesFragment(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.vehicle = (VehicleEdit) getArguments().getParcelable("tradeInVehicleArgs.vehicle");
            splitEquipment();
            this.fromSheet = getArguments().getBoolean("tradeInVehicleArgs.fromSheet");
        }
        this.accentColor = ContextCompat.getColor(getActivity().getApplicationContext(), 2131100433);
        // The arguments must contain a vehicle. A vehicle with a blank id is read-only even when
        // opened from the sheet; one with an id is editable only when fromSheet is true.
        this.readOnly = TextUtils2.isBlank(this.vehicle.getId()) || !this.fromSheet;
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.search_bar_with_action, menu);
        setupSearch(menu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.binding = ScrollFabBinding.inflate(layoutInflater, viewGroup, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 16908332) {
            IdentificationListener listener = this.listener;
            if (listener != null) {
                // In read-only mode the vehicle's equipment is set to null before it is handed
                // back.
                if (this.readOnly) {
                    this.vehicle.setEquipments(null);
                }
                this.listener.goToStep(IdentificationStep.ACCESSORIES, this.vehicle, false, null);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.binding.fab.setOnClickListener(clicked -> onEditClick(clicked));
        ((AccessoriesPresenter) this.presenter).loadAccessories(this.vehicle);
        // Read-only screens start with the progress shown and the list hidden; populateList shows
        // the list once the catalogue arrives.
        setLoadingVisible(this.readOnly);
        getActivity().setTitle(R.string.app_name);
    }

    @Override
    public void onEquipmentsUpdated(List list) {
        // The server's list replaces the vehicle's. Re-splitting picks up the techIds of newly
        // saved items before the list is redrawn with the same query.
        this.vehicle.setEquipments(list);
        splitEquipment();
        filterByLabel(this.currentQuery);
        hideProgressDialog();
    }

    @Override
    public void onDeleteSuccess() {
        hideProgressDialog();
    }

    @Override
    public void setLoading(boolean loading) {
        // The presenter's error handlers call this with false, so the content comes back and the
        // dialog closes.
        setLoadingVisible(loading);
        hideProgressDialog();
    }

    @Override
    public void onAttach(Activity activity) {
        // The same host check is applied for the Activity overload of onAttach.
        super.onAttach(activity);
        if (activity instanceof IdentificationListener) {
            this.listener = (IdentificationListener) activity;
            return;
        }
        throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
    }
}
