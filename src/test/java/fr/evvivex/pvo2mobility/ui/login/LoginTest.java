/*
 * Covers the app's entry points: the launcher target, a log in that leads to the first section the
 * account's rights allow, the support login that hands an impersonated user back to the login
 * screen, and refused input. It also holds two public static helpers used across the other tests.
 * await pumps the main looper until a condition holds or twenty seconds pass. logIn fills in the
 * login form, submits it and waits until the screen either leaves or is ready again.
 */
package fr.evvivex.pvo2mobility.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.binding.EditFormBinding2;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.login.support.LoginSupportActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher, log in against the backend stand-in, a refused password, the support login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTestBase {

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    public static void await(BooleanSupplier condition) {
        // The deadline is wall-clock time, 20 000 ms from now. The looper's own clock is advanced
        // separately below.
        long end = System.currentTimeMillis() + 20_000;
        // The condition is tested before any idling, so a condition that is already true returns
        // at once.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advances the main looper's clock by 50 ms and runs whatever falls due, so delayed
            // posts fire as well.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(10); // the other threads get their turn
            } catch (InterruptedException e) {
                // An interrupted sleep fails the test.
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in through the login screen and waits for the answer. */
    public static LoginActivity logIn(String login, String password) {
        // Each call builds a fresh login screen.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.name_input)).setText(login);
        ((EditText) activity.findViewById(R.id.email_input)).setText(password);
        // name_input takes the login and email_input the password.
        activity.findViewById(R.id.primary_button).performClick();
        // Ends when the screen finishes after a success, or when primary_button is enabled again
        // after an answer. The caller then checks which of the two happened.
        await(() -> activity.isFinishing() || activity.findViewById(R.id.primary_button).isEnabled());
        return activity;
    }

    @Test
    public void theAppStartsOnTheLoginScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        // The launcher intent the package declares.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // Started from that intent, the login screen stays open and shows its name field and
        // button.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.name_input).isShown());
        assertTrue(activity.findViewById(R.id.primary_button).isShown());
    }

    @Test
    public void logInOpensTheFirstSectionTheRightsAllow() {
        // The workshop account may prepare and receive vehicles only.
        LoginActivity activity = logIn("workshop", "workshop123");
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent to the first section carries nav.firstPage set to true.
        assertTrue(next.getBooleanExtra("nav.firstPage", false));
        String screen = next.getComponent().getClassName();
        // Compared by simple class name: the workshop account's first screen is none of these
        // five.
        assertFalse(screen, Arrays.asList("StockActivity", "TradeInActivity", "CustomerActivity", "ReportingActivity", "TorraLioActivity")
                .contains(screen.substring(screen.lastIndexOf('.') + 1)));
        // The started screen must resolve to an activity the app declares.
        assertTrue(screen, ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(next, 0) != null);

        // Started again, the login screen goes straight to the first section (and, finished in
        // onCreate, goes no further, as on a phone).
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertTrue(again.isFinishing());
        assertEquals(screen, shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSupportLoginLogsInAsTheUser() {
        LoginSupportActivity support = Robolectric.buildActivity(LoginSupportActivity.class).setup().get();
        // The support screen's form is bound through EditFormBinding2, from the first child of the
        // content view.
        EditFormBinding2 form = EditFormBinding2.bind(((ViewGroup) support.findViewById(android.R.id.content)).getChildAt(0));
        // The third field hides its text as a password.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, form.thirdInput.getInputType());
        // firstInput takes the user to act as, and the next two fields take the support login and
        // password.
        form.firstInput.setText("workshop");
        form.secondInput.setText("support");
        form.thirdInput.setText("support123");
        form.submitButton.performClick();
        Intent handBack = next(support, LoginActivity.class);
        // The login screen receives the user to impersonate under impersonate.login.
        assertEquals("workshop", handBack.getStringExtra("impersonate.login"));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, handBack).setup().get();
        // Logged in as the workshop user, the login screen opens PreparationActivity as the first
        // section.
        assertTrue(next(login, PreparationActivity.class).getBooleanExtra("nav.firstPage", false));
    }

    @Test
    public void aRefusedPasswordShowsOnTheScreen() {
        LoginActivity activity = logIn("seller", "wrong");
        assertFalse(activity.isFinishing());
        // A refused password starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The refusal shows login_error_er1 in status_label.
        assertEquals(activity.getString(R.string.login_error_er1), ((TextView) activity.findViewById(R.id.status_label)).getText().toString());

        // The second attempt sends an empty password.
        LoginActivity empty = logIn("seller", "");
        // The empty password is flagged on its own field with error_field_required.
        assertEquals(empty.getString(R.string.error_field_required), ((EditText) empty.findViewById(R.id.email_input)).getError().toString());
        // The button stays visible after the empty field is refused.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.primary_button).getVisibility());
    }
}
