package fr.evvivex.pvo2mobility.ui.receive.failed;

import static org.junit.Assert.assertEquals;

import app.failed.ReceiveFailedView;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.ui.receive.ReceiveSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reception-failed screen's validation without costs, when the server refuses it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFailedPresenterTest extends StandInTestBase {

    private boolean wentOn;
    private Boolean error;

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
