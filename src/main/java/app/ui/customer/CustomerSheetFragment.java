/*
 * Edits one customer record in a form and hands it to the hosting activity when the user saves.
 * The form is first filled from a Customer passed in the fragment arguments. Listeners then write
 * values back into that same Customer as fields lose focus, spinners change or checkboxes toggle,
 * and validateForm copies the remaining fields and checks them on save. The presenter delivers
 * sites, titles and city lists through the showSites, showTitles and showCities callbacks.
 * showSites asks for titles of the chosen site, and the titles fill two spinners filtered by
 * customer type. Countries are read once from the local database and filtered in memory for the
 * country field. The customer type switches between company fields with a contact block and
 * private-person fields, and the country and business-postcode flag switch zip and city between
 * picking from suggestions and typing by hand.
 */
package app.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orm.SugarRecord;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.enumeration.Title;
import fr.evvivex.pvo2mobility.data.app.model.City;
import fr.evvivex.pvo2mobility.data.app.model.Contact;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.model.CountryDb;
import fr.evvivex.pvo2mobility.data.database.model.RightDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;

import app.data.DataRepository;

import app.binding.LinearScrollBinding;

import app.ui.customer.SiteMapper;

import app.util.ActionBinder;
import app.util.DialogHelper;
import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.OptionalInt;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.inject.Inject;

/**
 * The activity this fragment attaches to must implement CustomerView, or either onAttach overload
 * throws a RuntimeException.
 */
public class CustomerSheetFragment extends BaseFragmentWithPresenter<LocationPresenter>
    implements LocationView {

  /**
   * List order fixes the customer type spinner positions: onItemSelected and isCustomerTypeAt turn
   * a spinner position into a type by indexing this list.
   */
  private final List<CustomerType> customerTypes = CustomerType.values(Pvo2Application.instance);
  /**
   * Filled by the injection call at the start of onCreate and passed to the LocationPresenter
   * built in createPresenter.
   */
  @Inject
  DataRepository presenterFactory;
  /**
   * Backs the country autocomplete rather than a zip field; created by the first
   * showCitySuggestions call and refilled by later calls.
   */
  private CountryAdapter zipAdapter;
  /**
   * Backs the zip autocomplete; created by the first showCities call and only cleared and refilled
   * after that.
   */
  private CityAdapter cityAdapter;
  /**
   * The record being edited. Every listener and validateForm write into this one object, and the
   * same object goes to the host on save.
   */
  private Customer customer;
  /**
   * Set to true in onCreate when the argument customer has no id; showSites then offers only sites
   * that grant the create right.
   */
  private Boolean isNewCustomer = false;
  /**
   * Every CountryDb row, loaded once in onCreate; country lookup and country suggestions both
   * filter this list in memory.
   */
  private List countries;
  /**
   * Set in onAttach and cleared in onDetach; while it is null the save action validates nothing
   * and reports nothing.
   */
  private CustomerView host;
  private LinearScrollBinding binding;
  /**
   * Null until the first showTitles call; a type change rebuilds the title spinners only once this
   * is set.
   */
  private List titles;

  public CustomerSheetFragment() {
    // Required empty public constructor
  }

  /**
   * On leaving the country field, the text is replaced by the label of the country that matches
   * the stored code, or cleared when none matches. Partial text that was never picked therefore
   * does not remain on screen, and the zip/city mode is applied again for that country.
   */
  private void onCountryFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      final CountryDb country = findCustomerCountry();
      binding.topBinding.countryAutoComplete.setText(country != null ? country.getLabel() : null);
      updatePostcodeFields(country, customer.getBusinessPostcode());

    }
  }

  /**
   * Filters the loaded countries with CountryPrefixPredicate for any non-empty query and shows the
   * hits as country suggestions. A blank query clears the stored country code.
   */
  static void onSearchQuery(CustomerSheetFragment fragment, CharSequence query) {
    String textSearch = query.toString();
    if (TextUtils2.isNotEmpty(textSearch) && textSearch.length() >= 1) {
      final List<CountryDb> searchResults = (List<CountryDb>) fragment.countries.stream()
          .filter(new CountryPrefixPredicate(textSearch))
          .collect(Collectors.toList());
      fragment.showCitySuggestions(searchResults);
    } else if (TextUtils2.isBlank(textSearch)) {
      fragment.customer.setCountryCode(null);
    }
  }

  /**
   * Creates the contact on first use. Only the email is copied here; the other contact fields are
   * copied from their views in validateForm.
   */
  private void onEmailFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      if (customer.getContact() == null) {
        customer.setContact(new Contact());
      }
      customer.getContact().setEmail(binding.bottomBinding.contactEmailEditText.getText().toString());
    }
  }

  /**
   * Only sets the error when the field is left blank; the error is cleared again only by
   * validateForm once the field is filled.
   */
  private void onFirstNameFocusChange(View v, boolean hasFocus) {
    if (!hasFocus && TextUtils2.isBlank(binding.bottomBinding.contactFirstNameEditText.getText().toString())) {
      binding.bottomBinding.contactFirstNameEditText.setError(getString(R.string.form_input_invalid));
    }
  }

  /**
   * Same check as the contact first name: sets the error on a blank field, and only validateForm
   * clears it.
   */
  private void onLastNameFocusChange(View v, boolean hasFocus) {
    if (!hasFocus && TextUtils2.isBlank(binding.bottomBinding.contactLastNameEditText.getText().toString())) {
      binding.bottomBinding.contactLastNameEditText.setError(getString(R.string.form_input_invalid));
    }
  }

  /**
   * On leaving the zip field, the text returns to the stored zip code. Typed text stays only if it
   * was picked from the suggestions, because onCityPicked is what stores the zip.
   */
  private void onZipFocusChange(View v, boolean hasFocus) {
    if (!hasFocus) {
      binding.topBinding.zipCodeAutoComplete.setText(customer.getZipCode());
    }
  }

  /**
   * Zip text handler, taking the fragment explicitly. A query of two or more characters asks the
   * presenter for cities in the customer's country, so "7" loads nothing and "75" calls
   * loadCities("75", code). A blank query clears the displayed city and the stored zip and city.
   */
  static void presenter(CustomerSheetFragment fragment, CharSequence query) {
    String textSearch = query.toString();
    if (TextUtils2.isNotEmpty(textSearch) && textSearch.length() >= 2) {
      fragment.presenter.loadCities(textSearch, fragment.customer.getCountryCode());
    } else if (TextUtils2.isBlank(textSearch)) {
      fragment.binding.topBinding.cityTextView.setText("");
      fragment.customer.setZipCode(null);
      fragment.customer.setCity(null);
    }
  }

  /**
   * The two groups are exclusive. True shows company name, registration number and the whole
   * bottom contact block and hides the private name and contact fields; false does the reverse.
   */
  private void setCompanyFieldsVisible(boolean companyFieldsVisible) {
    if (companyFieldsVisible) {
      binding.topBinding.companyNameLayout.setVisibility(View.VISIBLE);
      binding.topBinding.companyRegistrationNumberLayout.setVisibility(View.VISIBLE);
      binding.topBinding.firstNameLayout.setVisibility(View.GONE);
      binding.topBinding.lastNameLayout.setVisibility(View.GONE);
      binding.topBinding.privateContactLayout.setVisibility(View.GONE);
      binding.bottomBinding.getRoot().setVisibility(View.VISIBLE);
    } else {
      binding.topBinding.companyNameLayout.setVisibility(View.GONE);
      binding.topBinding.companyRegistrationNumberLayout.setVisibility(View.GONE);
      binding.topBinding.firstNameLayout.setVisibility(View.VISIBLE);
      binding.topBinding.lastNameLayout.setVisibility(View.VISIBLE);
      binding.topBinding.privateContactLayout.setVisibility(View.VISIBLE);
      binding.bottomBinding.getRoot().setVisibility(View.GONE);
    }
  }

  /**
   * Manual mode is used when the business-postcode flag is set, when no country is given, or when
   * the country's active flag is null or false. For example, an active country with the flag unset
   * gets the autocomplete mode. Entering manual mode blanks the picked city and zip text but
   * leaves the typed fields and the customer's stored zip and city as they are.
   */
  private void updatePostcodeFields(final CountryDb country, final boolean postcodeEnabled) {
    if (postcodeEnabled || country == null || country.getActive() == null || !country.getActive()) {
      binding.topBinding.cityTextView.setText(null);
      binding.topBinding.zipCodeAutoComplete.setText(null);
      binding.topBinding.manualCityLayout.setVisibility(View.VISIBLE);
      binding.topBinding.manualCityEditText.setVisibility(View.VISIBLE);
      binding.topBinding.cityTextView.setVisibility(View.GONE);
      binding.topBinding.zipCodeAutoComplete.setVisibility(View.GONE);
      binding.topBinding.manualZipCodeEditText.setVisibility(View.VISIBLE);
    } else {
      binding.topBinding.manualCityLayout.setVisibility(View.GONE);
      binding.topBinding.manualCityEditText.setVisibility(View.GONE);
      binding.topBinding.cityTextView.setVisibility(View.VISIBLE);
      binding.topBinding.zipCodeAutoComplete.setVisibility(View.VISIBLE);
      binding.topBinding.manualZipCodeEditText.setVisibility(View.GONE);
    }
  }

  /**
   * Delegates to TextUtils2.containsIgnoreCase with the country label as the first argument and
   * the query as the second.
   */
  static boolean matchesCountryLabel(final String query, final CountryDb c) {
    return TextUtils2.containsIgnoreCase(c.getLabel(), query);
  }

  /**
   * Copies the view values into the customer and checks them, returning true only when no check
   * failed. Each check either sets or clears its own error, so a field fixed since the last save
   * loses its stale error. The customer is changed even when the form is invalid.
   */
  private boolean validateForm() {

    boolean hasError = false;

    // Any type other than PRIVATE_PERSON counts as a company: the company name is stored in the
    // customer's last name, and the contact is created if missing so its fields can be filled.
    if (!CustomerType.PRIVATE_PERSON.name().equals(customer.getType())) {
      if (customer.getContact() == null) {
        customer.setContact(new Contact());
      }

      customer.setLastName(binding.topBinding.companyNameEditText.getText().toString());

      customer.getContact().setLastName(binding.bottomBinding.contactLastNameEditText.getText().toString());
      customer.getContact().setFirstName(binding.bottomBinding.contactFirstNameEditText.getText().toString());
      customer.getContact().setCellPhone(binding.bottomBinding.contactCellPhoneEditText.getText().toString());
      customer.getContact().setPhone(binding.bottomBinding.contactPhoneEditText.getText().toString());
      customer.getContact().setEmail(binding.bottomBinding.contactEmailEditText.getText().toString());

      // An empty registration number is accepted and stored as empty. A non-empty one must pass
      // the country check for the customer's current country code, otherwise it is not stored and
      // the field shows the identifier error.
      String companyRegistrationNumber = binding.topBinding.companyRegistrationNumberEditText.getText().toString();
      if (!VehicleFormat.isValidIdentifierForCountry(
          companyRegistrationNumber,
          customer.getCountryCode()) && !companyRegistrationNumber.isEmpty()) {
        binding.topBinding.companyRegistrationNumberEditText.setError(
            getString(R.string.form_input_invalid_identifier));
        hasError = true;
      } else {
        customer.setCompanyRegistrationNumber(companyRegistrationNumber);
        binding.topBinding.companyRegistrationNumberEditText.setError(null);
      }
      // The company name is read back from the customer's last name, which was just copied from
      // the company name field.
      if (TextUtils2.isBlank(customer.getLastName())) {
        binding.topBinding.companyNameEditText.setError(getString(R.string.form_input_invalid));
        hasError = true;
      } else {
        binding.topBinding.companyNameEditText.setError(null);
      }
      if (TextUtils2.isBlank(customer.getContact().getLastName())) {
        binding.bottomBinding.contactLastNameEditText.setError(getString(R.string.form_input_invalid));
        hasError = true;
      } else {
        binding.bottomBinding.contactLastNameEditText.setError(null);
      }
      if (TextUtils2.isBlank(customer.getContact().getFirstName())) {
        binding.bottomBinding.contactFirstNameEditText.setError(getString(R.string.form_input_invalid));
        hasError = true;
      } else {
        binding.bottomBinding.contactFirstNameEditText.setError(null);
      }
      // A company contact needs a cell phone or a landline; unlike the private-person branch, an
      // email does not satisfy this rule.
      if (TextUtils2.isBlank(customer.getContact().getCellPhone()) &&
          TextUtils2.isBlank(customer.getContact().getPhone())) {
        binding.bottomBinding.contactCellPhoneEditText.setError(getString(R.string.form_input_missing));
        binding.bottomBinding.contactPhoneEditText.setError(getString(R.string.form_input_missing));
        hasError = true;
      } else {
        binding.bottomBinding.contactCellPhoneEditText.setError(null);
        binding.bottomBinding.contactPhoneEditText.setError(null);
      }
    } else {
      // For a private person, name, phones and email are stored on the customer itself, and the
      // bottom contact block is left untouched.
      customer.setLastName(binding.topBinding.lastNameEditText.getText().toString());
      customer.setFirstName(binding.topBinding.firstNameEditText.getText().toString());
      customer.setCellPhone(binding.topBinding.cellPhoneEditText.getText().toString());
      customer.setPhone(binding.topBinding.phoneEditText.getText().toString());
      customer.setEmail(binding.topBinding.emailEditText.getText().toString());

      // The title is not read from a view here: it comes only from the title spinner listener,
      // which ignores items with an empty title. The error goes on the spinner's displayed row
      // when there is one.
      if (TextUtils2.isBlank(customer.getTitle())) {
        TextView selectedView = (TextView) binding.topBinding.titleSpinner.getSelectedView();
        if (selectedView != null) {
          selectedView.setError(getString(R.string.form_input_invalid));
        }
        hasError = true;
      }
      if (TextUtils2.isBlank(customer.getLastName())) {
        binding.topBinding.lastNameEditText.setError(getString(R.string.form_input_invalid));
        hasError = true;
      } else {
        binding.topBinding.lastNameEditText.setError(null);
      }
      if (TextUtils2.isBlank(customer.getFirstName())) {
        binding.topBinding.firstNameEditText.setError(getString(R.string.form_input_invalid));
        hasError = true;
      } else {
        binding.topBinding.firstNameEditText.setError(null);
      }
      // One of phone number fields same as email SHOULD not be empty
      if (TextUtils2.isBlank(customer.getCellPhone())
          && TextUtils2.isBlank(customer.getPhone())
          && TextUtils2.isBlank(customer.getEmail())) {
        binding.topBinding.cellPhoneEditText.setError(getString(R.string.form_input_missing));
        binding.topBinding.phoneEditText.setError(getString(R.string.form_input_missing));
        binding.topBinding.emailEditText.setError(getString(R.string.form_input_missing));
        hasError = true;
      } else {
        binding.topBinding.cellPhoneEditText.setError(null);
        binding.topBinding.phoneEditText.setError(null);
        binding.topBinding.emailEditText.setError(null);
      }
    }
    // The address is copied for both customer types.
    customer.setAddress(binding.topBinding.addressEditText.getText().toString());
    // In the "enter by hand" mode the zip and the city are typed, not picked.
    if (binding.topBinding.manualCityLayout.getVisibility() == View.VISIBLE) {
      // In picker mode the zip and city were already stored by onCityPicked, so they are only read
      // from the views here.
      customer.setZipCode(binding.topBinding.manualZipCodeEditText.getText().toString());
      customer.setCity(binding.topBinding.manualCityEditText.getText().toString());
    }
    // The site comes from the site spinner or from the automatic pick in showSites; the blank
    // first entry never sets it.
    if (customer.getSite() == null) {
      TextView selectedView = (TextView) binding.topBinding.siteSpinner.getSelectedView();
      if (selectedView != null) {
        selectedView.setError(getString(R.string.form_input_invalid));
      }
      hasError = true;
    }
    return !hasError;

  }

  /**
   * Pushes the customer's values into the views. Null strings become "" so no field shows the text
   * "null".
   */
  private void populateForm() {
    setCompanyFieldsVisible(!CustomerType.PRIVATE_PERSON.name().equals(customer.getType()));
    if (customer != null) {

      // A missing country code takes the site's country code, or "FR" when there is no site or the
      // site has no country code.
      if (TextUtils2.isBlank(customer.getCountryCode())) {
        if (customer.getSite() != null && customer.getSite().getCountryCode() != null) {
          customer.setCountryCode(customer.getSite().getCountryCode());
        } else {
          customer.setCountryCode("FR");
        }
      }

      if (!CustomerType.PRIVATE_PERSON.name().equals(customer.getType())) {

        final String lastName = customer.getLastName() != null ? customer.getLastName() : "";
        binding.topBinding.companyNameEditText.setText(lastName);

        final String companyRegistrationNumber =
            customer.getCompanyRegistrationNumber() != null ? customer.getCompanyRegistrationNumber() : "";
        binding.topBinding.companyRegistrationNumberEditText.setText(companyRegistrationNumber);

        if (customer.getContact() != null) {
          final String contactFirstName =
              customer.getContact().getFirstName() != null ? customer.getContact().getFirstName() : "";
          binding.bottomBinding.contactFirstNameEditText.setText(contactFirstName);

          final String contactLastName =
              customer.getContact().getLastName() != null ? customer.getContact().getLastName() : "";
          binding.bottomBinding.contactLastNameEditText.setText(contactLastName);

          final String contactCellPhone =
              customer.getContact().getCellPhone() != null ? customer.getContact().getCellPhone() : "";
          binding.bottomBinding.contactCellPhoneEditText.setText(contactCellPhone);

          final String contactPhone =
              customer.getContact().getPhone() != null ? customer.getContact().getPhone() : "";
          binding.bottomBinding.contactPhoneEditText.setText(contactPhone);

          final String email =
              customer.getContact().getEmail() != null ? customer.getContact().getEmail() : "";
          binding.bottomBinding.contactEmailEditText.setText(email);
          // Both consent checkboxes show and write the same consentOptIn flag, through
          // onConsentChanged.
          binding.bottomBinding.contactConsentCheckBox.setChecked(customer.getConsentOptIn());
        }
      } else {
        final String firstName = customer.getFirstName() != null ? customer.getFirstName() : "";
        final String lastName = customer.getLastName() != null ? customer.getLastName() : "";
        binding.topBinding.firstNameEditText.setText(firstName);
        binding.topBinding.lastNameEditText.setText(lastName);

        final String cellPhone = customer.getCellPhone() != null? customer.getCellPhone() : "";
        binding.topBinding.cellPhoneEditText.setText(cellPhone);

        final String phone = customer.getPhone() != null? customer.getPhone() : "";
        binding.topBinding.phoneEditText.setText(phone);

        final String email = customer.getEmail() != null? customer.getEmail() : "";
        binding.topBinding.emailEditText.setText(email);
      }

      final String address = customer.getAddress() != null ? customer.getAddress() : "";
      binding.topBinding.addressEditText.setText(address);

      if (TextUtils2.isNotEmpty(customer.getZipCode())) {
        // Only the first two characters of the zip seed the city request, matching the
        // two-character minimum of the zip search; "75001" sends "75" and a one-character zip
        // sends itself.
        presenter.loadCities(customer.getZipCode().substring(0, Math.min(2, customer.getZipCode().length())),
            customer.getCountryCode());
        final String zipCode = customer.getZipCode() != null ? customer.getZipCode() : "";
        binding.topBinding.zipCodeAutoComplete.setText(zipCode);
      }
      binding.topBinding.consentCheckBox.setChecked(customer.getConsentOptIn());
      // The manual fields are filled even in picker mode, so turning manual mode on keeps the
      // current zip and city.
      binding.topBinding.manualZipCodeEditText.setText(customer.getZipCode());
      binding.topBinding.manualCityEditText.setText(customer.getCity());

      binding.topBinding.cityTextView.setText(customer.getCity() != null? customer.getCity() : "");

      // The country is looked up after the code fallback above, so a customer with no code shows
      // the site's country or the "FR" entry when it exists.
      final CountryDb country = findCustomerCountry();
      binding.topBinding.countryAutoComplete.setText(country !=null? country.getLabel() : null);
      binding.topBinding.businessPostcodeCheckBox.setChecked(customer.getBusinessPostcode());
    }
  }

  /**
   * Keeps the titles accepted by CustomerTitlePredicate for the given type and applies
   * CustomerTitleConsumer to each kept one. The filtered list holds the same objects as titles, so
   * any change the consumer makes also lands in the shared list.
   */
  private List filterTitlesByType(final CustomerType typeFilter) {
    List filteredTitles =
        (List) this.titles.stream().filter(new CustomerTitlePredicate(this, typeFilter))
            .collect(Collectors.toList());
    filteredTitles.stream().forEach(new CustomerTitleConsumer(this));
    return filteredTitles;
  }

  /**
   * Returns the first loaded country accepted by CountryPredicate, or null when none is.
   */
  private CountryDb findCustomerCountry() {
    return (CountryDb) this.countries.stream().filter(new CountryPredicate(this)).findFirst()
        .orElse(null);
  }

  /**
   * A single listener serves the four spinners and dispatches on the spinner's view id. It is
   * attached after the type spinner has its adapter and selection.
   */
  private void setupSpinnerListeners() {
    final AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {

      @Override
      public void  onItemSelected(final AdapterView  parent, final View view, final int position, final long id) {
        switch (parent.getId()) {
          case R.id.customer_type_spinner:
            // An existing customer (non-empty id) may not change type. Choosing another type shows
            // a dialog naming the old and new type labels and rebuilds the spinner, which selects
            // the stored type again; choosing the same type just reapplies it.
            CustomerType selectedType = customerTypes.get(position);
            if (TextUtils2.isNotEmpty(customer.getId())) {
              if (!selectedType.name().equals(customer.getType())) {
                DialogHelper.showAlertText(getActivity(),
                    getResources().getString(R.string.customers_change_type_title),
                    getResources()
                        .getString(R.string.customers_change_type_message,
                            CustomerType.valueOf(customer.getType()).getLabel(), selectedType.getLabel()),
                  (dialog, which) -> {
                    dialog.cancel();
                  })
                    .show();
                setupCustomerTypeSpinner();
              } else {
                customer.setType(selectedType.name());
                setCompanyFieldsVisible(!selectedType.equals(CustomerType.PRIVATE_PERSON));
              }
            } else {
              // For a customer with no id the type changes freely, and the title spinners are
              // rebuilt, because the allowed titles depend on the type.
              customer.setType(selectedType.name());
              setCompanyFieldsVisible(!selectedType.equals(CustomerType.PRIVATE_PERSON));
              if (titles != null) {
                showTitleAndTypeSpinners();
              }
            }
            break;
          case R.id.title_spinner:
            CustomerTitle name = (CustomerTitle) binding.topBinding.titleSpinner.getSelectedItem();
            // Items with an empty title do not change the stored title, so selecting one cannot
            // clear it.
            if (TextUtils2.isNotEmpty(name.getTitle())) {
              customer.setTitle(name.getTitle());
            }
            break;
          case R.id.contact_title_spinner:
            CustomerTitle titleContact = (CustomerTitle) binding.bottomBinding.contactTitleSpinner.getSelectedItem();
            if (TextUtils2.isNotEmpty(titleContact.getTitle())) {
              // The contact is created on first use, as in the other contact handlers.
              if (customer.getContact() == null) {
                customer.setContact(new Contact());
              }
              customer.getContact().setTitle(titleContact.getTitle());
            }
            break;
          case R.id.site_spinner:
            Site site = (Site) binding.topBinding.siteSpinner.getSelectedItem();
            // The blank Site that showSites may add has a null id and is ignored here. A real site
            // is stored and its titles are requested, with the id passed as a string.
            if (site.getSiteId() != null) {
              customer.setSite(site);
              presenter.loadTitles(String.valueOf(site.getSiteId()));

            }
            break;
          default:
            break;
        }
      }

      @Override
      public void onNothingSelected(final AdapterView parent) {
        switch (parent.getId()) {
          // The type spinner shares the city spinner's case, so both clear the city to "".
          case R.id.customer_type_spinner:
          case R.id.city_spinner:
            customer.setCity("");
            break;
          default:
            break;
        }
      }
    };

    binding.topBinding.customerTypeSpinner.setOnItemSelectedListener(listener);
    binding.topBinding.titleSpinner.setOnItemSelectedListener(listener);
    binding.bottomBinding.contactTitleSpinner.setOnItemSelectedListener(listener);
    binding.topBinding.siteSpinner.setOnItemSelectedListener(listener);

  }

  /**
   * Called on the title item's own title, so that title must be non-null. A customer with no title
   * matches nothing.
   */
  static Boolean isCustomerTitle(CustomerSheetFragment fragment, Object c) {
    final CustomerTitle customerTitle = (CustomerTitle) c;
    return customerTitle.getTitle().equals(fragment.customer.getTitle());
  }

  /**
   * Reads the contact's title directly, so the customer must have a contact before this is called.
   */
  static Boolean isContactTitle(CustomerSheetFragment fragment, Object c) {
    final CustomerTitle customerTitle = (CustomerTitle) c;
    return customerTitle.getTitle().equals(fragment.customer.getContact().getTitle());
  }

  /**
   * Decides whether a title may be offered. With no customer title and no type, only
   * private-person titles pass. PRIVATE_PERSON allows only private-person titles, and any other
   * type allows only the rest. With no type but a customer title, a title passes when it is the
   * same kind as the current one. For example, type null and a private-person customer title keep
   * only private-person titles. The activity must still be attached, because its application
   * context is read.
   */
  static boolean isTitleCompatible(CustomerSheetFragment fragment, CustomerType selectedType, CustomerTitle customerTitle) {
    final boolean isTitleAllowedForType;
    final Customer customer = fragment.customer;
    final Context context = fragment.getActivity().getApplicationContext();
    if (customer.getTitle() == null && selectedType == null) {
      isTitleAllowedForType = Title.isPrivatePerson(customerTitle.getTitle(), context);
    } else if (selectedType != null) {
      if (selectedType.equals(CustomerType.PRIVATE_PERSON)) {
        isTitleAllowedForType =
            Title.isPrivatePerson(customerTitle.getTitle(), context);
      } else if (!Title.isPrivatePerson(customerTitle.getTitle(), context)) {
        isTitleAllowedForType = true;
      } else {
        isTitleAllowedForType = false;
      }
    } else if (customer.getTitle() != null &&
        Title.isPrivatePerson(customer.getTitle(), context) == Title.isPrivatePerson(
            customerTitle.getTitle(), context)) {
      isTitleAllowedForType = true;
    } else {
      isTitleAllowedForType = false;
    }
    return isTitleAllowedForType;
  }

  /**
   * Replaces the item's label with the localized label of the matching Title. An unknown title
   * keeps its current label.
   */
  static void fillTitleLabel(CustomerSheetFragment fragment, CustomerTitle customerTitle) {

    Title title = Title.get(customerTitle.getTitle(), fragment.getActivity().getApplicationContext());
    if (title != null) {
      customerTitle.setLabel(title.getLabel());
    }

  }

  /**
   * Compares codes ignoring case. A customer with no country code matches no country, and each
   * country's code must be non-null.
   */
  static boolean isCustomerCountry(CustomerSheetFragment fragment, CountryDb country) {
    return country.getCode().equalsIgnoreCase(fragment.customer.getCountryCode());
  }

  private void onCityPicked(List cities, AdapterView parent, View view, int position, long id) {
    // cities is the list captured when showCities registered the click listener, so the position
    // indexes the list that was on screen.
    City selectedCity = (City) cities.get(position);
    binding.topBinding.cityTextView.setText(selectedCity.getCity());
    binding.topBinding.zipCodeAutoComplete.setText(selectedCity.getZipCode());
    // Both the picker views and the manual views get the picked values, so switching modes keeps
    // them consistent.
    binding.topBinding.manualCityEditText.setText(selectedCity.getCity());
    binding.topBinding.manualZipCodeEditText.setText(selectedCity.getZipCode());
    customer.setZipCode(selectedCity.getZipCode());
    customer.setCity(selectedCity.getCity());
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.topBinding.zipCodeAutoComplete.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  private void onCountryPicked(AdapterView parent, View view, int position, long id) {
    // The position indexes the adapter's current suggestion list, not the full countries list.
    CountryDb selectedCountry = (CountryDb) zipAdapter.getCountries().get(position);
    // The picked country is passed directly because the customer's country code is only updated
    // two lines later.
    updatePostcodeFields(selectedCountry, customer.getBusinessPostcode());
    binding.topBinding.countryAutoComplete.setText(selectedCountry.getLabel());
    customer.setCountryCode(selectedCountry.getCode());
    InputMethodManager imm =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(binding.topBinding.countryAutoComplete.getWindowToken(),
        InputMethodManager.HIDE_NOT_ALWAYS);
  }

  /**
   * The position must lie within customerTypes; matching compares the enum name with the stored
   * type string.
   */
  static boolean isCustomerTypeAt(CustomerSheetFragment fragment, int position) {
    return fragment.customerTypes.get(position).name().equals(fragment.customer.getType());
  }

  /**
   * Matching relies on Site.equals. A customer with no site matches nothing unless equals accepts
   * null.
   */
  static Boolean isSameSite(CustomerSheetFragment fragment, Object s) {
    return s.equals(fragment.customer.getSite());
  }

  /**
   * Use factory method to create a new instance of this fragment using the provided parameters.
   *
   * @return A new instance of fragment CustomerSheetFragment.
   */
  public static CustomerSheetFragment newInstance(Customer customer) {
    CustomerSheetFragment fragment = new CustomerSheetFragment();
    Bundle args = new Bundle();
    // The key must match the one onCreate reads back.
    args.putParcelable("mCustomer", customer);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host receives the customer on save.
    if (context instanceof CustomerView) {
      host = (CustomerView) context;
    } else {
      throw new RuntimeException(context.toString()
          + " must implement CustomerSheetView");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so presenterFactory is already set if the base class
    // builds the presenter there.
    Pvo2Application.instance.getRepository().injectCustomerSheetFragment(this);
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // A missing parcel becomes an empty Customer. A customer without an id is treated as new.
      customer = getArguments().getParcelable("mCustomer");
      if (customer == null) {
        customer = new Customer();
      }
      if (customer.getId() == null) {
        isNewCustomer = true;
      }
    }

    // Without this the save item would not reach onOptionsItemSelected.
    setHasOptionsMenu(true);

    // Reads every country row on the calling thread.
    countries = SugarRecord.listAll(CountryDb.class);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // The inflated view is not attached here, because the fragment manager attaches the returned
    // root.
    binding = LinearScrollBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    // Only these four fields lose their focus listeners when the view goes away.
    binding.topBinding.lastNameEditText.setOnFocusChangeListener(null);
    binding.topBinding.firstNameEditText.setOnFocusChangeListener(null);
    binding.topBinding.zipCodeAutoComplete.setOnFocusChangeListener(null);
    binding.topBinding.emailEditText.setOnFocusChangeListener(null);
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    host = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_save:
        // The keyboard is hidden before validation so error messages are not covered by it.
        View view = getActivity().getCurrentFocus();
        if (view != null) {
          // hide virtual keyboard
          InputMethodManager imm =
              (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        if (this.host != null) {
          // The customer is passed to the host only when every check passes; otherwise only a
          // toast is shown. The save item counts as handled even without a host.
          if (validateForm()) {
            this.host.onCustomerUpdated(this.customer);
          } else {
            MessageHelper.showToast(R.string.form_invalid);
          }
        }
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Zip and country text changes go to the two consumer objects; focus listeners restore the
    // stored values when the fields are left.
    ActionBinder.Companion
        .bindTextChanges(this.binding.topBinding.zipCodeAutoComplete,
            new CharSequenceConsumer(this));
    this.binding.topBinding.zipCodeAutoComplete.setOnFocusChangeListener((v, hasFocus) -> {
      onZipFocusChange(v, hasFocus);
    });

    this.binding.topBinding.countryAutoComplete.setOnFocusChangeListener((v, hasFocus) -> {
      onCountryFocusChange(v, hasFocus);
    });

    ActionBinder.Companion
        .bindTextChanges(this.binding.topBinding.countryAutoComplete,
            new SearchQueryConsumer(this));

    this.binding.bottomBinding.contactFirstNameEditText.setOnFocusChangeListener((v, hasFocus) -> {
      onFirstNameFocusChange(v, hasFocus);
    });

    this.binding.bottomBinding.contactLastNameEditText.setOnFocusChangeListener((v, hasFocus) -> {
      onLastNameFocusChange(v, hasFocus);
    });

    binding.topBinding.businessPostcodeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      onPostcodeToggled(buttonView, isChecked);
    });

    this.binding.topBinding.consentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      onConsentChanged(buttonView, isChecked);
    });

    this.binding.bottomBinding.contactEmailEditText.setOnFocusChangeListener((v, hasFocus) -> {
      onEmailFocusChange(v, hasFocus);
    });

    this.binding.bottomBinding.contactConsentCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      onConsentChanged(buttonView, isChecked);
    });

    // Sites are requested before the form is populated. Their callback later picks the site and
    // asks for titles.
    presenter.loadSites();

    // The form is populated before the type spinner is built, so the country code fallback is
    // already in place when the postcode mode is chosen below.
    populateForm();
    setupCustomerTypeSpinner();
    setupSpinnerListeners();
    // The first zip/city mode uses the same rule as a later country pick or flag toggle.
    updatePostcodeFields(findCustomerCountry(), customer.getBusinessPostcode());

    // Without a zip, the presenter searches cities for the country alone. With a zip, the full zip
    // is queried, in addition to the two-character request made in populateForm.
    if (TextUtils2.isBlank(customer.getZipCode())) {
      presenter.searchCities(customer.getCountryCode());
    } else {
      presenter.loadCities(customer.getZipCode(), customer.getCountryCode());
    }

  }

  private void onPostcodeToggled(CompoundButton v, boolean checked) {
    // The flag is stored first, then the mode is recomputed with the new value.
    customer.setBusinessPostcode(checked);
    updatePostcodeFields(findCustomerCountry(), checked);
  }

  private void onConsentChanged(CompoundButton v, boolean checked) {
    // Both consent checkboxes use this handler, so the last one toggled decides the flag.
    customer.setConsentOptIn(checked);
  }

  @Override
  public void onSomethingChanged(boolean isFavourite) {

  }

  @Override
  public void showCities(List cities) {
    // The first call creates the adapter with a two-character threshold and the activity's loading
    // indicator. Later calls only replace its contents.
    if (cityAdapter == null) {
      cityAdapter = new CityAdapter(getActivity(), cities);
      cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      binding.topBinding.zipCodeAutoComplete.setAdapter(cityAdapter);
      binding.topBinding.zipCodeAutoComplete.setThreshold(2);
      binding.topBinding.zipCodeAutoComplete
          .setLoadingIndicator((ProgressBar) getActivity().findViewById(R.id.loading_indicator));
    } else {
      cityAdapter.clear();
      cityAdapter.addCities(cities);
    }
    // The click listener is registered again on each call so that it captures the newest list.
    binding.topBinding.zipCodeAutoComplete.setOnItemClickListener(
        (parent, view, position, id) -> onCityPicked(cities, parent, view, position, id));

  }

  @Override
  public void showTitles(List titles) {
    // Stored even when null; only a non-null list rebuilds the spinners.
    this.titles = titles;
    if (this.titles != null) {
      showTitleAndTypeSpinners();
    }
  }

  public void showTitleAndTypeSpinners() {
    // The current type string is turned into a CustomerType, which decides the title filter.
    CustomerType selectedType = CustomerType.get(customer.getType(), getActivity().getApplicationContext());
    List filteredTitles = filterTitlesByType(selectedType);
    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(),
        android.R.layout.simple_spinner_item, ((List<CharSequence>) filteredTitles
            .stream().sorted(Comparator.comparing(new TitleLabelKeyExtractor()))
            .collect(Collectors.toList())));
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    // The customer title spinner is preselected through SiteMapper once its sorted adapter is set.
    binding.topBinding.titleSpinner.setAdapter(adapter);
    ViewUtils.selectMatchingItem(binding.topBinding.titleSpinner, new SiteMapper(this));

    // The contact title spinner always offers private-person titles, whatever the customer type.
    List titlesContacts = filterTitlesByType(CustomerType.PRIVATE_PERSON);
    ArrayAdapter<CharSequence> adapterContactP = new ArrayAdapter<CharSequence>(getActivity(),
        android.R.layout.simple_spinner_item, ((List<CharSequence>) titlesContacts
            .stream().sorted(Comparator.comparing(new TitleLabelKeyExtractor()))
            .collect(Collectors.toList())));
    adapterContactP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.bottomBinding.contactTitleSpinner.setAdapter(adapterContactP);
    // Pre-selection is skipped without a contact because isContactTitle reads the contact's
    // title.
    if (customer.getContact() != null) {
      ViewUtils.selectMatchingItem(binding.bottomBinding.contactTitleSpinner, new CustomerMapper(this));
    }
  }

  /**
   * Despite its name this fills the country autocomplete: the first call creates the adapter with
   * a two-character threshold, and later calls refill it.
   */
  public void showCitySuggestions(List countries) {
    if (zipAdapter == null) {
      zipAdapter = new CountryAdapter(getActivity(), countries);
      zipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      binding.topBinding.countryAutoComplete.setAdapter(zipAdapter);
      binding.topBinding.countryAutoComplete.setThreshold(2);
      binding.topBinding.countryAutoComplete
          .setLoadingIndicator((ProgressBar) getActivity().findViewById(R.id.loading_indicator));
    } else {
      zipAdapter.clear();
      zipAdapter.addCountries(countries);

    }
    binding.topBinding.countryAutoComplete.setOnItemClickListener(
        (parent, view, position, id) -> onCountryPicked(parent, view, position, id));

  }

  public void setupCustomerTypeSpinner() {
    // Position of the first type accepted by CharCodeFilter; when none is accepted the spinner
    // falls back to position 0.
    final OptionalInt position = IntStream
        .range(0, customerTypes.size())
        .filter(new CharCodeFilter(this))
        .findFirst();
    ArrayAdapter<CustomerType> adapter =
        new ArrayAdapter<CustomerType>(getActivity(), android.R.layout.simple_spinner_item,
            customerTypes);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.topBinding.customerTypeSpinner.setAdapter(adapter);
    binding.topBinding.customerTypeSpinner.setSelection(position.isPresent() ? position.getAsInt() : 0);
  }

  @Override
  protected LocationPresenter createPresenter() {
    // The presenter gets this fragment as its view and the injected repository.
    return new LocationPresenter(this, this.presenterFactory);
  }

  @Override
  public void showSites(final List sites) {
    List siteList = new ArrayList();
    // A new customer is offered only sites that have a right named CRM.LIST.ACTION.CREATE with
    // value YES. The inner break adds each site at most once, even if the right appears twice.
    if (isNewCustomer) {
      Iterator<SiteCredentialDb> it = sites.iterator();
      while (it.hasNext()) {
        SiteCredentialDb site = it.next();
        Iterator<RightSiteDb> rit = site.getRights().iterator();
        while (rit.hasNext()) {
          RightDb r = rit.next();
          if (r.getName().equals("CRM.LIST.ACTION.CREATE") && r.getValue().equals("YES")) {
            siteList.add(SiteDao.mapToSite(site));
            break;
          }
        }
      }
    } else {
      // An existing customer is offered every site.
      siteList = (List) sites.stream().map(new SiteCredentialMapper()).collect(Collectors.toList());
    }

    if (customer.getSite() == null) {
      // Without a site, a blank Site goes first. For example, sites A (create right) and B (none)
      // for a new customer give [blank, A]. The spinner listener ignores the blank entry because
      // its id is null.
      siteList.add(0, new Site());
    }

    ArrayAdapter<Site> adapter =
        new ArrayAdapter<Site>(getActivity(), android.R.layout.simple_spinner_item, siteList);
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    binding.topBinding.siteSpinner.setAdapter(adapter);
    // A new customer with no site gets the first site accepted by MainSitePredicate, which can be
    // the blank entry only if that predicate accepts it.
    if (customer.getId() == null && customer.getSite() == null) {
      final List<Site> siteParent = (List<Site>) siteList.stream()
          .filter(new MainSitePredicate())
          .collect(Collectors.toList());
      if (!siteParent.isEmpty()) {
        customer.setSite(siteParent.get(0));
      }
    }

    // The spinner is then moved to the matching site, and titles are requested only when a site is
    // set.
    ViewUtils.selectMatchingItem(binding.topBinding.siteSpinner, new ModelMapper(this));
    if (customer.getSite() != null) {
      presenter.loadTitles(customer.getSite().getSiteId());
    }
  }

  /**
   * Same host check as the Context overload; both overloads set host.
   */
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    if (activity instanceof CustomerView) {
      this.host = (CustomerView) activity;
    } else {
      throw new RuntimeException(activity.toString()
          + " must implement CustomerSheetView");
    }
  }
}
