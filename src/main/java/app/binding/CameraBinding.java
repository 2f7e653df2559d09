/*
 * Wraps the views of the camera_activity layout in one object with one final field per view, so
 * callers reach them without doing their own lookups. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks each id up in a fixed order, throws on the first required
 * view that is missing, and casts the root to ConstraintLayout. The flash, switch and gallery
 * buttons are stored as found and can stay null; every other field is checked and is never null
 * once construction succeeds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.otaliastudios.cameraview.CameraView;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class CameraBinding {
    private final ConstraintLayout root;

    public final CameraView cameraView;

    public final TextView label;

    /**
     * Not checked by bind, so this can be null when the layout lacks the view; the same holds for
     * switchButton and galleryButton, so test them before use.
     */
    public final ImageButton flashButton;

    public final ImageButton switchButton;

    public final ImageView overlayImage;

    public final ImageButton galleryButton;

    public final ImageView thumbnail;

    public final AppCompatImageView badge;

    private CameraBinding(
            ConstraintLayout root,
            CameraView cameraView,
            TextView label,
            ImageButton flashButton,
            ImageButton switchButton,
            ImageView overlayImage,
            ImageButton galleryButton,
            ImageView thumbnail,
            AppCompatImageView badge
    ) {
        this.root = root;

        this.cameraView = cameraView;

        this.label = label;

        this.flashButton = flashButton;

        this.switchButton = switchButton;

        this.overlayImage = overlayImage;

        this.galleryButton = galleryButton;

        this.thumbnail = thumbnail;

        this.badge = badge;

    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Passes a null parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    public static CameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater uses parent only to build layout params and
        // returns the layout's own root; attaching is left to addView below, so the value passed
        // to bind is that root and not the parent.
        View root = inflater.inflate(R.layout.camera_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Required ids are checked in the order camera, label, overlay_image, thumbnail, badge, and
     * only the first one missing is reported; a rootView that is not a ConstraintLayout fails with
     * ClassCastException at the cast below.
     */
    public static CameraBinding bind(View rootView) {
        int id;
        id = R.id.camera;
        CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
        if (null == cameraView) {
            throw missingId(rootView, id);
        }

        id = R.id.label;
        TextView label = ViewBindings.findChildViewById(rootView, id);
        if (null == label) {
            throw missingId(rootView, id);
        }

        // The three buttons are optional in the layout and may be null.
        id = R.id.flash_button;
        ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);

        id = R.id.switch_camera_button;
        ImageButton switchButton = ViewBindings.findChildViewById(rootView, id);

        id = R.id.overlay_image;
        ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
        if (null == overlayImage) {
            throw missingId(rootView, id);
        }

        id = R.id.gallery_button;
        ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);

        id = R.id.thumbnail;
        ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
        if (null == thumbnail) {
            throw missingId(rootView, id);
        }

        id = R.id.badge;
        AppCompatImageView badge = ViewBindings.findChildViewById(rootView, id);
        if (null == badge) {
            throw missingId(rootView, id);
        }

        return new CameraBinding(
                (ConstraintLayout) rootView,
                cameraView,
                label,
                flashButton,
                switchButton,
                overlayImage,
                galleryButton,
                thumbnail,
                badge
        );
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missingId(...) and the
     * compiler sees that branch end; getResourceName turns the int id into its full resource name
     * for the message.
     */
    private static NullPointerException missingId(View rootView, int id) {
        final String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
