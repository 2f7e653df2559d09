package fr.evvivex.pvo2mobility.ui.stock;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import camera.CameraSource;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.core.PvoEditTextCurrency;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivity;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryActivity;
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

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock screens, from the login against the backend stand-in, on the seeded vehicle 1001. */
@RunWith(RobolectricTestRunner.class)
public class StockScreensTest extends StandInTestBase {

    public StockScreensTest() {
        super("seller", "seller123");
    }

    private static <T extends Activity> T open(Class<T> screen, String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), screen);
        intent.putExtra("vehicle.id", vehicleId);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheStockAndSearchesIt() {
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.item_fab_list);
        TextView count = activity.findViewById(R.id.item_fab_empty_text);
        await(() -> count.getVisibility() == View.VISIBLE);
        // The default filter keeps the vehicles in stock (ST) on the seller's sites.
        assertEquals("3 vehicles", count.getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());

        SearchView search = (SearchView) shadowOf(activity).getOptionsMenu().findItem(R.id.action_search).getActionView();
        count.setVisibility(View.GONE);
        search.setQuery("GH-512", true);
        await(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("1 vehicle", count.getText().toString());
    }

    /** A private field of a screen (its view binding, say), read as its type. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError(name);
    }

    /** The sheet of vehicle 1001, loaded. */
    private static StockSheetActivity sheet() {
        StockSheetActivity sheet = open(StockSheetActivity.class, "1001");
        await(() -> sheet.findViewById(R.id.stock_sheet_content).getVisibility() == View.VISIBLE);
        return sheet;
    }

    /** Clicks a button of the sheet and starts the screen it asks for, as the phone would. */
    private static <T extends Activity> T child(StockSheetActivity sheet, int button, Class<T> screen) {
        sheet.findViewById(button).performClick();
        Intent next = shadowOf(sheet).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A white picture with the text in black, as the camera would take it of a plate. */
    public static File picture(File file, String text, int size) throws IOException {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(text.length() * size * 2 / 3 + 80, size * 2, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, size));
        g.drawString(text, 40, size * 3 / 2);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void thePlatePhotoFindsTheVehicleAndOpensItsSheet() throws IOException {
        shadowOf((android.app.Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS);
        StockActivity activity = Robolectric.buildActivity(StockActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.item_fab_empty_text).getVisibility() == View.VISIBLE);
        // The main site reads French plates: the photo button is in the action menu.
        View photo = activity.findViewById(R.id.item_fab_add);
        assertTrue(photo.getVisibility() != View.GONE);

        while (shadowOf(activity).getNextStartedActivity() != null) {
            // the screens started before: the login's first section
        }
        photo.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(output.getPath()), "GH-512-KL", 110);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent());

        // The plate read on the photo matches one vehicle: its sheet opens.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockSheetActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("1001", sheet.getStringExtra("vehicle.id"));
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
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(ScanVINStockActivity.class.getName(), scan.getComponent().getClassName());

        // The camera films the VIN of vehicle 1001.
        File vin = picture(new File(ApplicationProvider.getApplicationContext().getCacheDir(), "vin.jpg"), "VF3LBYHZPLS512345", 56);
        System.setProperty(CameraSource.IMAGE_PROPERTY, vin.getPath());
        try {
            ScanVINStockActivity activity = Robolectric.buildActivity(ScanVINStockActivity.class, scan).setup().get();
            await(activity::isFinishing);
            Intent sheet = shadowOf(activity).getNextStartedActivity();
            assertEquals(StockSheetActivity.class.getName(), sheet.getComponent().getClassName());
            assertEquals("1001", sheet.getStringExtra("vehicle.id"));
        } finally {
            System.clearProperty(CameraSource.IMAGE_PROPERTY);
        }
    }

    @Test
    public void theSheetOpensFromTheListAndRecordsATestDrive() {
        StockActivity list = Robolectric.buildActivity(StockActivity.class).setup().get();
        RecyclerView items = list.findViewById(R.id.item_fab_list);
        await(() -> list.findViewById(R.id.item_fab_empty_text).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(StockSheetActivity.class.getName(), open.getComponent().getClassName());
        StockSheetActivity sheet = Robolectric.buildActivity(StockSheetActivity.class, open).setup().get();
        await(() -> sheet.findViewById(R.id.stock_sheet_content).getVisibility() == View.VISIBLE);
        assertTrue(text(sheet, R.id.stock_sheet_plate), text(sheet, R.id.stock_sheet_plate).length() > 0);

        // The test drive customer is picked in the customer list.
        sheet.findViewById(R.id.stock_sheet_test_drive).performClick();
        Intent pick = shadowOf(sheet).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra("customer.request.attach", false));
        Customer customer = new Customer();
        customer.setId("201");
        shadowOf(sheet).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        await(() -> sheet.getString(R.string.stock_sheet_test_drive_saved).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCommercialHistoryListsTheVehiclesEvents() {
        CommercialActivity activity = child(sheet(), R.id.stock_sheet_commercial, CommercialActivity.class);
        RecyclerView list = activity.findViewById(R.id.list_recycler_view);
        await(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void thePriceSheetSavesTheSellingPriceAndShowsTheMargin() {
        PriceSheetActivity activity = child(sheet(), R.id.stock_sheet_price_sheet, PriceSheetActivity.class);
        await(() -> activity.findViewById(R.id.scroll_progress_bar).getVisibility() == View.GONE);
        PvoEditTextCurrency price = activity.findViewById(R.id.currencyField1);
        assertEquals(18990, Double.valueOf(price.getPrice()).intValue());

        // The margin detail opens on the vehicle and its site's fixed charges.
        activity.findViewById(R.id.button1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        MarginDetailActivity margin = Robolectric.buildActivity(MarginDetailActivity.class, next).setup().get();
        await(() -> ((View) field(field(margin, "binding"), "progress")).getVisibility() == View.GONE);
        assertTrue(((TextView) field(field(margin, "binding"), "fixedChargesText")).getText().toString().contains("250"));

        price.setPrice(17990);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));
        PriceSheetActivity again = open(PriceSheetActivity.class, "1001");
        await(() -> again.findViewById(R.id.scroll_progress_bar).getVisibility() == View.GONE);
        assertEquals(17990, Double.valueOf(((PvoEditTextCurrency) again.findViewById(R.id.currencyField1)).getPrice()).intValue());
    }

    @Test
    public void theFilterHandsBackTheEditedCriteria() {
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
        assertEquals(activity.getString(R.string.validation_field_max_value), mileageMax.getError().toString());
        mileageMax.setText("50000");
        shadowOf(activity).clickMenuItem(R.id.apply);

        assertTrue(activity.isFinishing());
        StockFilter result = shadowOf(activity).getResultIntent().getParcelableExtra("stock.list.filter");
        assertEquals(Integer.valueOf(10000), result.getMileageMin());
        assertEquals(Integer.valueOf(50000), result.getMileageMax());
    }

    @Test
    public void theSpecificationsShowTheVehiclesTechnicalData() {
        VehicleSpecificationsActivity activity = open(VehicleSpecificationsActivity.class, "1001");
        await(() -> activity.findViewById(R.id.form_progress).getVisibility() == View.GONE);

        assertEquals("PEUGEOT 308", text(activity, R.id.first_label));
        assertEquals(activity.getString(R.string.specification_doors, "5"), text(activity, R.id.ninth_label));
    }

    @Test
    public void theStockInformationsSaveTheZone() {
        VehicleStockInformationsActivity activity = open(VehicleStockInformationsActivity.class, "1001");
        await(() -> activity.findViewById(R.id.form_progress).getVisibility() == View.GONE);
        // The zone is the form's name field.
        EditText zone = activity.findViewById(R.id.name_input);
        assertEquals("A3", zone.getText().toString());

        zone.setText("B7");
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
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void theInformationsSaveTheMileage() {
        VehicleInformationsActivity activity = child(sheet(), R.id.stock_sheet_informations, VehicleInformationsActivity.class);
        await(() -> activity.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        ((EditText) activity.findViewById(R.id.input_two)).setText("54321");
        shadowOf(activity).clickMenuItem(R.id.vehicle_save_button);
        await(activity::isFinishing);
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("activity.refresh", false));

        VehicleInformationsActivity again = open(VehicleInformationsActivity.class, "1001");
        await(() -> again.findViewById(R.id.scroll_view).getVisibility() == View.VISIBLE);
        assertTrue(text(again, R.id.input_two), text(again, R.id.input_two).replaceAll("\\D", "").startsWith("54321"));
    }

    @Test
    public void thePurchaseAndTheSaleRecordTheCustomerPickedInTheCustomerList() {
        recordsTheCustomer(BuyActivity.class, R.id.stock_sheet_buy, R.id.fix_menu_toolbar_action_save);
        // The sale's save entry is named by its number in the sale screen.
        recordsTheCustomer(SaleActivity.class, R.id.stock_sheet_sale, 2131297071);
    }

    private static void recordsTheCustomer(Class<? extends Activity> screen, int button, int save) {
        Activity activity = child(sheet(), button, screen);
        Object form = field(field(activity, "binding"), "footerBinding");
        await(() -> ((View) field(form, "customerButton")).isShown());
        assertFalse(((View) field(form, "customerName")).isShown());
        ((View) field(form, "customerButton")).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), pick.getComponent().getClassName());
        Customer customer = new Customer();
        customer.setId("201");
        customer.setLastName("Martin");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("customer", customer));
        shadowOf(activity).clickMenuItem(save);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Opened again, the screen shows the customer the stand-in now holds.
        Activity again = child(sheet(), button, screen);
        Object againForm = field(field(again, "binding"), "footerBinding");
        await(() -> ((View) field(againForm, "customerName")).isShown());
    }
}
