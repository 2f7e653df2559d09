package fr.evvivex.pvo2mobility.ui.core.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of ItemListAdapter. The adapter builds it by reflection, with the row view alone or with
 * the adapter's argument (a currency code), and binds each item with the adapter's label (the
 * search text).
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected final String currencyCode;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, String currencyCode) {
        super(itemView);
        this.currencyCode = currencyCode;
    }

    public abstract void bind(T item, String label);
}
