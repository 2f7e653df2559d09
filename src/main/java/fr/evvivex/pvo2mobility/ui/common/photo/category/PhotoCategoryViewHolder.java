/*
 * Fills one category card of the photo list: a title and a count footer chosen by the photo mode,
 * and an inner grid of photo cells fed from the given list. bindCategory makes a new binding and
 * grid adapter on every call, and the adapter keeps its own copy of the photos. Cells read the
 * holder's mode, listener and readonly flag. A null entry is an empty slot whose click asks the
 * listener to add a photo; a real photo opens the viewer. DAMAGE and ODOMETER cells are a bare
 * image, while other modes stack the image over a category caption.
 */
package fr.evvivex.pvo2mobility.ui.common.photo.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.GridCardBinding;
import model.PhotoMode;
import path.PhotoPathCallback;
import photo.list.PhotoListView;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.DamagePhotoViewLabel;
import fr.evvivex.pvo2mobility.data.app.enumeration.PhotoPathCategory;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoCategoryViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private GridCardBinding binding;

    private PhotoGridAdapter adapter;
    private PhotoListView listener;
    private PhotoMode mode;
    private final boolean readonly;

    public PhotoCategoryViewHolder(View itemView, PhotoMode mode, PhotoListView listener, boolean readonly) {
        super(itemView);
        this.context = itemView.getContext();
        this.mode = mode;
        this.listener = listener;
        this.readonly = readonly;
    }

    /**
     * The first branch that matches wins: DAMAGE and ODOMETER use damage labels, then a non-blank
     * category or CATEGORY mode uses path category labels, and anything else falls to the
     * no-category title. Only that last case lowers the footer count, so 5 photos show "4".
     */
    public void bindCategory(String category, List photos) {
        binding = GridCardBinding.bind(itemView);
        adapter = new PhotoGridAdapter(context);
        binding.grid.setAdapter(adapter);

        // mode must be non-null here and in getView, since equals is called on it.
        if (mode.equals(PhotoMode.DAMAGE) || mode.equals(PhotoMode.ODOMETER)) {
            binding.title.setText(DamagePhotoViewLabel.get(category, context).getLabel());
            binding.footer.setText(String.valueOf(photos.size()));
        } else if (!TextUtils2.isBlank(category) || mode.equals(PhotoMode.CATEGORY)) {
            binding.title.setText(PhotoPathCategory.get(category, context).getLabel());
            binding.footer.setText(String.valueOf(photos.size()));
        } else {
            binding.title.setText(context.getText(R.string.photo_category_no_category));
            // On enlève 1 à photos.size()
            binding.footer.setText(String.valueOf(photos.size() - 1));
        }

        // The adapter copies the photos, and the notify call makes the grid redraw from that copy.
        adapter.setItems(photos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner, non-static class, so every cell reads the outer holder's mode, listener and readonly
     * values as they are at draw time.
     */
    private class PhotoGridAdapter extends BaseAdapter {

        private Context context;
        private List<Photo> items = new ArrayList<>();

        PhotoGridAdapter(Context context) {
            this.context = context;
        }

        /**
         * Replaces the whole contents rather than appending. The raw list is copied as is, so its
         * elements are taken to be Photo or null.
         */
        public void setItems(List items) {
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, so ids are not stable across setItems calls.
            return position;
        }

        /**
         * convertView is never reused, so every call builds a new cell.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            PhotoImageView imageView;
            if (mode.equals(PhotoMode.PATH_UNITARY)){
                imageView = new PhotoImageView(context, null);
            } else {
                imageView = new PhotoImageView(context);
            }
            // The cell is the grid_width dimension wide and 20 pixels taller than grid_height.
            imageView.setLayoutParams(new AbsListView.LayoutParams(context.getResources().getDimensionPixelSize(R.dimen.grid_width), context.getResources().getDimensionPixelSize(R.dimen.grid_height) + 20));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The path callback is attached only when the listener also implements
            // PhotoPathCallback.
            if (listener instanceof PhotoPathCallback) {
                imageView.setPhotoListPathView((PhotoPathCallback) listener);
            }

            Photo photo = items.get(position);

            // Called for empty slots too, with a null photo.
            imageView.setPhoto(null, photo);

            // An empty slot is clickable only with a path callback. Otherwise it has no click
            // handler at all.
            if (photo == null) {
                if (listener instanceof PhotoPathCallback) {
                    imageView.setOnClickListener(this::onEmptyClick);
                }
            } else {
                imageView.setOnClickListener(v -> onPhotoClick(photo, v));
            }

            // These two modes return the bare image, with no caption.
            if (mode.equals(PhotoMode.DAMAGE) || mode.equals(PhotoMode.ODOMETER)) {
                return imageView;
            } else {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
                linearLayout.setOrientation(LinearLayout.VERTICAL);
                linearLayout.addView(imageView);

                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                // Captions are cut to two lines, with an ellipsis at the end.
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.grid_card_description));

                if (photo != null) {
                    // The category labels are joined by a newline, so a category and its
                    // subcategory fit the two caption lines.
                    textView.setText(photo.getFullCategoryLabel(context, "\n"));
                }

                linearLayout.addView(textView);
                return linearLayout;
            }
        }

        private void onPhotoClick(Photo photo, View v) {
            listener.openViewer(photo, readonly);
        }

        /**
         * The cast holds because this handler is registered only when the listener is a
         * PhotoPathCallback. A null path view is passed, so no slot is chosen.
         */
        private void onEmptyClick(View v) {
            ((PhotoPathCallback) listener).onAddPhotoRequested(null);
        }
    }
}
