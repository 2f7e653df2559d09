/*
 * Fills one card in the photo path list, either for a path group or for a single path with its
 * taken-photo status. Each bind re-creates the binding from itemView and attaches click handlers
 * that forward to the listener. A null path produces the "Hors parcours" card, which shows the
 * vehicle's total photo count. isPhotoInPath is a static check that needs no bound view.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.pathlist;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;

import app.binding.CardItemBinding2;

import java.util.Collection;

import photo.list.PhotoPathListener;
import photo.list.PhotoPathFilter;

public class PhotoPathListViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final PhotoPathListener listener;
    private CardItemBinding2 binding;

    public PhotoPathListViewHolder(View v, PhotoPathListener listener) {
        super(v);
        context = v.getContext();
        this.listener = listener;
    }


    /**
     * The grouping label is shown in parentheses, or as an empty string when either the grouping
     * label or its label is null. A null view list counts as "0". The icon is hidden, so only the
     * card reacts to clicks.
     */
    public void bindGroup(Vehicle vehicle, PhotoPathDto group) {

        binding = CardItemBinding2.bind(itemView);
        binding.unitText.setText(group.getLabel());
        binding.valueText.setText(group.getGroupingLabel() != null && group.getGroupingLabel().getLabel() != null ?
                "(" + group.getGroupingLabel().getLabel() + ")" : "");
        binding.labelText.setText(group.getPhotoPathViews() != null ?
                Integer.toString(group.getPhotoPathViews().size()) : "0");

        binding.iconImage.setVisibility(View.GONE);

        binding.card.setOnClickListener((view) -> onPathListClick(vehicle, group, view));
    }

    public void bindPath(Vehicle vehicle, PhotoPath path) {

        binding = CardItemBinding2.bind(itemView);
        if (path != null) {
            // Counts the vehicle photos that PhotoPathFilter accepts for this path, then narrows
            // the long count to an int.
            int photosTaken = (int) vehicle.getPhotos().stream()
                    .filter(new PhotoPathFilter(path)).count();
            binding.unitText.setText(path.getLabel());
            binding.valueText.setText(path.getGroupingLabel() != null && path.getGroupingLabel().getLabel() != null ?
                    "(" + path.getGroupingLabel().getLabel() + ")" : "");
            int viewCount = path.getPhotoPathViews() != null ? path.getPhotoPathViews().size() : 0;
            binding.labelText.setText(Integer.toString(viewCount));


            // The badge is green when there are at least as many matching photos as views, and red
            // otherwise. For example, 3 photos against 4 views gives keycloak_red, while 4 against
            // 4 gives keycloak_green.
            int nodeBackground = photosTaken >= viewCount
                    ? R.drawable.keycloak_green : R.drawable.keycloak_red;
            binding.labelText.setBackgroundResource(nodeBackground);
        } else {
            binding.unitText.setText("Hors parcours");
            binding.valueText.setText("");
            binding.labelText.setText(vehicle.getPhotos() != null ?
                    Integer.toString(vehicle.getPhotos().size()) : "0");
            binding.labelText.setBackgroundResource(R.drawable.keycloak_orange);
        }

        // Unlike bindGroup, the click is set on the icon rather than the card, and it only asks
        // the listener to add a photo.
        binding.iconImage.setOnClickListener((view) -> onUnassignedClick(view));
    }

    /**
     * Returns true when the photo's rank is at most the path's view count, with a null view list
     * counting as zero. For example, rank 2 with 3 views passes and rank 4 does not.
     */
    public static boolean isPhotoInPath(PhotoPath path, Photo photo) {
        return isRankInPath(path, photo);
    }

    private static boolean isRankInPath(PhotoPath path, Photo photo) {
        // only the rank is checked against the number of path views
        return photo.getRank().intValue() <= (path.getPhotoPathViews() != null ? path.getPhotoPathViews().size() : 0);
    }

    private void onPathListClick(Vehicle vehicle, PhotoPathDto group, View view) {
        listener.onPhotoPathSelected(vehicle, group);
    }

    private void onUnassignedClick(View view) {
        listener.onAddPhoto();
    }
}
