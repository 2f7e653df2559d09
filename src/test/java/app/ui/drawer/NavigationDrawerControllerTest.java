package app.ui.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;

import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The drawer: its sections follow the user's rights; its log out returns to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerControllerTest extends StandInTestBase {

    private HelpActivity screen;

    private Menu drawerOf(String login, String password) {
        LoginTest.logIn(login, password);
        screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        return ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu();
    }

    @Test
    public void theSectionsFollowTheRights() {
        Menu menu = drawerOf("workshop", "workshop123");
        assertTrue(menu.findItem(R.id.drawer_preparation).isVisible());
        assertTrue(menu.findItem(R.id.drawer_receive).isVisible());
        for (int hidden : new int[]{R.id.drawer_stock, R.id.drawer_tradein, R.id.drawer_customers, R.id.drawer_reporting, R.id.drawer_offer_validation}) {
            assertFalse(menu.findItem(hidden).getTitle().toString(), menu.findItem(hidden).isVisible());
        }
        assertTrue(menu.findItem(R.id.drawer_notifications).isVisible());
        assertTrue(menu.findItem(R.id.drawer_logout).isVisible());
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        Menu menu = drawerOf("seller", "seller123");
        assertTrue(menu.findItem(R.id.drawer_stock).isVisible());
        assertFalse(menu.findItem(R.id.drawer_preparation).isVisible());

        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).clearNextStartedActivities();
        menu.performIdentifierAction(R.id.drawer_logout, 0);
        Intent next = next(screen, LoginActivity.class);
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The session is over: the login screen shows its form again.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void aPushLeavesTheOpenScreenItsSection() {
        // The manager's first section is Stock; a push about offer 1001 arrives there, not tapped.
        LoginTest.logIn("manager", "manager123");
        StockActivity stock = Robolectric.buildActivity(StockActivity.class).setup().get();
        fr.evvivex.pvo2mobility.service.notification.NotificationService service =
                notifications.NotificationsTest.receive("click_action", "OFFER_WITH_VALIDATION_REQUIRED", "body_loc_args", "[\"1001\"]");
        // The menu button opens Stock's drawer, as it did: it does not leave Stock.
        shadowOf(stock).clickMenuItem(android.R.id.home);
        assertFalse(stock.isFinishing());
        // Tapped, the push opens the offer list below the offer: that list is its section's.
        android.app.Notification push = shadowOf((android.app.NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        TorraLioActivity list = Robolectric.buildActivity(TorraLioActivity.class, shadowOf(push.contentIntent).getSavedIntents()[0]).setup().get();
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertFalse(list.isFinishing());
    }
}
