/*
 * Supplies CommercialHistory entries to a RecyclerView. It inflates one detail sheet per row and
 * hands all rendering to CommercialItemViewHolder.bind, along with the vehicle id and currency
 * code fixed at construction. setItems replaces the whole list and redraws every row.
 */
package fr.evvivex.pvo2mobility.ui.stock.commercial;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;

import views.CommercialView;

import java.util.ArrayList;
import java.util.List;

public class CommercialHistoryAdapter extends RecyclerView.Adapter {

    private final CommercialView listener;
    private final String vehicleId;
    private final String currencyCode;
    /**
     * The adapter keeps its own list. setItems copies the entries into it instead of keeping a
     * reference to the caller's list.
     */
    private List<CommercialHistory> items = new ArrayList<>();

    public CommercialHistoryAdapter(CommercialView listener, String currentVehicleId, String currencyCode) {
        this.listener = listener;
        this.vehicleId = currentVehicleId;
        this.currencyCode = currencyCode;
    }

    @NonNull
    @Override
    public CommercialItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.detail_sheet, parent, false);
        return new CommercialItemViewHolder(view);
    }

    /**
     * The old entries are cleared before the new ones are copied, so an empty argument leaves zero
     * rows. notifyDataSetChanged redraws every visible row, because no finer change set is
     * computed.
     */
    public void setItems(List<CommercialHistory> newItems) {
        items.clear();
        items.addAll(newItems);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((CommercialItemViewHolder)holder, position);
    }

    /**
     * The vehicle id and currency code passed here are the same for every row. Only the history
     * entry changes with the position.
     */
    public void bindItem(CommercialItemViewHolder holder, int position) {
        holder.bind(vehicleId, items.get(position), currencyCode);
    }

}
