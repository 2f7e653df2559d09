package notifications;

import java.util.List;

import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The notification list (NotificationActivity): the user's notifications, one removed after its
 * deletion, and the end of a load.
 */
public interface ItemNonNullFilter extends BaseView {

    void setNotifications(List<NotificationDto> notifications);

    void removeNotification(NotificationDto notification);

    void onLoadFinished(boolean loadError);
}
