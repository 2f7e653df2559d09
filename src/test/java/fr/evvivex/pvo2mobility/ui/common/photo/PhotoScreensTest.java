/*
 * Drives four photo screens as Robolectric activities (share, category list, camera, path list),
 * with the seller logged in by the base against the test backend. Photos are made in memory: jpeg
 * draws a small blue bitmap, vehicleWithPhoto uploads it as a base64 data URI to vehicle 1001 and
 * reloads the vehicle, and result blocks on a repository stream through LoginTest.await. The
 * backend is reset before each test, so one test's uploads do not carry into the next. The camera
 * tests run with the CameraDeviceStandIn shadow through @Config.
 */
package fr.evvivex.pvo2mobility.ui.common.photo;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.data.DataRepository;

import backend.StandInTestBase;

import com.otaliastudios.cameraview.CameraDeviceStandIn;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoShareActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The photo screens, logged in as seller against the backend stand-in, on stock vehicle 1001. */
@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest extends StandInTestBase {

    /**
     * Passes the seller's login to the base, which logs in before each test.
     */
    public PhotoScreensTest() {
        super("seller", "seller123");
    }

    static <T> T result(io.reactivex.rxjava3.core.Observable<T> call) {
        // One reference holds either answer: onNext and onError both set it, and the instanceof
        // check after the wait tells them apart.
        AtomicReference<Object> answer = new AtomicReference<>();
        call.subscribe(answer::set, answer::set);
        await(() -> answer.get() != null);
        // An error becomes an AssertionError, so tests need no throws clause and still show the
        // cause.
        if (answer.get() instanceof Throwable) {
            throw new AssertionError((Throwable) answer.get());
        }
        return (T) answer.get();
    }

    private static byte[] jpeg() {
        // A 64 by 48 bitmap erased to blue and compressed at quality 90 gives small, real JPEG
        // bytes for uploads and gallery files.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Vehicle 1001 after one photo of the given category was uploaded to it. */
    static Vehicle vehicleWithPhoto(DataRepository repository, String category, String subcategory) {
        String dataUri = "data:image/jpg;base64," + Base64.encodeToString(jpeg(), Base64.DEFAULT);
        // Every upload here uses rank 1 whatever the category. The vehicle is then read again in
        // the stockSheet view so its photos include the new one.
        result(repository.savePhoto("1001", dataUri, category, subcategory, 1, false, false));
        return result(repository.getVehicle("1001", "stockSheet"));
    }

    static byte[] served(Photo photo) {
        // Reads the HD variant's bytes straight from its URL, and an IOException is wrapped as an
        // AssertionError.
        try (InputStream in = new URL(photo.getUrl().getHd()).openStream()) {
            return in.readAllBytes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The share screen opens with photo 0 from the extra, and the test ticks photo 1. Expecting
     * both in one multiple-send intent means photo 0 starts selected.
     */
    @Test
    public void theShareScreenSendsTheSelectedPhotos() {
        vehicleWithPhoto(repository, "PROFILE", "LEFT");
        Vehicle vehicle = vehicleWithPhoto(repository, "INTERIOR", "DRIVER");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoShareActivity.class);
        intent.putExtra("vehicle.details", vehicle);
        intent.putExtra("photos", vehicle.getPhotos().get(0));
        PhotoShareActivity share = Robolectric.buildActivity(PhotoShareActivity.class, intent).setup().get();
        // Runs posted main-thread work so the grid's rows exist before they are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Empties the queue of started activities so that next() below sees only what sharing
        // starts.
        while (shadowOf(share).getNextStartedActivity() != null) {
            // the screens started before this one
        }
        // The second photo is ticked in the grid, then both are shared.
        android.view.View second = ((GridView) share.findViewById(R.id.grid_view)).getChildAt(1);
        second.findViewById(R.id.image).performClick();
        // The photo shows as selected.
        android.widget.ImageView mark = second.findViewById(R.id.icon);
        // isShown also needs every ancestor to be visible, and the mark must carry an image.
        assertTrue(mark.isShown() && mark.getDrawable() != null);
        assertTrue(shadowOf(share).clickMenuItem(R.id.action_share));
        // The send intent comes wrapped in a chooser, as its EXTRA_INTENT.
        Intent send = next(share, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(2, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    /**
     * A PROFILE photo and then an INTERIOR one give two headed rows in the category list, Interior
     * first, each with one labelled photo.
     */
    @Test
    public void theCategoryListHeadsThePhotosByTheirCategory() {
        vehicleWithPhoto(repository, "PROFILE", "LEFT");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PhotoListActivity.class);
        intent.putExtra("vehicle.details", vehicleWithPhoto(repository, "INTERIOR", "DRIVER"));
        intent.putExtra("photo.mode", "CATEGORY");
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = list.findViewById(R.id.photo_list);
        assertEquals("Interior", ((TextView) rows.getChildAt(0).findViewById(R.id.grid_title)).getText().toString());
        assertEquals("Profile", ((TextView) rows.getChildAt(1).findViewById(R.id.grid_title)).getText().toString());
        // Under each heading the list shows the one photo of that category, labelled with it.
        for (int row = 0; row < 2; row++) {
            android.widget.GridView grid = rows.getChildAt(row).findViewById(R.id.grid);
            assertEquals(1, grid.getChildCount());
            // Child 1 of a cell is read as its label, which must begin with the row's heading,
            // such as a label starting "Interior" under Interior.
            String label = ((TextView) ((android.view.ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString();
            assertTrue(label.startsWith(((TextView) rows.getChildAt(row).findViewById(R.id.grid_title)).getText().toString()));
        }
    }

    /**
     * Camera: titles come from the extras, the template badge sits above the buttons, no switch
     * button shows, and the click writes a picture to EXTRA_OUTPUT.
     */
    @Test
    @Config(shadows = CameraDeviceStandIn.class)
    public void theCameraWritesThePictureItTakes() {
        // Granted before the activity is built, so its setup already holds the camera permission.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        java.io.File output = new java.io.File(ApplicationProvider.getApplicationContext().getCacheDir(), "IMG_test.jpg");
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(output));
        intent.putExtra("photo.path.title", "Profile - Left");
        intent.putExtra("photo.path.template", R.drawable.template_vehicle_frame);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
        assertEquals("Profile - Left", camera.getTitle().toString());
        assertEquals("Profile - Left", ((TextView) camera.findViewById(R.id.label)).getText().toString());
        // The template is over the preview, above the buttons.
        assertEquals(android.view.View.VISIBLE, camera.findViewById(R.id.badge).getVisibility());
        int[] template = new int[2];
        int[] shutter = new int[2];
        camera.findViewById(R.id.badge).getLocationInWindow(template);
        camera.findViewById(R.id.flash_button).getLocationInWindow(shutter);
        // The badge's bottom, its top plus its height, may not go below the flash button's top, in
        // window coordinates.
        assertTrue(template[1] + camera.findViewById(R.id.badge).getHeight() <= shutter[1]);
        // No code switches the camera: no switch button shows.
        assertFalse(camera.findViewById(R.id.switch_camera_button).isShown());

        camera.findViewById(R.id.flash_button).performClick();
        // The screen finishes by itself after the picture, so the test waits for isFinishing.
        await(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // A non-empty file shows the picture was written where EXTRA_OUTPUT points.
        assertTrue(output.length() > 0);
    }

    /**
     * The camera must replace an existing one-byte file of the same name with the new picture.
     */
    @Test
    @Config(shadows = CameraDeviceStandIn.class)
    public void theCameraWritesOverAnEarlierPictureOfTheSameName() throws Exception {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).grantPermissions(android.Manifest.permission.CAMERA);
        java.io.File output = new java.io.File(ApplicationProvider.getApplicationContext().getCacheDir(), "IMG_test.jpg");
        // A picture taken earlier in the same second left a file of that name.
        java.nio.file.Files.write(output.toPath(), new byte[] {1});
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CameraActivity.class);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(output));
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

        camera.findViewById(R.id.flash_button).performClick();
        await(camera::isFinishing);
        // The old file held one byte, so a longer file means the new picture replaced it.
        assertTrue(output.length() > 1);
    }

    /**
     * Path list: with ranks 1 and 2 taken, Add fills slot 3 from a gallery pick and the screen
     * then asks for slot 4. Tapping slot 3 opens the viewer on it.
     */
    @Test
    public void thePhotoListFillsTheNextPathSlotFromTheGallery() throws Exception {
        String dataUri = "data:image/jpg;base64," + Base64.encodeToString(jpeg(), Base64.DEFAULT);
        // Two category photos, ranks 1 and 2, before the path is chosen.
        result(repository.savePhoto("1001", dataUri, "PROFILE", "LEFT", 1, false, false));
        result(repository.savePhoto("1001", dataUri, "INTERIOR", "DRIVER", 2, false, false));
        // Path 1 is chosen for the vehicle after both uploads, and the vehicle comes back in the
        // stockSheet view.
        Vehicle vehicle = result(repository.saveVehiclePhotoPath("1001", 1, "stockSheet"));
        android.app.Application app = ApplicationProvider.getApplicationContext();
        // Camera and gallery permissions and the camera feature are set before the activity is
        // built, so its setup sees them.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = new Intent(app, PhotoListActivity.class);
        intent.putExtra("vehicle.details", vehicle);
        intent.putExtra("photo.mode", "PATH_UNITARY");
        PhotoListActivity list = Robolectric.buildActivity(PhotoListActivity.class, intent).setup().get();
        assertEquals("Parcours standard", ((TextView) list.findViewById(R.id.path_title)).getText().toString());
        // Each slot is a card of the grid's width; the photos beyond the path come under their title.
        androidx.recyclerview.widget.RecyclerView slots = list.findViewById(R.id.path_grid);
        assertEquals(list.getResources().getDimensionPixelSize(R.dimen.grid_width), slots.getChildAt(1).findViewById(R.id.photo).getWidth());
        android.view.View others = ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.photo_list)).getChildAt(0);
        assertTrue(others.findViewById(R.id.grid_title).getBottom() <= others.findViewById(R.id.grid).getTop());
        shadowOf(app).clearNextStartedActivities(); // the screens started before this one

        // Add: the chooser opens for the first view that no photo shares the rank of; the user answers with a gallery picture.
        list.findViewById(R.id.add_button).performClick();
        Intent chooser = next(list, Intent.ACTION_CHOOSER);
        // Ranks 1 and 2 are taken, so the slot asked for is 3, whose view is titled Profile -
        // Left.
        assertTrue(chooser.getStringExtra(Intent.EXTRA_TITLE).contains("Profile - Left"));
        java.io.File picture = new java.io.File(app.getCacheDir(), "gallery.jpg");
        java.nio.file.Files.write(picture.toPath(), jpeg());
        // Answers the chooser as the gallery would: RESULT_OK with a file URI to a freshly written
        // JPEG.
        shadowOf(list).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        // The picture fills slot 3 on the stand-in, and the chooser opens again for slot 4.
        assertTrue(next(list, Intent.ACTION_CHOOSER).getStringExtra(Intent.EXTRA_TITLE).contains("Interior - Driver"));
        Photo added = result(repository.getVehicle("1001", "stockSheet")).getPhotos().get(2);
        assertEquals(Integer.valueOf(3), added.getRank());
        assertEquals("PROFILE", added.getCategory());
        // Slot 3 shows it, and the three filled slots show no empty slot's dashed circle.
        await(() -> slots.getChildAt(2).findViewById(R.id.photo).getBackground() == null);
        for (int slot = 0; slot < 3; slot++) {
            assertNull(slots.getChildAt(slot).findViewById(R.id.photo).getBackground());
        }
        slots.getChildAt(2).findViewById(R.id.photo).performClick();
        // The viewer opens on index 2, slot 3's zero-based position.
        assertEquals(2, next(list, PhotoViewerActivity.class).getIntExtra("photos.active.index", -1));
    }
}
