/*
 * Holds typed references to the views of the vehicle photos layout. bind looks up every required
 * id under a root view and fails at once if one is absent. It then hands the views, in a fixed
 * order, to the private constructor, which casts them by position. inflate builds the layout with
 * no parent and binds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.HackyViewPager;

/**
 * View binding of pvo_activity_vehicle_photos: the photo pager, its position and label, and the
 * back, crop, delete and share buttons.
 */
public final class PvoActivityVehiclePhotosBinding {
    private final RelativeLayout rootView;

    public final HackyViewPager viewPager;
    public final ProgressBar progressBar;
    public final TextView labelText;
    public final TextView positionText;
    public final ImageButton backButton;
    public final ImageButton cropButton;
    public final ImageButton deleteButton;
    public final ImageButton shareButton;

    /**
     * Index 0 is the pager and 7 the share button: the ids array in bind must keep this exact
     * order, or a view lands in the wrong field or fails its cast.
     */
    private PvoActivityVehiclePhotosBinding(RelativeLayout rootView, View[] views) {
        this.rootView = rootView;
        this.viewPager = (HackyViewPager) views[0];
        this.progressBar = (ProgressBar) views[1];
        this.labelText = (TextView) views[2];
        this.positionText = (TextView) views[3];
        this.backButton = (ImageButton) views[4];
        this.cropButton = (ImageButton) views[5];
        this.deleteButton = (ImageButton) views[6];
        this.shareButton = (ImageButton) views[7];
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static PvoActivityVehiclePhotosBinding inflate(LayoutInflater inflater) {
        // With no parent and no attachment, the caller must put getRoot() into its window or
        // container itself.
        return bind(inflater.inflate(R.layout.pvo_activity_vehicle_photos, null, false));
    }

    public static PvoActivityVehiclePhotosBinding bind(View rootView) {
        int[] ids = {R.id.view_pager, R.id.progress_bar, R.id.label_text, R.id.position_text,
                R.id.back_button, R.id.crop_button, R.id.delete_button, R.id.share_button};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message names the missing resource, so a layout edit that drops a view shows
                // which one at bind time.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // This cast needs the layout's top element to be a RelativeLayout.
        return new PvoActivityVehiclePhotosBinding((RelativeLayout) rootView, views);
    }
}
