package fr.evvivex.pvo2mobility.ui.preparation;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preparation screens, from the login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PreparationScreensTest {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start(8089);
    }

    @Before
    public void logIn() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        BackendStandIn.reset();
        assertTrue(LoginTest.logIn("manager", "manager123").isFinishing());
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
