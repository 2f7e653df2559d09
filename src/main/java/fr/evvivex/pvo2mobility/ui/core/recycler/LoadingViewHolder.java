/*
 * Keeps the loading row's view and its progress bar, found once by id when the holder is built, so
 * the adapter can reach both without searching the row again.
 */
package fr.evvivex.pvo2mobility.ui.core.recycler;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;

/**
 * The loading row of ItemListAdapter (list_item_loading).
 */
public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final View container;
    public final ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        this.container = itemView;
        this.progressBar = itemView.findViewById(R.id.loading_progress_bar);
    }
}
