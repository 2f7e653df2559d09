package fr.evvivex.pvo2mobility.ui.preparation;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.FilterFormBinding;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The preparation screens, from the login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PreparationScreensTest extends StandInTestBase {

    public PreparationScreensTest() {
        super("manager", "manager123");
    }

    @Before
    public void clearStarts() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
    }

    private static Intent next(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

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
        PreparationActivity list = Robolectric.buildActivity(PreparationActivity.class, intent).setup().get();
        // The vehicles with a workshop step still open: 1001 and 1010.
        await(() -> plates(list).equals(List.of("GB-724-XD", "GH-512-KL")));
        return list;
    }

    @Test
    public void theDrawerListsTheVehiclesInPreparationAndASearchedOneOpensItsSheet() {
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_preparation, 0);
        PreparationActivity list = openList(next(screen, PreparationActivity.class));

        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_action_search).getActionView();
        search.setQuery("GH-512", true);
        await(() -> plates(list).equals(List.of("GH-512-KL")));

        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        assertEquals("1001", next(list, PreparationSheetActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    public void theFilterKeepsTheChosenWorkshopStep() throws ReflectiveOperationException {
        PreparationActivity list = openList(new Intent());
        shadowOf(list).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = next(list, PreparationFilterActivity.class);
        List<WorkShopType> types = ((PreparationFilter) toFilter.getParcelableExtra("preparation.list.filter")).getAvailable().getTypes();

        PreparationFilterActivity filterScreen = Robolectric.buildActivity(PreparationFilterActivity.class, toFilter).setup().get();
        Field field = PreparationFilterActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        FilterFormBinding form = (FilterFormBinding) field.get(filterScreen);
        form.fifthSpinner.onClick(null, types.indexOf(WorkShopType.BODY_PREPARATION), true);
        form.fifthSpinner.onCancel(null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filterScreen).clickMenuItem(R.id.menu_validate);
        assertTrue(filterScreen.isFinishing());

        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        await(() -> plates(list).equals(List.of("GB-724-XD")));
    }

    @Test
    public void aWorkshopStepRunsAndTheSheetShowsTheNextOne() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PreparationSheetActivity.class);
        intent.putExtra("vehicle.id", "1001");
        PreparationSheetActivity sheet = Robolectric.buildActivity(PreparationSheetActivity.class, intent).setup().get();
        LinearLayout steps = sheet.findViewById(R.id.preparation_sheet_steps);
        await(() -> steps.getChildCount() > 0);
        // The mechanical work is started: its step offers to end it.
        Button end = (Button) steps.getChildAt(0);
        assertEquals(sheet.getString(2131887373), end.getText().toString());

        end.performClick();
        await(() -> shadowOf(sheet).getResultIntent() != null);

        assertTrue(shadowOf(sheet).getResultIntent().getBooleanExtra("activity.refresh", false));
        await(() -> !sheet.getString(2131887373).equals(((Button) steps.getChildAt(0)).getText().toString()));
    }
}
