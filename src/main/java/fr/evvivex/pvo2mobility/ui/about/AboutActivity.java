/*
 * Shows the about screen: the app version, terms links that depend on the main site's country, and
 * a biometric unlock switch. The switch starts from the saved flag only when the stored encrypted
 * IV decrypts to the current login. A click opens a BiometricPrompt, and only a successful
 * authentication flips and saves the state through setBiometricChecked, which also stores or
 * clears the IV.
 */
package fr.evvivex.pvo2mobility.ui.about;

import android.os.Bundle;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.text.HtmlCompat;

import app.binding.SwitchRowBinding;
import app.data.MainSitePredicate;
import app.data.SessionManager;
import app.util.KeyStoreCipher;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class AboutActivity  extends BaseActivity {


    private SwitchRowBinding binding;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;
    @Inject
    SessionManager presenter;
    /**
     * Mirrors the saved activation flag, and the prompt callbacks read it to pick the new state,
     * because the switch has already flipped on the click.
     */
    private boolean biometricEnabled = false;
    /**
     * Set once the saved state belongs to this login or biometrics were enabled here; disabling
     * clears the saved IV only when it is true.
     */
    private boolean stateInitialized = false;
    private ExecutorService executor;

    /**
     * Always syncs the switch, but saves only when the state differs: false to true saves true and
     * stores the current IV, while true to false saves false and clears the IV.
     */
    private void setBiometricChecked(boolean state) {
        binding.switchView.setChecked(state);
        if(biometricEnabled != state) {
            presenter.saveBiometricActivationState(state);
            this.biometricEnabled = state;
            if (this.biometricEnabled) {
                presenter.saveIv(presenter.getCurrentIv());
                stateInitialized = true;
            } else if(stateInitialized) {
                presenter.saveIv(null);
            }
        }
    }

    private void authenticate(View view){

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * Turns the string resource into HTML and uses that HTML as a format string, so its
     * placeholders receive the links in order, then parses it back into clickable spans. The links
     * go in as an Object array so that each one becomes a separate format argument.
     */
    private CharSequence linkText(Integer id, String... links) {
        return HtmlCompat.fromHtml(
                String.format(
                        HtmlCompat.toHtml(new SpannedString(getText(id)), 0),
                        Arrays.stream(links).map(link -> (Object) link).toArray()),
                0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection has to come first, because presenter is null until this call fills it.
        Pvo2Application.instance.getRepository().injectAbout(this);
        presenter.trackPageDisplay("about", "about", "about");
        super.onCreate(savedInstanceState);

        binding = SwitchRowBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.valueView.setText(getString(R.string.about_version, "2.23.0.196"));
        Optional<SiteCredentialDb> mainSite = presenter.getCredential().getSites().stream().filter(new MainSitePredicate()).findFirst();
        // With no main site, or with one whose country code is in the list, both terms links are
        // shown and made clickable; any other country hides both views.
        if(!mainSite.isPresent() || Arrays.asList("FR", "LU", "BE", "MC").contains(mainSite.get().getCountryCode())) {
            binding.subtitleView.setText(linkText(R.string.about_cgu_1, "https://cdn.example/terms/conditions-a.pdf"));
            binding.titleView.setText(linkText(R.string.about_cgu, "https://cdn.example/terms/conditions-b.pdf"));
            binding.subtitleView.setMovementMethod(LinkMovementMethod.getInstance());
            binding.titleView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            binding.subtitleView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
        }

        // Decrypts the saved IV with the ivKey alias and compares the part before the first ##
        // with the current login. Only a match loads the saved flag; otherwise biometrics start
        // off.
        if(KeyStoreCipher.decrypt("ivKey", presenter.getIv()).split("##")[0].equals(presenter.getCredential().getLogin())) {
            biometricEnabled = presenter.isBiometricActivationEnabled();
            stateInitialized = true;
        }

        BiometricManager biometricManager = BiometricManager.from(this);
        // The switch can be used only when the device can authenticate with biometrics at that
        // moment.
        binding.switchView.setEnabled(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS);
        binding.switchView.setChecked(biometricEnabled);
        // A click flips the switch on screen, but the saved state changes only after the prompt
        // succeeds; a cancel or an error puts the switch back.
        binding.switchView.setOnClickListener(view -> authenticate(view));

        executeBiometricDialog(binding.switchView);
    }


    private void  executeBiometricDialog(View view){
        // Callbacks run on this single thread, hence the runOnUiThread calls; onDestroy shuts the
        // executor down.
        executor = Executors.newSingleThreadExecutor();

        // Notre Dialog et ses Callbacks
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {

            @Override
            public void onAuthenticationError(int errCode, CharSequence errString) {
                super.onAuthenticationError(errCode, errString);

                // Annulation ou erreur : on remet l'etat d'avant
                AboutActivity.this.runOnUiThread(() -> applyBiometricState(isBiometricEnabled()));
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }


            //Quand c'est bon on continue nos actions
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // accepte pour changer donc on inverse
                AboutActivity.this.runOnUiThread(() -> {
                    // Inverts the saved flag, not the switch, so a false flag becomes true and is
                    // persisted.
                    applyBiometricState(!isBiometricEnabled());
                    onAuthenticationFailed();
                });

            }
        });

        // The builder requires negative button text here, and pressing that button ends in
        // onAuthenticationError, which puts the switch back.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.addUserTMSAuthenticationTitle))
                .setNegativeButtonText(getString(R.string.addUserTMSAuthenticationDescription))
                .build();

    }

    private boolean isBiometricEnabled() {
        return biometricEnabled;
    }

    @Override
    protected void onDestroy() {
        if (executor != null) {
            executor.shutdown();
        }
        super.onDestroy();
    }

    private void applyBiometricState(boolean state) {
        setBiometricChecked(state);
    }




}
