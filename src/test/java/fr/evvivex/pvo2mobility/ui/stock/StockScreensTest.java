/*
 * Runs the stock screens end to end under Robolectric. This covers the list with its search,
 * filter, plate photo and VIN scan; the vehicle sheet and the screens it opens (commercial
 * history, price sheet, margin detail, informations, purchase and sale); and the specifications,
 * stock informations, price history and filter screens on their own. Screens are chained by
 * building each one from the Intent its parent started, read through the inherited next helper,
 * and results go back with receiveResult. Each load is awaited on a view that changes when data
 * arrives, such as a progress bar going, a count showing or a toast. Private fields such as view
 * bindings are reached by reflection through field. Saves are checked by opening the screen again
 * and reading the value back.
 */
package fr.evvivex.pvo2mobility.ui.stock;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.SentMails;
import backend.StandInTestBase;

import camera.CameraSource;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivity;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryItemViewHolder;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail.MarginDetailActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.specifications.VehicleSpecificationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.stockinformations.VehicleStockInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;
import fr.evvivex.pvo2mobility.ui.stock.informations.VehicleInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock screens, from the login against the backend stand-in, on the seeded vehicle 1001. */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest extends StandInTestBase {

    public StockScreensTest() {
        super("seller", "seller123");
    }

    /**
     * Builds and fully sets up a screen for one vehicle, passing its id under the "vehicle.id"
     * extra, the same key the sheet requests carry.
     */
    private static <T extends Activity> T open(Class<T> screen, String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        intent.putExtra("vehicle.id", vehicleId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Casts the view to TextView, so an id naming another kind of view throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheStockAndSearchesIt() {
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_fab_list);
        TextView count = activity.findViewById(R.id.item_fab_empty_text);
        // The test uses the count text turning visible as the sign that the stock has loaded.
        await(() -> count.getVisibility() == View.VISIBLE);
        // The default filter keeps the vehicles in stock (ST) on the seller's sites.
        assertEquals("3 vehicles", count.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        MenuItem searchItem = shadowOf(activity).getOptionsMenu().findItem(R.id.action_search);
        SearchView search = (SearchView) searchItem.getActionView();
        // The toolbar's search icon opens the search.
        searchItem.expandActionView();
        // Leaving the iconified state opens the search field so that a query can be submitted.
        search.setIconified(false);
        // Hiding the count before each query makes the next wait see a fresh load rather than the
        // previous result.
        count.setVisibility(View.GONE);
        search.setQuery("GH-512", true);
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1 vehicle", count.getText().toString());
        // The filter keeps its place beside the open search.
        assertTrue(activity.findViewById(R.id.action_filter).getWidth() > 0);
        // X clears the text, X again closes the search: the whole stock is back.
        View close = search.findViewById(androidx.appcompat.R.id.search_close_btn);
        // The first click only empties the query, so the close button is still shown; the second
        // click closes the search and brings back the full stock.
        close.performClick();
        assertTrue(close.isShown());
        count.setVisibility(View.GONE);
        close.performClick();
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("3 vehicles", count.getText().toString());
        count.setVisibility(View.GONE);
        // A query that matches nothing gives the zero count with the plural word.
        search.setQuery("ZZ-999", true);
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("0 vehicles", count.getText().toString());

        // After the reloads the filter still holds the default status once.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started before: the login's first section
        }
        // The loop above drains every Intent started so far, so next finds the one the filter
        // action starts.
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        StockFilter filter = next(activity, StockFilterActivity.class).getParcelableExtra("stock.list.filter");
        assertEquals(1, filter.getStatus().size());
    }

    /** A private field of a screen (its view binding, say), read as its type. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // Walks up from the object's class towards Object, because getDeclaredField only sees the
        // fields declared by that exact class; the first class declaring the name wins, so a
        // subclass field hides a superclass field of the same name.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The cast is unchecked, so a wrong T only surfaces as a ClassCastException where
                // the caller uses the value.
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        // No class in the chain declares the name, so the test fails naming the field.
        throw new AssertionError(name);
    }

    /** The sheet of vehicle 1001, loaded. */
    private static StockSheetActivity sheet() {
        return sheet("1001");
    }

    private static StockSheetActivity sheet(String vehicleId) {
        StockSheetActivity sheet = open(StockSheetActivity.class, vehicleId);
        // The sheet's content turning visible is the sign that the vehicle has loaded.
        await(() -> sheet.findViewById(R.id.stock_sheet_content).getVisibility() == View.VISIBLE);
        return sheet;
    }

    /** Clicks a button of the sheet and starts the screen it asks for, as the phone would. */
    private static <T extends Activity> T child(StockSheetActivity sheet, int button, Class<T> screen) {
        // The click only requests the child screen; Robolectric records the request but does not
        // launch the screen, so it is built here from the Intent the sheet asked for.
        sheet.findViewById(button).performClick();
        return Robolectric.buildActivity(screen, next(sheet, screen)).setup().get();
    }

    /** A white picture with the text in black, as the camera would take it of a plate. */
    public static File picture(File file, String text, int size) throws IOException {
        // Headless AWT lets BufferedImage and Graphics2D run without a display.
        System.setProperty("java.awt.headless", "true");
        // Width is two thirds of the font size per character plus 80 pixels, and height is twice
        // the size; for "GH-512-KL" at 110 that is 9*110*2/3 + 80 = 740 by 220.
        BufferedImage image = new BufferedImage(text.length() * size * 2 / 3 + 80, size * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, size));
        // The baseline at one and a half times the size leaves room for the glyphs above it and a
        // margin below; x = 40 is half of the 80 extra pixels of width.
        g.drawString(text, 40, size * 3 / 2);
        g.dispose();
        // Creates the target folders before writing, since the path may point into folders that do
        // not exist yet.
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void thePlatePhotoFindsTheVehicleAndOpensItsSheet() throws IOException {
        // Grants the camera, image and notification permissions up front, so no permission request
        // interrupts the photo flow.
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.item_fab_empty_text).getVisibility() == View.VISIBLE);
        // The main site reads French plates: the photo button is in the action menu.
        View photo = activity.findViewById(R.id.item_fab_add);
        // Only GONE fails here, so a button that is visible or invisible but still in the layout
        // passes.
        assertTrue(photo.getVisibility() != View.GONE);

        // Draining the Intents started during setup makes next return the camera request rather
        // than an earlier screen.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started before: the login's first section
        }
        // A photo with no plate on it: the list says it could not match.
        photo.performClick();
        Intent blank = next(activity, CameraActivity.class);
        // The picture is written to the file the list handed the camera in EXTRA_OUTPUT, so the
        // result that follows refers to it.
        picture(new File(((Uri) blank.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), " ", 110);
        // The result Intent is empty; the photo travels through the file.
        shadowOf(activity).receiveResult(blank, Activity.RESULT_OK, new Intent());
        // A single space draws nothing readable, so the match fails and a toast says so.
        await(() -> activity.getString(R.string.process_could_not_match).equals(ShadowToast.getTextOfLatestToast()));

        photo.performClick();
        Intent camera = next(activity, CameraActivity.class);
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()), "GH-512-KL", 110);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());

        // The plate read on the photo matches one vehicle: its sheet opens.
        assertEquals("1001", next(activity, StockSheetActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    public void theVinScanFindsTheVehicleAndOpensItsSheet() throws IOException {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        StockActivity list = Robolectric.buildActivity(StockActivity.class).setup().get();
        await(() -> list.findViewById(R.id.item_fab_empty_text).getVisibility() == View.VISIBLE);
        while (shadowOf(list).getNextStartedActivity() != null) {
            // the screens started before: the login's first section
        }
        list.findViewById(R.id.item_fab_edit).performClick();
        Intent scan = next(list, ScanVINStockActivity.class);

        // The camera films the VIN of vehicle 1001.
        File vin = picture(new File(ApplicationProvider.getApplicationContext().getCacheDir(), "vin.jpg"), "VF3LBYHZPLS512345", 56);
        // The picture's path is set in the system property named by CameraSource.IMAGE_PROPERTY,
        // for the scanner's camera source to read.
        System.setProperty(CameraSource.IMAGE_PROPERTY, vin.getPath());
        try {
            ScanVINStockActivity activity = Robolectric.buildActivity(ScanVINStockActivity.class, scan).setup().get();
            // Setting up the scanner is enough for it to ask for the sheet of the vehicle whose
            // VIN it read.
            assertEquals("1001", next(activity, StockSheetActivity.class).getStringExtra("vehicle.id"));
        } finally {
            // Cleared in finally so that a failed assertion does not leave the property set for
            // later tests in the same JVM.
            System.clearProperty(CameraSource.IMAGE_PROPERTY);
        }
    }

    @Test
    public void theSheetOpensFromTheListAndRecordsATestDrive() {
        StockActivity list = Robolectric.buildActivity(StockActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.item_fab_list);
        await(() -> list.findViewById(R.id.item_fab_empty_text).getVisibility() == View.VISIBLE);
        // Letting the main looper finish lets the RecyclerView lay out its rows, so position 0 has
        // a view holder.
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the first row, through the screen (the list sits in its refresh layout).
        int[] at = new int[2];
        items.findViewHolderForAdapterPosition(0).itemView.getLocationInWindow(at);
        View screen = list.getWindow().getDecorView();
        // A down event then an up event, 10 pixels inside the row's top-left corner, make one tap;
        // the idle that follows lets the click handler run.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        shadowOf(Looper.getMainLooper()).idle();
        StockSheetActivity sheet = Robolectric.buildActivity(StockSheetActivity.class, next(list, StockSheetActivity.class)).setup().get();
        await(() -> sheet.findViewById(R.id.stock_sheet_content).getVisibility() == View.VISIBLE);
        assertTrue(text(sheet, R.id.stock_sheet_plate), text(sheet, R.id.stock_sheet_plate).length() > 0);

        // The test drive customer is picked in the customer list.
        sheet.findViewById(R.id.stock_sheet_test_drive).performClick();
        Intent pick = next(sheet, CustomerActivity.class);
        assertTrue(pick.getBooleanExtra("customer.request.attach", false));
        Customer customer = new Customer();
        customer.setId("201");
        // Only the id is set on the customer returned; the toast confirms the test drive was
        // recorded with it.
        shadowOf(sheet).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        await(() -> sheet.getString(R.string.stock_sheet_test_drive_saved).equals(ShadowToast.getTextOfLatestToast()));

        // The sheet sent by mail has a body of its own, besides its subject.
        sheet.findViewById(R.id.stock_sheet_mail).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("client@example.com");
        // The dialog's view is the address field, and its positive button sends the mail.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sheet.getString(R.string.stock_sheet_mail_sent).equals(ShadowToast.getTextOfLatestToast()));
        // SentMails.last() returns the fields of the last mail as a map; the body must differ from
        // the subject.
        assertFalse(SentMails.last().get("body").equals(SentMails.last().get("subject")));
    }

    @Test
    public void theCommercialHistoryListsTheVehiclesEvents() {
        CommercialActivity activity = child(sheet(), R.id.stock_sheet_commercial, CommercialActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_recycler_view);
        // The progress bar going marks the end of the load; the adapter count is then checked, and
        // the wait for one child confirms the row is also laid out.
        await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getItemCount());
        await(() -> list.getChildCount() == 1);
    }

    @Test
    public void thePriceSheetSavesTheSellingPriceAndShowsTheMargin() {
        PriceSheetActivity activity = child(sheet(), R.id.stock_sheet_price_sheet, PriceSheetActivity.class);
        await(() -> activity.findViewById(R.id.scroll_progress_bar).getVisibility() == View.GONE);
        PvoEditTextCurrency price = activity.findViewById(R.id.currencyField1);
        assertEquals(18990, Double.valueOf(price.getPrice()).intValue());
        // The quotation and its argus values, each under its own label.
        assertTrue(text(activity, R.id.label5), text(activity, R.id.label5).contains("18,500"));
        // The argus label must hold a value, not the common_default placeholder.
        assertFalse(text(activity, R.id.label6).equals(activity.getString(R.string.common_default)));

        // The margin detail opens on the vehicle and its site's fixed charges.
        activity.findViewById(R.id.button1).performClick();
        MarginDetailActivity margin = Robolectric.buildActivity(MarginDetailActivity.class, next(activity, MarginDetailActivity.class)).setup().get();
        // field is applied twice: first to the activity's binding, then to the progress view
        // inside it.
        await(() -> ((View) field(field(margin, "binding"), "progress")).getVisibility() == View.GONE);
        assertTrue(((TextView) field(field(margin, "binding"), "fixedChargesText")).getText().toString().contains("250"));

        // A margin typed, then Reload: the stand-in's price is back, with its margin.
        PvoEditTextCurrency marginInput = activity.findViewById(R.id.currencyField2);
        marginInput.requestFocus();
        marginInput.setText("3000");
        // With a 3000 margin typed, the screen rewrites the price to 18400.
        assertEquals(18400, Double.valueOf(price.getPrice()).intValue());
        activity.findViewById(R.id.button3).performClick();
        // startsWith allows decimals after 18990; the margin field must also be filled again after
        // the reload.
        await(() -> price.getPrice().startsWith("18990") && !marginInput.getPrice().isEmpty());
        // A margin typed again in the field, which kept the cursor, sets the price saved.
        marginInput.setText("2500");
        // A 2500 margin gives 17800, which is 600 below the price for a 3000 margin.
        assertEquals(17800, Double.valueOf(price.getPrice()).intValue());
        shadowOf(activity).clickMenuItem(R.id.action_save);
        await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));
        // Opened now but awaited only after the light-version check, this screen reads back the
        // price just saved.
        PriceSheetActivity again = open(PriceSheetActivity.class, "1001");
        // The light sale version (an offer's) shows the estimated quotation's value as the quotation.
        Intent light = new Intent(ApplicationProvider.getApplicationContext(), PriceSheetActivity.class)
                .putExtra("vehicle.id", "1006").putExtra("stock.price.light.version", true).putExtra("stock.price.light.version.sale", true);
        // Vehicle 1006 opened with both light-version extras is the offer's sale variant.
        PriceSheetActivity sale = Robolectric.buildActivity(PriceSheetActivity.class, light).setup().get();
        await(() -> text(sale, R.id.label5).length() > 0);
        assertTrue(text(sale, R.id.label5), text(sale, R.id.label5).contains("10,650"));
        await(() -> again.findViewById(R.id.scroll_progress_bar).getVisibility() == View.GONE);
        // 17800 is the price saved above, read back from a fresh screen.
        assertEquals(17800, Double.valueOf(((PvoEditTextCurrency) again.findViewById(R.id.currencyField1)).getPrice()).intValue());
    }

    @Test
    @Config(qualifiers = "w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePriceSheetOfAVehicleWithoutSellingPriceTakesNoPrice() {
        PriceSheetActivity activity = open(PriceSheetActivity.class, "1006");
        // The private priceConfig being set serves as the load signal; it is read by reflection.
        await(() -> field(activity, "priceConfig") != null);
        assertFalse(activity.findViewById(R.id.currencyField1).isEnabled());
        assertFalse(activity.findViewById(R.id.currencyField2).isEnabled());
        // No buying price, no margin detail.
        View marginDetail = activity.findViewById(R.id.button1);
        assertFalse(marginDetail.isEnabled());
        // The three buttons stand in one row, even when one of their words fits on one line.
        View reload = activity.findViewById(R.id.button3);
        // Top and bottom are joined into one string, so a single assertion compares both edges and
        // its message shows both.
        assertEquals(marginDetail.getTop() + "-" + marginDetail.getBottom(), reload.getTop() + "-" + reload.getBottom());
    }

    @Test
    public void theFilterHandsBackTheEditedCriteria() {
        // available holds the bounds the screen offers, and filter holds the current choice; the
        // 10000 minimum lies inside 5000 to 90000.
        StockFilter available = new StockFilter();
        available.setMileageMin(5000);
        available.setMileageMax(90000);
        available.setFirstRegistrationYearMin(2015);
        available.setFirstRegistrationYearMax(2023);
        StockFilter filter = new StockFilter();
        filter.setAvailable(available);
        filter.setMileageMin(10000);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), StockFilterActivity.class);
        intent.putExtra("stock.list.filter", filter);
        StockFilterActivity activity = Robolectric.buildActivity(StockFilterActivity.class, intent).setup().get();

        // The mileage fields: input_plate holds the minimum, input_mileage the maximum.
        assertEquals("10000", text(activity, R.id.input_plate));
        EditText mileageMax = activity.findViewById(R.id.input_mileage);
        mileageMax.setText("5000");
        // A 5000 maximum is below the 10000 minimum, so the field shows the max-value validation
        // error.
        assertEquals(activity.getString(R.string.validation_field_max_value), mileageMax.getError().toString());
        // 50000 lies between the 10000 minimum and the 90000 available maximum, so it is accepted.
        mileageMax.setText("50000");
        // A selling price typed in the field (focused, as by a finger) is read back as a number.
        PvoEditTextCurrency priceMin = activity.findViewById(R.id.price_field);
        priceMin.requestFocus();
        priceMin.setText("15000");
        shadowOf(activity).clickMenuItem(R.id.apply);

        // Apply finishes the screen with the edited filter as its result.
        assertTrue(activity.isFinishing());
        StockFilter result = shadowOf(activity).getResultIntent().getParcelableExtra("stock.list.filter");
        assertEquals(Integer.valueOf(10000), result.getMileageMin());
        assertEquals(Integer.valueOf(50000), result.getMileageMax());
        // The currency text typed comes back as the integer 15000.
        assertEquals(Integer.valueOf(15000), result.getSellingPriceMin());

        // A cleared filter, as "Clear" hands back, has no available values and still opens.
        intent.putExtra("stock.list.filter", new StockFilter());
        // The same Intent is reused, with only the filter extra replaced by an empty filter.
        StockFilterActivity cleared = Robolectric.buildActivity(StockFilterActivity.class, intent).setup().get();
        assertEquals("", text(cleared, R.id.input_plate));
    }

    @Test
    public void theSpecificationsShowTheVehiclesTechnicalData() {
        VehicleSpecificationsActivity activity = open(VehicleSpecificationsActivity.class, "1001");
        await(() -> activity.findViewById(R.id.form_progress).getVisibility() == View.GONE);

        // The expected strings go through the app's format resources, so only the data values are
        // compared: 5 doors, 4,253 mm and 53 l.
        assertEquals("PEUGEOT 308", text(activity, R.id.first_label));
        assertEquals(activity.getString(R.string.specification_doors, "5"), text(activity, R.id.ninth_label));
        assertEquals(activity.getString(R.string.specification_length, "4,253 mm"), text(activity, R.id.seventeenth_label));
        assertEquals(activity.getString(R.string.specification_fuel_tank, "53 l"), text(activity, R.id.sixteenth_label));
    }

    @Test
    public void theStockInformationsSaveTheZone() {
        VehicleStockInformationsActivity activity = open(VehicleStockInformationsActivity.class, "1001");
        await(() -> activity.findViewById(R.id.form_progress).getVisibility() == View.GONE);
        // The zone is the form's name field.
        EditText zone = activity.findViewById(R.id.name_input);
        assertEquals("A3", zone.getText().toString());
        // The zone and the entry date keep their titles while they hold text.
        for (int title : new int[] {R.string.stock_information_zone, R.string.stock_information_entry_date}) {
            ArrayList<View> shown = new ArrayList<>();
            // findViewsWithText collects the views whose text contains the title, ignoring case;
            // exactly one view per title is expected.
            activity.getWindow().getDecorView().findViewsWithText(shown, activity.getString(title), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, shown.size());
        }

        zone.setText("B7");
        // Saving finishes the screen; the refresh flag in the result and the value on a fresh
        // screen together show that the zone was stored.
        shadowOf(activity).clickMenuItem(R.id.vehicle_save_button);
        await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));

        VehicleStockInformationsActivity again = open(VehicleStockInformationsActivity.class, "1001");
        await(() -> again.findViewById(R.id.form_progress).getVisibility() == View.GONE);
        assertEquals("B7", text(again, R.id.name_input));
    }

    @Test
    public void thePriceHistoryListsEachChange() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PriceHistoryActivity.class);
        intent.putExtra("vehicle.id", "1001");
        intent.putExtra("currency.code", "EUR");
        PriceHistoryActivity activity = Robolectric.buildActivity(PriceHistoryActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list_recycler_view);
        // Waits until any item is present, then checks the exact count of two.
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        // Waiting for two children makes sure view holders exist for
        // findViewHolderForAdapterPosition.
        await(() -> list.getChildCount() == 2);

        // The newer price fell; its row, bound again to a rising price, drops the down arrow.
        PriceHistoryItemViewHolder row = (PriceHistoryItemViewHolder) list.findViewHolderForAdapterPosition(0);
        ImageView icon = row.itemView.findViewById(R.id.icon_Color);
        assertNotNull(icon.getDrawable());
        // A price history of 19490 with a positive trend of 2.6 is bound onto the same holder, and
        // the arrow drawable is then cleared.
        PriceHistory rising = new PriceHistory(19490.0, null, null, null, "ST", 1);
        rising.setTrend(2.6);
        row.bind(rising, "EUR");
        assertNull(icon.getDrawable());
    }

    @Test
    public void theInformationsSaveTheMileage() {
        VehicleInformationsActivity activity = child(sheet(), R.id.stock_sheet_informations, VehicleInformationsActivity.class);
        await(() -> activity.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        // Save stands on the toolbar, not in the overflow menu.
        assertTrue(activity.findViewById(R.id.vehicle_save_button).isShown());
        // Only the plate changed: the mileage goes back as the screen wrote it.
        String mileage = text(activity, R.id.input_two);
        ((EditText) activity.findViewById(R.id.input_three)).setText("GH-513-KL");
        shadowOf(activity).clickMenuItem(R.id.vehicle_save_button);
        await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));

        VehicleInformationsActivity again = open(VehicleInformationsActivity.class, "1001");
        await(() -> again.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertEquals("GH-513-KL", text(again, R.id.input_three));
        assertEquals(mileage, text(again, R.id.input_two));
    }

    @Test
    public void thePurchaseAndTheSaleRecordThePriceTypedAndTheCustomerPicked() {
        // Each call runs the whole pick-and-save cycle on its own vehicle; the four-argument form
        // types a price of 14000.
        recordsTheCustomer(BuyActivity.class, R.id.stock_sheet_buy, R.id.fix_menu_toolbar_action_save, "1001");
        // The sale's save entry is named by its number in the sale screen; 1006 has no selling price yet.
        recordsTheCustomer(SaleActivity.class, R.id.stock_sheet_sale, 2131297071, "1006");
        // With no price typed on a vehicle without one, the customer alone is recorded.
        recordsTheCustomer(BuyActivity.class, R.id.stock_sheet_buy, R.id.fix_menu_toolbar_action_save, "1011", null);
        recordsTheCustomer(SaleActivity.class, R.id.stock_sheet_sale, 2131297071, "1007", null);
    }

    @Test
    public void thePurchaseAndTheSaleNameTheirPricesAndTheirScreen() {
        Activity buy = child(sheet("1010"), R.id.stock_sheet_buy, BuyActivity.class);
        // The binding's footerBinding holds the price, VAT and customer controls read below.
        Object form = field(field(buy, "binding"), "footerBinding");
        await(() -> buy.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        // The price stored, in the first field, holds the VAT; the second is worked out without it.
        assertEquals(11000, Double.valueOf(((PvoEditTextCurrency) field(form, "priceExcludingVat")).getPrice()).intValue());
        // The titles are checked by their content: priceTitle reads incl. VAT, although its field
        // is named priceExcludingVat.
        assertTrue(((TextView) field(form, "priceTitle")).getText().toString().contains("incl. VAT"));
        assertTrue(((TextView) field(form, "priceIncludingVatTitle")).getText().toString().contains("excl. VAT"));

        Activity sale = child(sheet("1010"), R.id.stock_sheet_sale, SaleActivity.class);
        Object saleForm = field(field(sale, "binding"), "footerBinding");
        await(() -> sale.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        assertTrue(((TextView) field(saleForm, "priceTitle")).getText().toString().contains("incl. VAT"));
        // The screen has a title of its own.
        assertEquals(sale.getString(R.string.label_sale), sale.getTitle().toString());
    }

    @Test
    public void thePurchaseTakesAnotherVatRateOnceItsPriceIsCleared() {
        Activity buy = child(sheet("1010"), R.id.stock_sheet_buy, BuyActivity.class);
        Object form = field(field(buy, "binding"), "footerBinding");
        await(() -> buy.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        PvoEditTextCurrency price = field(form, "priceExcludingVat");
        price.requestFocus();
        price.setText("");
        Spinner rates = field(form, "vatSpinner");
        // Picks the last entry of the rate spinner; the assertion below expects it to be a 0 rate.
        rates.setSelection(rates.getCount() - 1);
        // Spinner selection callbacks are posted to the main looper, so it is run before the rate
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The rate chosen is kept for the price typed next.
        assertEquals(0.0, ((Vehicle) field(buy, "vehicle")).getBuyingPrice().getVatRate(), 0);
    }

    @Test
    public void theSaleTakesAnotherVatRateOnceItsPriceIsCleared() {
        Activity sale = child(sheet("1006"), R.id.stock_sheet_sale, SaleActivity.class);
        Object form = field(field(sale, "binding"), "footerBinding");
        await(() -> sale.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        PvoEditTextCurrency typed = field(form, "priceExcludingVat");
        typed.requestFocus();
        // A price is typed and then removed, so the field is empty after having held a value.
        typed.setText("13900");
        typed.setText("");
        Spinner vat = field(form, "vatSpinner");
        // Picks whichever of the first two rates is not selected, so the selection really changes.
        int other = vat.getSelectedItemPosition() == 0 ? 1 : 0;
        vat.setSelection(other);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(other, vat.getSelectedItemPosition());
        // The cleared price stays empty after the rate change.
        assertEquals("", typed.getPrice());
    }

    private static void recordsTheCustomer(Class<? extends Activity> screen, int button, int save, String vehicleId) {
        // 14000 is the price typed after the pick and read back once the screen is reopened.
        recordsTheCustomer(screen, button, save, vehicleId, 14000d);
    }

    private static void recordsTheCustomer(Class<? extends Activity> screen, int button, int save, String vehicleId, Double price) {
        Activity activity = child(sheet(vehicleId), button, screen);
        Object form = field(field(activity, "binding"), "footerBinding");
        // The form shows from the start; the screen has filled it once its progress bar is gone.
        await(() -> activity.findViewById(R.id.loading_progress).getVisibility() == View.GONE);
        // The customer name stays hidden while no customer is attached.
        assertFalse(((View) field(form, "customerName")).isShown());
        PvoEditTextCurrency typed = field(form, "priceExcludingVat");
        if (price != null) {
            typed.requestFocus();
            // 13900 is typed before the pick and replaced after it, which checks that the value
            // typed last is the one saved.
            typed.setText("13900");
        }
        ((View) field(form, "customerButton")).performClick();
        Intent pick = next(activity, CustomerActivity.class);
        Customer customer = new Customer();
        customer.setId("201");
        customer.setLastName("Martin");
        // Delivers the chosen customer as the customer list's result for the pick request.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        // What is typed after the pick, in the field that kept the cursor, is what is saved.
        if (price != null) typed.setText(String.valueOf(price.intValue()));
        shadowOf(activity).clickMenuItem(save);
        // The save is taken as done once the latest dialog stops showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Opened again, the screen shows the customer and the price the stand-in now holds.
        Activity again = child(sheet(vehicleId), button, screen);
        Object againForm = field(field(again, "binding"), "footerBinding");
        await(() -> ((View) field(againForm, "customerName")).isShown());
        // Both screens expect 14000, the value typed after the pick, not the 13900 typed before
        // it.
        if (price != null) assertEquals(14000, Double.valueOf(((PvoEditTextCurrency) field(againForm, "priceExcludingVat")).getPrice()).intValue());
    }
}
