/*
 * Inflates or wraps a layout whose RelativeLayout root contains one required camera preview view,
 * and exposes both the preview and the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraSourcePreview;

public final class CameraPreviewBinding {
    private final RelativeLayout rootView;
    public final CameraSourcePreview cameraPreview;

    private CameraPreviewBinding(RelativeLayout rootView, CameraSourcePreview cameraPreview) {
        this.rootView = rootView;
        this.cameraPreview = cameraPreview;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout's root parameters are not resolved against any
     * container.
     */
    public static CameraPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps the returned view as
        // the layout root rather than the parent. When attachToParent is true, parent must be
        // non-null or addView throws.
        View view = inflater.inflate(R.layout.view_camera_preview, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CameraPreviewBinding bind(View view) {
        CameraSourcePreview cameraPreview = ViewBindings.findChildViewById(view, R.id.preview);
        // Only one child is required, so no running ID variable is needed and the message names
        // the preview ID directly.
        if (cameraPreview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.preview)));
        }
        return new CameraPreviewBinding((RelativeLayout) view, cameraPreview);
    }
}
