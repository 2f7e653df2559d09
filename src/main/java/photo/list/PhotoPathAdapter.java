/*
 * Feeds a RecyclerView list of photo paths in one of two modes. When the sorted group list is
 * non-empty, each row is bound to one PhotoPathDto group; when it is empty, the list shows exactly
 * one row bound to the single photoPath. The vehicle is passed to every bind, but setVehicle does
 * not refresh the list, so it takes effect on the next bind, such as the one triggered by
 * setPhotoPaths or setPhotoPath.
 */
package photo.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.ui.common.photo.pathlist.PhotoPathListViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class PhotoPathAdapter extends RecyclerView.Adapter<PhotoPathListViewHolder> {

    private List photoPaths = new ArrayList<PhotoPathDto>();
    private final PhotoPathListener listener;
    private Vehicle vehicle;
    private PhotoPath photoPath;

    public PhotoPathAdapter(PhotoPathListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public PhotoPathListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoPathListViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.item_photo_path, parent, false),
                listener
        );
    }

    /**
     * Chooses the binding mode from photoPaths alone: any groups means bindGroup at that position,
     * otherwise bindPath with the single photoPath, which may be null if setPhotoPath was never
     * called.
     */
    public void bindPhotoPath(@NonNull PhotoPathListViewHolder holder, int position) {
        if (!photoPaths.isEmpty()) {
            holder.bindGroup(vehicle, (PhotoPathDto) photoPaths.get(position));
        } else {
            holder.bindPath(vehicle, photoPath);
        }
    }

    /**
     * Replaces the contents of the adapter's own list with a sorted copy; the caller's list is not
     * kept. A null argument leaves the list empty, which switches the adapter to single-row mode.
     */
    public void setPhotoPaths(List photoPaths) {
        this.photoPaths.clear();
        if (photoPaths != null) {
            // Orders groups by getDefaut in descending order, then by label in ascending order.
            // A null label sorts before any non-null label.
            this.photoPaths.addAll((Collection) photoPaths.stream().sorted((x, y) -> {
                PhotoPathDto photoPath1 = (PhotoPathDto) x;
                PhotoPathDto photoPath2 = (PhotoPathDto) y;
                // Arguments are swapped here, which is what makes the getDefaut order descending.
                int result = photoPath2.getDefaut().compareTo(photoPath1.getDefaut());
                if (result == 0) {
                    if (photoPath1.getLabel() != null) {
                        result = photoPath2.getLabel() != null
                                ? photoPath1.getLabel().compareTo(photoPath2.getLabel()) : 1;
                    } else {
                        result = photoPath2.getLabel() != null ? -1 : 0;
                    }
                }
                return result;
            }).collect(Collectors.toList()));
        }

        notifyDataSetChanged();
    }

    public void setPhotoPath(PhotoPath photoPath) {
        this.photoPath = photoPath;
        notifyDataSetChanged();
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * Empty list still reports one item so the single-path row is shown.
     */
    @Override
    public int getItemCount() { return !photoPaths.isEmpty() ? photoPaths.size() : 1; }

    @Override
    public void onBindViewHolder(@NonNull PhotoPathListViewHolder holder, int position) {
        bindPhotoPath(holder, position);
    }
}
