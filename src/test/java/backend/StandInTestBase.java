package backend;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import app.data.DataRepository;
import app.data.SessionManager;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import org.junit.After;
import org.junit.Before;

/**
 * The set-up of the tests against the backend stand-in: extend it rather than repeat it. Before each
 * test: the stand-in serves on 8089 from this test's Robolectric sandbox and its data is reset, the
 * user named by the subclass's constructor (super(user, password); none without arguments) logs in
 * through the login screen, then repository and session are read from the component. A subclass's
 * own @Before runs after this one (do not name it setUpBackend). After each test, it waits until
 * the stand-in serves no request, the main looper run meanwhile, so that the answers to the requests
 * that reached it are handed to this test's screens, not the next test's.
 */
public abstract class StandInTestBase {

    private final String user;
    private final String password;

    /** The login screen the user logged in through (null when none did). */
    protected LoginActivity login;

    protected DataRepository repository;

    protected SessionManager session;

    protected StandInTestBase() {
        this(null, null);
    }

    protected StandInTestBase(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Before
    public void setUpBackend() {
        BackendStandIn.start(8089);
        BackendStandIn.reset();
        if (user != null) {
            login = LoginTest.logIn(user, password);
            assertTrue(((TextView) login.findViewById(R.id.status_label)).getText().toString(), login.isFinishing());
        }
        repository = Pvo2Application.instance.getRepository().getDataRepository();
        session = Pvo2Application.instance.getRepository().getSessionManager();
    }

    @After
    public void awaitTheRequestsInFlight() {
        // the stand-in serves no request for three looks in a row, the main looper run between them
        // (it sees only the requests that reached it, not those the app has yet to send)
        int[] quiet = {0};
        await(() -> (quiet[0] = BackendStandIn.requestsInFlight() == 0 ? quiet[0] + 1 : 0) == 3);
    }

    /**
     * The screen that from starts next, once it has started one, checked to be the expected one.
     */
    protected static Intent next(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The same for a screen that names no class (a chooser, a share), checked by its action. */
    protected static Intent next(Activity from, String action) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(action, next[0].getAction());
        return next[0];
    }
}
