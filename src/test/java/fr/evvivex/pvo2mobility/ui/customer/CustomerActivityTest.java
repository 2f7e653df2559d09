/*
 * Exercises the customer list, its filter screen and the customer sheet. Each screen is built by
 * hand from the intent the previous screen starts, and results are passed back with receiveResult.
 * Every test logs in as the seller first, then polls with LoginTest.await because answers arrive
 * on other threads. The public static helpers openList, names and awaitNames open the list, read
 * the names of its laid-out rows and wait for an exact sequence of names. The class runs on a tall
 * screen; the phone layout test overrides this with its own size and native graphics.
 */
package fr.evvivex.pvo2mobility.ui.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.StandInTestBase;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.filter.CustomerFilter;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import fr.evvivex.pvo2mobility.ui.customer.filter.CustomerFilterActivity;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CustomerSheetActivity;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The customers: the list from the drawer, its search, its filter, a customer picked for a caller, a new customer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class CustomerActivityTest extends StandInTestBase {

    /** Opens the list as the intent asks and waits for its first page. */
    public static CustomerActivity openList(Intent intent) {
        // setup() takes the list through create, start, resume and visible before the wait below
        // begins.
        CustomerActivity list = Robolectric.buildActivity(CustomerActivity.class, intent).setup().get();
        // Polls until empty_text becomes VISIBLE, and returns at once if it already is.
        LoginTest.await(() -> list.findViewById(R.id.empty_text).getVisibility() == View.VISIBLE);
        return list;
    }

    /** The names the list shows, top to bottom. */
    public static List<String> names(CustomerActivity list) {
        RecyclerView recycler = list.findViewById(R.id.recycler);
        List<String> names = new ArrayList<>();
        // Only the rows the RecyclerView has laid out are its children, so this reads what is on
        // screen rather than the whole adapter. The tall screen qualifier on the class gives the
        // list room for its rows.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView name = recycler.getChildAt(i).findViewById(R.id.customer_row_name);
            // Children without a customer_row_name view are skipped and add nothing to the names.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** Waits for the list to show these names. */
    public static void awaitNames(CustomerActivity list, List<String> expected) {
        try {
            // Waits for an exact match, with the order of the names included.
            LoginTest.await(() -> names(list).equals(expected));
        } catch (AssertionError e) {
            // On a time-out, the names are compared once more so the failure shows the expected
            // and actual lists instead of a bare "timed out".
            assertEquals(expected, names(list));
        }
    }

    @Test
    public void theDrawerListsTheCustomersAndASearchedOneIsPickedForTheCaller() {
        LoginTest.logIn("seller", "seller123");
        // HelpActivity is opened only because it carries the navigation drawer used below.
        HelpActivity screen = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Application application = ApplicationProvider.getApplicationContext();
        // Clears the activities started so far, so the next one recorded is the one the drawer
        // starts.
        shadowOf(application).clearNextStartedActivities();
        ((NavigationView) screen.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.drawer_customers, 0);
        // The intent from the drawer's customers entry opens the list exactly as the drawer would.
        Intent fromDrawer = next(screen, CustomerActivity.class);
        // The seller's sites hold three customers, by last name.
        awaitNames(openList(fromDrawer), List.of("Claire Durand", "Julien Martin", "Transports Leroy"));

        // Buy, Sale and the stock sheet ask for a customer.
        CustomerActivity list = openList(new Intent().putExtra("customer.request.attach", true));
        // customer.request.attach opens the list to hand a customer back. The search box is the
        // action view of the options menu's search item.
        SearchView search = (SearchView) shadowOf(list).getOptionsMenu().findItem(R.id.menu_action_search).getActionView();
        // Passing true submits the query at once, as pressing search would.
        search.setQuery("versailles", true);
        awaitNames(list, List.of("Claire Durand"));

        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Clicking the only remaining row opens that customer's sheet, and the id it carries is
        // checked next.
        recycler.getChildAt(0).performClick();
        Intent toSheet = next(list, CustomerSheetActivity.class);
        assertEquals("202", toSheet.getStringExtra("customer.id"));
        // The sheet is built from the intent the list started, so it loads customer 202.
        CustomerSheetActivity sheet = Robolectric.buildActivity(CustomerSheetActivity.class, toSheet).setup().get();
        LoginTest.await(() -> sheet.findViewById(R.id.customer_name) != null);
        // Done finishes the sheet, and its result intent is passed to the list below.
        shadowOf(sheet).clickMenuItem(R.id.action_done);
        assertTrue(sheet.isFinishing());

        // Once the list, opened to attach, receives the sheet's result, it finishes with RESULT_OK
        // and the chosen customer parcelled under "customer".
        shadowOf(list).receiveResult(toSheet, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Customer picked = shadowOf(list).getResultIntent().getParcelableExtra("customer");
        assertEquals("202", picked.getId());
        assertEquals("Durand", picked.getLastName());
    }

    @Test
    public void theFilterKeepsTheTypesChosen() {
        LoginTest.logIn("seller", "seller123");
        CustomerActivity list = openList(new Intent());
        shadowOf(list).clickMenuItem(R.id.menu_action_filter);
        Intent toFilter = next(list, CustomerFilterActivity.class);

        // The filter screen is built from the intent the list started for it.
        CustomerFilterActivity filterScreen = Robolectric.buildActivity(CustomerFilterActivity.class, toFilter).setup().get();
        // Every type is chosen at first; the private person is taken off.
        MultiSelectSpinner types = filterScreen.findViewById(R.id.customer_filter_types);
        // Three types are offered, and all of them are selected when the screen opens.
        assertEquals(3, types.getSelectedItems().size());
        // Unchecks the item at index 0, as a tap in the multi-choice dialog would, passing no
        // dialog.
        types.onClick(null, 0, false);
        // Ends the choice the way a dismissed dialog would.
        types.onCancel(null);
        // Runs the work the selection posted, so the spinner's state is settled before the filter
        // is confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(filterScreen).clickMenuItem(R.id.action_confirm_filter);
        assertTrue(filterScreen.isFinishing());
        Intent result = shadowOf(filterScreen).getResultIntent();
        CustomerFilter chosen = result.getParcelableExtra("customer.list.filter");
        // Two type ids remain after index 0 is dropped, and they keep the spinner's order.
        assertEquals(List.of("COMPANY", "AUTOMOTIVE_PRO"), chosen.getTypeIds());

        shadowOf(list).receiveResult(toFilter, Activity.RESULT_OK, result);
        // With the filter's result, the list reloads and keeps a single customer.
        awaitNames(list, List.of("Transports Leroy"));
        // The list was not opened to attach a customer, so a filter result leaves it open, unlike
        // the pick in the first test.
        assertFalse(list.isFinishing());
    }

    /** The top of a view of the screen, in its window. */
    private static int top(Activity screen, int id) {
        // getLocationInWindow fills in x and then y, so index 1 is the top edge.
        int[] location = new int[2];
        screen.findViewById(id).getLocationInWindow(location);
        return location[1];
    }

    /**
     * Runs at phone size with native graphics, so text is measured and laid out as on a device.
     * The position checks below depend on that.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void onAPhoneACompanysValuesStandBesideTheirLabelsAndItsEditedFieldsKeepTheirNames() {
        LoginTest.logIn("seller", "seller123");
        // Customer 203 is opened straight from an intent, without going through the list.
        Intent toSheet = new Intent(ApplicationProvider.getApplicationContext(), CustomerSheetActivity.class).putExtra("customer.id", "203");
        CustomerSheetActivity sheet = Robolectric.buildActivity(CustomerSheetActivity.class, toSheet).setup().get();
        LoginTest.await(() -> sheet.findViewById(R.id.customer_name) != null);
        // Under its long registration number label, the address stands beside its own; the consent
        // shows once, the contact's (not given).
        assertEquals(top(sheet, R.id.customer_address_label), top(sheet, R.id.customer_address));
        // isShown also looks at the parents, so a view inside a hidden group counts as not shown.
        assertFalse(sheet.findViewById(R.id.customer_consent_opt_in).isShown() || sheet.findViewById(R.id.customer_consent_opt_out).isShown());
        assertTrue(sheet.findViewById(R.id.contact_consent_opt_out).isShown() && !sheet.findViewById(R.id.contact_consent_opt_in).isShown());

        // Edited, a refused registration number keeps its name, and the title has its label.
        shadowOf(sheet).clickMenuItem(R.id.action_edit);
        // The wait ends once title_spinner exists, which marks the edit form as built.
        LoginTest.await(() -> sheet.findViewById(R.id.title_spinner) != null);
        EditText number = sheet.findViewById(R.id.company_registration_number_edit_text);
        // A two-digit registration number, which the save refuses.
        number.setText("12");
        shadowOf(sheet).clickMenuItem(R.id.action_save);
        // The error on the field is what shows that the save was refused.
        assertNotNull(number.getError());
        // The EditText's parent is the TextInputLayout's inner frame, so the layout sits two
        // levels up. Its hint must still name the field after the refusal.
        assertEquals(sheet.getString(R.string.customer_company_registration_number), ((TextInputLayout) number.getParent().getParent()).getHint().toString());
        ViewGroup form = (ViewGroup) sheet.findViewById(R.id.title_spinner).getParent();
        // The title's label is the view just before the spinner in the same parent.
        assertEquals(sheet.getString(R.string.customer_title), ((TextView) form.getChildAt(form.indexOfChild(sheet.findViewById(R.id.title_spinner)) - 1)).getText().toString());

        // Fourteen characters with a letter among them are refused as well.
        number.setError(null);
        // The error was cleared just above, so a new error can only come from checking this value:
        // fourteen characters, thirteen digits and an A.
        number.setText("8123456780001A");
        shadowOf(sheet).clickMenuItem(R.id.action_save);
        assertNotNull(number.getError());
    }

    @Test
    public void aSheetTurnedWhileItsCustomerLoadsStillShowsIt() {
        LoginTest.logIn("seller", "seller123");
        Intent toSheet = new Intent(ApplicationProvider.getApplicationContext(), CustomerSheetActivity.class).putExtra("customer.id", "203");
        // The screen is turned before the customer arrives, so its saved state holds no customer.
        Bundle saved = new Bundle();
        // The first sheet gets only create() and is destroyed straight after its state is saved,
        // without idling the looper, so nothing has arrived by then.
        Robolectric.buildActivity(CustomerSheetActivity.class, toSheet).create().saveInstanceState(saved).destroy();
        // setup(saved) recreates the sheet from that bundle. It must still show the customer,
        // loading it by the id in the intent.
        CustomerSheetActivity sheet = Robolectric.buildActivity(CustomerSheetActivity.class, toSheet).setup(saved).get();
        // Passes once the customer's name view exists.
        LoginTest.await(() -> sheet.findViewById(R.id.customer_name) != null);
    }

    @Test
    public void aNewCustomerWithoutItsLastNameIsRefusedThenCreated() {
        LoginTest.logIn("seller", "seller123");
        CustomerActivity list = openList(new Intent());
        // fab_refresh opens a blank sheet for a new customer, whose intent is picked up next.
        list.findViewById(R.id.fab_refresh).performClick();
        Intent toSheet = next(list, CustomerSheetActivity.class);
        CustomerSheetActivity sheet = Robolectric.buildActivity(CustomerSheetActivity.class, toSheet).setup().get();
        // The titles of the seller's main site come with the form; the first is chosen.
        Spinner titles = sheet.findViewById(R.id.title_spinner);
        // Waits until the title spinner has at least one entry.
        LoginTest.await(() -> titles.getAdapter() != null && titles.getAdapter().getCount() > 0);
        ((EditText) sheet.findViewById(R.id.first_name_edit_text)).setText("Inès");
        ((EditText) sheet.findViewById(R.id.cell_phone_edit_text)).setText("0600000001");
        // The first save, made with no last name.
        shadowOf(sheet).clickMenuItem(R.id.action_save);
        EditText lastName = sheet.findViewById(R.id.last_name_edit_text);
        // The missing last name is flagged on its own field, and a form_invalid toast is shown as
        // well.
        assertNotNull(lastName.getError());
        assertEquals(sheet.getString(R.string.form_invalid), ShadowToast.getTextOfLatestToast());

        lastName.setText("Bernard");
        // The address, and the postcode and city entered by hand, are saved with the rest.
        ((EditText) sheet.findViewById(R.id.address_edit_text)).setText("3 rue des Lilas");
        ((android.widget.CheckBox) sheet.findViewById(R.id.business_postcode_checkbox)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.manual_zip_code_edit_text)).setText("69003");
        ((EditText) sheet.findViewById(R.id.manual_city_edit_text)).setText("Lyon");
        // The second save, now with the last name and address filled in.
        shadowOf(sheet).clickMenuItem(R.id.action_save);
        // The wait ends once customer_name exists, so the saved customer is shown on the sheet.
        LoginTest.await(() -> sheet.findViewById(R.id.customer_name) != null);
        assertEquals("Inès Bernard", ((TextView) sheet.findViewById(R.id.customer_name)).getText().toString());
        assertEquals("3 rue des Lilas", ((TextView) sheet.findViewById(R.id.customer_address)).getText().toString());
        // Postcode and city are joined with one space, so 69003 and Lyon give "69003 Lyon".
        assertEquals("69003 Lyon", ((TextView) sheet.findViewById(R.id.customer_zip_code_city)).getText().toString());
        // After the sheet's result, the list reloads with four names, and the new customer comes
        // ahead of the three from before.
        shadowOf(list).receiveResult(toSheet, Activity.RESULT_OK, shadowOf(sheet).getResultIntent());
        awaitNames(list, List.of("Inès Bernard", "Claire Durand", "Julien Martin", "Transports Leroy"));
    }

    @Test
    public void aCustomerSavedWithAOneCharacterPostcodeOpensAgainForEditing() {
        LoginTest.logIn("seller", "seller123");
        CustomerActivity list = openList(new Intent());
        list.findViewById(R.id.fab_refresh).performClick();
        CustomerSheetActivity sheet = Robolectric.buildActivity(CustomerSheetActivity.class, next(list, CustomerSheetActivity.class)).setup().get();
        Spinner titles = sheet.findViewById(R.id.title_spinner);
        LoginTest.await(() -> titles.getAdapter() != null && titles.getAdapter().getCount() > 0);
        ((EditText) sheet.findViewById(R.id.first_name_edit_text)).setText("Inès");
        ((EditText) sheet.findViewById(R.id.last_name_edit_text)).setText("Bernard");
        ((EditText) sheet.findViewById(R.id.cell_phone_edit_text)).setText("0600000001");
        ((android.widget.CheckBox) sheet.findViewById(R.id.business_postcode_checkbox)).setChecked(true);
        ((EditText) sheet.findViewById(R.id.manual_zip_code_edit_text)).setText("7");
        ((EditText) sheet.findViewById(R.id.manual_city_edit_text)).setText("Lyon");
        // Saves with a manual postcode of a single character, and the save goes through, as the
        // wait below shows.
        shadowOf(sheet).clickMenuItem(R.id.action_save);
        LoginTest.await(() -> sheet.findViewById(R.id.customer_name) != null);

        // Edited again, the form shows the postcode as saved.
        shadowOf(sheet).clickMenuItem(R.id.action_edit);
        LoginTest.await(() -> sheet.findViewById(R.id.manual_zip_code_edit_text) != null);
        // The postcode reads back exactly as saved, neither padded nor dropped.
        assertEquals("7", ((EditText) sheet.findViewById(R.id.manual_zip_code_edit_text)).getText().toString());
    }
}
