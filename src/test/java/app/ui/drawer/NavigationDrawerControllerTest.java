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
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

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
    public void aScreenKeepsTheSectionItWasOpenedAs() {
        // The manager logs in on Stock; a push about offer 101 arrives there, not tapped.
        ActivityController<StockActivity> stock = Robolectric.buildActivity(StockActivity.class,
                next(LoginTest.logIn("manager", "manager123"), StockActivity.class)).setup();
        fr.evvivex.pvo2mobility.service.notification.NotificationService service =
                notifications.NotificationsTest.receive("click_action", "OFFER_WITH_VALIDATION_REQUIRED", "body_loc_args", "[\"101\"]");
        Intent[] offerPush = shadowOf(shadowOf((android.app.NotificationManager) service.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getAllNotifications().get(0).contentIntent).getSavedIntents();

        // Turned, Stock stays its section's root: the menu button opens the drawer, it does not leave.
        StockActivity turned = stock.recreate().get();
        shadowOf(turned).clickMenuItem(android.R.id.home);
        assertFalse(turned.isFinishing());
        // A vehicle sheet opened from Stock belongs to Stock.
        assertMarks(R.id.drawer_stock, Robolectric.buildActivity(StockSheetActivity.class, new Intent().putExtra("vehicle.id", "1010")).setup().get());

        // A stock push arrives, then the older push is tapped: the offer it opens is in the offer
        // section, and the list that back reveals below it is that section's root.
        notifications.NotificationsTest.receive("click_action", "SET_SELLING_PRICE", "body_loc_args", "[\"1010\"]");
        assertMarks(R.id.drawer_offer_validation, Robolectric.buildActivity(TorraLioSheetActivity.class, offerPush[1]).setup().get());
        TorraLioActivity list = Robolectric.buildActivity(TorraLioActivity.class, offerPush[0]).setup().get();
        assertMarks(R.id.drawer_offer_validation, list);
        shadowOf(list).clickMenuItem(android.R.id.home);
        assertFalse(list.isFinishing());
    }

    @Test
    public void aSectionsEntryOpensItFromAChildScreenOfItsClass() {
        // Help opened from the drawer, then Stock on two vehicles as its child (back arrow).
        LoginTest.logIn("seller", "seller123");
        Robolectric.buildActivity(HelpActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)).setup();
        StockActivity child = Robolectric.buildActivity(StockActivity.class,
                new Intent().putStringArrayListExtra("vehicle.ids", new java.util.ArrayList<>(java.util.List.of("1001", "1010")))).setup().get();
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        ((NavigationView) child.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_stock, 0);
        assertTrue((next(child, StockActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    private static void assertMarks(int section, android.app.Activity screen) {
        assertTrue(((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().findItem(section).isChecked());
    }
}
