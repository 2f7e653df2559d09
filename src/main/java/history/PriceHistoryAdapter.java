/*
 * Lists price history entries in a RecyclerView, one item_info_row each, bound by
 * PriceHistoryItemViewHolder with the currency code fixed at construction.
 */
package history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One item_info_row per price change; amounts in the currency fixed at construction.
 */
public class PriceHistoryAdapter extends RecyclerView.Adapter<PriceHistoryItemViewHolder> {

    private final String currencyCode;
    /**
     * The adapter's own copy of the rows; setItems replaces it whole.
     */
    private final List<PriceHistory> items = new ArrayList<>();

    public PriceHistoryAdapter(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setItems(List<PriceHistory> prices) {
        // Clearing first makes each call a full replacement, not an append; a null list would make
        // addAll throw.
        items.clear();
        items.addAll(prices);
        // Every row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PriceHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceHistoryItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_info_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PriceHistoryItemViewHolder holder, int position) {
        // Every row is given the same currency code.
        holder.bind(items.get(position), currencyCode);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
