/*
 * Groups photos into categories, with one RecyclerView row per category. groupPhotos rebuilds a
 * map from key to photos and an ordered key list, then notifies the adapter. Binding reads the key
 * at the row position and gives a copy of its photos to a PhotoCategoryViewHolder built with the
 * view, listener and editable flag passed to the constructor. With a path, one "" category holds
 * the photos ranked beyond it; otherwise photos are grouped by type key and the keys are sorted.
 */
package app.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import gallery.CategoryAdapterBase;
import model.PhotoMode;
import photo.list.PhotoListView;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.ui.common.photo.category.PhotoCategoryViewHolder;

import java.util.Collection;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoCategoryAdapter extends CategoryAdapterBase {

    private final PhotoListView view;
    private final Map photosByCategory;
    /**
     * Keys in display order; row n reads entry n, so this list must always hold the same keys as
     * photosByCategory.
     */
    private final List categories;
    private PhotoMode listener;
    private boolean editable;

    public PhotoCategoryAdapter(PhotoListView view, PhotoMode listener, boolean editable) {
        this.photosByCategory = new HashMap();
        this.categories = new ArrayList();
        this.view = view;
        this.listener = listener;
        this.editable = editable;
    }

    public static String getCategory(Photo photo) {
        return getPhotoType(photo);
    }

    public static boolean matchesPath(PhotoPath path, Photo photo) {
        return isRankBeyondPath(path, photo);
    }

    /**
     * A photo passes when its rank is greater than the path's view count, with a null view list
     * counting as 0; with 3 views, rank 4 passes and rank 3 does not.
     */
    private static boolean isRankBeyondPath(PhotoPath path, Photo photo) {
        return photo.getRank() > (path.getPhotoPathViews() != null ? path.getPhotoPathViews().size() : 0);
    }

    /**
     * A null type maps to "", the same key as the unnamed category.
     */
    private static String getPhotoType(Photo photo) {
        return photo.getType() != null
                ? photo.getType()
                : "";
    }

    public void bindCategory(PhotoCategoryViewHolder holder, int position) {
        String category = (String) this.categories.get(position);
        List photosForCategory = (List) this.photosByCategory.get(category);
        // The holder receives a new list, so changes it makes leave this adapter's grouping
        // intact.
        holder.bindCategory(category, new ArrayList(photosForCategory));
    }

    @Override
    public PhotoCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View observationView = LayoutInflater
                .from(parent.getContext())
                .inflate(2131492958, parent, false);
        return new PhotoCategoryViewHolder(observationView, this.listener, this.view, this.editable);
    }

    @Override
    public int getItemCount() {
        // Counts the map's keys, which after groupPhotos equals the size of categories.
        return this.photosByCategory.keySet().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindCategory((PhotoCategoryViewHolder) holder, position);
    }


    @Override
    public void groupPhotos(List photos, PhotoPath path) {
        // Both collections are cleared first, so null photos leave the adapter with zero rows.
        this.photosByCategory.clear();
        this.categories.clear();
        if (photos != null) {
            if (path != null) {
                // a single unnamed category holding the photos beyond the path, followed by a null entry
                this.photosByCategory.put("", photos.stream().filter(new PhotoPathFilter(path)).collect(Collectors.toList()));
                ((List) this.photosByCategory.get("")).add(null);
                this.categories.add("");
            } else {

                photosByCategory.putAll((Map) photos.stream().collect(Collectors.groupingBy(new PhotoTypeKeyFunction())));

                // Keys sort by String.compareTo, which is case-sensitive: "b", "a", "B" become
                // "B", "a", "b".
                categories.addAll((Collection) ((Collection<String>) photosByCategory.keySet()).stream().sorted(String::compareTo).collect(Collectors.toList()));
            }
        }

        this.notifyDataSetChanged();
    }


}
