/*
 * Robolectric tests that follow the FRE screens from TradeInSheetActivity for trade-in 1011. They
 * go on to the summary (FreActivity), the details (FreDetailsActivity) and the photo screens. Each
 * hop takes the Intent that next yields for the target class, and start builds the next activity
 * from it with full setup. Displayed amounts are compared with strings formatted through
 * PricingUtils in the app's locale. Saved answers and photos are checked by reading the vehicle
 * back. The details test hands the details' result to the summary's onActivityResult, to check
 * that the summary redraws from the saved vehicle.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import app.util.PricingUtils;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The FRE summary and details from the trade-in sheet, against the backend stand-in, on the seeded trade-in 1011. */
@RunWith(RobolectricTestRunner.class)
public class FreScreensTest extends StandInTestBase {

    /**
     * Logs each test in as the seller through the base class.
     */
    public FreScreensTest() {
        super("seller", "seller123");
    }

    private static <T extends Activity> T start(Activity from, Class<T> screen) {
        // The screen is built from the Intent the previous screen produced, so extras reach it as
        // they would in the app.
        return Robolectric.buildActivity(screen, next(from, screen)).setup().get();
    }

    private static FreActivity openSummary() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TradeInSheetActivity.class);
        intent.putExtra("vehicle.id", "1011");
        TradeInSheetActivity sheet = Robolectric.buildActivity(TradeInSheetActivity.class, intent).setup().get();
        TextView offer = sheet.findViewById(R.id.tradein_sheet_offer_status);
        // A non-empty offer status shows the sheet has loaded the vehicle; clicking FRE earlier
        // would start the summary without it.
        await(() -> offer.getText().length() > 0);
        sheet.findViewById(R.id.tradein_sheet_fre).performClick();
        return start(sheet, FreActivity.class);
    }

    private static String euros(double value) {
        // Uses the app's current locale, so the expected strings match the screen's formatting
        // whatever the default locale.
        return PricingUtils.formatCurrency(value, "EUR", Pvo2Application.getCurrentLocale(), true);
    }

    /** The totals add up the mechanical and bodywork answers; the issues list the first-level answers off their valid value. */
    @Test
    public void theSummaryShowsTheCostsAndTheIssuesAndOpensTheDamagePhotosAndTheDetails() {
        FreActivity summary = openSummary();
        assertEquals(euros(150), ((TextView) summary.findViewById(R.id.first_text)).getText().toString());
        assertEquals(euros(420.5), ((TextView) summary.findViewById(R.id.second_text)).getText().toString());
        // The first two totals are 150 and 420.5, and the last one is zero.
        assertEquals(euros(0), ((TextView) summary.findViewById(R.id.third_text)).getText().toString());
        // Not listed: the driveable answer (valid), the engine noise (not first-level), the costs and the keys.
        assertEquals("- Engine runs correctly : must be on\n- Oil level : Too low\n- Front right tyre : Bad\n",
                ((TextView) summary.findViewById(R.id.action_row_2_label_text)).getText().toString());

        summary.findViewById(R.id.left_button).performClick();
        // The left button opens the photo list in the DAMAGE mode.
        assertEquals("DAMAGE", next(summary, PhotoListActivity.class).getStringExtra("photo.mode"));

        summary.findViewById(R.id.action_row_2_action_button).performClick();
        next(summary, FreDetailsActivity.class);
    }

    /** The details restore the answers, save them on the vehicle and hand it back; hidden answers are not sent. */
    @Test
    public void theDetailsSaveTheAnswersOnTheVehicle() {
        FreActivity summary = openSummary();
        summary.findViewById(R.id.action_row_2_action_button).performClick();
        FreDetailsActivity details = start(summary, FreDetailsActivity.class);

        SwitchCompat engineOk = details.findViewById(R.id.sw_engine_operational);
        // The restored engine answer is off, which keeps section two shown. Turning the switch on
        // hides that section.
        assertFalse(engineOk.isChecked());
        assertEquals(View.VISIBLE, details.findViewById(R.id.section_two).getVisibility());
        engineOk.performClick();
        assertEquals(View.GONE, details.findViewById(R.id.section_two).getVisibility());
        details.findViewById(R.id.sw_accident_history).performClick();
        shadowOf(details).clickMenuItem(R.id.action_save);
        // Saving is asynchronous; the activity finishing is the sign that the write completed.
        await(details::isFinishing);

        AtomicReference<Vehicle> saved = new AtomicReference<>();
        // Reads the stored vehicle, with null as the second argument. Answers are held as strings,
        // such as "true", "150.0" and "2".
        details.repository.getVehicle("1011", null).blockingSubscribe(saved::set);
        assertEquals("true", value(saved.get(), "MOTEUR_FONCTIONNEMENT_CORRECT"));
        assertEquals("true", value(saved.get(), "VEHICULE_ACCIDENTE"));
        // The sub-answer the test never touched is still sent, as false.
        assertEquals("false", value(saved.get(), "VEHICULE_ACCIDENTE_MARBRE"));
        assertEquals("150.0", value(saved.get(), "FRAIS_MECANIQUE"));
        assertEquals("2", value(saved.get(), "NOMBRE_JEU_CLES"));
        // The engine-noise answer belongs to the hidden section, so it is absent from the stored
        // list and value returns null.
        assertEquals(null, value(saved.get(), "MOTEUR_BRUIT_ANORMAL"));

        Intent result = shadowOf(details).getResultIntent();
        assertTrue(result.getBooleanExtra("activity.refresh", false));
        // Feeds the details' result to the summary with request code 60, as the app would deliver
        // it.
        summary.onActivityResult(60, Activity.RESULT_OK, result);
        String issues = ((TextView) summary.findViewById(R.id.action_row_2_label_text)).getText().toString();
        assertTrue(issues.startsWith("- Vehicle has been in an accident : must be off\n"));
        // The engine answer is now valid, so it is no longer listed among the issues.
        assertFalse(issues.contains("Engine runs correctly"));
    }

    /** A damage photo picked from the gallery is uploaded as a damage of the chosen kind, joins the summary's list and opens in the viewer. */
    @Test
    public void aDamagePhotoAddedFromTheSummaryIsUploadedListedAndOpensInTheViewer() throws Exception {
        FreActivity summary = openSummary();
        android.app.Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true);
        // The summary's damage photo views are loaded before the add button is pressed.
        await(() -> !summary.service.getDamagePhotoViews().isEmpty());

        summary.findViewById(R.id.right_button).performClick();
        androidx.appcompat.app.AlertDialog kinds = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the first damage kind in the dialog, which leads to the chooser being started for
        // a result.
        kinds.getListView().performItemClick(null, 0, 0);
        Intent chooser = shadowOf(summary).getNextStartedActivityForResult().intent;
        // Writes a real 32 × 24 JPEG to the cache directory, so the upload has a readable file
        // behind the returned Uri.
        java.io.File picture = new java.io.File(app.getCacheDir(), "damage.jpg");
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(summary).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));

        RecyclerView photos = summary.findViewById(R.id.items_list);
        await(() -> photos.getAdapter().getItemCount() == 1);
        AtomicReference<Vehicle> saved = new AtomicReference<>();
        summary.service.getVehicle("1011", null).blockingSubscribe(saved::set);
        assertEquals(1, saved.get().getPhotos().size());
        // The chosen kind is stored as a category that begins with DAMAGE_.
        assertTrue(saved.get().getPhotos().get(0).getCategory().startsWith("DAMAGE_"));

        // The view holder exists only after the list has laid out the new item, so the test waits
        // for it before clicking.
        await(() -> photos.findViewHolderForAdapterPosition(0) != null);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking the only photo opens the viewer at index 0; -1 would mean the extra was
        // missing.
        assertEquals(0, next(summary, PhotoViewerActivity.class).getIntExtra("photos.active.index", -1));
    }

    private static String value(Vehicle vehicle, String key) {
        // Returns the value of the first information whose key matches, or null when there is
        // none, which is how an unsent answer is asserted.
        return vehicle.getTradeInsInformations().stream().filter(i -> key.equals(i.getKey()))
                .map(TradeInsInformation::getValue).findFirst().orElse(null);
    }
}
