/*
 * setPhoto keeps the slot's path view and photo, and a drag later hands these on.
 * setPhotoListPathView must run before any drag, because it stores the callback and installs both
 * listeners; without that call the view shows photos but never starts or accepts a drag.
 */
package fr.evvivex.pvo2mobility.ui.common.photo;

import android.content.ClipData;
import android.content.Context;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import com.squareup.picasso.Picasso;

import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;

import path.PhotoPathCallback;

/**
 * A photo of the photo list, or the empty slot of a path view. With a PhotoPathCallback set, a
 * long press drags the photo (its id as plain text); dropping it on another PhotoImageView swaps
 * the two slots, dropping it on the screen's drop zone deletes it.
 */
public class PhotoImageView extends AppCompatImageView {

    private PhotoPathCallback callback;
    private PhotoPathView pathView;
    private Photo photo;

    public PhotoImageView(Context context) {
        super(context);
    }

    public PhotoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoListPathView(PhotoPathCallback callback) {
        this.callback = callback;
        setOnLongClickListener(this::startPhotoDrag);
        setOnDragListener(this::onPhotoDrag);
    }

    public void display(PhotoPathView pathView, Photo photo) {
        setPhoto(pathView, photo);
    }

    /**
     * A photo needs a non-null url with a non-empty vg string to load; otherwise any pending
     * Picasso load into this view is cancelled, so it cannot replace the camera icon later.
     */
    public void setPhoto(PhotoPathView pathView, Photo photo) {
        this.pathView = pathView;
        this.photo = photo;
        if (photo != null && photo.getUrl() != null && TextUtils2.isNotEmpty(photo.getUrl().getVg())) {
            // Clears the dashed border that an empty slot may have left.
            setBackground(null);
            Picasso.with(getContext()).load(photo.getUrl().getVg()).placeholder(R.drawable.progress_animation).into(this);
        } else {
            Picasso.with(getContext()).cancelRequest(this);
            setImageResource(R.drawable.ic_camera);
            setBackgroundResource(R.drawable.bg_color_circular_dashed_border);
        }
    }

    private boolean startPhotoDrag(View view) {
        // An empty slot cannot be dragged; returning false leaves the long press unconsumed.
        if (photo == null) {
            return false;
        }
        callback.setDropHighlight(true);
        // This view is passed as the local state, which ACTION_DROP reads to find the source slot
        // and photo.
        return startDragAndDrop(ClipData.newPlainText("photo", photo.getId()), new DragShadowBuilder(this), this, 0);
    }

    private boolean onPhotoDrag(View view, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DRAG_STARTED:
                // Only drags started by a PhotoImageView are accepted; returning false declines
                // the drag for this view.
                return event.getLocalState() instanceof PhotoImageView;
            case DragEvent.ACTION_DRAG_LOCATION:
                NestedScrollView scrollView = callback.getScrollView();
                if (scrollView != null) {
                    // Example: a height of 200 gives edge 50; y 30 scrolls up 50, y 180 scrolls
                    // down 50, and y 100 does not scroll.
                    int edge = getHeight() / 4;
                    scrollView.smoothScrollBy(0, event.getY() < edge ? -edge : (event.getY() > getHeight() - edge ? edge : 0));
                }
                return true;
            case DragEvent.ACTION_DROP:
                PhotoImageView source = (PhotoImageView) event.getLocalState();
                // Dropping a photo on its own slot changes nothing.
                if (source != this) {
                    // The target photo may be null when the target slot is empty.
                    callback.onPhotoPairSwapped(source.pathView, source.photo, pathView, photo);
                }
                return true;
            case DragEvent.ACTION_DRAG_ENDED:
                // Clears the highlight set in startPhotoDrag, whether or not the drag ended in a
                // drop.
                callback.setDropHighlight(false);
                return true;
            default:
                return true;
        }
    }
}
