/*
 * Shows a vehicle's receive timeline steps in a RecyclerView: each row is inflated from
 * item_receive_timeline and bound by ReceiveTimelineItemViewHolder, which gets the screen as
 * listener for its actions. The adapter keeps the caller's list itself, not a copy, and updateItem
 * redraws one row after its step changed.
 */
package receivetimeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.TimeLineModel;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineItemViewHolder;

import java.util.List;

/**
 * The steps of a vehicle's receive timeline; each row's line type (start, middle, end) comes from
 * its position.
 */
public class ReceiveTimelineAdapter extends RecyclerView.Adapter<ReceiveTimelineItemViewHolder> {
    private final ReceiveTimelineView listener;
    private final Vehicle vehicle;
    private final List<TimeLineModel> models;

    public ReceiveTimelineAdapter(ReceiveTimelineView listener, Vehicle vehicle, List<TimeLineModel> models) {
        this.listener = listener;
        this.vehicle = vehicle;
        this.models = models;
    }

    @Override
    public int getItemViewType(int position) {
        // Position and row count together choose the line type, so the first and last rows differ
        // from the middle ones; the same type is handed to bind.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public ReceiveTimelineItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receive_timeline, parent, false);
        // The view type goes to the holder's constructor, so each holder is built for one line
        // type.
        return new ReceiveTimelineItemViewHolder(view, listener, viewType, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ReceiveTimelineItemViewHolder holder, int position) {
        holder.bind(models.get(position), getItemViewType(position), position);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void updateItem(Integer position) {
        // Only that row is rebound, from the list's current element at that position.
        notifyItemChanged(position);
    }
}
