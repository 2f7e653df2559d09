/*
 * Robolectric tests of the offer sheet for offer 101, seen as the manager or as the seller.
 * openOffer logs in, waits for stored users, builds a fresh TorraLioSheetActivity and binds
 * DetailScreenBinding to the sheet's content, waiting until its right layout is visible. shows and
 * count search the view tree for a text, and fill draws a button into a bitmap to read its colour.
 * The tests validate the offer through the header and the menu, post comments through the input
 * and primary button, and change the offer through the repository before reopening it.
 */
package fr.evvivex.pvo2mobility.ui.torraLio.sheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.DetailScreenBinding;

import backend.StandInTestBase;

import com.orm.SugarRecord;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.database.model.UserDb;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The offer sheet: a validator's decision, and the chat between the seller and the validators. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TorraLioSheetActivityTest extends StandInTestBase {

    /** Logs in, waits for the users the session loads (the offers' sellers), opens offer 101. */
    private static DetailScreenBinding openOffer(String login, String password) {
        LoginTest.logIn(login, password);
        // The session stores users in the database as it loads; opening the sheet before any exist
        // would leave the sellers' names unknown.
        LoginTest.await(() -> SugarRecord.count(UserDb.class) > 0);
        return openOffer();
    }

    /** Opens offer 101 for the user logged in. */
    private static DetailScreenBinding openOffer() {
        TorraLioSheetActivity sheet = Robolectric.buildActivity(TorraLioSheetActivity.class, new Intent().putExtra("offer.id", "101")).setup().get();
        // The binding is bound to the first child of the content frame, where the sheet's layout
        // is placed.
        DetailScreenBinding screen = DetailScreenBinding.bind(((ViewGroup) sheet.findViewById(R.id.content_frame)).getChildAt(0));
        // The right layout becoming visible is the sign that the offer has loaded.
        LoginTest.await(() -> screen.rightLayout.getVisibility() == View.VISIBLE);
        return screen;
    }

    /** Whether the view or one inside it shows this text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test in the loop condition makes plain views skip the loop; the search is
        // depth first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** How many views, the view or those inside it, show this text. */
    private static int count(View view, String text) {
        // Unlike shows, this keeps counting after a match, so a comment drawn twice counts 2.
        int count = view instanceof TextView && text.equals(((TextView) view).getText().toString()) ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += count(((ViewGroup) view).getChildAt(i), text);
        }
        return count;
    }

    /** The colour a button is filled with, beside its word. */
    private static int fill(View button) {
        // The button must already be laid out, because a bitmap of zero width or height cannot be
        // created.
        Bitmap bitmap = Bitmap.createBitmap(button.getWidth(), button.getHeight(), Bitmap.Config.ARGB_8888);
        button.draw(new Canvas(bitmap));
        // Samples one eighth across and halfway down, away from the centred label: a 400 by 80
        // button is read at pixel (50, 40).
        return bitmap.getPixel(button.getWidth() / 8, button.getHeight() / 2);
    }

    /**
     * Native graphics mode makes draw produce real pixels, which fill needs to tell the two
     * buttons apart.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theValidatorValidatesTheOffer() {
        DetailScreenBinding screen = openOffer("manager", "manager123");
        assertEquals(View.VISIBLE, screen.headerBinding.getRoot().getVisibility());
        // The binding's views were inflated with the sheet activity as their context.
        TorraLioSheetActivity sheet = (TorraLioSheetActivity) screen.getRootScrollView().getContext();
        // The seller submitted the offer two days ago.
        String submitted = sheet.getResources().getQuantityString(R.plurals.offer_sheet_validation_days_ago, 2,
                sheet.getString(R.string.offer_sheet_action_submitted), 2, "Sophie Marchand");
        // Quantity 2 selects the plural form, filled with the submitted action, 2 days and the
        // seller's name.
        assertEquals(submitted, screen.headerBinding.validationInfo.getText().toString());
        screen.headerBinding.validateButton.performClick();
        // The chosen decision shows as chosen.
        assertNotEquals(fill(screen.headerBinding.refuseButton), fill(screen.headerBinding.validateButton));
        // The menu action saves the decision chosen with the button.
        shadowOf(sheet).clickMenuItem(R.id.action_validate);

        // Saved, the offer comes back decided: its status shows, the decision buttons are gone.
        LoginTest.await(() -> screen.statusBinding.getRoot().getVisibility() == View.VISIBLE);
        // The sheet reloads after the save, so the test waits for the content to be shown again
        // before reading it.
        LoginTest.await(() -> screen.rightLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.headerBinding.getRoot().getVisibility());
        // The expected label comes from the status code, and the check uses contains, so the
        // status label may hold other text as well.
        String validated = TorraLioStatus.Companion.get("VALIDATOR_VALIDATE", sheet).getLabel();
        assertTrue(screen.statusBinding.statusLabel.getText().toString(), screen.statusBinding.statusLabel.getText().toString().contains(validated));
        // After the save the status shows the review as just done, by the manager's name.
        String reviewed = sheet.getString(R.string.offer_sheet_validation_just_now, sheet.getString(R.string.offer_sheet_action_reviewed), "Marc Lefèvre");
        assertEquals(reviewed, screen.statusBinding.validationInfo.getText().toString());
    }

    /** Decided, the offer comes back with each comment of its chat once, those written after too. */
    @Test
    public void theDecidedOfferShowsEachCommentOnce() {
        DetailScreenBinding screen = openOffer("manager", "manager123");
        LoginTest.await(() -> shows(screen.leftLayout, "Client pressé, merci de valider rapidement."));
        TorraLioSheetActivity sheet = (TorraLioSheetActivity) screen.getRootScrollView().getContext();
        screen.headerBinding.validateButton.performClick();
        shadowOf(sheet).clickMenuItem(R.id.action_validate);
        LoginTest.await(() -> screen.statusBinding.getRoot().getVisibility() == View.VISIBLE);
        LoginTest.await(() -> screen.rightLayout.getVisibility() == View.VISIBLE);
        // The comment is written only after the decision, so the reloaded chat has to merge it
        // with the earlier comment.
        screen.commentInput.setText("Validée.");
        screen.primaryButton.performClick();
        LoginTest.await(() -> shows(screen.leftLayout, "Validée."));
        // Each comment must appear exactly once; a reload that appended the chat again would give
        // 2.
        assertEquals(1, count(screen.leftLayout, "Client pressé, merci de valider rapidement."));
        assertEquals(1, count(screen.leftLayout, "Validée."));
    }

    /** Reopened once asked to adjust, the offer shows the trade-in price to adjust under a label. */
    @Test
    public void theTradeInPriceToAdjustHasItsLabel() {
        openOffer("manager", "manager123");
        // Reads offer 101 straight from the repository and blocks on the first value.
        Offer offer = repository.getOffer("101", "test").blockingFirst();
        // Puts the offer in the state where the validator asks for an adjustment.
        offer.setValidationStatus(TorraLioStatus.VALIDATOR_TO_ADJUST);
        repository.updateOffer(offer, "TorraLioSheet", "test").blockingFirst();

        // Opens a new sheet without logging in again, so it reads the updated status under the
        // same session.
        DetailScreenBinding screen = openOffer();
        assertEquals(View.VISIBLE, screen.tradeInEditLayout.getVisibility());
        assertTrue(shows(screen.tradeInEditLayout, screen.getRootScrollView().getContext().getString(R.string.offer_trade_in_price)));
    }

    @Test
    public void theSellersCommentIsReadBackInTheChat() {
        DetailScreenBinding screen = openOffer("seller", "seller123");
        LoginTest.await(() -> shows(screen.leftLayout, "Client pressé, merci de valider rapidement."));
        screen.commentInput.setText("Le client accepte 8 800 €.");
        screen.primaryButton.performClick();
        // The input is cleared as soon as the comment is sent, before the chat shows it.
        assertEquals("", screen.commentInput.getText().toString());
        LoginTest.await(() -> shows(screen.leftLayout, "Le client accepte 8 800 €."));
    }
}
