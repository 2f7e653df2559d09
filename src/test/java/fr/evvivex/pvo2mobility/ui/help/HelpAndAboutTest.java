/*
 * Checks the help screen's topic list, its path to the paged log in help, and the terms link on
 * the About screen, each after a seller log in. The log in help is built from the intent the help
 * screen starts. It is paged with its next button and must finish only on the press after its last
 * page. The About check clicks the first link span in the title and inspects the view intent it
 * starts.
 */
package fr.evvivex.pvo2mobility.ui.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.about.AboutActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginHelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help lists the sections' topics and leads to the log in help, which pages to its end; About opens the terms of use. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest extends StandInTestBase {

    @Test
    public void helpLeadsToTheLogInHelpWhichPagesToItsEnd() {
        LoginTest.logIn("seller", "seller123");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        RecyclerView topics = help.findViewById(R.id.recycler_view);
        // There is one topic for each entry of the help_titles array.
        assertEquals(help.getResources().getStringArray(R.array.help_titles).length, topics.getAdapter().getItemCount());

        // first_fab starts the log in help, which is built from that intent.
        help.findViewById(R.id.first_fab).performClick();
        LoginHelpActivity loginHelp = Robolectric.buildActivity(LoginHelpActivity.class, next(help, LoginHelpActivity.class)).setup().get();
        ViewPager pager = loginHelp.findViewById(R.id.pager);
        int pages = pager.getAdapter().getCount();
        // The loop starts at page 1, and each press moves the pager one page on. With four pages,
        // three presses reach index 3.
        for (int page = 1; page < pages; page++) {
            loginHelp.findViewById(R.id.nextText).performClick();
            assertEquals(page, pager.getCurrentItem());
        }
        // On the last page the screen is still open.
        assertFalse(loginHelp.isFinishing());
        loginHelp.findViewById(R.id.nextText).performClick();
        // The press on the last page closes the log in help.
        assertTrue(loginHelp.isFinishing());
    }

    @Test
    public void aboutOpensTheTermsOfUse() {
        LoginTest.logIn("seller", "seller123");
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView terms = about.findViewById(R.id.title_view);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        // Clicking the first clickable span in the title text starts an ACTION_VIEW intent on the
        // terms document.
        Intent document = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, document.getAction());
        assertEquals("https://cdn.example/terms/conditions-b.pdf", document.getDataString());
    }
}
