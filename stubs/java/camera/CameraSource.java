// Stand-in for the camera source of the Mobile Vision samples (a device: the camera), under the name
// the code gives it: instead of camera previews it feeds its detector, at the requested rate, frames
// of the image file named by the system property camera.source.image, zoomed in at the centre as
// doZoom asks.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.FileInputStream;
import java.io.IOException;

public class CameraSource {
    public static final String IMAGE_PROPERTY = "camera.source.image";
    private static final float MAX_ZOOM = 4f;
    private final Detector<?> detector;
    private float fps = 30f;
    private volatile float zoom = 1f;
    private volatile boolean running;
    private Thread frames;
    private Bitmap image;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    /** Starts the frames; the preview surface is not drawn on. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        return start();
    }

    /** Starts the frames; fails when the image file is not set or cannot be read. */
    public synchronized CameraSource start() throws IOException {
        if (running) {
            return this;
        }
        String path = System.getProperty(IMAGE_PROPERTY);
        image = null;
        if (path != null) {
            try (FileInputStream in = new FileInputStream(path)) {
                image = BitmapFactory.decodeStream(in);
            }
        }
        if (image == null) {
            throw new IOException("No camera image: set " + IMAGE_PROPERTY + " to a readable image file (now " + path + ")");
        }
        running = true;
        frames = new Thread(this::feed, "camera-source");
        frames.start();
        return this;
    }

    private void feed() {
        long started = System.currentTimeMillis();
        for (int id = 0; running; id++) {
            float z = zoom;
            int w = Math.round(image.getWidth() / z);
            int h = Math.round(image.getHeight() / z);
            Bitmap bitmap = z == 1f ? image : Bitmap.createBitmap(image, (image.getWidth() - w) / 2, (image.getHeight() - h) / 2, w, h);
            detector.receiveFrame(new Frame.Builder().setBitmap(bitmap).setId(id)
                    .setTimestampMillis(System.currentTimeMillis() - started).build());
            try {
                Thread.sleep((long) (1000 / fps));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Stops the frames and waits for the one being detected. */
    public void stop() {
        Thread thread;
        synchronized (this) {
            running = false;
            thread = frames;
            frames = null;
        }
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops and releases the detector. */
    public void release() {
        stop();
        detector.release();
    }

    /** Multiplies the zoom by scale, between 1 and 4. */
    public void doZoom(float scale) {
        zoom = Math.max(1f, Math.min(zoom * scale, MAX_ZOOM));
    }

    /** The size of the frames, or null before start. */
    public Size getPreviewSize() {
        return image == null ? null : new Size(image.getWidth(), image.getHeight());
    }

    public static class Builder {
        private final CameraSource source;

        public Builder(Context context, Detector<?> detector) {
            source = new CameraSource(detector);
        }

        /** Ignored: there is one source. */
        public Builder setFacing(int facing) {
            return this;
        }

        /** Ignored: frames have the image's size. */
        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            source.fps = fps;
            return this;
        }

        /** Ignored: there is no flash. */
        public Builder setFlashMode(String mode) {
            return this;
        }

        /** Ignored: the image is always in focus. */
        public Builder setFocusMode(String mode) {
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
