/*
 * Turns a list of reclamation costs into one flat RecyclerView list of family sections, each a
 * label string followed by that family's costs. updateItems sorts the costs with compareCosts,
 * groups them into a map and runs a FamilySectionConsumer over the application's family list,
 * while addFamilySection appends one section for a family present in the map. Label rows and cost
 * rows share one layout and view holder, and bindItem tells them apart by runtime type.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.util.Collection;
import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.tradein.FamilySectionConsumer;
import app.tradein.ReclamationCostFamilyMapper;
import app.tradein.ReclamationCostView2;

public class FreArgusAdapter extends RecyclerView.Adapter {
    private final ReclamationCostView2 listener;
    private final Boolean compact;
    private final String country;
    private final Boolean editable;
    /**
     * Holds String section labels and ReclamationCost rows mixed together in display order;
     * updateItems clears it and addFamilySection fills it.
     */
    private final List<Object> items = new ArrayList<>();

    public FreArgusAdapter(ReclamationCostView2 listener, String country, Boolean editable, Boolean compact) {
        this.listener = listener;
        this.country = country;
        this.editable = editable;
        this.compact = compact;
    }

    // Tire costs are ordered by position, all others by code
    private static int compareCosts(ReclamationCost reclamationCost, ReclamationCost otherCost) {
        // Comparing against Boolean.TRUE makes a null tire flag count as not a tire rather than
        // throwing.
        Boolean expected = Boolean.TRUE;
        // Position order applies only when both costs are tires. A tire is placed before a
        // non-tire.
        boolean tire = expected.equals(reclamationCost.isTireReclamationCost());
        boolean otherTire = expected.equals(otherCost.isTireReclamationCost());
        if (tire && otherTire) {
            // For example, tires at positions 3 and 1 compare positive, so the one at position 1
            // sorts first.
            return reclamationCost.getPosition().compareTo(otherCost.getPosition());
        }
        if (tire != otherTire) {
            return tire ? -1 : 1;
        }
        // A null code is placed after any non-null code, and two null codes compare equal.
        if (reclamationCost.getCode() == null || otherCost.getCode() == null) {
            return reclamationCost.getCode() == null ? (otherCost.getCode() == null ? 0 : 1) : -1;
        }
        return reclamationCost.getCode().compareTo(otherCost.getCode());
    }

    private void addFamilySection(Map map, ReclamationCostFamily reclamationCostFamily) {
        // Costs are looked up by the family's name(), so a family with no entry under that key
        // adds neither a label nor rows.
        if (map.containsKey(reclamationCostFamily.name())) {
            this.items.add(reclamationCostFamily.getLabel());
            List familyCosts = (List) map.get(reclamationCostFamily.name());
            Objects.requireNonNull(familyCosts);
            this.items.addAll(familyCosts);
        }
    }

    public static void addFamilySectionFrom(FreArgusAdapter adapter, Map map, ReclamationCostFamily reclamationCostFamily) {
        adapter.addFamilySection(map, reclamationCostFamily);
    }

    public void bindItem(FreArgusViewHolder freArgusViewHolder, int i) {
        // Any String is a section label shown through showStatus; every other item is cast to
        // ReclamationCost.
        if (this.items.get(i) instanceof String) {
            freArgusViewHolder.showStatus((String) this.items.get(i));
            return;
        }
        freArgusViewHolder.bind((ReclamationCost) this.items.get(i));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((FreArgusViewHolder) viewHolder, i);
    }

    @Override
    public long getItemId(int i) {
        // Cost rows use their id narrowed to int, while every label row reports -1.
        if (this.items.get(i) instanceof ReclamationCost) {
            return (long) ((ReclamationCost) this.items.get(i)).getId().intValue();
        }
        return -1;
    }

    @Override
    public FreArgusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves both label and cost rows, since getItemViewType is not overridden.
        return new FreArgusViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tradein_reclamation_cost_item, viewGroup, false), this.country, this.listener, this.editable, this.compact);
    }

    public void updateItems(List<ReclamationCost> list) {
        // Clearing first keeps a repeated update from appending a second copy of the sections.
        this.items.clear();
        // groupingBy keeps each group's list in stream order, so costs stay sorted inside their
        // family.
        Map collect = (Map) list.stream().sorted((first, second) -> compareCosts(first, second)).collect(Collectors.groupingBy(new ReclamationCostFamilyMapper()));
        ReclamationCostFamily.values(Pvo2Application.instance).stream().forEach(new FamilySectionConsumer(this, collect));
        // The whole list is redrawn because sections can appear, vanish or shift with each update.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
