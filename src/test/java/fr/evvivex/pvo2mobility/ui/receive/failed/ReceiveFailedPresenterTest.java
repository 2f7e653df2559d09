/*
 * Checks that when the server refuses a reception validation, the view gets a load error without
 * the global message and does not leave the screen. The anonymous view records each outcome in a
 * field, and the test waits for either field to change before asserting.
 */
package fr.evvivex.pvo2mobility.ui.receive.failed;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;

import app.failed.ReceiveFailedView;

import backend.StandInTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reception-failed screen's validation without costs, when the server refuses it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveFailedPresenterTest extends StandInTestBase {

    public ReceiveFailedPresenterTest() {
        super("manager", "manager123");
    }

    private boolean wentOn;
    /**
     * Boxed so that null means the view has not been told yet; false then means a load error
     * without the global message.
     */
    private Boolean error;

    @Test
    public void aFailedValidationStaysOnTheScreen() {
        ReceiveFailedPresenter presenter = new ReceiveFailedPresenter(new ReceiveFailedView() {
            public void onBackPressed() { wentOn = true; }
            public void handleLoadError(boolean showGlobalError) { error = showGlobalError; }
        }, repository);

        presenter.validateReceive("no-such-vehicle");
        await(() -> wentOn || error != null);

        assertEquals(Boolean.FALSE, error);
    }
}
