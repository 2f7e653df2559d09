package presentation;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The support login screen, as its presenter drives it.
 */
public interface LoginSupportView extends BaseView {

    void showError(String message);

    void showMessage(String message);

    /** The support user's own token: the impersonation starts with it. */
    void onTokenReceived(OauthDto token);

    /** The token of the user impersonated: the login screen logs in with it. */
    void navigateToLogin(OauthDto token);

    void hideLoading(boolean isSuccess);
}
