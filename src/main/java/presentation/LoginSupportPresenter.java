package presentation;

import app.data.DataRepository;
import app.util.MessageHelper;

import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

/**
 * Support login: the support user's credentials give a token of the second OAuth server; with it
 * the user to help is impersonated, which gives session cookies; the cookies give an authorization
 * code, and the code the user's token, which the login screen logs in with.
 */
public class LoginSupportPresenter extends BaseActivityPresenter<LoginSupportView> {

    private final DataRepository repository;

    public LoginSupportPresenter(LoginSupportView view, DataRepository repository) {
        super(view);
        this.repository = repository;
    }

    public void authenticate(String username, String password) {
        addSubscription(repository.getSelsiumToken(username, password).subscribe(token -> {
            view.hideLoading(true);
            view.onTokenReceived(token);
        }, this::onError));
    }

    public void impersonate(String bearerToken, String login) {
        addSubscription(repository.getImpersonate(bearerToken, login)
                .flatMap(repository::getCodeFromCookies)
                .flatMap(repository::getTokenFromCode)
                .subscribe(token -> {
                    view.hideLoading(true);
                    view.navigateToLogin(token);
                }, this::onError));
    }

    public void handleError(String message) {
        MessageHelper.showSnackbar(message);
    }

    public void handleMessage(String message) {
        MessageHelper.showToastText(message);
    }

    private void onError(Throwable error) {
        view.hideLoading(false);
        view.showError(error.getMessage());
    }
}
