package fr.evvivex.pvo2mobility.ui.tradein;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
        Intent toList = shadowOf(help).getNextStartedActivity();
        assertEquals(TradeInActivity.class.getName(), toList.getComponent().getClassName());
        TradeInActivity activity = Robolectric.buildActivity(TradeInActivity.class, toList).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null);
        // Newest first: 1006 (3 days) before 1007 (10 days) and 1011 (20 days).
        assertEquals("FA-908-QS", rowText(list, 0, R.id.phone_text));
        assertEquals("DW-617-HB", rowText(list, 1, R.id.phone_text));

        activity.findViewById(R.id.third_fab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("vehicle.ident.state", -1));
    }

    @Test
    public void theFilterNarrowsTheListToTheChosenSite() {
        TradeInActivity activity = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(activity).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = shadowOf(activity).getNextStartedActivity();
        assertEquals(TradeInFilterActivity.class.getName(), toFilter.getComponent().getClassName());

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
        step(wizard, VersionFilterFragment.class);
        RecyclerView versions = wizard.findViewById(R.id.recycler_view);
        await(() -> versions.getAdapter().getItemCount() > 0 && versions.findViewHolderForAdapterPosition(0) != null);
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
        Intent sheet = shadowOf(wizard).getNextStartedActivity();
        assertEquals(TradeInSheetActivity.class.getName(), sheet.getComponent().getClassName());
        String id = sheet.getStringExtra("vehicle.id");
        TradeInActivity list = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getAdapter().getItemCount() == 4 && rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals("EZ-789-AB", rowText(rows, 0, R.id.phone_text));
        assertTrue(id != null && !id.isEmpty());
    }
}
