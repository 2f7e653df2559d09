package app.vehicle.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoSimpleListViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The Class PhotoSimpleListAdapter.
 */
public class PhotoSimpleListAdapter extends RecyclerView.Adapter {
    /** The listener. */
    private final PhotoSimpleListListener listener;
    
    /** The photos. */
    private final ArrayList photos = new ArrayList();
    
    /** The control if the activity is read only. */
    private final Boolean readOnly;
    
    /**
     * Instantiates a new Photo simple list adapter.
     *
     * @param listenerParam Listener.
     * @param readOnlyParam Is the activity read only?
     */
    public PhotoSimpleListAdapter(final PhotoSimpleListListener listenerParam, final Boolean readOnlyParam) {
        super();
        readOnly = readOnlyParam;
        listener = listenerParam;
    }
    
    /**
     * Callback on item click.
     *
     * @param position the position
     * @param view     the view
     */
    private void onItemClick(final int position, final View view) {
        // Uses the position captured when the row was bound.
        listener.onPhotoClicked((Photo) photos.get(position));
    }

    /**
     * Callback on add click.
     *
     * @param view the view
     */
    private void onAddClick(final View view) {
            listener.onAddClicked();
    }

    /**
     * Compare photos.
     *
     * @param photoToCompare1 the photo to compare 1
     * @param photoToCompare2 the photo to compare 2
     * @return the int
     */
    private static int comparePhotos(final Photo photoToCompare1, final Photo photoToCompare2) {
        int compare;

        // If 2 photos without ranks compare ids
        if (photoToCompare1.getRank() == null && photoToCompare2.getRank() == null) {
            // When both ranks are null, photos are ordered by id. A null id on the first photo
            // throws.
            compare = photoToCompare1.getId().compareTo(photoToCompare2.getId());

            // Otherwise compare ranks, a first photo without rank comes first
        } else {
            // A photo with no rank sorts before a ranked one.
            compare = photoToCompare1.getRank() == null ? -1 : photoToCompare2.getRank() == null ? 1
                    : photoToCompare1.getRank().compareTo(photoToCompare2.getRank());
        }
        return compare;
    }
    
    /**
     * Bind photo.
     *
     * @param photoSimpleListViewHolder the viewHolder
     * @param position                      the adapter position
     */
    public void bindPhoto(final PhotoSimpleListViewHolder photoSimpleListViewHolder, final int position) {
        // Any position past the last photo is the add tile.
        if (photos.size() > position) {
            photoSimpleListViewHolder.bind((Photo) photos.get(position));
            // The click handler keeps the position from this bind.
            photoSimpleListViewHolder.itemView.setOnClickListener(view -> onItemClick(position, view));
        } else { // Last position
            // The add tile is bound with no photo.
            photoSimpleListViewHolder.bind(null);
            // Check ReadOnly state
            if (readOnly) {
                // In read-only mode the add tile is hidden but still counted by getItemCount.
                photoSimpleListViewHolder.itemView.setVisibility(View.GONE);
            } else {
                photoSimpleListViewHolder.itemView.setOnClickListener(view -> onAddClick(view));
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add tile, so an empty list still shows 1 item.
        return photos.size() + 1;
    }

        
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder photoSimpleListViewHolder, final int position) {
        this.bindPhoto((PhotoSimpleListViewHolder) photoSimpleListViewHolder, position);
    }
    
    @Override
    public PhotoSimpleListViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int row) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new PhotoSimpleListViewHolder(layoutInflater.inflate(R.layout.i_photo_simplelist, viewGroup,
                false));
    }
    
    /**
     * Sets the photos.
     *
     * @param photosToAdd the new photos
     */
    public void setPhotos(final List photosToAdd) {
        // Cleared first, so null input leaves the adapter empty.
        photos.clear();
        if (photosToAdd != null) {
            // Adds a sorted copy, so the caller's list order is left unchanged.
            photos.addAll((Collection) photosToAdd.stream()
                    .sorted((photo, otherPhoto) -> comparePhotos((Photo) photo, (Photo) otherPhoto))
                    .collect(Collectors.toList()));
        }
        // Full refresh, because the whole list is replaced.
        notifyDataSetChanged();
    }
}
