package fr.evvivex.pvo2mobility.ui.receive.failed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.failed.ReceiveFailedView;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveSession;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reception validated without costs from the reception-failed screen. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFailedPresenterTest {

    private boolean wentOn;
    private Boolean error;

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void validatingWithoutCostsReceivesTheVehicleAndGoesOn() {
        ReceiveSession session = ReceiveSession.loggedIn();
        ReceiveFailedPresenter presenter = new ReceiveFailedPresenter(new ReceiveFailedView() {
            public void onBackPressed() { wentOn = true; }
            public void handleLoadError(boolean showGlobalError) { error = showGlobalError; }
        }, session.repository);

        presenter.validateReceive("1005");
        ReceiveSession.idleUntil(() -> wentOn || error != null);

        assertTrue("error " + error, wentOn);
        AtomicReference<Vehicle> vehicle = new AtomicReference<>();
        session.repository.getVehicle("1005", "sheetReceive").subscribe(vehicle::set);
        ReceiveSession.idleUntil(() -> vehicle.get() != null);
        assertEquals("DONE", vehicle.get().getReceiveStatus());
        assertEquals("ST", vehicle.get().getStatus());
    }

    @Test
    public void aFailedValidationStaysOnTheScreen() {
        ReceiveFailedPresenter presenter = new ReceiveFailedPresenter(new ReceiveFailedView() {
            public void onBackPressed() { wentOn = true; }
            public void handleLoadError(boolean showGlobalError) { error = showGlobalError; }
        }, ReceiveSession.loggedIn().repository);

        presenter.validateReceive("no-such-vehicle");
        ReceiveSession.idleUntil(() -> wentOn || error != null);

        assertEquals(Boolean.FALSE, error);
    }
}
