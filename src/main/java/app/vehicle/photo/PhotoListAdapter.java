package app.vehicle.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The Class PhotoListAdapter.
 */
public class PhotoListAdapter extends RecyclerView.Adapter {
    private final PhotoListView listener;
    private final ArrayList photos = new ArrayList();

    /**
     * Instantiates a new photo list adapter.
     *
     * @param listenerParam Listener.
     */
    public PhotoListAdapter(final PhotoListView listenerParam) {
        super();
        listener = listenerParam;
    }


    /**
     * Callback on item click.
     *
     * @param position the position
     * @param view the view
     */
    private void onItemClick(final int position, final View view) {
        // This list always reports photos as not read-only.
        listener.onPhotoClicked((Photo) photos.get(position), false);
    }
    
    /**
     * Compare photos.
     *
     * @param photoToCompare1 the photo to compare 1
     * @param photoToCompare2 the photo to compare 2
     * @return the int
     */
    private static int comparePhotos(final Photo photoToCompare1, final Photo photoToCompare2) {
        // A photo with no rank sorts before a ranked one. There is no id tie-break, unlike the
        // simple list.
        if (photoToCompare1.getRank() == null) {
            return photoToCompare2.getRank() == null ? 0 : -1;
        }
        return photoToCompare2.getRank() != null ? photoToCompare1.getRank()
                    .compareTo(photoToCompare2.getRank()) : 1;
    }
    
    /**
     * Bind photo.
     *
     * @param photoListViewHolder the viewHolder
     * @param position the position
     */
    public void bindPhoto(final PhotoListViewHolder photoListViewHolder, final int position) {
        // There is no add tile, so every position maps directly to a photo.
        photoListViewHolder.bind((Photo) photos.get(position));
        photoListViewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        // Exactly one row per photo. An empty list shows nothing.
        return photos.size();
    }
        
     @Override
     public void onBindViewHolder(final RecyclerView.ViewHolder photoListViewHolder, final int position) {
        this.bindPhoto((PhotoListViewHolder) photoListViewHolder, position);
     }
     
    @Override
    public PhotoListViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int row) {
        final LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        return new PhotoListViewHolder(layoutInflater.inflate(R.layout.i_photo_list, viewGroup,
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
