package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The trade-in sheet from the login against the backend stand-in, on the seeded trade-in 1006 and its offer 101. */
@RunWith(RobolectricTestRunner.class)
public class TradeInSheetActivityTest {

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

    static TradeInSheetActivity open(String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TradeInSheetActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        TradeInSheetActivity activity = Robolectric.buildActivity(TradeInSheetActivity.class, intent).setup().get();
        TextView offer = activity.findViewById(R.id.tradein_sheet_offer_status);
        await(() -> offer.getText().length() > 0);
        return activity;
    }

    @Test
    public void theSheetShowsTheVehicleAndSavesTheNegotiatedPriceOnItsOffer() {
        TradeInSheetActivity activity = open("1006");
        EditText price = activity.findViewById(R.id.tradein_sheet_negotiated_price);
        assertEquals("9000", price.getText().toString());

        price.setText("9500");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);

        AtomicReference<Offer> saved = new AtomicReference<>();
        await(() -> {
            activity.repository.getOffer("101", "test").blockingSubscribe(saved::set);
            return saved.get().getNegotiatedTradeInPrice().getValue() == 9500d;
        });
    }
}
