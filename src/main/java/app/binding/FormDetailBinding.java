/*
 * Binds a customer form held in a CardView, with views named for company details, a private
 * contact, title, customer type and site spinners, an address, zip code and city inputs in both
 * auto-complete and manual forms, a country entry and a consent checkbox. Only bind is offered, so
 * the caller supplies an already inflated root. bind finds twenty-eight child views by id and
 * passes them with the root to the constructor. The first id that finds nothing ends binding with
 * a NullPointerException naming it, so a returned instance has every public field non-null and
 * fixed for its lifetime.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CityAutoCompleteTextView;
import androidx.viewbinding.ViewBindings;

public final class FormDetailBinding {
    /**
     * root is kept private. The order of the declarations below has no bearing on construction,
     * which goes purely by parameter position.
     */
    private final CardView root;
    
    /**
     * Both company layouts are FrameLayouts, so swapping them in the constructor call would still
     * compile.
     */
    public final FrameLayout companyNameLayout, companyRegistrationNumberLayout;
    /**
     * Three spinners share the Spinner type. Only their position in the constructor argument list
     * ties each one to customer_type_spinner, title_spinner or site_spinner.
     */
    public final Spinner customerTypeSpinner, titleSpinner, siteSpinner;
    /**
     * siteLabel, cityTextView and countryLabel are plain TextViews bound from their own ids. They
     * are separate from the site spinner, the city inputs and the country auto-complete.
     */
    public final TextView siteLabel, cityTextView, countryLabel;
    /**
     * Both auto-complete fields share the CityAutoCompleteTextView type, so nothing at compile
     * time tells them apart in the constructor call.
     */
    public final CityAutoCompleteTextView countryAutoComplete, zipCodeAutoComplete;
    
    /**
     * Two checkboxes of one type: business_postcode_checkbox feeds businessPostcodeCheckBox and
     * consent_checkbox feeds consentCheckBox.
     */
    public final CheckBox businessPostcodeCheckBox, consentCheckBox;
    /**
     * Five LinearLayouts of one type. Each is tied to its id, such as private_contact_layout or
     * zip_city_layout, only by argument position.
     */
    public final LinearLayout firstNameLayout, lastNameLayout, privateContactLayout, manualCityLayout, zipCityLayout;
    /**
     * titleText comes from the form_title id. It is distinct from titleSpinner, which comes from
     * title_spinner.
     */
    public final TextView titleText;
    /**
     * Ten EditTexts of one type. The manual zip code and manual city inputs are separate views
     * from the zip code auto-complete and the city text view.
     */
    public final EditText companyNameEditText, companyRegistrationNumberEditText, firstNameEditText, lastNameEditText, cellPhoneEditText, phoneEditText, emailEditText, addressEditText, manualZipCodeEditText, manualCityEditText;

    /**
     * Parameters follow the lookup order used in bind, not the field declaration order. A new view
     * has to be inserted at matching positions in both the lookup sequence and this list.
     */
    private FormDetailBinding(@NonNull CardView root, @NonNull TextView titleText, @NonNull FrameLayout companyNameLayout, @NonNull CheckBox businessPostcodeCheckBox, @NonNull FrameLayout companyRegistrationNumberLayout, @NonNull LinearLayout firstNameLayout, @NonNull CheckBox consentCheckBox, @NonNull EditText companyNameEditText, @NonNull TextView siteLabel, @NonNull EditText companyRegistrationNumberEditText, @NonNull Spinner customerTypeSpinner, @NonNull CityAutoCompleteTextView countryAutoComplete, @NonNull TextView cityTextView, @NonNull EditText firstNameEditText, @NonNull EditText lastNameEditText, @NonNull LinearLayout lastNameLayout, @NonNull LinearLayout privateContactLayout, @NonNull EditText cellPhoneEditText, @NonNull EditText phoneEditText, @NonNull LinearLayout manualCityLayout, @NonNull EditText emailEditText, @NonNull Spinner titleSpinner, @NonNull EditText addressEditText, @NonNull EditText manualZipCodeEditText, @NonNull Spinner siteSpinner, @NonNull CityAutoCompleteTextView zipCodeAutoComplete, @NonNull EditText manualCityEditText, @NonNull LinearLayout zipCityLayout, @NonNull TextView countryLabel) {
        // Every final field is assigned exactly once here. The order of these stores has no
        // effect, since each is independent of the others.
        this.root = root;
        this.companyNameLayout = companyNameLayout;
        this.businessPostcodeCheckBox = businessPostcodeCheckBox;
        this.companyRegistrationNumberLayout = companyRegistrationNumberLayout;
        this.firstNameLayout = firstNameLayout;
        this.consentCheckBox = consentCheckBox;
        this.companyNameEditText = companyNameEditText;
        this.siteLabel = siteLabel;
        this.companyRegistrationNumberEditText = companyRegistrationNumberEditText;
        this.customerTypeSpinner = customerTypeSpinner;
        this.countryAutoComplete = countryAutoComplete;
        this.cityTextView = cityTextView;
        this.firstNameEditText = firstNameEditText;
        this.lastNameEditText = lastNameEditText;
        this.lastNameLayout = lastNameLayout;
        this.privateContactLayout = privateContactLayout;
        this.cellPhoneEditText = cellPhoneEditText;
        this.phoneEditText = phoneEditText;
        this.manualCityLayout = manualCityLayout;
        this.emailEditText = emailEditText;
        this.titleSpinner = titleSpinner;
        this.addressEditText = addressEditText;
        this.manualZipCodeEditText = manualZipCodeEditText;
        this.siteSpinner = siteSpinner;
        this.zipCodeAutoComplete = zipCodeAutoComplete;
        this.manualCityEditText = manualCityEditText; 
        this.zipCityLayout = zipCityLayout;
        this.countryLabel = countryLabel;
        // titleText is stored last although it is the first parameter; this is a plain store, so
        // its position changes nothing.
        this.titleText = titleText;
    }

    /**
     * rootView has to be the form's CardView. That cast happens only at the constructor call,
     * after all child lookups have succeeded.
     */
    @NonNull
    public static FormDetailBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the constructor's parameter order. With several ids missing, the message
        // names only the earliest: if both form_title and country_label are absent, it names
        // form_title.
        missingId: {
            // Each cast applies only to a found view. A view under the right id but of another
            // type throws ClassCastException rather than taking the missing-id path.
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.form_title);
            if (titleText == null) {
                id = R.id.form_title;
                break missingId;
            }

            FrameLayout companyNameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.company_name_layout);
            if (companyNameLayout == null) {
                id = R.id.company_name_layout;
                break missingId;
            }

            // The business postcode checkbox is looked up between the two company layouts,
            // matching its parameter position.
            CheckBox businessPostcodeCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.business_postcode_checkbox);
            if (businessPostcodeCheckBox == null) {
                id = R.id.business_postcode_checkbox;
                break missingId;
            }

            FrameLayout companyRegistrationNumberLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.company_registration_number_layout);
            if (companyRegistrationNumberLayout == null) {
                id = R.id.company_registration_number_layout;
                break missingId;
            }

            LinearLayout firstNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.first_name_layout);
            if (firstNameLayout == null) {
                id = R.id.first_name_layout;
                break missingId;
            }

            CheckBox consentCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.consent_checkbox);
            if (consentCheckBox == null) {
                id = R.id.consent_checkbox;
                break missingId;
            }

            // The company name and registration number inputs are looked up separately from their
            // layouts, each with its own missing-id check.
            EditText companyNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_name_edit_text);
            if (companyNameEditText == null) {
                id = R.id.company_name_edit_text;
                break missingId;
            }

            TextView siteLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.site_label);
            if (siteLabel == null) {
                id = R.id.site_label;
                break missingId;
            }

            EditText companyRegistrationNumberEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.company_registration_number_edit_text);
            if (companyRegistrationNumberEditText == null) {
                id = R.id.company_registration_number_edit_text;
                break missingId;
            }

            Spinner customerTypeSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.customer_type_spinner);
            if (customerTypeSpinner == null) {
                id = R.id.customer_type_spinner;
                break missingId;
            }

            // Any view under country_auto_complete that is not a CityAutoCompleteTextView fails
            // this cast.
            CityAutoCompleteTextView countryAutoComplete = (CityAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.country_auto_complete);
            if (countryAutoComplete == null) {
                id = R.id.country_auto_complete;
                break missingId;
            }

            // cityTextView is a plain TextView found before any of the zip code or manual city
            // views.
            TextView cityTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.city_text_view);
            if (cityTextView == null) {
                id = R.id.city_text_view;
                break missingId;
            }

            EditText firstNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.first_name_edit_text);
            if (firstNameEditText == null) {
                id = R.id.first_name_edit_text;
                break missingId;
            }

            EditText lastNameEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.last_name_edit_text);
            if (lastNameEditText == null) {
                id = R.id.last_name_edit_text;
                break missingId;
            }

            // lastNameLayout is looked up after lastNameEditText, while firstNameLayout was looked
            // up much earlier. This order only decides which id gets reported when several are
            // missing.
            LinearLayout lastNameLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.last_name_layout);
            if (lastNameLayout == null) {
                id = R.id.last_name_layout;
                break missingId;
            }

            // private_contact_layout is resolved here, between the name views and the phone
            // inputs.
            LinearLayout privateContactLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.private_contact_layout);
            if (privateContactLayout == null) {
                id = R.id.private_contact_layout;
                break missingId;
            }
            
            EditText cellPhoneEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.cell_phone_edit_text);
            if (cellPhoneEditText == null) {
                id = R.id.cell_phone_edit_text;
                break missingId;
            }

            EditText phoneEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.phone_edit_text);
            if (phoneEditText == null) {
                id = R.id.phone_edit_text;
                break missingId;
            }

            // The manual city layout is found here, well before the manual zip code and city
            // inputs it is named alongside.
            LinearLayout manualCityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.manual_city_layout);
            if (manualCityLayout == null) {
                id = R.id.manual_city_layout;
                break missingId;
            }

            EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.email_edit_text);
            if (emailEditText == null) {
                id = R.id.email_edit_text;
                break missingId;
            }

            Spinner titleSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.title_spinner);
            if (titleSpinner == null) {
                id = R.id.title_spinner;
                break missingId;
            }

            EditText addressEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.address_edit_text);
            if (addressEditText == null) {
                id = R.id.address_edit_text;
                break missingId;
            }

            EditText manualZipCodeEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.manual_zip_code_edit_text);
            if (manualZipCodeEditText == null) {
                id = R.id.manual_zip_code_edit_text;
                break missingId;
            }

            // site_spinner is looked up after site_label, which came much earlier, so a form
            // missing both reports site_label.
            Spinner siteSpinner = (Spinner) ViewBindings.findChildViewById(rootView, R.id.site_spinner);
            if (siteSpinner == null) {
                id = R.id.site_spinner;
                break missingId;
            }

            // zip_code_auto_complete is the second CityAutoCompleteTextView. The same cast rule as
            // country_auto_complete applies.
            CityAutoCompleteTextView zipCodeAutoComplete = (CityAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.zip_code_auto_complete);
            if (zipCodeAutoComplete == null) {
                id = R.id.zip_code_auto_complete;
                break missingId;
            }

            EditText manualCityEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.manual_city_edit_text);
            if (manualCityEditText == null) {
                id = R.id.manual_city_edit_text;
                break missingId;
            }

            // zip_city_layout is checked after both manual inputs and the zip code auto-complete.
            LinearLayout zipCityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.zip_city_layout);
            if (zipCityLayout == null) {
                id = R.id.zip_city_layout;
                break missingId;
            }

            // country_label is the last lookup, so reaching the return means all twenty-eight ids
            // were found.
            TextView countryLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.country_label);
            if (countryLabel == null) {
                id = R.id.country_label;
                break missingId;
            }

            // The argument order must match the constructor exactly. Same-typed neighbours such as
            // firstNameEditText and lastNameEditText, or lastNameLayout and privateContactLayout, would swap without any compile error.
            return new FormDetailBinding((CardView) rootView, titleText, companyNameLayout, businessPostcodeCheckBox, companyRegistrationNumberLayout, firstNameLayout, consentCheckBox, companyNameEditText, siteLabel, companyRegistrationNumberEditText, customerTypeSpinner, countryAutoComplete, cityTextView, firstNameEditText, lastNameEditText, lastNameLayout, privateContactLayout, cellPhoneEditText, phoneEditText, manualCityLayout, emailEditText, titleSpinner, addressEditText, manualZipCodeEditText, siteSpinner, zipCodeAutoComplete, manualCityEditText, zipCityLayout, countryLabel);
        }
        // Reached only through a break, so id always holds the id of the lookup that failed.
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
