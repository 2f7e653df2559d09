/*
 * Runs a two-step support sign-in: the user enters credentials plus a target login, the presenter
 * authenticates, and a received token is used to impersonate that login. View callbacks from
 * LoginSupportPresenter come back through the LoginSupportView methods. Errors and messages are
 * handed back to the presenter, and a progress dialog covers each network step. The `login` field
 * is shared state: submitLogin writes it, then onTokenReceived and navigateToLogin read it, so
 * they act on the login from the latest submit.
 */
package fr.evvivex.pvo2mobility.ui.login.support;

import presentation.LoginSupportPresenter;
import presentation.LoginSupportView;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.EditFormBinding2;
import app.data.DataRepository;
import app.data.SessionManager;
import app.util.TextUtils2;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;

import javax.inject.Inject;

public class LoginSupportActivity extends BaseActivityWithPresenter<LoginSupportPresenter> implements LoginSupportView {
    @Inject
    DataRepository loginUseCase;

    @Inject
    SessionManager analytics;
    private EditFormBinding2 binding;
    /**
     * Starts empty and is overwritten on every submit, even if validation then fails.
     */
    private String login = "";

    @Override
    public void showError(String message) {
        if (message != null) {
            this.presenter.handleError(message);
        }
    }

    @Override
    public void showMessage(String message) {
        if (message != null) {
            this.presenter.handleMessage(message);
        }
    }

    @Override
    public void onTokenReceived(OauthDto token) {
        // A null token or a token without a token string is ignored, so no dialog opens and no
        // impersonation starts.
        if (!(token == null || token.getToken() == null)) {
            showProgressDialog(R.string.website_re_connexion);
            // The raw token gets a "Bearer " prefix, and the stored target login rides along so
            // the presenter can impersonate it.
            this.presenter.impersonate("Bearer " + token.getToken(), this.login);
        }
    }

    @Override
    public void navigateToLogin(OauthDto token) {
        if (token != null) {
            Intent intent = new Intent(this, LoginActivity.class);
            // The whole OauthDto goes in as an extra, so that type must be Parcelable or
            // Serializable for putExtra to accept it.
            intent.putExtra("response.token", token);
            intent.putExtra("impersonate.login", this.login);
            startActivity(intent);
        }
    }

    @Override
    public void hideLoading(boolean isSuccess) {
        // The dialog closes whatever the outcome.
        hideProgressDialog();
    }

    @Override
    protected LoginSupportPresenter newPresenter() {
        return new LoginSupportPresenter(this, this.loginUseCase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first: analytics is used on the next line, and loginUseCase must be set
        // before newPresenter reads it.
        Pvo2Application.instance.getRepository().injectLoginSupport(this);
        this.analytics.trackPageDisplay("login_support", "login/support", "login");
        super.onCreate(savedInstanceState);
        this.binding = EditFormBinding2.inflate(getLayoutInflater());
        setContentViewWithoutMenuDrawer(this.binding.getRoot());
        this.binding.thirdInput.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        this.binding.submitButton.setOnClickListener(v -> submitLogin(v));
        this.binding.extraContainer.setOnClickListener(v -> togglePasswordVisibility(v));
    }

    private void submitLogin(View view) {
        String password = this.binding.thirdInput.getText().toString();
        String username = this.binding.secondInput.getText().toString();
        this.login = this.binding.firstInput.getText().toString();
        // A window token is needed to hide the keyboard, so this runs only when some view has
        // focus.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService("input_method")).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        // All three fields must be non-empty, or nothing else happens and no message is shown.
        // Only username and password go to authenticate; the target login waits in `login` for the
        // impersonation step.
        if (TextUtils2.isNotEmpty(username) && TextUtils2.isNotEmpty(password) && TextUtils2.isNotEmpty(this.login)) {
            showProgressDialog(R.string.login_dialog_loading_message);
            this.presenter.authenticate(username, password);
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 6 = IME action "done"
        if (actionId == 6) {
            // submitLogin never reads its view argument, so null is fine here.
            submitLogin((View) null);
        }
        // Returning true consumes every editor action, including ones that are not "done".
        return true;
    }

    private void togglePasswordVisibility(View v) {
        // Only an input type of exactly plain text counts as visible; any other type, such as one
        // with extra flags, switches to plain text.
        if (this.binding.thirdInput.getInputType() == InputType.TYPE_CLASS_TEXT) {
            this.binding.thirdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            this.binding.thirdInput.setInputType(InputType.TYPE_CLASS_TEXT);
        }
        EditText editText = this.binding.thirdInput;
        // Moves the cursor back to the end of the text after the input type changes.
        editText.setSelection(editText.getText().length());
    }
}
