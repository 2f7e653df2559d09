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

import org.junit.Before;

/**
 * The set-up of the tests against the backend stand-in: extend it rather than repeat it. Before each
 * test: the JVM's default uncaught-exception handler comes back (each test's application sets its
 * CrashHandler as the default; a chain across tests would loop), the stand-in serves on 8089 from
 * this test's Robolectric sandbox and its data is reset, the user named by the subclass's constructor
 * (super(user, password); none without arguments) logs in through the login screen, then repository
 * and session are read from the component. A subclass's own @Before runs after this one (do not name
 * it setUpBackend).
 */
public abstract class StandInTestBase {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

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
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        BackendStandIn.start(8089);
        BackendStandIn.reset();
        if (user != null) {
            login = LoginTest.logIn(user, password);
            assertTrue(((TextView) login.findViewById(R.id.status_label)).getText().toString(), login.isFinishing());
        }
        repository = Pvo2Application.instance.getRepository().getDataRepository();
        session = Pvo2Application.instance.getRepository().getSessionManager();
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
