package fr.evvivex.pvo2mobility.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import app.binding.EditFormBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.ui.drawer.NavigationDrawerController;
import app.util.KeyStoreCipher;
import app.util.TextUtils2;

import crash.ManagedError;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.login.support.LoginSupportActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Optional;

import javax.inject.Inject;

/**
 * The launcher. A user already logged in goes straight to the first section his rights allow;
 * anyone else logs in with login and password, with the fingerprint where About turned it on, or
 * comes back from the support login with a token.
 */
public class LoginActivity extends BaseActivity {

    @Inject
    DataRepository dataLoader;
    @Inject
    SessionManager session;

    private EditFormBinding binding;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectLogin(this);
        session.trackPageDisplay("login", "login", "login");
        super.onCreate(savedInstanceState);
        if (session.isUserLoggedIn()) {
            openFirstSection();
            return;
        }
        binding = EditFormBinding.inflate(getLayoutInflater());
        setContentViewWithoutMenuDrawer(binding.getRoot());
        binding.logoView.setImageResource(R.mipmap.ic_launcher);
        binding.nameLabel.setText(R.string.login_username);
        binding.emailLabel.setText(R.string.login_password);
        binding.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.nameInput.setText(session.getLastLogin());
        binding.primaryButton.setText(R.string.login_button);
        binding.primaryButton.setOnClickListener(v -> login());
        binding.tertiaryButton.setText(R.string.login_help);
        binding.tertiaryButton.setOnClickListener(v -> startActivity(new Intent(this, LoginHelpActivity.class)));
        binding.phoneLabel.setText(R.string.login_support);
        binding.phoneLabel.setOnClickListener(v -> startActivity(new Intent(this, LoginSupportActivity.class)));
        binding.statusLabel.setTextColor(ContextCompat.getColor(this, R.color.design_default_color_error));
        // A refresh that failed ends the session: the user is told why he is back here.
        if (getIntent().getBooleanExtra("session.end", false)) {
            binding.statusLabel.setText(R.string.login_error_er7);
        }
        setUpBiometricLogin();

        // The support login hands back the token of the user it impersonates.
        OauthDto token = getIntent().getParcelableExtra("response.token");
        if (token != null) {
            onLoginRequest(dataLoader.loginFromGivenToken(token, getIntent().getStringExtra("impersonate.login"))
                    .map(Optional::of), null);
        }
    }

    @Override
    protected void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }

    private void login() {
        String username = binding.nameInput.getText().toString().trim();
        String password = binding.emailInput.getText().toString();
        binding.statusLabel.setText("");
        if (!TextUtils2.isNotEmpty(username)) {
            binding.nameInput.setError(getString(R.string.error_field_required));
        } else if (!TextUtils2.isNotEmpty(password)) {
            binding.emailInput.setError(getString(R.string.error_field_required));
        } else {
            onLoginRequest(dataLoader.login(username, password), username + "##" + password);
        }
    }

    /**
     * Runs a log in. On success the login and password (when given) are kept encrypted for the
     * fingerprint log in, and the first section opens; on failure the reason shows on the screen.
     */
    private void onLoginRequest(Observable<Optional<CredentialDb>> request, String secret) {
        binding.primaryButton.setEnabled(false);
        binding.statusLabel.setText(R.string.login_dialog_loading_message);
        requests.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(credential -> {
            if (credential.isPresent()) {
                Pvo2Application.instance.setLoggedOut(false);
                if (secret != null) {
                    session.saveCurrentIv(KeyStoreCipher.encrypt("ivKey", secret));
                }
                openFirstSection();
            } else {
                onLoginFailed(getString(R.string.login_error_er1));
            }
        }, error -> onLoginFailed(error instanceof ManagedError && ((ManagedError) error).getCode() == 1
                ? error.getMessage() : getString(R.string.server_communication_error))));
    }

    private void onLoginFailed(String message) {
        binding.primaryButton.setEnabled(true);
        binding.statusLabel.setText(message);
    }

    private void openFirstSection() {
        // The reference data (countries, users, Argus values, damage views) and the
        // notification listeners come with each session.
        dataLoader.loadCountries();
        dataLoader.loadUsers();
        dataLoader.loadArgusValues();
        dataLoader.loadDamagePhotoViews(this);
        dataLoader.startFirebaseNotificationListeners();
        startActivity(NavigationDrawerController.firstSectionIntent(this, session));
        finish();
    }

    /**
     * The fingerprint log in is offered when About turned it on and the device can check a
     * fingerprint: it logs in with the login and password kept at the last log in.
     */
    private void setUpBiometricLogin() {
        String secret = KeyStoreCipher.decrypt("ivKey", session.getIv());
        boolean available = session.isBiometricActivationEnabled() && secret.contains("##")
                && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
        binding.secondaryButton.setVisibility(available ? View.VISIBLE : View.GONE);
        if (!available) return;
        binding.secondaryButton.setText(R.string.login_biometric);
        BiometricPrompt prompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                String[] credentials = secret.split("##", 2);
                binding.nameInput.setText(credentials[0]);
                binding.emailInput.setText(credentials[1]);
                login();
            }
        });
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.addUserTMSAuthenticationTitle))
                .setNegativeButtonText(getString(R.string.addUserTMSAuthenticationDescription))
                .build();
        binding.secondaryButton.setOnClickListener(v -> prompt.authenticate(promptInfo));
    }
}
