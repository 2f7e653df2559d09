/*
 * Fills a grid of photo path cards: groupPhotos copies the path's views, sorted by rank, and the
 * photos. Each bound card then looks up the photo of its view's rank and shows it or an empty
 * slot, with taps and drags going to the PhotoPathCallback given to each holder.
 */
package path;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.ui.common.photo.path.PhotoPathViewHolder;

import gallery.CategoryAdapterBase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * One card per view of the photo path, in rank order, showing the photo of the same rank or the
 * empty slot.
 */
public class PhotoPathGridAdapter extends CategoryAdapterBase {

    private final PhotoPathCallback listener;
    private final List<PhotoPathView> pathViews = new ArrayList<>();
    private final List<Photo> photos = new ArrayList<>();

    public PhotoPathGridAdapter(PhotoPathCallback listener) {
        this.listener = listener;
    }

    @Override
    public void groupPhotos(List photos, PhotoPath path) {
        this.pathViews.clear();
        this.photos.clear();
        if (path != null && path.getPhotoPathViews() != null) {
            this.pathViews.addAll(path.getPhotoPathViews());
            this.pathViews.sort(Comparator.comparing(PhotoPathView::getRank));
        }
        if (photos != null) {
            this.photos.addAll(photos);
        }
        notifyDataSetChanged();
    }

    private Photo photoFor(PhotoPathView pathView) {
        // First photo whose rank equals the view's, else null for an empty slot; e.g. views ranked
        // 1, 2, 3 and photos ranked 1 and 3 leave card 2 empty.
        return photos.stream().filter(photo -> pathView.getRank().equals(photo.getRank())).findFirst().orElse(null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoPathViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_card, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoPathView pathView = pathViews.get(position);
        ((PhotoPathViewHolder) holder).bind(pathView, photoFor(pathView));
    }

    @Override
    public int getItemCount() {
        // Photos whose rank matches no view get no card.
        return pathViews.size();
    }
}
