/*
 * Looks up the launcher activity through the package manager and builds it with Robolectric. It
 * then walks the window's view tree, printing each shown TextView, draws the whole decor view into
 * a 1080×1920 bitmap and writes it as a PNG.
 */
package start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric with the backend stand-in running (bash tools/start.sh): the
 * launcher that the manifest names is started, the texts of its views are printed and the screen
 * is saved as target/start/first-screen.png. Not a test: surefire runs it only when asked by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws IOException {
        // The backend is started on port 8089 before any activity is built, so the first screen's
        // requests find it running.
        BackendStandIn.start(8089);
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() runs the launcher to resumed. The decor view is taken so the drawing covers the
        // whole window, not just the content.
        View screen = Robolectric.buildActivity(activityClass(launch), launch).setup().get().getWindow().getDecorView();
        System.out.println("First screen: " + launch.getComponent().getClassName());
        print(screen);
        // The window is measured and laid out explicitly, exactly at 1080×1920 px, before drawing,
        // and the bitmap uses the same size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start/first-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static Class<android.app.Activity> activityClass(Intent launch) {
        try {
            // The launcher class is loaded by name. A missing class becomes an unchecked
            // IllegalStateException, so the caller declares no extra exception.
            return (Class<android.app.Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // Only views that are shown are printed. An empty text prints its hint prefixed "(hint)",
        // or "(empty)" when there is no hint.
        if (view.isShown() && view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText()
                    : text.getHint() != null ? "(hint) " + text.getHint() : "(empty)";
            System.out.println("  " + view.getClass().getSimpleName() + ": " + shown);
        }
        // Recurses depth first into every child of a group, whether the group is shown or not.
        // Hidden TextViews are then skipped by the isShown check above.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
