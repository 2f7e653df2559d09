package fr.evvivex.pvo2mobility.ui.tradein;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trade-in screens, from the login against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TradeInScreensTest {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start(8089);
    }

    @Before
    public void logIn() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        BackendStandIn.reset();
        assertTrue(LoginTest.logIn("seller", "seller123").isFinishing());
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theListShowsTheTradeInsAndStartsANewOne() {
        TradeInActivity activity = Robolectric.buildActivity(TradeInActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        // Newest first: 1006 (3 days) before 1007 (10 days).
        assertEquals("FA-908-QS", rowText(list, 0, R.id.phone_text));
        assertEquals("DW-617-HB", rowText(list, 1, R.id.phone_text));

        activity.findViewById(R.id.third_fab).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IdentificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("vehicle.ident.state", -1));
    }
}
