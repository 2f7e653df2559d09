/*
 * Drives the photo viewer on a vehicle that carries a photo, first through a crop and then through
 * a delete, and checks the backend's copy after each step. The crop screen is built from the
 * intent the viewer starts, and its result is handed back to the viewer by hand. The test then
 * waits until the bytes served for the photo change. The delete is confirmed in its alert dialog
 * and checked by reading the vehicle again from the repository. The helpers come from
 * PhotoScreensTest, and the wait comes from LoginTest.await.
 */
package fr.evvivex.pvo2mobility.ui.common.photo;

import static fr.evvivex.pvo2mobility.ui.common.photo.PhotoScreensTest.result;
import static fr.evvivex.pvo2mobility.ui.common.photo.PhotoScreensTest.served;
import static fr.evvivex.pvo2mobility.ui.common.photo.PhotoScreensTest.vehicleWithPhoto;
import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The photo viewer, logged in as seller against the backend stand-in, on stock vehicle 1001 (a JVM of its own). */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest extends StandInTestBase {

    /**
     * Hands the seller's login and password to the base class.
     */
    public PhotoViewerTest() {
        super("seller", "seller123");
    }

    @Test
    public void theViewerCropsAPhotoThenDeletesIt() {
        Vehicle vehicle = vehicleWithPhoto(repository, "THREE_QUARTER_FRONT", "FRONT_LEFT");
        Photo photo = vehicle.getPhotos().get(0);
        // These are the bytes served for the photo before the crop. The wait further down compares
        // against them, so any change shows that the cropped image was uploaded.
        byte[] uploaded = served(photo);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoViewerActivity.class);
        intent.putExtra("vehicle.details", vehicle);
        // Index 0 opens the viewer on the first photo in the vehicle's list, the same photo taken
        // above.
        intent.putExtra("photos.active.index", 0);
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, intent).setup().get();
        // Runs the work posted to the main looper during setup, so the label is filled in before
        // it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The label joins the display names of the two category codes with " - ".
        assertEquals("Three-quarter front - Front left", ((TextView) viewer.findViewById(R.id.label_text)).getText().toString());

        // Crop: the crop screen gets the photo and the category's framing template, its result is uploaded.
        viewer.findViewById(R.id.crop_button).performClick();
        Intent cropIntent = next(viewer, UCropActivity.class);
        // The default of 0 makes this assertion fail when the intent carries no template extra.
        assertEquals(R.drawable.template_vehicle_frame, cropIntent.getIntExtra(UCrop.EXTRA_TEMPLATE, 0));
        ActivityController<UCropActivity> crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).setup();
        // The crop action is taken once the image has loaded.
        await(() -> shadowOf(crop.get()).clickMenuItem(UCropActivity.MENU_CROP) && crop.get().isFinishing());
        // Getting here means the menu click was retried on each poll until UCrop accepted it and
        // began finishing. Its result code must then be OK.
        assertEquals(Activity.RESULT_OK, shadowOf(crop.get()).getResultCode());
        // Hands the crop screen's result back to the viewer under the intent the viewer started,
        // as the system would when the crop screen returns.
        shadowOf(viewer).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop.get()).getResultIntent());
        await(() -> !java.util.Arrays.equals(uploaded, served(photo)));

        // Delete: once confirmed, the photo leaves the stand-in and the viewer closes with the change.
        viewer.findViewById(R.id.delete_button).performClick();
        // Presses the positive button of the most recent alert, which is the confirmation the
        // delete button opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(viewer::isFinishing);
        // The refresh flag in the result tells the caller that the vehicle changed. If the extra
        // is missing it reads as false and the assertion fails.
        assertTrue(shadowOf(viewer).getResultIntent().getBooleanExtra("activity.refresh", false));
        // Reads the vehicle again through the repository rather than the viewer's copy, so the
        // deletion is checked where it was stored.
        assertTrue(result(repository.getVehicle("1001", "stockSheet")).getPhotos().isEmpty());
    }
}
