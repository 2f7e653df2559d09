/*
 * Robolectric tests of the offer validation list, reached from the help screen's navigation drawer
 * after the manager logs in. openFromDrawer logs in, waits for one validation notification, opens
 * the list through the drawer item and returns the built activity. numbers reads the offer-number
 * label of each laid-out row, and awaitNumbers waits until those labels match an expected list.
 * The tests then check row dividers, the intent a row click starts, and the round trip through the
 * filter screen and back.
 */
package fr.evvivex.pvo2mobility.ui.torraLio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;
import fr.evvivex.pvo2mobility.ui.torraLio.filter.TorraLioFilterActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offer validation: the offers awaiting a decision, from the drawer, and their filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TorraLioActivityTest extends StandInTestBase {

    /** The offer numbers the list shows, top to bottom. */
    private static List<String> numbers(TorraLioActivity list) {
        // Only rows the RecyclerView has laid out are children here, so offers scrolled off screen
        // would not be listed.
        RecyclerView recycler = list.findViewById(R.id.refreshListView);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView number = recycler.getChildAt(i).findViewById(R.id.label2);
            // Child views without the number label are skipped, so the result holds only offer
            // rows.
            if (number != null) {
                numbers.add(number.getText().toString());
            }
        }
        return numbers;
    }

    private static void awaitNumbers(TorraLioActivity list, List<String> expected) {
        try {
            // Polls until the labels equal the expected list in the same order.
            LoginTest.await(() -> numbers(list).equals(expected));
        } catch (AssertionError e) {
            // When the wait gives up with an AssertionError, comparing again reports the expected
            // and the actual lists instead of a bare timeout.
            assertEquals(expected, numbers(list));
        }
    }

    /**
     * The manager validates offers: the drawer opens the list, where a row opens its offer. His
     * unread notifications come with his session.
     */
    private TorraLioActivity openFromDrawer() {
        LoginTest.logIn("manager", "manager123");
        // Waiting for the count of one ties the drawer step to a session that has finished
        // loading.
        LoginTest.await(() -> session.getValidationNotificationCount() == 1);
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Application application = ApplicationProvider.getApplicationContext();
        // Empties Robolectric's queue of started activities, so next() reads the activity the
        // drawer item launches and not one started earlier, such as during login.
        shadowOf(application).clearNextStartedActivities();
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_offer_validation, 0);
        // Builds the list from the exact intent the drawer started, with its extras.
        TorraLioActivity list = Robolectric.buildActivity(TorraLioActivity.class, next(screen, TorraLioActivity.class)).setup().get();
        // The opener returns only once the empty view is visible; callers wait for the rows
        // themselves.
        LoginTest.await(() -> list.findViewById(R.id.refreshEmptyView).getVisibility() == View.VISIBLE);
        return list;
    }

    @Test
    public void theOffersUnderWayAreListedAndOneOpensItsSheet() {
        TorraLioActivity list = openFromDrawer();
        // The closed offers (1003 to 1005) are left out.
        awaitNumbers(list, List.of("Offer no. 1001", "Offer no. 1002"));
        // A notification asks the manager to validate 1001.
        RecyclerView recycler = list.findViewById(R.id.refreshListView);
        // Only the first row, offer 1001, shows its divider.
        assertEquals(View.VISIBLE, recycler.getChildAt(0).findViewById(R.id.divider1).getVisibility());
        assertEquals(View.GONE, recycler.getChildAt(1).findViewById(R.id.divider1).getVisibility());
        recycler.getChildAt(0).performClick();
        // The clicked row for offer 1001 starts the sheet with the id "101", not with its
        // displayed number.
        assertEquals("101", next(list, TorraLioSheetActivity.class).getStringExtra("offer.id"));
    }

    @Test
    public void theFilterKeepsTheStatusesChosen() {
        TorraLioActivity list = openFromDrawer();
        shadowOf(list).clickMenuItem(R.id.menu_filters);
        Intent toFilter = next(list, TorraLioFilterActivity.class);
        TorraLioFilterActivity filterScreen = Robolectric.buildActivity(TorraLioFilterActivity.class, toFilter).setup().get();
        // The offers the seller still prepares are taken off.
        MultiSelectSpinner statuses = filterScreen.findViewById(R.id.spinner3);
        // Unticks the first status choice, the one for offers the seller still prepares.
        statuses.onClick(null, 0, false);
        // Cancelling the dialog is what commits the spinner's selection.
        statuses.onCancel(null);
        // Runs work posted to the main looper before the filter is saved.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filterScreen).clickMenuItem(R.id.action_filter_save);
        assertTrue(filterScreen.isFinishing());

        // Hands the filter's result intent back to the list as if the filter screen had returned,
        // and the list reloads with it.
        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, shadowOf(filterScreen).getResultIntent());
        awaitNumbers(list, List.of("Offer no. 1001"));
    }
}
