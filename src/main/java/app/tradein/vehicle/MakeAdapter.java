/*
 * RecyclerView adapter listing makes with one highlighted row. setMakes replaces the list and
 * picks the row, and selectPosition repaints every row and notifies the view. Clicks are only
 * forwarded to the view as positions, and the view decides what to select. Entries with id 0 get
 * view type 1 and are never highlighted.
 */
package app.tradein.vehicle;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.ui.tradein.identification.makemodel.MakeSubModelViewHolder;

import app.tradein.identification.ScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class MakeAdapter extends RecyclerView.Adapter<MakeSubModelViewHolder> implements ScrollAdapter {

    private final ArrayList<Make> makes = new ArrayList<>();
    private final IdentificationView view;
    private final View rootView;
    /**
     * Index of the highlighted row; it starts at 0 and is kept across setMakes calls when no make
     * is given.
     */
    private int selectedPosition = 0;

    public MakeAdapter(IdentificationView view, View rootView) {
        this.view = view;
        this.rootView = rootView;
    }

    private void onItemClick(int position, View view) {
        this.view.onMakeClicked(position);
    }

    @Override
    public MakeSubModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_determining, parent, false);
        return new MakeSubModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MakeSubModelViewHolder holder, int position) {
        holder.setTitle(makes.get(position).getLabel());

        // A regular row at the selected index is drawn white and marks the root view selected and
        // enabled; an id-0 row clears the root view's selection.
        if (getItemViewType(position) == 2) {
            if (position == selectedPosition) {
                rootView.setSelected(true);
                rootView.setEnabled(true);
                holder.setTitleColor(Color.WHITE);
            } else {
                holder.setTitleColor(Color.BLACK);
            }
        } else {
            rootView.setSelected(false);
            holder.setTitleColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    // 1 for an entry without id, 2 for a regular entry
    @Override
    public int getItemViewType(int position) {
        if (makes.get(position).getId() == 0)
            return 1;
        return 2;
    }

    @Override
    public int getItemCount() {
        return makes.size();
    }

    public void setMakes(List<Make> makes, Make makeToSelect) {
        this.makes.clear();
        this.makes.addAll(makes);
        final int newPosition;
        if (makeToSelect != null) {
            // indexOf compares with Make.equals and returns -1 when the make is absent, which
            // leaves no row highlighted.
            newPosition = makes.indexOf(makeToSelect);
        } else newPosition = this.selectedPosition;
        selectPosition(newPosition);
    }

    @Override
    public void selectPosition(int position) {
        this.selectedPosition =  position;
        notifyDataSetChanged();
        // The view is notified on every call, after the repaint is requested, even when the index
        // did not change.
        view.onMakeSelectionChanged();
    }
}
