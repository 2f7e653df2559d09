package fr.evvivex.pvo2mobility.ui.tradein;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.tradein.accessories.AccessoriesFragment;
import app.tradein.equipment.EquipmentSelectionFragment;
import app.tradein.identification.IdentificationFragment;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.tradein.filter.TradeInFilterActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import util.filter.VersionFilterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The trade-in screens, from the login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeInScreensTest extends StandInTestBase {

    public TradeInScreensTest() {
        super("seller", "seller123");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheTradeInsAndStartsANewOne() {
        // The drawer's trade-in section opens the list.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ((NavigationView) help.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_tradein, 0);
        TradeInActivity activity = Robolectric.buildActivity(TradeInActivity.class, next(help, TradeInActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        // Newest first: 1006 (3 days) before 1007 (10 days) and 1011 (20 days).
        assertEquals("FA-908-QS", rowText(list, 0, R.id.phone_text));
        assertEquals("DW-617-HB", rowText(list, 1, R.id.phone_text));

        activity.findViewById(R.id.third_fab).performClick();
        assertEquals(1, next(activity, IdentificationActivity.class).getIntExtra("vehicle.ident.state", -1));
    }

    @Test
    public void theFilterNarrowsTheListToTheChosenSite() {
        TradeInActivity activity = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(activity).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = next(activity, TradeInFilterActivity.class);

        TradeInFilterActivity filter = Robolectric.buildActivity(TradeInFilterActivity.class, toFilter).setup().get();
        MultiSelectSpinner sites = filter.findViewById(R.id.second_spinner);
        // The sites counted on the list page: Paris Nord (2) and Versailles (1); choose Versailles.
        sites.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        assertEquals("EvviVex Versailles (1)", String.valueOf(choices.getItemAtPosition(1)));
        choices.performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filter).clickMenuItem(R.id.applyFilterAction);
        assertTrue(filter.isFinishing());

        shadowOf(activity).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Until the page arrives the list holds one loading row.
        await(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.phone_text) != null);
        assertEquals("GC-318-TV", rowText(list, 0, R.id.phone_text));

        // Reset brings every trade-in back.
        shadowOf(activity).clickMenuItem(R.id.menu_action_filter);
        Intent again = next(activity, TradeInFilterActivity.class);
        TradeInFilterActivity reset = Robolectric.buildActivity(TradeInFilterActivity.class, again).setup().get();
        shadowOf(reset).clickMenuItem(R.id.resetFilterAction);
        shadowOf(activity).receiveResult(again, Activity.RESULT_OK, shadowOf(reset).getResultIntent());
        await(() -> list.getAdapter().getItemCount() == 3);
    }

    /** Runs the looper until the wizard shows a step of the given class. */
    private static <T> T step(IdentificationActivity wizard, Class<T> type) {
        await(() -> type.isInstance(wizard.getFragmentManager().findFragmentById(R.id.fragmentContent)));
        return type.cast(wizard.getFragmentManager().findFragmentById(R.id.fragmentContent));
    }

    @Test
    public void theWizardIdentifiesByPlateAndCreatesTheTradeIn() {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), IdentificationActivity.class)
                .putExtra("vehicle.ident.platenumber", true).putExtra("vehicle.ident.state", 0);
        IdentificationActivity wizard = Robolectric.buildActivity(IdentificationActivity.class, start).setup().get();
        step(wizard, IdentificationFragment.class);
        ((EditText) wizard.findViewById(R.id.noteInput)).setText("EZ-789-AB");
        wizard.findViewById(R.id.flipButton).performClick();

        // The plate names one sub-model (PEUGEOT 308): make and model are skipped.
        RecyclerView versions = versions(wizard);
        // Each filter card shows its button and no unlabelled box.
        View energy = wizard.findViewById(R.id.checkable_2);
        assertTrue(energy.findViewById(R.id.filter_button).getWidth() > 0 && !energy.findViewById(R.id.dialog_checkbox).isShown());
        // The suggested version comes first; its single period at that date is taken at once.
        versions.findViewHolderForAdapterPosition(0).itemView.performClick();

        EquipmentSelectionFragment equipment = step(wizard, EquipmentSelectionFragment.class);
        await(() -> wizard.findViewById(R.id.list_progress).getVisibility() == View.GONE);
        wizard.findViewById(R.id.fab).performClick();
        // Vehicles of Paris Nord may get three accessories.
        step(wizard, AccessoriesFragment.class);
        await(() -> wizard.findViewById(R.id.progress).getVisibility() == View.GONE);
        wizard.findViewById(R.id.fab).performClick();

        step(wizard, ui.tradein.identification.VehicleIdentificationFragment.class);
        assertEquals("EZ-789-AB", ((EditText) wizard.findViewById(R.id.zipInput)).getText().toString());
        ((EditText) wizard.findViewById(R.id.addressInput)).setText("42000");
        ((EditText) wizard.findViewById(R.id.cityInput)).setText("2");
        shadowOf(wizard).clickMenuItem(R.id.menuItem_save);
        await(wizard::isFinishing);

        // The new trade-in is on the stand-in, and its sheet opens.
        String id = next(wizard, TradeInSheetActivity.class).getStringExtra("vehicle.id");
        TradeInActivity list = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 4 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("EZ-789-AB", rowText(rows, 0, R.id.phone_text));
        assertTrue(id != null && !id.isEmpty());
    }

    /** Types the VIN on the wizard's VIN step at the main site (Paris Nord) and searches. */
    private static IdentificationActivity searchVin(String vin) {
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), IdentificationActivity.class)
                .putExtra("vehicle.ident.vin", true).putExtra("vehicle.ident.state", 0);
        IdentificationActivity wizard = Robolectric.buildActivity(IdentificationActivity.class, start).setup().get();
        step(wizard, app.tradein2.VehicleIdentificationFragment.class);
        EditText input = wizard.findViewById(R.id.input);
        input.setText(vin);
        shadowOf(wizard).setCurrentFocus(input);
        wizard.findViewById(R.id.fab).performClick();
        return wizard;
    }

    /** Runs the looper until the wizard's version step shows its first version (not the loading row), and returns its list. */
    private static RecyclerView versions(IdentificationActivity wizard) {
        step(wizard, VersionFilterFragment.class);
        RecyclerView versions = wizard.findViewById(R.id.recycler_view);
        await(() -> versions.getAdapter().getItemCount() > 0 && versions.getAdapter().getItemViewType(0) == 0
                && versions.findViewHolderForAdapterPosition(0) != null);
        return versions;
    }

    @Test
    public void aMercedesVinLeadsToTheVersionsOfItsModel() {
        tick(versions(searchVin("WDD1770121J123456")), "A 180 d Progressive Line 7G-DCT");
    }

    @Test
    public void aVinIsSearchedWhenNoFieldHasFocus() {
        // A VIN read by the camera is searched without the field ever taking focus.
        Intent start = new Intent(ApplicationProvider.getApplicationContext(), IdentificationActivity.class)
                .putExtra("vehicle.ident.vin", true).putExtra("vehicle.ident.state", 0);
        IdentificationActivity wizard = Robolectric.buildActivity(IdentificationActivity.class, start).setup().get();
        step(wizard, app.tradein2.VehicleIdentificationFragment.class);
        ((EditText) wizard.findViewById(R.id.input)).setText("WDD1770121J123456");
        wizard.findViewById(R.id.fab).performClick();
        tick(versions(wizard), "A 180 d Progressive Line 7G-DCT");
    }

    @Test
    public void aBmwVinIsAskedOfTheBmwServiceToo() {
        // Paris Nord has both plugins: the Mercedes service does not know a BMW VIN, the BMW one does.
        tick(versions(searchVin("WBA5V7109LFH12345")), "320d xDrive 190 M Sport");
        // A VIN neither knows is said to be not identified.
        searchVin("VF3LPHNYWHS000000");
        await(() -> ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null && "No vehicle could be identified from this VIN."
                .equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
    }

    /** The row of a make or sub-model list that shows the label, once laid out. */
    private static View row(RecyclerView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (label.equals(((TextView) list.getChildAt(i).findViewById(R.id.title_label)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Scrolls the list, as a user would, until the row shows, and taps it. */
    private static void tap(RecyclerView list, String label) {
        await(() -> {
            if (row(list, label) == null && list.getChildCount() > 1) {
                list.scrollBy(0, list.getChildAt(1).getHeight());
            }
            return row(list, label) != null;
        });
        row(list, label).performClick();
    }

    /** Taps the row of a version, an equipment or an accessory that shows the label. */
    private static void tick(ViewGroup content, String label) {
        for (int i = 0; i < content.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            content.getChildAt(i).findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                (content instanceof RecyclerView ? content.getChildAt(i) : (View) found.get(0).getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void theWizardIdentifiesByMakeAndModelAndRecordsTheTradeInWithItsEquipment() {
        TradeInActivity list = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        list.findViewById(R.id.third_fab).performClick();
        IdentificationActivity wizard = Robolectric.buildActivity(IdentificationActivity.class, next(list, IdentificationActivity.class)).setup().get();
        step(wizard, app.tradein.vehicle.VehicleIdentificationFragment.class);
        wizard.findViewById(R.id.search_input).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2020, 2, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A tapped make comes to the marker and its sub-models load; a tapped sub-model lets the step go on.
        tap(wizard.findViewById(R.id.list_1), "PEUGEOT");
        RecyclerView models = wizard.findViewById(R.id.list_2);
        tap(models, "308");
        // The year filter's own make request may answer after the tap and clear the sub-model: tapped again, as a user would.
        await(() -> {
            if (!wizard.findViewById(R.id.fab).isShown() && row(models, "308") != null) row(models, "308").performClick();
            return wizard.findViewById(R.id.fab).isShown();
        });
        wizard.findViewById(R.id.fab).performClick();

        tick(versions(wizard), "1.5 BlueHDi 130 S&S EAT8 Allure");
        step(wizard, EquipmentSelectionFragment.class);
        await(() -> wizard.findViewById(R.id.list_progress).getVisibility() == View.GONE);
        tick(wizard.findViewById(R.id.list_content), "Toit panoramique Cielo");
        wizard.findViewById(R.id.fab).performClick();
        step(wizard, AccessoriesFragment.class);
        await(() -> wizard.findViewById(R.id.progress).getVisibility() == View.GONE);
        tick(wizard.findViewById(R.id.content), "Attelage");
        wizard.findViewById(R.id.fab).performClick();

        step(wizard, ui.tradein.identification.VehicleIdentificationFragment.class);
        ((EditText) wizard.findViewById(R.id.zipInput)).setText("AB-123-CD");
        ((EditText) wizard.findViewById(R.id.addressInput)).setText("42000");
        ((EditText) wizard.findViewById(R.id.cityInput)).setText("2");
        shadowOf(wizard).clickMenuItem(R.id.menuItem_save);
        await(wizard::isFinishing);

        // The stand-in keeps the ticked option and accessory with the new trade-in.
        String id = next(wizard, TradeInSheetActivity.class).getStringExtra("vehicle.id");
        List<String> kept = repository.getVehicle(id, "tradeInSheet").blockingFirst().getEquipments().stream()
                .filter(e -> !"S".equals(e.getCategory())).map(e -> e.getLabel()).sorted().collect(Collectors.toList());
        assertEquals(Arrays.asList("Attelage", "Toit panoramique Cielo"), kept);
    }
}
