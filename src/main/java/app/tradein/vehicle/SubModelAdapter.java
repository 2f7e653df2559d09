/*
 * RecyclerView adapter for submodels, built like the make list but accepting a null list.
 * setSubModels first resets the view's submodel selection, then selectPosition maps NO_POSITION to
 * row 0 and tells the view whether a real submodel is selected. Clicks are forwarded to the view
 * as positions. Entries with id 0 get view type 1 and are never highlighted.
 */
package app.tradein.vehicle;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.ui.tradein.identification.makemodel.MakeSubModelViewHolder;

import app.tradein.identification.ScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class SubModelAdapter extends RecyclerView.Adapter<MakeSubModelViewHolder> implements ScrollAdapter{

    private final IdentificationView view;
    private final View rootView;
    private List<SubModel> subModels = new ArrayList<>();
    /**
     * Starts at 0 and is reused by setSubModels when no submodel or no list is given.
     */
    private int selectedPosition;

    public SubModelAdapter(IdentificationView view, View rootView) {
        this.view = view;
        this.rootView = rootView;
    }

    private void onItemClick(int position, View view) {
        this.view.onSubModelClicked(position);
    }

    @Override
    public MakeSubModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_determining, parent, false);
        return new MakeSubModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MakeSubModelViewHolder holder, int position) {
        holder.setTitle(subModels.get(position).getLabel());

        // Same drawing rules as the make list: only a regular row at the selected index turns
        // white and marks the root view selected and enabled.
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
        if (subModels.get(position).getId() == 0)
            return 1;
        return 2;
    }

    @Override
    public int getItemCount() {
        return subModels.size();
    }

    public void setSubModels(List<SubModel> subModels, SubModel subModelToSelect) {
        this.subModels = new ArrayList<>();
        if (subModels != null)
            this.subModels = subModels;
        view.resetSubModelSelection();
        final int newPosition;
        // Example: with subModelToSelect at index 2 the new position is 2; if it is absent,
        // indexOf gives -1.
        if (subModelToSelect == null || subModels == null) {
            newPosition = this.selectedPosition;
        } else newPosition = subModels.indexOf(subModelToSelect);
        selectPosition(newPosition);
    }

    @Override
    public void selectPosition(int position) {
        // NO_POSITION (-1) falls back to the first row, the placeholder; neither counts as a
        // selected submodel.
        this.selectedPosition = position == RecyclerView.NO_POSITION ? 0 : position;
        // The check uses the argument, not the stored value, so a -1 stored as 0 still reports
        // false; any index from 1 up reports true.
        view.setSubModelSelected(position > 0);
        notifyDataSetChanged();
    }
}
