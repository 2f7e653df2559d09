/*
 * Robolectric tests that drive FreArgusActivity on trade-in 1006 and check both what it shows and
 * what it saves. Each test builds the activity through start, with the vehicle and flags for
 * estimated, editable costs, then waits for the pager's adapter. It then taps picture pages at
 * places given in thousandths of the displayed picture and picks options in the selection panel.
 * Results are checked on the cost list, on the costs read back through the repository, on pixels
 * drawn with native graphics, or on the latest toast. One test swaps the main-thread scheduler for
 * a TestScheduler that is never advanced, and resets it in finally so later tests get the real
 * one.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;


import app.util.ViewUtils;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.List;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Repair costs on the diagram of trade-in 1006 (site EVV_1, city car), logged in as seller against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FreArgusActivityTest extends StandInTestBase {

    /**
     * Hands the seller credentials to the base class, whose repository the tests use both to load
     * the vehicle and to read back what the screen saved.
     */
    public FreArgusActivityTest() {
        super("seller", "seller123");
    }

    /** Opens the screen as the receive sheet does, with the vehicle's estimated costs, prices editable. */
    private FreArgusActivity open() {
        // blockingFirst waits for the repository's first emission. The pager's adapter is not yet
        // there when setup returns, so callers wait for it before looking pages up.
        FreArgusActivity activity = start(repository.getVehicle("1006", "tradeInSheet").blockingFirst());
        await(() -> ((ViewPager) activity.findViewById(R.id.fre_argus_pager)).getAdapter() != null);
        return activity;
    }

    /**
     * Also used on its own with a vehicle changed beforehand. setup() takes the activity through
     * create, start, resume and visible before it is returned.
     */
    private FreArgusActivity start(Vehicle vehicle) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FreArgusActivity.class);
        intent.putExtra("vehicle.details", vehicle);
        intent.putExtra("reclamationCostType", "ESTIMATED");
        intent.putExtra("readonly", false);
        intent.putExtra("reclamationCost.editPrice", true);
        return Robolectric.buildActivity(FreArgusActivity.class, intent).setup().get();
    }

    /** Shows the page of the area's view, once its picture is laid out. */
    private static FreArgusViewUi page(FreArgusActivity activity, ReclamationCostArea area) {
        ViewPager pager = activity.findViewById(R.id.fre_argus_pager);
        FreArgusActivity.FreArgusPagerAdapter pages = (FreArgusActivity.FreArgusPagerAdapter) pager.getAdapter();
        // Pages are ordered as the adapter's viewTypes list, so the area's view type is mapped to
        // its index there.
        pager.setCurrentItem(pages.viewTypes.indexOf(area.getViewType()));
        // Touch positions are computed from the display rect, so the wait lasts until the page
        // exists and its picture has a positive width; a zero-width rect would put every tap on
        // the picture's left edge.
        await(() -> pages.pages.get(area.getViewType()) != null && pages.pages.get(area.getViewType()).getDisplayRect().width() > 0);
        return pages.pages.get(area.getViewType());
    }

    /** Taps the page of the area's view at a place of its picture, in thousandths; the choice for what was hit opens. */
    private static void tap(FreArgusActivity activity, ReclamationCostArea area, int x, int y) {
        // Same as touch, but also waits for the selection panel; cases that end in a toast instead
        // of a panel call touch directly.
        touch(activity, area, x, y);
        await(() -> activity.findViewById(R.id.fre_argus_selection).getVisibility() == View.VISIBLE);
    }

    private static void touch(FreArgusActivity activity, ReclamationCostArea area, int x, int y) {
        FreArgusViewUi page = page(activity, area);
        RectF picture = page.getDisplayRect();
        // Maps thousandths onto the picture as laid out, e.g. x = 833 on a picture 900 px wide
        // starting at left 90 gives 90 + 900 × 0.833 = 839.7.
        float px = picture.left + picture.width() * x / 1000f;
        float py = picture.top + picture.height() * y / 1000f;
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, so the page gets a short press with no
        // movement.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
    }

    private static void choose(FreArgusActivity activity, String option) {
        RadioGroup options = activity.findViewById(R.id.fre_argus_selection_options);
        // Every option whose text equals the wanted one is checked. OK is pressed even if none
        // matched, which leaves the earlier checked state in place.
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton button = (RadioButton) options.getChildAt(i);
            if (button.getText().toString().equals(option)) {
                button.setChecked(true);
            }
        }
        activity.findViewById(R.id.fre_argus_selection_ok).performClick();
    }

    private List<ReclamationCost> saved() {
        // Reads the vehicle again through the repository, so assertions check what was stored
        // rather than the activity's own list.
        return repository.getVehicle("1006", "tradeInSheet").blockingFirst().getReclamationCostEstimated();
    }

    private static View row(FreArgusActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fre_argus_costs);
        // The list is measured and laid out at a fixed 1080 × 4000 on each call, so rows bound
        // after a data change are found. Without a layout, findViewHolderForAdapterPosition
        // returns null and the itemView access throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aCostPutOnTheFrontBumperIsSavedThenRepricedThenDeleted() {
        FreArgusActivity activity = open();

        // The bumper's shape on the front view: its one referential's label is asked, then the cost is saved where tapped.
        tap(activity, ReclamationCostArea.FRONT_BUMPER, 833, 750);
        choose(activity, "Peinture pare-chocs avant");
        RecyclerView list = activity.findViewById(R.id.fre_argus_costs);
        // Rows: the front body section, the bumper, the others section, the seeded door.
        await(() -> list.getAdapter().getItemCount() == 4);
        // get() throws if no saved cost has that code, so a cost that was not stored fails here.
        ReclamationCost bumper = saved().stream().filter(c -> "FRONT_BUMPER".equals(c.getCode())).findFirst().get();
        assertEquals(320d, bumper.getCost(), 0d);
        assertEquals("FRONT_BODY_CAR", bumper.getSubmodel());
        // The tap's x of 833 thousandths is stored as the cost's position, to within 1.
        assertEquals(833, bumper.getXposition(), 1);

        // The row unfolds; repriced, it is drawn again with a price its own Done reads back, under its section's title.
        row(activity, 1).findViewById(R.id.folding_cell).performClick();
        EditText price = row(activity, 1).findViewById(R.id.search_input);
        price.setText("1250");
        // Only the Done action triggers the save; setText alone does not, so the wait below
        // depends on this call.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> saved().stream().anyMatch(c -> "FRONT_BUMPER".equals(c.getCode()) && c.getCost() == 1250d));
        await(() -> "1250".equals(((EditText) row(activity, 1).findViewById(R.id.search_input)).getText().toString()));
        // Row 0 is the section header; its price text must stay visible after the repricing.
        assertTrue(row(activity, 0).findViewById(R.id.price_text).isShown());

        // Deleting asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        row(activity, 1).findViewById(R.id.back_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Two rows are left, the others section and the door, so the bumper's section went away
        // with its only cost.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(1, saved().size());
        assertEquals("FRONT_DOOR", saved().get(0).getCode());

        // Leaving the screen sets a result that asks the caller to refresh.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));
    }

    private static Bitmap drawn(View view) {
        // Renders the view at its current size into an ARGB_8888 bitmap, so two calls can be
        // compared pixel by pixel.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** After a change the outlines are drawn on their regions as before: only the new cost's marker differs. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOutlinesStayOnTheirRegionsAfterACostIsPut() {
        FreArgusActivity activity = open();
        FreArgusViewUi page = page(activity, ReclamationCostArea.FRONT_BUMPER);
        Bitmap before = drawn(page);
        RecyclerView rows = activity.findViewById(R.id.fre_argus_costs);
        // Row count before the tap; the new cost should add exactly its row and its section
        // header.
        int count = rows.getAdapter().getItemCount();
        tap(activity, ReclamationCostArea.FRONT_BUMPER, 833, 750);
        // CANCEL and OK stand apart.
        View cancel = activity.findViewById(R.id.fre_argus_selection_cancel);
        await(() -> cancel.getWidth() > 0);
        // The right edge of CANCEL must sit strictly left of the left edge of OK, so the two
        // buttons neither touch nor overlap.
        assertTrue(cancel.getRight() < activity.findViewById(R.id.fre_argus_selection_ok).getLeft());
        choose(activity, "Peinture pare-chocs avant");
        // Its row and its section's come with the redrawn views.
        await(() -> rows.getAdapter().getItemCount() == count + 2);

        Bitmap after = drawn(page);
        RectF picture = page.getDisplayRect();
        // The same 833 and 750 thousandths as the tap, turned into page pixels, give the marker's
        // expected centre.
        float markerX = picture.left + picture.width() * 0.833f;
        float markerY = picture.top + picture.height() * 0.75f;
        // Half-width of the square the marker may change: four times 5 dp in pixels, e.g. 20 px
        // where 5 dp is 5 px.
        int reach = 4 * ViewUtils.dpToPx(page.getResources(), 5);
        for (int x = 0; x < after.getWidth(); x++) {
            for (int y = 0; y < after.getHeight(); y++) {
                // Every pixel is compared; a changed pixel outside the square fails, with its
                // coordinates as the message.
                if (before.getPixel(x, y) != after.getPixel(x, y)) {
                    assertTrue(x + "," + y, Math.abs(x - markerX) < reach && Math.abs(y - markerY) < reach);
                }
            }
        }
    }

    /** A tap that ends without a cost, on CANCEL or for want of a referential (left headlight), leaves the view as it was. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTapEndedWithoutACostLeavesTheViewAsItWas() {
        FreArgusActivity activity = open();
        FreArgusViewUi page = page(activity, ReclamationCostArea.FRONT_BUMPER);
        Bitmap before = drawn(page);
        tap(activity, ReclamationCostArea.FRONT_BUMPER, 833, 750);
        activity.findViewById(R.id.fre_argus_selection_cancel).performClick();
        // sameAs compares size, config and every pixel, so the wait ends only once CANCEL has left
        // no trace on the drawing.
        await(() -> before.sameAs(drawn(page)));
        // touch rather than tap: no panel opens for this area, and the toast is the only outcome.
        touch(activity, ReclamationCostArea.FRONT_FULL_HEADLIGHT_LEFT, 167, 750);
        await(() -> activity.getString(R.string.fre_argus_no_referential).equals(ShadowToast.getTextOfLatestToast()));
        await(() -> before.sameAs(drawn(page)));
    }

    @Test
    public void aTyreCostOnTheFrontWheelsIsForTheWheelChosenAtTheSizesPrice() {
        FreArgusActivity activity = open();

        tap(activity, ReclamationCostArea.FRONT_WHEEL, 167, 500);
        // Only the size the site's referential prices for a city car is offered.
        assertEquals(1, ((RadioGroup) activity.findViewById(R.id.fre_argus_selection_options)).getChildCount());
        // Two choices in a row: first the size, then the wheel position from the panel that
        // follows.
        choose(activity, activity.getString(R.string.data_tire_tiresize_from_15_to_17_inches));
        choose(activity, activity.getString(R.string.data_tire_localisation_avg));
        await(() -> ((RecyclerView) activity.findViewById(R.id.fre_argus_costs)).getAdapter().getItemCount() == 4);
        // Boolean.TRUE.equals treats a null flag as false, so only costs marked as tyre costs
        // match.
        ReclamationCost tyres = saved().stream().filter(c -> Boolean.TRUE.equals(c.isTireReclamationCost())).findFirst().get();
        assertEquals(110d, tyres.getCost(), 0d);
        assertEquals("AVG", tyres.getPosition());
        assertEquals("FROM_15_TO_17_INCHES", tyres.getTireSize());
        assertEquals("TIRES", tyres.getSubmodel());
    }

    /**
     * While the referentials are on their way (held here): a row's photo is taken for its view, one
     * on no view waits for the views to be shown, and another cost ends for want of a referential.
     */
    @Test
    public void rowPhotosAndAnotherCostAreAnsweredBeforeTheReferentialsCome() {
        Application app = ApplicationProvider.getApplicationContext();
        // Permissions and a camera feature are set so that starting the photo screen depends only
        // on the row's view.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Vehicle vehicle = repository.getVehicle("1006", "tradeInSheet").blockingFirst();
        // A cost with a submodel and a side but no code, which puts it on the side body section.
        ReclamationCost wing = new ReclamationCost();
        wing.setLabel("Débosselage aile");
        wing.setSubmodel("SIDE_BODY_CAR");
        wing.setSide("LEFT");
        vehicle.getReclamationCostEstimated().add(wing);
        // Every main-thread scheduler becomes a TestScheduler that is never advanced, so work
        // observed on the main thread stays pending for the whole test.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> new TestScheduler());
        try {
            FreArgusActivity activity = start(vehicle);
            // Clears what setup started, so the checks below see only what addPhoto starts.
            shadowOf(activity).clearNextStartedActivities();
            // Rows: the side section, the wing, the others section, the seeded door (on no view).
            addPhoto(activity, 3);
            // Position 3 is the door, which is on no view, so nothing is started yet.
            assertNull(shadowOf(activity).getNextStartedActivity());
            addPhoto(activity, 1);
            assertNotNull(shadowOf(activity).getNextStartedActivity());

            shadowOf(activity).clickMenuItem(R.id.fre_argus_menu_other);
            // Takes whatever the first offered option is, since only the outcome is checked.
            choose(activity, ((RadioButton) ((RadioGroup) activity.findViewById(R.id.fre_argus_selection_options)).getChildAt(0)).getText().toString());
            assertEquals(activity.getString(R.string.fre_argus_no_referential), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, activity.findViewById(R.id.fre_argus_selection).getVisibility());
        } finally {
            // Restores the real main-thread scheduler even when an assertion fails.
            RxAndroidPlugins.reset();
        }
    }

    /**
     * Unfolds the row, then clicks the first item of its inner photo list, which is the add-photo
     * entry.
     */
    private static void addPhoto(FreArgusActivity activity, int position) {
        row(activity, position).findViewById(R.id.folding_cell).performClick();
        ((RecyclerView) row(activity, position).findViewById(R.id.list_view)).findViewHolderForAdapterPosition(0).itemView.performClick();
    }
}
