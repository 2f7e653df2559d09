package notifications;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import app.data.DataRepository;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The notification list's loading and deletion against the stand-in (its screen waits for the
 * screens NotificationHelper opens).
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationListTest implements ItemNonNullFilter {

    private static final Thread.UncaughtExceptionHandler JVM_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    @Inject
    DataRepository repository;

    private List<NotificationDto> shown;
    private Boolean loadError;

    @BeforeClass
    public static void startBackend() {
        BackendStandIn.start(8089);
    }

    @Before
    public void logIn() {
        Thread.setDefaultUncaughtExceptionHandler(JVM_HANDLER);
        BackendStandIn.reset();
        assertTrue(LoginTest.logIn("seller", "seller123").isFinishing());
        Pvo2Application.instance.getRepository().inject(this);
    }

    @Override
    public void setNotifications(List<NotificationDto> notifications) {
        shown = new ArrayList<>(notifications);
    }

    @Override
    public void removeNotification(NotificationDto notification) {
        shown.remove(notification);
    }

    @Override
    public void onLoadFinished(boolean loadError) {
        this.loadError = loadError;
    }

    private List<String> ids() {
        return shown.stream().map(NotificationDto::getId).sorted().collect(Collectors.toList());
    }

    @Test
    public void theSellersNotificationsLoadAndOneIsDeleted() {
        FilterableItemMapper presenter = new FilterableItemMapper(this, repository);
        presenter.loadNotifications();
        await(() -> loadError != null);
        assertEquals(Boolean.FALSE, loadError);
        assertEquals(List.of("302", "304"), ids());

        presenter.deleteNotification(shown.stream().filter(n -> "302".equals(n.getId())).findFirst().get());
        await(() -> shown.size() == 1);
        // The stand-in no longer holds it: a new load gives the other one alone.
        loadError = null;
        presenter.loadNotifications();
        await(() -> loadError != null);
        assertEquals(List.of("304"), ids());
    }
}
