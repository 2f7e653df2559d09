/*
 * Drives the preparation screens end to end under Robolectric, logged in with the workshop
 * credentials the constructor passes to the base class. Each test builds an activity, uses await
 * to wait until data loaded from the backend shows in the views, then acts through clicks, menu
 * items or delivered activity results, and checks the intent that next(...) returns for the screen
 * expected to start. clearStarts empties the application's queue of started activities before each
 * test, so next sees only starts the test caused. openList and openSheet are the shared entry
 * points and wait until the list or the sheet has content. The VIN test sets a system property for
 * the camera image and clears it in a finally block.
 */
package fr.evvivex.pvo2mobility.ui.preparation;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.FilterFormBinding;

import backend.StandInTestBase;

import camera.CameraSource;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopActionEnum;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.service.notification.NotificationService;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveScreensTest;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockScreensTest;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preparation screens, as the workshop head, from the login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PreparationScreensTest extends StandInTestBase {

    /**
     * The base class logs in with these credentials, so every screen here runs with that user's
     * rights and data.
     */
    public PreparationScreensTest() {
        super("workshop", "workshop123");
    }

    @Before
    public void clearStarts() {
        // Without this, an activity start left queued by an earlier test could be the one
        // next(...) returns.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
    }

    /**
     * Reads the RecyclerView's laid-out child views, not its adapter items, so a row counts only
     * once it is on screen; the tall h1200dp screen lets all seeded rows fit. A child without the
     * plate label is skipped rather than failing.
     */
    private static List<String> plates(PreparationActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        List<String> plates = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView plate = recycler.getChildAt(i).findViewById(R.id.summary_2_label_seven);
            if (plate != null) {
                plates.add(plate.getText().toString());
            }
        }
        return plates;
    }

    private static PreparationActivity openList(Intent intent) {
        // setup() runs the full create, start and resume sequence, so the list starts loading
        // before the wait below.
        PreparationActivity list = Robolectric.buildActivity(PreparationActivity.class, intent).setup().get();
        // The vehicles with a workshop step still open, 1010 and 1001, and the incoming 1004.
        await(() -> plates(list).equals(List.of("GB-724-XD", "GH-512-KL", "DA-145-MV")));
        return list;
    }

    @Test
    public void theDrawerListsTheVehiclesInPreparationAndASearchedOneOpensItsSheet() {
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_preparation, 0);
        // The drawer item started the list; the intent returned by next is built into a real
        // activity, so the list is opened the way the drawer opens it.
        PreparationActivity list = openList(next(screen, PreparationActivity.class));

        // The search box is the action view of the options menu's search item; setQuery with
        // submit set to true applies the query as a submitted search.
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_action_search).getActionView();
        search.setQuery("GH-512", true);
        await(() -> plates(list).equals(List.of("GH-512-KL")));
        // The first row must start at or below the point where the title ends.
        ReceiveScreensTest.assertBelow(list.findViewById(R.id.title_view), ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));
        // Its workshop steps show: the mechanical one, late.
        View row = ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0);
        // A non-zero width means both step icons were laid out and not hidden.
        assertTrue(row.findViewById(R.id.image_nine).getWidth() > 0 && row.findViewById(R.id.image_ten).getWidth() > 0);
        // The add button in the bottom end corner.
        View add = list.findViewById(R.id.fab_menu);
        // The button's left edge must lie past half the parent's width and its top past half its
        // height; with a 360-pixel-wide parent, left must exceed 180.
        assertTrue(add.getLeft() > ((View) add.getParent()).getWidth() / 2 && add.getTop() > ((View) add.getParent()).getHeight() / 2);

        row.performClick();
        // The row found by searching for GH-512 belongs to vehicle 1001, so its sheet is started
        // with that id.
        assertEquals("1001", next(list, PreparationSheetActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    public void theFilterKeepsTheChosenWorkshopStep() throws ReflectiveOperationException {
        PreparationActivity list = openList(new Intent());
        // The menu made again once the list is shown keeps its filter action.
        list.invalidateOptionsMenu();
        // Idling the main looper lets the rebuilt menu be created before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(list).getOptionsMenu().findItem(R.id.menu_action_filter).isVisible());
        shadowOf(list).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = next(list, PreparationFilterActivity.class);
        // The filter travels to its screen as a Parcelable extra; its list of available types
        // gives the position of each workshop step.
        List<WorkShopType> types = ((PreparationFilter) toFilter.getParcelableExtra("preparation.list.filter")).getAvailable().getTypes();

        PreparationFilterActivity filterScreen = Robolectric.buildActivity(PreparationFilterActivity.class, toFilter).setup().get();
        // The form binding is private, so it is read through reflection; renaming the field makes
        // getDeclaredField throw NoSuchFieldException.
        Field field = PreparationFilterActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        FilterFormBinding form = (FilterFormBinding) field.get(filterScreen);
        // The call ticks BODY_PREPARATION as a multi-choice dialog click would, using that type's
        // position in the filter's available types; onCancel below closes the choice.
        form.fifthSpinner.onClick(null, types.indexOf(WorkShopType.BODY_PREPARATION), true);
        form.fifthSpinner.onCancel(null);
        // Idling lets the chosen step reach the form before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filterScreen).clickMenuItem(R.id.menu_confirm_option);
        assertTrue(filterScreen.isFinishing());

        // The filter screen's result intent is delivered back to the list as the answer to the
        // request that opened the filter.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        // With the body preparation step chosen, GB-724-XD, vehicle 1010, is the one left.
        await(() -> plates(list).equals(List.of("GB-724-XD")));
    }

    private static PreparationSheetActivity openSheet(String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PreparationSheetActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        PreparationSheetActivity sheet = Robolectric.buildActivity(PreparationSheetActivity.class, intent).setup().get();
        // The sheet counts as open once at least one step button has been added to the steps
        // layout.
        await(() -> ((LinearLayout) sheet.findViewById(R.id.preparation_sheet_steps)).getChildCount() > 0);
        return sheet;
    }

    @Test
    public void anInStockVehicleShowsItsNextStepAndTheAdministrativeEntryTakesAnIncomingOneIn() {
        // 1010 in stock: its administrative entry done, its body work is next.
        Button body = (Button) ((LinearLayout) openSheet("1010").findViewById(R.id.preparation_sheet_steps)).getChildAt(0);
        // The expected label is BODY_ENTRY's string resource, read through the button's own
        // context.
        assertEquals(body.getContext().getString(WorkShopActionEnum.BODY_ENTRY.getRessource()), body.getText().toString());

        // The incoming 1004 is listed for it, and its row opens its sheet.
        PreparationActivity list = openList(new Intent());
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        PreparationSheetActivity incoming = openSheet(next(list, PreparationSheetActivity.class).getStringExtra("vehicle.id"));
        Button entry = (Button) ((LinearLayout) incoming.findViewById(R.id.preparation_sheet_steps)).getChildAt(0);
        assertEquals(incoming.getString(WorkShopActionEnum.ADMINISTRATIVE_ENTRY.getRessource()), entry.getText().toString());
        entry.performClick();
        // After the administrative entry, the test waits for the sheet's empty view to become
        // visible.
        await(() -> incoming.findViewById(R.id.preparation_sheet_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aWorkshopStepRunsAndTheSheetShowsTheNextOne() {
        PreparationSheetActivity sheet = openSheet("1001");
        LinearLayout steps = sheet.findViewById(R.id.preparation_sheet_steps);
        // The mechanical work is started: its step offers to end it.
        Button end = (Button) steps.getChildAt(0);
        assertEquals(sheet.getString(2131887373), end.getText().toString());

        end.performClick();
        // Ending the step sets a result on the sheet; the test waits for it before checking its
        // extra.
        await(() -> shadowOf(sheet).getResultIntent() != null);

        // The default false makes a missing refresh extra fail the assertion.
        assertTrue(shadowOf(sheet).getResultIntent().getBooleanExtra("activity.refresh", false));
        // The first button's label must change from the one that was just tapped.
        await(() -> !sheet.getString(2131887373).equals(((Button) steps.getChildAt(0)).getText().toString()));

        // On through the steps to the photos: one tap on "Photos taken", and the display is next.
        String photos = sheet.getString(WorkShopActionEnum.PHOTO.getRessource());
        String shown;
        do {
            // The label is read before the click, so the loop stops after the photo step itself
            // has been tapped.
            shown = ((Button) steps.getChildAt(0)).getText().toString();
            steps.getChildAt(0).performClick();
            // The lambda needs an effectively final copy of the label, since shown is reassigned
            // on each turn.
            String tapped = shown;
            await(() -> !tapped.equals(((Button) steps.getChildAt(0)).getText().toString()));
        } while (!photos.equals(shown));
        assertEquals(sheet.getString(WorkShopActionEnum.EXHIBITION.getRessource()), ((Button) steps.getChildAt(0)).getText().toString());
    }

    @Test
    public void thePlatePhotoFindsTheVehicleAndOpensItsSheet() throws IOException {
        // Granting these permissions keeps the flow from stopping at a permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        PreparationActivity list = openList(new Intent());
        list.findViewById(R.id.fab1).performClick();
        Intent camera = next(list, CameraActivity.class);
        // The plate picture is written to the file named in the camera intent's EXTRA_OUTPUT Uri.
        StockScreensTest.picture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), "GH-512-KL", 110);
        // The delivered result carries no data; the picture exists only in the output file written
        // above.
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The plate GH-512-KL is read from the picture and leads to vehicle 1001's sheet.
        assertEquals("1001", next(list, PreparationSheetActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    public void theVinScanFindsTheVehicleAndOpensItsSheet() throws IOException {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        PreparationActivity list = openList(new Intent());
        list.findViewById(R.id.fab2).performClick();
        Intent scan = next(list, ScanVINStockActivity.class);
        File vin = StockScreensTest.picture(new File(list.getCacheDir(), "vin.jpg"), "VF3LBYHZPLS512345", 56);
        // The scanner is built only after this property holds the picture's path.
        System.setProperty(CameraSource.IMAGE_PROPERTY, vin.getPath());
        try {
            ScanVINStockActivity scanner = Robolectric.buildActivity(ScanVINStockActivity.class, scan).setup().get();
            await(scanner::isFinishing);
            assertEquals("1001", next(scanner, PreparationSheetActivity.class).getStringExtra("vehicle.id"));
        } finally {
            // Clearing it in finally keeps later tests in the same JVM from seeing the property,
            // even if an assertion fails.
            System.clearProperty(CameraSource.IMAGE_PROPERTY);
        }
    }

    @Test
    public void aWorkshopPushOpensTheVehiclesSheetOverTheList() {
        // The payload's body_loc_args is a JSON array whose one element, 1001, is the vehicle id
        // the sheet is opened with.
        NotificationService service = notifications.NotificationsTest.receive("title", "Mechanical preparation",
                "body", "Prepare the vehicle", "click_action", "MECHANICAL_PREPARATION", "tag", "303", "body_loc_args", "[\"1001\"]");

        Notification shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The content intent saved several intents as a back stack: the list first, then the sheet
        // on top of it.
        Intent[] stack = shadowOf(shown.contentIntent).getSavedIntents();
        assertEquals(PreparationActivity.class.getName(), stack[0].getComponent().getClassName());
        assertEquals(PreparationSheetActivity.class.getName(), stack[1].getComponent().getClassName());
        assertEquals("1001", stack[1].getStringExtra("vehicle.id"));
    }
}
