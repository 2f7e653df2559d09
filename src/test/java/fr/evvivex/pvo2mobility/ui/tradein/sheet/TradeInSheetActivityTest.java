/*
 * Drives the trade-in sheet under Robolectric as the seller and checks, through the repository,
 * what each edit saves. Every test opens a sheet with open(), which returns only once the sheet
 * has shown its offer status. Child screens such as the customer picker, diagram, fees, equipment
 * and validators are built from the intent the sheet started, using next() and child(). When a
 * child's result matters, the test hands it back with receiveResult, because Robolectric does not
 * pass results between activities built this way. Saved values are read back inside await, so each
 * check retries until the save has landed.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.SentMails;
import backend.StandInTestBase;

import app.util.PricingUtils;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorActivity;
import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesActivity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The trade-in sheet from the login against the backend stand-in, on the seeded trade-in 1006 and its offer 101. */
@RunWith(RobolectricTestRunner.class)
public class TradeInSheetActivityTest extends StandInTestBase {

    /**
     * Passes the seller's login and password to the base class, so every test here acts as that
     * user.
     */
    public TradeInSheetActivityTest() {
        super("seller", "seller123");
    }

    /**
     * Builds the sheet for the given id, passed in the "vehicle.id" extra, and runs it to resumed
     * with setup(). It returns once the offer status label has any text, so callers find the
     * loaded vehicle and offer. Being static and not private, it can also be called from other
     * tests in this package.
     */
    static TradeInSheetActivity open(String vehicleId) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), TradeInSheetActivity.class);
        intent.putExtra("vehicle.id", vehicleId);
        TradeInSheetActivity activity = Robolectric.buildActivity(TradeInSheetActivity.class, intent).setup().get();
        TextView offer = activity.findViewById(R.id.tradein_sheet_offer_status);
        await(() -> offer.getText().length() > 0);
        return activity;
    }

    @Test
    public void theSheetShowsTheVehicleAndSavesTheNegotiatedPriceOnItsOffer() {
        // Vehicle 1006's offer 101 starts with a negotiated price of 9000.
        TradeInSheetActivity activity = open("1006");
        EditText price = activity.findViewById(R.id.tradein_sheet_negotiated_price);
        assertEquals("9000", price.getText().toString());

        price.setText("9500");
        // The editor's done action is what the test uses to commit the typed value.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);

        AtomicReference<Offer> saved = new AtomicReference<>();
        // Each poll reads offer 101 again. blockingSubscribe finishes the read before saved is
        // checked against 9500.
        await(() -> {
            activity.repository.getOffer("101", "test").blockingSubscribe(saved::set);
            return saved.get().getNegotiatedTradeInPrice().getValue() == 9500d;
        });
    }

    @Test
    public void theMarginTransferTakesNoLetters() {
        TradeInSheetActivity activity = open("1006");
        EditText margin = activity.findViewById(R.id.amount_input);
        margin.requestFocus();
        // Keys 1, A, 2, B and 0 are typed in order. With the two letters refused, the field holds
        // 120, the margin transfer awaited below.
        type(margin, KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_B, KeyEvent.KEYCODE_0);
        margin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> repository.getVehicle("1006", "tradeInSheet").blockingFirst().getMarginTransfer() == 120d);
    }

    /** 1011 has no offer and no seller: the price waits for the seller, then makes the first offer with the trade-in's charges. */
    @Test
    public void theFirstOfferIsMadeForTheSellerWithThePriceTyped() {
        TradeInSheetActivity sheet = open("1011");
        EditText price = sheet.findViewById(R.id.tradein_sheet_negotiated_price);
        assertFalse(price.isEnabled());
        // The pick button starts the customer screen. Its result is fed back by hand, with a
        // customer whose id is 202 as the chosen seller.
        sheet.findViewById(R.id.tradein_sheet_pick_customer).performClick();
        Customer seller = new Customer();
        seller.setId("202");
        shadowOf(sheet).receiveResult(next(sheet, CustomerActivity.class), Activity.RESULT_OK, new Intent().putExtra("customer", seller));
        // The price field turning enabled is the sign that the sheet took the seller.
        await(price::isEnabled);
        // An empty price is no offer.
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(repository.getVehicleLastOffers("1011").blockingFirst().isPresent());

        price.setText("15500");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TextView status = sheet.findViewById(R.id.tradein_sheet_offer_status);
        // The status label leaving its no-offer text marks the moment the first offer exists, so
        // it can be read from the repository.
        await(() -> !status.getText().toString().equals(sheet.getString(R.string.tradein_sheet_no_offer)));
        Offer offer = repository.getVehicleLastOffers("1011").blockingFirst().get();
        assertEquals(15500d, offer.getNegotiatedTradeInPrice().getValue(), 0);
        // The offer's professional charges total is 1400, which does not follow from the typed
        // 15500.
        assertEquals(1400d, offer.getProfessionalCharges().getTotal(), 0);
    }

    /** With its recipient cleared, the offer is not mailed. */
    @Test
    public void theOfferIsMailedToNoEmptyRecipient() {
        TradeInSheetActivity sheet = open("1006");
        shadowOf(sheet).clickMenuItem(R.id.tradein_sheet_menu_mail);
        // The mail menu opens an AlertDialog whose custom view holds the recipient field as its
        // first child. Emptying it and confirming must send nothing.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        shadowOf(sheet).clickMenuItem(R.id.tradein_sheet_menu_mail);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The second try keeps the prefilled recipient. One sent mail across both tries shows that
        // the emptied first try sent none.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> sheet.getString(R.string.tradein_sheet_mail_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, SentMails.count());
    }

    /** On a phone (360 dp) the offer's three buttons show their words whole, and its detail's title stands off the screen's edge. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theOffersButtonsAndItsDetailFitAPhone() {
        TradeInSheetActivity sheet = open("1007");
        // Each of the three buttons must lay out on a single line. A line count of 0 means it has
        // not been laid out yet, hence the wait before the assertion. The button's text is the
        // assertion message, so a failure names the button that wrapped.
        for (int id : new int[] {R.id.tradein_sheet_pro_fees, R.id.tradein_sheet_offer_detail, R.id.tradein_sheet_validator}) {
            TextView button = sheet.findViewById(id);
            await(() -> button.getLineCount() > 0);
            assertEquals(button.getText().toString(), 1, button.getLineCount());
        }
        sheet.findViewById(R.id.tradein_sheet_offer_detail).performClick();
        OfferDetailActivity detail = child(sheet, OfferDetailActivity.class);
        // The title label must exist and have a width, meaning it has been through layout, before
        // its position is read.
        await(() -> detail.findViewById(R.id.body_label) != null && detail.findViewById(R.id.body_label).getWidth() > 0);
        int[] title = new int[2];
        detail.findViewById(R.id.body_label).getLocationInWindow(title);
        // getLocationInWindow fills x, then y. An x above 0 means the title does not start flush
        // against the window's left edge.
        assertTrue(title[0] > 0);
    }

    /** Starts the screen the sheet started last, with its intent, and hands its result back to the sheet. */
    static <T extends Activity> T child(TradeInSheetActivity sheet, Class<T> screen) {
        // setup() runs the child screen to resumed before it is returned.
        return Robolectric.buildActivity(screen, next(sheet, screen)).setup().get();
    }

    /** Opens the sheet's professional fees and waits until their margin field shows. */
    private static ProFeesActivity openFees(TradeInSheetActivity sheet) {
        sheet.findViewById(R.id.tradein_sheet_pro_fees).performClick();
        ProFeesActivity fees = child(sheet, ProFeesActivity.class);
        // isShown is true only when the field and every ancestor are visible, so the wait passes
        // only once the fees screen actually shows the field.
        await(() -> fees.findViewById(R.id.editText).isShown());
        return fees;
    }

    /** Empties the field, then presses the keys one after another. */
    private static void type(EditText field, int... keys) {
        // The field is emptied first, so it ends up holding only what the keys typed.
        field.setText("");
        for (int key : keys) {
            // Only ACTION_DOWN is sent, because a TextView inserts a character on key down. The
            // field's own input rules then decide whether a letter gets in.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }

    /** The sheet's button opens the diagram with editable prices; a repriced cost counts in the sheet's estimated costs. */
    @Test
    public void aCostRepricedOnTheDiagramCountsInTheSheetsCosts() {
        TradeInSheetActivity sheet = open("1006");
        sheet.findViewById(R.id.tradein_sheet_fre_argus_open).performClick();
        // The intent the sheet started is kept, so the diagram's result can later be handed back
        // against it.
        Intent toDiagram = next(sheet, FreArgusActivity.class);
        FreArgusActivity diagram = Robolectric.buildActivity(FreArgusActivity.class, toDiagram).setup().get();
        RecyclerView costs = diagram.findViewById(R.id.fre_argus_costs);
        // The row at adapter position 1 is the one edited. The check below reads the vehicle's
        // first estimated reclamation cost, at index 0, and expects 345.
        await(() -> costs.findViewHolderForAdapterPosition(1) != null);
        EditText price = costs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.search_input);
        price.setText("345");
        price.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> repository.getVehicle("1006", "tradeInSheet").blockingFirst().getReclamationCostEstimated().get(0).getCost() == 345d);

        diagram.onBackPressed();
        // Back finishes the diagram with its result intent. That intent is passed to the sheet as
        // an OK result for toDiagram.
        shadowOf(sheet).receiveResult(toDiagram, Activity.RESULT_OK, shadowOf(diagram).getResultIntent());
        TextView total = sheet.findViewById(R.id.tradein_sheet_costs);
        // The expected total is 345 formatted as euros in the app's current locale, so the check
        // holds whatever separators that locale uses.
        await(() -> total.getText().toString().equals(VehicleFormat.formatPrice(345, "EUR", Pvo2Application.getCurrentLocale())));
    }

    @Test
    public void theEquipmentEditedFromTheSheetComesBackAndReloadsIt() {
        TradeInSheetActivity sheet = open("1006");
        shadowOf(sheet).clickMenuItem(R.id.tradein_sheet_menu_equipment);
        TradeInSheetEquipmentActivity equipment = child(sheet, TradeInSheetEquipmentActivity.class);
        // From the sheet each tick is saved at once (no confirm button): back hands the vehicle back.
        await(() -> equipment.findViewById(R.id.list_progress).getVisibility() == View.GONE);
        equipment.onBackPressed();

        // Back must finish the screen and leave a VehicleEdit parcelable under "vehicle.edit" for
        // the same vehicle id.
        assertTrue(equipment.isFinishing());
        Intent result = shadowOf(equipment).getResultIntent();
        VehicleEdit edit = result.getParcelableExtra("vehicle.edit");
        assertEquals("1006", edit.getId());
        // The result is delivered against a new intent for the equipment screen, not the one the
        // sheet started.
        shadowOf(sheet).receiveResult(new Intent(sheet, TradeInSheetEquipmentActivity.class), Activity.RESULT_OK, result);
        // The sheet reloads the vehicle and its offer behind its progress dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        sheet.onBackPressed();
        // After the reload, leaving the sheet must set the "activity.refresh" extra to true in its
        // result.
        assertTrue(shadowOf(sheet).getResultIntent().getBooleanExtra("activity.refresh", false));
    }

    @Test
    public void theValidatorsChosenFromTheSheetAreAskedToValidateTheOffer() {
        TradeInSheetActivity sheet = open("1007");
        sheet.findViewById(R.id.tradein_sheet_validator).performClick();
        OfferValidatorActivity validators = child(sheet, OfferValidatorActivity.class);
        RecyclerView list = validators.findViewById(R.id.list_recycler_view_2);
        // The validators list fills in later, so the test waits for at least one row before
        // validating.
        await(() -> list.getAdapter().getItemCount() > 0);

        shadowOf(validators).clickMenuItem(R.id.action_validate);
        await(validators::isFinishing);

        AtomicReference<Offer> saved = new AtomicReference<>();
        // The offer is read once, with no await. The check relies on the save having completed by
        // the time the validators screen finishes. The offer must then be awaiting its validators,
        // with the single id 2 as validator.
        sheet.repository.getOffer("102", "test").blockingSubscribe(saved::set);
        assertEquals(TorraLioStatus.VALIDATOR_TODO, saved.get().getValidationStatus());
        assertEquals(Collections.singletonList(2), saved.get().getValidators());
    }

    @Test
    public void theMarginSetInTheFeesIsSavedOnTheOffer() {
        TradeInSheetActivity sheet = open("1006");
        ProFeesActivity fees = openFees(sheet);
        // Worked out, the total is 532.5 − 350 − 1.2 × 1050 = 532.5 − 350 − 1260 = −1077.5. It is
        // formatted by the same PricingUtils call with the trailing true flag, so the label must
        // show exactly that string.
        EditText margin = fees.findViewById(R.id.editText);
        // The total: the 5 % trade-in gap on 10,650, less the professional cost of 350 and, with 20 % VAT, the margin and fixed costs.
        assertEquals(PricingUtils.formatCurrency(532.5 - 350 - 1.2 * (800 + 250), "EUR", Pvo2Application.getCurrentLocale(), true),
                ((TextView) fees.findViewById(R.id.label1)).getText().toString());

        // The amount takes no letters, which its reading as a number would fail on.
        type(margin, KeyEvent.KEYCODE_9, KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0);
        // Typing 9, A, 0, 0 leaves 900 once the A is refused.
        assertEquals("900", margin.getText().toString());
        // After the edit, the label must still be a euro amount.
        assertTrue(((TextView) fees.findViewById(R.id.label1)).getText().toString().contains("€"));
        // Confirm stands on the toolbar.
        await(() -> fees.findViewById(R.id.menu_confirm_option) != null && fees.findViewById(R.id.menu_confirm_option).isShown());
        fees.findViewById(R.id.menu_confirm_option).performClick();

        AtomicReference<Offer> saved = new AtomicReference<>();
        await(() -> {
            sheet.repository.getOffer("101", "test").blockingSubscribe(saved::set);
            return saved.get().getProfessionalCharges().getMargin() == 900d;
        });
        // Besides the saved margin of 900, the fees screen's result must carry "activity.refresh"
        // set to true.
        assertTrue(shadowOf(fees).getResultIntent().getBooleanExtra("activity.refresh", false));
    }

    @Test
    public void aMarginTypedFromItsDecimalPointIsTaken() {
        ProFeesActivity fees = openFees(open("1006"));
        EditText margin = fees.findViewById(R.id.editText);
        // A margin starting with the decimal point is kept as ".5" and taken as 0.5. The total
        // then becomes 532.5 − 350 − 1.2 × 250.5 = 182.5 − 300.6 = −118.1.
        type(margin, KeyEvent.KEYCODE_PERIOD, KeyEvent.KEYCODE_5);
        assertEquals(".5", margin.getText().toString());
        assertEquals(PricingUtils.formatCurrency(532.5 - 350 - 1.2 * (0.5 + 250), "EUR", Pvo2Application.getCurrentLocale(), true),
                ((TextView) fees.findViewById(R.id.label1)).getText().toString());
    }
}
