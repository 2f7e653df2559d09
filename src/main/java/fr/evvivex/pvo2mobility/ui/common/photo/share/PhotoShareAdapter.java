/*
 * Grid adapter for the share screen that shows a vehicle's photos sorted by rank, each with a
 * check icon marking selection. The selection state lives in the listener: getView asks it whether
 * a photo is selected, and a tap flips the icon and reports the change back. The list starts empty
 * until setPhotos fills it.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.photo.adapter.PhotoListener;

import app.util.TextUtils2;

/**
 * Photo share selection screen adapter.
 */
public class PhotoShareAdapter extends BaseAdapter {

    /**
     * Holds the sorted copy filled by setPhotos; the positions used in getView and the click
     * handler index into it.
     */
    private List photos = new ArrayList();
    private PhotoListener listener;

    PhotoShareAdapter(PhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Called when an item is toggled/selected
     *
     * @param viewHolder holder of the toggled item
     * @param view       toggled item
     */
    private void onItemToggled(PhotoShareViewHolder viewHolder, View view) {

        // The check icon's visibility is the selection state. GONE means the tap selects the photo
        // and calls onPhotoOpened; VISIBLE means it deselects the photo and calls onPhotoSelected.
        // Any other visibility does nothing.
        if (viewHolder.checkView.getVisibility() == View.GONE) { // now selected
            viewHolder.checkView.setVisibility(View.VISIBLE);
            listener.onPhotoOpened((Photo) photos.get(viewHolder.position));
        } else if (viewHolder.checkView.getVisibility() == View.VISIBLE) { // now deselected
            viewHolder.checkView.setVisibility(View.GONE);
            listener.onPhotoSelected((Photo) photos.get(viewHolder.position));
        }
    }

    /**
     * Sets the photo list and sorts it.
     *
     * @param photos the photos to show
     */
    void setPhotos(List photos) {
        (this.photos).clear();

        //sort the photo list by rank if not null
        if (photos != null) {
            (this.photos).addAll((Collection)
                    photos.stream()
                            .sorted((photo, photo2) -> compareByRank((Photo) photo, (Photo) photo2))
                            .collect(Collectors.toList()));
        }

        // Makes the grid call getView again against the new list.
        notifyDataSetChanged();
    }

    /**
     * Compares the two photos by rank
     *
     * @param photo1 first photo
     * @param photo2 second photo
     * @return the rank comparison, a photo with no rank coming first
     */
    private static int compareByRank(Photo photo1, Photo photo2) {
        // A null rank sorts before any ranked photo, and two null ranks compare equal. For
        // example, ranks 3, null, 1 sort to null, 1, 3.
        if (photo1.getRank() == null || photo2.getRank() == null) {
            return photo1.getRank() == null ? (photo2.getRank() == null ? 0 : -1) : 1;
        }
        return photo1.getRank().compareTo(photo2.getRank());
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }


    @Override
    public View getView(int position, View v, ViewGroup parent) {

        Photo photo = (Photo) getItem(position);
        PhotoShareViewHolder photoShareViewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A row is inflated only when no recycled view is offered. Its holder is stored as the
        // view tag and reused on later calls.
        if (v == null) {
            photoShareViewHolder = new PhotoShareViewHolder();
            v = inflater.inflate(R.layout.item_photo, parent, false);
            photoShareViewHolder.photoView = v.findViewById(R.id.image);
            photoShareViewHolder.checkView = v.findViewById(R.id.icon);
            v.setTag(photoShareViewHolder);

            // The click listener is attached once per inflated view. It reads the holder's
            // position at tap time, so it follows whichever photo the recycled view currently
            // shows.
            PhotoShareViewHolder newViewHolder = photoShareViewHolder;
            photoShareViewHolder.photoView.setOnClickListener((view) -> onItemToggled(newViewHolder, view));
        } else {
            photoShareViewHolder = (PhotoShareViewHolder) v.getTag();
        }

        photoShareViewHolder.position = position;
        // Picasso is called only for a non-empty HD URL; otherwise nothing is loaded into the
        // view.
        if (TextUtils2.isNotEmpty(photo.getUrl().getHd())) {
            Picasso.with(parent.getContext()).
                    load(photo.getUrl().getHd()).placeholder(R.drawable.logos).
                    into(photoShareViewHolder.photoView);
        }

        // Each cell is 45 percent of the grid width with a 4:3 ratio. For example, a 1000 px
        // parent gives 450 by 337 after integer truncation.
        int width = (int) (parent.getWidth() * 0.45);
        int height = width * 3 / 4;
        photoShareViewHolder.photoView.getLayoutParams().width = width;
        photoShareViewHolder.photoView.getLayoutParams().height = height;
        photoShareViewHolder.photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The icon is reset from the listener on every call, so a recycled view never keeps a
        // previous photo's mark.
        if (listener.isPhotoSelectable(photo)) {
            photoShareViewHolder.checkView.setVisibility(View.VISIBLE);
        } else {
            photoShareViewHolder.checkView.setVisibility(View.GONE);
        }
        return v;
    }

    static class PhotoShareViewHolder {
        ImageView photoView;
        ImageView checkView;
        int position;
    }
}
