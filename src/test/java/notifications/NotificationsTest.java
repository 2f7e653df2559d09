/*
 * Checks notifications in three ways. The list presenter, FilterableItemMapper, is driven directly
 * with this test as its callback. The notification screen and the drawer badge are driven through
 * Robolectric. Pushes are handed straight to the app's messaging service by receive(). As the
 * callback, the test keeps the last list it was given in shown and the outcome of the last load in
 * loadError, which a test awaits by waiting for it to become non-null. Deletions and reads are
 * then checked against the repository, so each check reflects what the backend holds afterwards.
 */
package notifications;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;

import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;
import fr.evvivex.pvo2mobility.ui.notification.NotificationActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The notifications against the stand-in: the list's loading and deletion (its screen waits for
 * the screens NotificationHelper opens), a swipe on a searched list, the drawer's badge.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends StandInTestBase implements ItemNonNullFilter {

    /**
     * This is a copy of the last list passed to setNotifications, so removeNotification edits the
     * copy and not the presenter's own list.
     */
    private List<NotificationDto> shown;
    /**
     * Boxed so that null can mean no load has finished yet. A test sets it back to null before
     * awaiting another load.
     */
    private Boolean loadError;

    public NotificationsTest() {
        super("seller", "seller123");
    }

    @Override
    public void setNotifications(List<NotificationDto> notifications) {
        shown = new ArrayList<>(notifications);
    }

    @Override
    public void removeNotification(NotificationDto notification) {
        // List.remove matches by NotificationDto equality, and a notification not in the list
        // leaves it unchanged.
        shown.remove(notification);
    }

    @Override
    public void onLoadFinished(boolean loadError) {
        this.loadError = loadError;
    }

    private List<String> ids() {
        // The ids are sorted so the assertions do not depend on the order in which the presenter
        // delivers notifications.
        return shown.stream().map(NotificationDto::getId).sorted().collect(Collectors.toList());
    }

    @Test
    public void theSellersNotificationsLoadAndOneIsDeleted() {
        FilterableItemMapper presenter = new FilterableItemMapper(this, repository);
        presenter.loadNotifications();
        await(() -> loadError != null);
        assertEquals(Boolean.FALSE, loadError);
        assertEquals(List.of("302", "304"), ids());

        // The very object held in shown is passed, picked out by id 302. get() throws if 302 is
        // not there.
        presenter.deleteNotification(shown.stream().filter(n -> "302".equals(n.getId())).findFirst().get());
        // A size of 1 means removeNotification was called back for 302.
        await(() -> shown.size() == 1);
        // The stand-in no longer holds it: a new load gives the other one alone.
        loadError = null;
        presenter.loadNotifications();
        await(() -> loadError != null);
        assertEquals(List.of("304"), ids());
    }

    @Test
    public void theDrawerBadgeCountsTheUnreadNotifications() {
        // The seller's first screen after log in: of its two notifications, one is unread.
        StockActivity screen = Robolectric.buildActivity(StockActivity.class, next(login, StockActivity.class)).setup().get();
        // The badge is the text of the action view of the drawer's notifications item.
        MenuItem item = ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().findItem(R.id.drawer_notifications);
        await(() -> session.getActionNotificationCount() == 1);
        // The session's count is awaited first, and then the badge must show it as text.
        assertEquals("1", ((TextView) item.getActionView()).getText().toString());
        // Read while the screen is open, the badge follows.
        repository.setNotificationRead("ACTION", "302", false).blockingAwait();
        await(() -> session.getActionNotificationCount() == 0);
        // With nothing unread, the badge shows an empty string, not "0".
        assertEquals("", ((TextView) item.getActionView()).getText().toString());
    }

    @Test
    public void aTapOnTheListOpensTheTarget() {
        // The newest first: 302, a selling price to set on vehicle 1010, opens its stock sheet.
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.listview_root);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A measure and a layout in a 1000×2000 box are needed because a RecyclerView creates its
        // child views only during layout. Without them, getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        // The click on the first row, notification 302, must start the stock sheet with "1010" in
        // "vehicle.id".
        assertEquals("1010", next(screen, StockSheetActivity.class).getStringExtra("vehicle.id"));
    }

    @Test
    public void aSwipeActsOnTheSearchedRow() {
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.listview_root);
        await(() -> list.getAdapter().getItemCount() == 2);
        // A plate of 304's vehicles: 304 alone shows, and a swipe to the left deletes it.
        ((SearchView) Shadows.shadowOf(screen).getOptionsMenu().findItem(R.id.action_search).getActionView()).setQuery("FD-331", true);
        // The query is submitted, since the second argument is true, and the filtered adapter must
        // already hold one row, with no wait.
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The swipe starts at x 900, halfway down the row. Moves follow every 100 px from 800 to
        // 0, with times rising from t+100 to t+900. The up comes at x 0 at t+1000, making a left
        // swipe across the laid-out width.
        float y = list.getChildAt(0).getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int x = 800; x >= 0; x -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 900 - x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 0, y, 0));
        await(() -> list.getAdapter().getItemCount() == 0);
        // Besides leaving the filtered list, 304 is gone from the repository, which now returns
        // 302 alone.
        assertEquals(List.of("302"), repository.getAllNotifications().blockingFirst().getContent().stream()
                .map(NotificationDto::getId).collect(Collectors.toList()));
    }

    @Test
    public void aPushShowsANotificationThatOpensItsTarget() {
        // The push carries a click action, the tag 302 and the vehicle id 1010 in body_loc_args,
        // written as a JSON array string.
        fr.evvivex.pvo2mobility.service.notification.NotificationService service = receive("title", "Selling price",
                "body", "Set the selling price of the vehicle", "click_action", "SET_SELLING_PRICE", "tag", "302", "body_loc_args", "[\"1010\"]");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        // The stock list, then the vehicle's sheet on top of it.
        List<Intent> stack = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntents() == null ? null
                : Arrays.asList(Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntents());
        assertEquals(2, stack.size());
        assertEquals(fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity.class.getName(), stack.get(1).getComponent().getClassName());
        assertEquals("1010", stack.get(1).getStringExtra("vehicle.id"));
    }

    @Test
    public void twoPhotoPushesForTwoVehiclesEachOpenTheirOwnSheet() {
        // This push and the next have the same click action but different tags and vehicles. The
        // top intent of each shown notification is then collected.
        receive("title", "Photos", "body", "New photos", "click_action", "UPDATE_VEHICLE_PHOTO_PATH", "tag", "305", "body_loc_args", "[\"1010\"]");
        fr.evvivex.pvo2mobility.service.notification.NotificationService service = receive("title", "Photos",
                "body", "New photos", "click_action", "UPDATE_VEHICLE_PHOTO_PATH", "tag", "306", "body_loc_args", "[\"1001\"]");

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> opened = new ArrayList<>();
        for (Notification shown : Shadows.shadowOf(manager).getAllNotifications()) {
            Intent[] stack = Shadows.shadowOf(shown.contentIntent).getSavedIntents();
            opened.add(stack[stack.length - 1].getStringExtra("vehicle.id"));
        }
        // Sorting makes the check independent of notification order. Both 1001 and 1010 must
        // appear, so each push opens its own vehicle.
        Collections.sort(opened);
        assertEquals(List.of("1001", "1010"), opened);
    }

    /** A push with the given notification fields (name, value, ...), received by the app's messaging service. */
    public static fr.evvivex.pvo2mobility.service.notification.NotificationService receive(String... fields) {
        Bundle data = new Bundle();
        data.putString("gcm.n.e", "1");
        // The fields come in name/value pairs, and each pair is stored as "gcm.n." plus the name,
        // the key form from which RemoteMessage builds its notification part. The "gcm.n.e" entry
        // above is added to every push.
        for (int i = 0; i < fields.length; i += 2) {
            data.putString("gcm.n." + fields[i], fields[i + 1]);
        }
        fr.evvivex.pvo2mobility.service.notification.NotificationService service =
                Robolectric.buildService(fr.evvivex.pvo2mobility.service.notification.NotificationService.class).create().get();
        service.onMessageReceived(new com.google.firebase.messaging.RemoteMessage(data));
        // The service is returned so the caller can reach the NotificationManager through the same
        // context.
        return service;
    }
}
