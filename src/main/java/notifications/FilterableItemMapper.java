/*
 * Presenter of the notification list: it loads the user's notifications and deletes one, with
 * results delivered to the view on the main thread. Both requests report failure through
 * onLoadFinished(true).
 */
package notifications;

import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.util.ArrayList;

/**
 * The presenter of the notification list: loads the user's notifications and deletes one.
 */
public class FilterableItemMapper extends BaseActivityPresenter {

    private final ItemNonNullFilter view;
    private final DataRepository repository;

    public FilterableItemMapper(ItemNonNullFilter view, DataRepository repository) {
        super(view);
        this.view = view;
        this.repository = repository;
    }

    public void loadNotifications() {
        addSubscription(repository.getAllNotifications().observeOn(AndroidSchedulers.mainThread()).subscribe(page -> {
            // A page without content becomes an empty list, so the view never gets null; the list
            // is set before onLoadFinished(false).
            view.setNotifications(page.getContent() != null ? page.getContent() : new ArrayList<>());
            view.onLoadFinished(false);
        }, error -> view.onLoadFinished(true)));
    }

    /** The notification leaves the list once the server has deleted it. */
    public void deleteNotification(NotificationDto notification) {
        // The request carries the notification's type and id; the view drops the row only on
        // success, so a failed delete leaves it listed.
        addSubscription(repository.deleteNotification(notification.getType(), notification.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.removeNotification(notification), error -> view.onLoadFinished(true)));
    }
}
