/*
 * Exercises the receive screens end to end as the manager user: the list with its search and
 * filter, the timeline, the receive sheet with its saved answers and costs, the failed and
 * congrats screens, and sharing. Tests build screens with open or openList, read private state of
 * a screen through reflection with binding and field, wait with await for loaded data, and then
 * check the intent next(...) returns or the vehicle read back through the repository. clearStarts
 * clears started activities before each test. assertBelow is public and also serves the
 * preparation screens test.
 */
package fr.evvivex.pvo2mobility.ui.receive;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.ListScreenBinding;
import app.binding.MultiSelectFormBinding;
import app.binding.ScreenBinding;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivity;
import fr.evvivex.pvo2mobility.ui.receive.failed.ReceiveFailedActivity;
import fr.evvivex.pvo2mobility.ui.receive.filter.ReceiveFilterActivity;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivity;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockScreensTest;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The receive screens, from the login against the backend stand-in, on the seeded vehicles 1004 and 1005. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ReceiveScreensTest extends StandInTestBase {

    /**
     * The base class logs in with these credentials before each screen is built.
     */
    public ReceiveScreensTest() {
        super("manager", "manager123");
    }

    @Before
    public void clearStarts() {
        // Without this, a start left queued by an earlier test could be what next(...) returns.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
    }

    /**
     * Builds any screen for one vehicle: the id goes in the vehicle.id extra and setup() takes the
     * screen through create, start and resume.
     */
    private static <T extends Activity> T open(Class<T> screen, String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        intent.putExtra("vehicle.id", vehicleId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen's view binding. */
    private static <T> T binding(Activity screen) throws ReflectiveOperationException {
        // The caller's assignment picks T, so a binding of another type fails with a
        // ClassCastException at the caller.
        return field(screen, "binding");
    }

    /** A field the screen keeps. */
    @SuppressWarnings("unchecked")
    private static <T> T field(Activity screen, String name) {
        try {
            // getDeclaredField looks only at the runtime class itself, so a field declared in a
            // superclass is not found; the exception becomes an AssertionError that fails the
            // test.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            // The cast is unchecked; a type mismatch surfaces where the caller uses the value.
            return (T) field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Same approach as the preparation list, but here the plate is in the
     * detail_panel_address_text label; only laid-out child rows are read.
     */
    private static List<String> plates(ReceiveActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        List<String> plates = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView plate = recycler.getChildAt(i).findViewById(R.id.detail_panel_address_text);
            if (plate != null) {
                plates.add(plate.getText().toString());
            }
        }
        return plates;
    }

    /** lower starts below where upper ends, on the laid-out screen. */
    public static void assertBelow(View upper, View lower) {
        int[] top = new int[2];
        int[] bottom = new int[2];
        // Window coordinates put both views in one frame; index 1 of each array holds the y value.
        upper.getLocationInWindow(top);
        lower.getLocationInWindow(bottom);
        // With upper at y=100 and 40 high, it ends at 140, so lower must start at y=140 or further
        // down; touching edges pass.
        assertTrue(top[1] + upper.getHeight() <= bottom[1]);
    }

    private static ReceiveActivity openList(Intent intent) {
        ReceiveActivity list = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();
        // This waits for empty_text to be visible, not for rows; callers wait for the plates they
        // need.
        await(() -> list.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void theDrawerListsTheVehiclesToReceiveAndASearchedOneOpensItsTimeline() {
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Application application = ApplicationProvider.getApplicationContext();
        // Drops any start made while the help screen was set up, so next returns the drawer's
        // start.
        shadowOf(application).clearNextStartedActivities();
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_receive, 0);
        ReceiveActivity list = openList(next(screen, ReceiveActivity.class));
        // The vehicles coming in and those already in stock.
        await(() -> plates(list).containsAll(List.of("DA-145-MV", "FL-552-CC", "GH-512-KL")));

        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_action_search).getActionView();
        search.setQuery("FL-552", true);
        await(() -> plates(list).equals(List.of("FL-552-CC")));
        // The first matching row must start below where empty_text ends.
        assertBelow(list.findViewById(R.id.empty_text), ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0));

        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // FL-552-CC is vehicle 1005, so its timeline opens with that id.
        assertEquals("1005", next(list, ReceiveTimelineActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneTheRowsShowTheirEntryDateAndTheSheetsButtonsAlign() throws Exception {
        // The phone-sized qualifiers and native graphics mode give this test real measurements of
        // text and views.
        ReceiveActivity list = openList(new Intent());
        await(() -> plates(list).contains("DA-145-MV"));
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // The plate off the screen's edge, the entry date and the status dot inside the row's padding.
            View row = recycler.getChildAt(i);
            // A left edge above 0 keeps the plate off the screen's edge.
            assertTrue(row.findViewById(R.id.detail_panel_address_text).getLeft() > 0);
            // Each row's right edge minus its end padding bounds the entry date and the status
            // dot.
            assertTrue(row.findViewById(R.id.detail_panel_phone_text).getRight() <= row.getWidth() - row.getPaddingEnd());
            assertTrue(row.findViewById(R.id.detail_panel_icon_image).getRight() <= row.getWidth() - row.getPaddingEnd());
        }
        ScreenBinding form = binding(open(ReceiveSheetActivity.class, "1004"));
        await(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        // Equal tops and heights mean the validate and timeline buttons sit side by side at the
        // same size.
        assertEquals(form.validateButton.getTop(), form.timelineButton.getTop());
        assertEquals(form.validateButton.getHeight(), form.timelineButton.getHeight());
    }

    @Test
    public void theFilterKeepsTheChosenSite() {
        ReceiveActivity list = openList(new Intent());
        await(() -> plates(list).contains("FL-552-CC"));
        shadowOf(list).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = next(list, ReceiveFilterActivity.class);
        // The site type is not needed here, so sites are matched by their text.
        List<?> sites = ((ReceiveFilter) toFilter.getParcelableExtra("receive.list.filter")).getAvailable().getSites();

        ReceiveFilterActivity filterScreen = Robolectric.buildActivity(ReceiveFilterActivity.class, toFilter).setup().get();
        MultiSelectFormBinding form;
        try {
            form = binding(filterScreen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The site is found as the first whose text starts with the given name; get() throws if
        // none matches, failing the test. Its index in the available sites is what the dialog
        // click takes.
        form.secondSpinner.onClick(null, sites.indexOf(sites.stream().filter(s -> s.toString().startsWith("EvviVex Versailles")).findFirst().get()), true);
        form.secondSpinner.onCancel(null);
        // Idling applies the site choice before the filter is applied.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filterScreen).clickMenuItem(R.id.filter_apply);
        assertTrue(filterScreen.isFinishing());

        // The filter screen's result goes back to the list as the answer to the request that
        // started it.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        // Only FL-552-CC is at the chosen site.
        await(() -> plates(list).equals(List.of("FL-552-CC")));
    }

    @Test
    public void theTimelineCopiesTheExpertiseIntoTheReceiveSheet() throws Exception {
        ReceiveTimelineActivity timeline = open(ReceiveTimelineActivity.class, "1004");
        ListScreenBinding screen = binding(timeline);
        RecyclerView steps = timeline.findViewById(R.id.receive_timeline_recycler_view);
        await(() -> steps.getAdapter() != null);
        // The timeline for 1004 holds three steps.
        assertEquals(3, steps.getAdapter().getItemCount());
        // The counter-expertise not started, its sheet button opens the editable sheet.
        steps.getChildAt(1).findViewById(R.id.sheet_button).performClick();
        // The default true makes a missing readonly extra fail, so the extra must be present and
        // false.
        assertFalse(next(timeline, ReceiveSheetActivity.class).getBooleanExtra("readonly", true));
        // The header, its links shown, above the steps, above the button.
        assertTrue(screen.thirdHeaderText.length() > 0 && screen.eleventhHeaderText.length() > 0);
        assertBelow(screen.eleventhHeaderText, steps);
        assertBelow(steps, screen.retryButton);
        screen.eleventhHeaderText.performClick();
        // The eleventh header text is the link that opens the stock sheet.
        next(timeline, StockSheetActivity.class);

        screen.retryButton.performClick();
        // The retry button copies the expertise and then starts the receive sheet.
        Intent toSheet = next(timeline, ReceiveSheetActivity.class);
        assertEquals("1004", toSheet.getStringExtra("vehicle.id"));
        // The expertise's two repair costs (320 + 110) are now the counter-expertise's, expected
        // from the FRE: a duplicate key at its referential's 150 added, the reception validates.
        ReceiveSheetActivity sheet = Robolectric.buildActivity(ReceiveSheetActivity.class, toSheet).setup().get();
        ScreenBinding form = binding(sheet);
        // Waits for the copied total, 320 + 110 = 430, and for the loaded referentials, which the
        // duplicate key's price comes from.
        await(() -> form.totalText.getText().toString().contains("430") && !ReceiveScreensTest.<List<?>>field(sheet, "referentials").isEmpty());
        // Back to the timeline, the copied costs stay.
        form.timelineButton.performClick();
        // After leaving for the timeline, the same sheet is used on; the copied costs must still
        // be there.
        next(sheet, ReceiveTimelineActivity.class);
        form.documentsSection.duplicateKeyYes.performClick();
        // Adding the duplicate key at 150 brings the total from 430 to 580.
        await(() -> form.totalText.getText().toString().contains("580"));
        form.validateButton.performClick();
        // With expected costs present, validating leads to the congrats screen.
        next(sheet, ReceiveCongratsActivity.class);
    }

    @Test
    public void theMileageTypedOnceOnTheCardIsSavedKeepsTheAnswersAndTheRepairCostsOpenWithIt() throws Exception {
        ReceiveSheetActivity sheet = open(ReceiveSheetActivity.class, "1004");
        ScreenBinding form = binding(sheet);
        // The test waits until the card's mileage field exists.
        await(() -> sheet.findViewById(R.id.height_input) != null);
        // Mileage and entry date on the card only; the odometer photo button has its word.
        assertFalse(form.mileageInput.isShown() || form.entryDateInput.isShown());
        assertTrue(form.counterText.isShown());
        form.mechanicsSection.engineNoiseYes.performClick();
        EditText mileage = sheet.findViewById(R.id.height_input);
        mileage.setText("81234");
        // Sending the DONE editor action is what triggers the save here.
        mileage.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Saved, the card shows it as it writes mileages, the answer given before stays, and the
        // repair costs read it.
        await(() -> mileage.getText().toString().matches("81\\D234"));
        assertTrue(form.mechanicsSection.engineNoiseYes.isChecked());
        form.quotationButton.performClick();
        // The value passed on is the plain number 81234, not the formatted text.
        assertEquals(81234, next(sheet, FreArgusActivity.class).<Vehicle>getParcelableExtra("vehicle.details").getMileage());
    }

    @Test
    public void theDuplicateKeyIsCostedOnceAndItsPriceTakesADecimalComma() throws Exception {
        ReceiveSheetActivity sheet = open(ReceiveSheetActivity.class, "1004");
        ScreenBinding form = binding(sheet);
        // The referentials must be loaded, since the duplicate key takes its price from them.
        await(() -> form.contentLayout.getVisibility() == View.VISIBLE && !ReceiveScreensTest.<List<?>>field(sheet, "referentials").isEmpty());
        // Yes tapped again once chosen: still the one duplicate key, at its referential's 150.
        form.documentsSection.duplicateKeyYes.performClick();
        await(() -> form.totalText.getText().toString().contains("150"));
        // A second tap on an already chosen Yes must not add another cost.
        form.documentsSection.duplicateKeyYes.performClick();
        // Its price typed with a decimal comma is saved.
        form.documentsSection.duplicateKeyPriceInput.setText("120,50");
        form.documentsSection.duplicateKeyPriceInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> repository.getVehicle("1004", "sheetReceive").blockingFirst().getReclamationCostQuotation().stream()
                .anyMatch(cost -> "DUPLICATE_KEY".equals(cost.getCode()) && cost.getCost() == 120.5));
        // Letting pending requests finish first means a late extra save would show in the count
        // below.
        awaitTheRequestsInFlight();
        assertEquals(1, repository.getVehicle("1004", "sheetReceive").blockingFirst().getReclamationCostQuotation().stream()
                .filter(cost -> "DUPLICATE_KEY".equals(cost.getCode())).count());
    }

    @Test
    public void theOdometerPhotoKeepsTheAnswers() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        // Declaring a camera feature together with the permissions lets the photo button offer a
        // picture source.
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        ReceiveSheetActivity sheet = open(ReceiveSheetActivity.class, "1004");
        ScreenBinding form = binding(sheet);
        await(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        form.mechanicsSection.engineNoiseYes.performClick();
        form.odometerPhotoButton.performClick();
        File picture = StockScreensTest.picture(new File(sheet.getCacheDir(), "odometer.jpg"), "78000", 40);
        // The picture's file Uri comes back as the result of the chooser the button started.
        shadowOf(sheet).receiveResult(next(sheet, Intent.ACTION_CHOOSER), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Uploaded, the answer given before stays and the button opens the odometer photos.
        await(() -> !ReceiveScreensTest.<Vehicle>field(sheet, "vehicle").getPhotos().isEmpty());
        assertTrue(form.mechanicsSection.engineNoiseYes.isChecked());
        form.odometerPhotoButton.performClick();
        next(sheet, PhotoListActivity.class);
    }

    @Test
    public void theSheetSavesTheAnswersAndWithoutExpectedCostsTheReceptionFails() throws Exception {
        ReceiveSheetActivity sheet = open(ReceiveSheetActivity.class, "1004");
        ScreenBinding form = binding(sheet);
        await(() -> form.contentLayout.getVisibility() == View.VISIBLE);
        form.mechanicsSection.engineNoiseYes.performClick();
        // The mileage field lies above the validate button.
        assertBelow(form.mileageInput, form.validateButton);

        form.validateButton.performClick();
        // Without expected costs the reception fails and the failed screen opens for 1004.
        assertEquals("1004", next(sheet, ReceiveFailedActivity.class).getStringExtra("vehicle.id"));

        // Read only, as the timeline opens a done one: the chosen answer shows.
        Intent readOnly = new Intent(ApplicationProvider.getApplicationContext(), ReceiveSheetActivity.class).putExtra("vehicle.id", "1004").putExtra("readonly", true);
        ScreenBinding saved = binding(Robolectric.buildActivity(ReceiveSheetActivity.class, readOnly).setup().get());
        await(() -> saved.contentLayout.getVisibility() == View.VISIBLE);
        RadioButton yes = saved.mechanicsSection.engineNoiseYes;
        RadioButton no = saved.mechanicsSection.engineNoiseNo;
        // A read-only answer is checked and disabled.
        assertTrue(yes.isChecked() && !yes.isEnabled());
        // The chosen and unchosen buttons must tint differently in their current states, so the
        // answer stays readable when disabled.
        assertNotEquals(yes.getButtonTintList().getColorForState(yes.getDrawableState(), 0), no.getButtonTintList().getColorForState(no.getDrawableState(), 0));
    }

    @Test
    public void aFailedReceptionIsValidatedWithoutCostsAndTheCongratsLeadOn() throws Exception {
        ReceiveFailedActivity failed = open(ReceiveFailedActivity.class, "1005");
        // The entry date is read before validation to be compared afterwards.
        Long entryDate = repository.getVehicle("1005", "sheetReceive").blockingFirst().getEntryDate();
        failed.findViewById(R.id.delete_button).performClick();
        Intent toCongrats = next(failed, ReceiveCongratsActivity.class);
        // Validated, the vehicle keeps its entry date.
        assertEquals(entryDate, repository.getVehicle("1005", "sheetReceive").blockingFirst().getEntryDate());

        ReceiveTimelineActivity timeline = open(ReceiveTimelineActivity.class, "1005");
        ListScreenBinding screen = binding(timeline);
        await(() -> timeline.findViewById(R.id.receive_timeline_recycler_view) != null && screen.scrollContainer.getVisibility() == View.VISIBLE);
        // After a failed reception validated without costs, the retry button is gone.
        assertEquals(View.GONE, screen.retryButton.getVisibility());
        // No expertise made: nothing to share, the trade-in sheet to make one.
        View expertise = ((RecyclerView) timeline.findViewById(R.id.receive_timeline_recycler_view)).getChildAt(0);
        // INVISIBLE hides the share button but keeps its space in the row.
        assertEquals(View.INVISIBLE, expertise.findViewById(R.id.share_button).getVisibility());
        expertise.findViewById(R.id.sheet_button).performClick();
        next(timeline, TradeInSheetActivity.class);

        // The congrats screen is built from the intent the failed screen started.
        ReceiveCongratsActivity congrats = Robolectric.buildActivity(ReceiveCongratsActivity.class, toCongrats).setup().get();
        congrats.findViewById(R.id.confirm_button).performClick();
        // Confirming leads to sharing for 1005; cancelling below returns to the list.
        assertEquals("1005", next(congrats, ReceiveShareActivity.class).getStringExtra("vehicle.id"));
        congrats.findViewById(R.id.cancel_button).performClick();
        next(congrats, ReceiveActivity.class);
    }

    @Test
    public void theTimelineOfAVehicleWithoutCostsOpens() {
        ReceiveTimelineActivity timeline = open(ReceiveTimelineActivity.class, "1003");
        RecyclerView steps = timeline.findViewById(R.id.receive_timeline_recycler_view);
        // The test passes once the timeline of vehicle 1003, which has no costs, sets its adapter.
        await(() -> steps.getAdapter() != null);
    }

    @Test
    public void theSharedDocumentIsHandedOnAsAPdf() {
        // The download runs as an AsyncTask: on an executor of its own, not one an earlier test left busy.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        ReceiveShareActivity share = open(ReceiveShareActivity.class, "1004");
        share.findViewById(R.id.option_top).performClick();
        // The second tap starts the document's download and sharing.
        share.findViewById(R.id.option_button).performClick();

        Intent sent = next(share, Intent.ACTION_SEND);
        assertEquals("application/pdf", sent.getType());
        // The PDF itself is attached as EXTRA_STREAM.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
