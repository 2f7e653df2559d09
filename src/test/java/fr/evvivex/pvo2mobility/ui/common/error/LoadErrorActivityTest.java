/*
 * Builds the load error screen twice, once for each way out, and checks that each finishes with
 * the result code its caller receives.
 */
package fr.evvivex.pvo2mobility.ui.common.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import fr.evvivex.pvo2mobility.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The load error screen: retry asks the screen to load again, back closes it. */
@RunWith(RobolectricTestRunner.class)
public class LoadErrorActivityTest {

    @Test
    public void retryReturnsOkAndBackCancels() {
        LoadErrorActivity retried = Robolectric.buildActivity(LoadErrorActivity.class).setup().get();
        retried.findViewById(R.id.action_button).performClick();
        assertTrue(retried.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(retried).getResultCode());

        // A fresh screen is needed for the second case, as the first one is already finishing.
        LoadErrorActivity left = Robolectric.buildActivity(LoadErrorActivity.class).setup().get();
        // Back is driven by calling onBackPressed directly.
        left.onBackPressed();
        assertTrue(left.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }
}
