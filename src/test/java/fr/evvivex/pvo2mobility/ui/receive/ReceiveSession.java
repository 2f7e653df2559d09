package fr.evvivex.pvo2mobility.ui.receive;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.data.DataRepository;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.Pvo2Application;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The receive screens' tests: the backend stand-in, a user logged in through the repository. */
public final class ReceiveSession {

    public DataRepository repository;

    /** Starts the stand-in and logs in as manager, who holds RECEIVE.LIST.SHOW. */
    public static ReceiveSession loggedIn() {
        BackendStandIn.start(8089);
        ReceiveSession session = new ReceiveSession();
        session.repository = ((Pvo2Application) ApplicationProvider.getApplicationContext()).getRepository().getDataRepository();
        AtomicReference<Object> login = new AtomicReference<>();
        session.repository.login("manager", "manager123").subscribe(login::set, login::set);
        idleUntil(() -> login.get() != null);
        if (login.get() instanceof Throwable) {
            throw new AssertionError("login failed", (Throwable) login.get());
        }
        return session;
    }

    /** Runs the main looper (and the background work it waits for) until done holds, or fails. */
    public static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer", done.getAsBoolean());
    }
}
