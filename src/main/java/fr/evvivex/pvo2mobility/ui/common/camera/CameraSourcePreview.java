package fr.evvivex.pvo2mobility.ui.common.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import camera.CameraSource;

import java.io.IOException;

/**
 * Shows a camera source's preview on a surface and runs the source while the screen needs it.
 */
public class CameraSourcePreview extends FrameLayout {

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts the source on this preview's surface; a source that cannot start throws IOException.
     */
    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        cameraSource.start(surfaceView.getHolder());
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }
}
