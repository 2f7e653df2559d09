/*
 * Robolectric tests for the bidding and offer screens reached from the trade-in sheet.
 * TradeInSheetActivityTest.open loads a trade-in and child builds the screen that the sheet
 * started. The bidding test asks an auction house for a bid and checks the screen's result and the
 * last estimate stored on vehicle 1006. It then opens bidding directly for a copy with no site.
 * The other tests read texts, either one TextView at a time or by walking every TextView under a
 * frame.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.LastEstimateBidding;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Bidding, the last estimate and the offer detail, opened from the trade-in sheet against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BiddingAndOfferDetailTest extends StandInTestBase {

    /**
     * Logs each test in as the seller through the base class.
     */
    public BiddingAndOfferDetailTest() {
        super("seller", "seller123");
    }

    @Test
    public void theAuctionHousesOfTheVehiclesSiteAreAskedForABid() {
        TradeInSheetActivity sheet = TradeInSheetActivityTest.open("1006");
        sheet.findViewById(R.id.tradein_sheet_bidding).performClick();
        BiddingActivity bidding = TradeInSheetActivityTest.child(sheet, BiddingActivity.class);
        Spinner houses = bidding.findViewById(R.id.unit_spinner);
        // The houses spinner gets its adapter only after the houses load, so the count is read
        // after this wait.
        await(() -> houses.getAdapter() != null);
        // The prompt, then the houses of site EVV_1 (the third one serves EVV_2 only).
        assertEquals(3, houses.getAdapter().getCount());
        assertEquals("Enchères du Nord", houses.getAdapter().getItem(1));
        assertEquals("sophie.marchand@evvivex.example", ((TextView) bidding.findViewById(R.id.value_view)).getText().toString());

        houses.setSelection(2);
        // Selection is applied asynchronously; the request is sent only once position 2 is in
        // effect.
        await(() -> houses.getSelectedItemPosition() == 2);
        shadowOf(bidding).clickMenuItem(R.id.action_search);
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(name).getView()).setText("Sophie");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The house has the request: the vehicle's last estimate awaits it, and the sheet learns of it.
        await(bidding::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bidding).getResultCode());
        assertTrue(shadowOf(bidding).getResultIntent().getBooleanExtra("activity.refresh", false));
        LastEstimateBidding asked = repository.getVehicle("1006", "tradeInSheet").blockingFirst().getLastEstimateBidding();
        // The stored last estimate names the house chosen at position 2 and carries the status
        // code of a requested estimate.
        assertEquals("ENCH-OUEST", asked.getOvv());
        assertEquals("DEM_EST", asked.getStatus());

        // A vehicle without a site opens the request too; there are then no houses to ask.
        Vehicle siteless = repository.getVehicle("1006", "tradeInSheet").blockingFirst();
        // Only this in-memory copy loses its site; it is passed straight in the Intent, with
        // bidding.new set to true.
        siteless.setSite(null);
        BiddingActivity without = Robolectric.buildActivity(BiddingActivity.class, new Intent(sheet, BiddingActivity.class)
                .putExtra("vehicle.details", siteless).putExtra("bidding.new", true)).setup().get();
        // With no site there are no houses to list, and the hint view is shown instead.
        await(() -> without.findViewById(R.id.hint_view).isShown());
    }

    @Test
    public void theLastEstimateOfAVehicleIsShown() {
        TradeInSheetActivity sheet = TradeInSheetActivityTest.open("1002");
        shadowOf(sheet).clickMenuItem(R.id.tradein_sheet_menu_bidding);
        BiddingActivity bidding = TradeInSheetActivityTest.child(sheet, BiddingActivity.class);
        List<String> texts = texts(bidding.findViewById(R.id.second_frame));
        assertTrue(texts.toString(), texts.contains("ENCH-NORD"));
        assertTrue(texts.toString(), texts.contains("Estimate accepted"));
        assertTrue(texts.toString(), texts.contains("Bon état général"));
        // Digits only, so separators and currency do not matter, e.g. "11 800,00 €" becomes
        // "1180000", which starts with 11800.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.replaceAll("\\D", "").startsWith("11800")));
    }

    @Test
    public void theOfferDetailShowsTheSheetsOffer() {
        TradeInSheetActivity sheet = TradeInSheetActivityTest.open("1006");
        sheet.findViewById(R.id.tradein_sheet_offer_detail).performClick();
        OfferDetailActivity detail = TradeInSheetActivityTest.child(sheet, OfferDetailActivity.class);
        assertEquals("1001", text(detail, R.id.list_row_title_text));
        assertEquals("Ongoing", text(detail, R.id.list_row_subtitle_text));
        assertEquals("Sophie Marchand", text(detail, R.id.list_row_value_text));
        // The offer field read from text_3 shows "0".
        assertEquals("0", text(detail, R.id.text_3));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Collects texts depth-first in child order. Any TextView subclass counts, such as a Button or
     * an EditText; other leaf views add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
