/*
 * Edits a trade-in vehicle's identification data: plate, mileage, VIN, CNIT, certificate number,
 * fiscal horsepower, provenance, keys count and three dates. The vehicle comes from the argument
 * bundle built by newInstance. onViewCreated asks the presenter for the site's provenances and
 * fills the form, and the date pickers write straight into the vehicle. Saving runs validateForm,
 * which copies the other inputs into that same object; the presenter then saves it and the saved
 * id goes to the attached IdentificationListener. Site settings decide whether an entry date is
 * required and whether the keys section is shown.
 */
package ui.tradein.identification;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import contracts.IdentificationListener;
import contracts.ScreenContract;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.FormScrollBinding;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.data.app.model.Provenance;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import java.util.Collection;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.ListUtils;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.util.ViewUtils;

import javax.inject.Inject;

public class VehicleIdentificationFragment extends BaseFragmentWithPresenter implements VehicleIdentificationView, ScreenContract {
  @Inject
  protected DataRepository vehicleRepository;
  @Inject
  protected SessionManager referenceData;
  /**
   * True when the vehicle's site has the Argus reference-data plugin. It is set in populateFields,
   * hides the keys section there, and stops a missing mandatory keys count from being an error.
   */
  private boolean argusReferentialEnabled = false;
  private FormScrollBinding binding;
  /**
   * When true and the vehicle already has a non-blank id, saving is sent as an update rather than
   * a creation.
   */
  private boolean fromSheet;
  /**
   * When true, onViewCreated locks the plate, registration certificate date, CNIT and VIN inputs.
   */
  private boolean immatMode;
  private IdentificationListener listener;
  /**
   * When true, a keys count is required on save; when false, onViewCreated switches the header
   * title.
   */
  private boolean mandatoryKeys;
  /**
   * Lazy cache for getSiteDb; it stays null until first needed, or while the repository returns
   * null.
   */
  private SiteDb siteDb;
  /**
   * The object being edited. Date pickers and validateForm write into it, and this object is the
   * one saved or handed to the listener on back navigation.
   */
  private VehicleEdit vehicle;
  /**
   * Rejects a candidate that contains six zeros or six X in a row, because the negative lookahead
   * is checked before every character.
   */
  private Pattern vinExclusionPattern = Pattern.compile("^((?!000000|XXXXXX).)*$");
  /**
   * Matches 17 characters in a row from the VIN alphabet, which leaves out I, O and Q. Because the
   * leading .* is greedy, the captured run is the last such run in the text.
   */
  private Pattern vinPattern = Pattern.compile(".*([A-HJ-NPR-Z0-9]{17}).*");

  // Entry points used by the stream helper classes of this package.
  public static boolean matchesKeysInformation(TradeInsInformation information) {
    return isKeysInformationType(information);
  }

  /**
   * Wrapped in a Boolean because ProvenanceIdMatcher is a raw Function that returns Object.
   */
  public static Boolean matchesProvenance(VehicleIdentificationFragment fragment, Object provenance) {
    return fragment.isSameProvenance(provenance);
  }

  public static void showKeysInformation(VehicleIdentificationFragment fragment, TradeInsInformation information) {
    fragment.setKeysText(information);
  }

  public static boolean isPrivateIndividualProvenance(Provenance provenance) {
    return isPrivateIndividual(provenance);
  }

  // A blank VIN is accepted; otherwise it must contain 17 valid characters without placeholder runs.
  private boolean isValidVin(String vin) {
    if (TextUtils2.isBlank(vin)) {
      return true;
    }
    // validateForm upper-cases the text first, so lower-case letters never reach the pattern.
    // Example: VF1AB000000123456 has 17 allowed characters and matches, but the exclusion check
    // finds 000000 and rejects it. In an 18-character run, only the last 17 characters are
    // checked.
    Matcher matcher = this.vinPattern.matcher(vin);
    if (matcher.matches() && matcher.groupCount() > 0) {
      Matcher exclusionMatcher = this.vinExclusionPattern.matcher(matcher.group(1));
      if (exclusionMatcher.matches() && exclusionMatcher.groupCount() > 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Sets each input only when the vehicle has a value, so empty fields keep their layout defaults.
   * It also wires the three date inputs to their pickers.
   */
  private void populateFields() {
    Locale locale = Pvo2Application.getCurrentLocale();
    // The plugin check runs first because the keys section at the end depends on it.
    this.argusReferentialEnabled = this.referenceData.hasSitePluginForSite(this.vehicle.getSiteId(), "ReferentielFrais", "FRE Argus");
    Calendar calendar = Calendar.getInstance();
    // The header shows make and sub-model as the title, with the version and the first
    // registration month below it.
    String title = this.vehicle.getMake().getLabel() + " " + this.vehicle.getSubModel().getLabel();
    this.binding.header.labelName.setText(title);
    if (!(this.vehicle.getVersion() == null || this.vehicle.getVersion().getLabel() == null)) {
      this.binding.header.labelPhone.setText(this.vehicle.getVersion().getLabel());
    }
    if (this.vehicle.getFirstRegistrationDate() != null) {
      this.binding.header.labelEmail.setText(VehicleFormat.formatMonthYear(this.vehicle.getFirstRegistrationDate(), locale));
    }
    if (this.vehicle.getEntryDate() != null) {
      this.binding.emailInput.setText(VehicleFormat.formatDate(this.vehicle.getEntryDate(), locale));
    } else if (getSiteDb() != null && getSiteDb().isOfferTradeInEntryDate()) {
      long time = new Date().getTime();
      this.vehicle.setEntryDate(time);
      this.binding.emailInput.setText(VehicleFormat.formatDate(Long.valueOf(time), locale));
    }
    if (this.vehicle.getRegistrationCertificateDate() != null) {
      this.binding.priceInput.setText(VehicleFormat.formatDateFromLong(this.vehicle.getRegistrationCertificateDate(), locale));
    }
    // This calendar starts at the current moment and is shared by the entry and registration
    // pickers, so picking a date in one moves the starting date of the other.
    DatePickerDialog.OnDateSetListener entryDateListener = (datePicker, year, month, day) -> onEntryDateSet(calendar, locale, datePicker, year, month, day);
    this.binding.emailInput.setOnClickListener(view -> showEntryDatePicker(entryDateListener, calendar, view));
    DatePickerDialog.OnDateSetListener registrationDateListener = (datePicker, year, month, day) -> onRegistrationDateSet(calendar, locale, datePicker, year, month, day);
    this.binding.priceInput.setOnClickListener(view -> showRegistrationDatePicker(registrationDateListener, calendar, view));
    if (TextUtils2.isNotEmpty(this.vehicle.getPlateNumber())) {
      this.binding.zipInput.setText(this.vehicle.getPlateNumber());
    }
    // A mileage of zero or less leaves the field empty.
    if (this.vehicle.getMileage() > 0) {
      this.binding.addressInput.setText(String.valueOf(this.vehicle.getMileage()));
    }
    if (TextUtils2.isNotEmpty(this.vehicle.getVin())) {
      this.binding.discountInput.setText(this.vehicle.getVin());
    }
    if (TextUtils2.isNotEmpty(this.vehicle.getCnit())) {
      this.binding.nameInput.setText(this.vehicle.getCnit());
    }
    if (TextUtils2.isNotEmpty(this.vehicle.getCertificateRegistrationNumber())) {
      this.binding.notesInput.setText(this.vehicle.getCertificateRegistrationNumber());
    }
    if (this.vehicle.getFiscalHorsepower() != null) {
      this.binding.phoneInput.setText(Integer.toString(this.vehicle.getFiscalHorsepower().intValue()));
    }
    // The MOT picker has its own calendar, preset to the stored last MOT date when one exists.
    Calendar motCalendar = Calendar.getInstance();
    if (this.vehicle.getLastMOTDate() != null) {
      motCalendar.setTimeInMillis(this.vehicle.getLastMOTDate().longValue());
      this.binding.taxInput.setText(VehicleFormat.formatDate(this.vehicle.getLastMOTDate(), locale));
    }
    DatePickerDialog.OnDateSetListener motDateListener = (datePicker, year, month, day) -> onLastMotDateSet(motCalendar, locale, datePicker, year, month, day);
    this.binding.taxInput.setOnClickListener(view -> showLastMotDatePicker(motDateListener, motCalendar, view));
    if (this.argusReferentialEnabled) {
      this.binding.container.setVisibility(View.GONE);
    } else {
      this.binding.container.setVisibility(View.VISIBLE);
      if (this.vehicle.getTradeInsInformations() != null) {
        // Only the first keys-count entry is shown in cityInput.
        this.vehicle.getTradeInsInformations().stream().filter(new KeysInformationPredicate()).findFirst().ifPresent(new KeysInformationConsumer(this));
      }
    }
  }

  /**
   * Checks every field before returning, so all errors show at once, and copies valid inputs into
   * the vehicle along the way. It returns true only when no check failed.
   */
  private boolean validateForm() {
    boolean hasError;
    if (TextUtils2.isBlank(this.binding.zipInput.getText().toString())) {
      this.binding.zipInput.setError(getString(R.string.required_error_message));
      hasError = true;
    } else {
      this.binding.zipInput.setError(null);
      this.vehicle.setPlateNumber(this.binding.zipInput.getText().toString());
      hasError = false;
    }
    if (TextUtils2.isBlank(this.binding.addressInput.getText().toString())) {
      this.binding.addressInput.setError(getString(R.string.required_error_message));
      hasError = true;
    } else {
      this.binding.addressInput.setError(null);
      this.vehicle.setMileage(Integer.parseInt(this.binding.addressInput.getText().toString()));
    }
    // When keys are optional or a count was typed, a keys-count entry with the typed value, which
    // may be empty, is added to the trade-in list. A missing mandatory count is an error only
    // without the Argus plugin.
    String keysCount = this.binding.cityInput.getText().toString();
    if (!this.mandatoryKeys || TextUtils2.isNotEmpty(keysCount)) {
      TradeInsInformation tradeInsInformation = new TradeInsInformation(TradeInInformation.NOMBRE_JEU_CLES.name(), keysCount);
      if (this.vehicle.getTradeInsInformations() == null) {
        this.vehicle.setTradeInsInformations(new ArrayList());
      }
      ListUtils.addUnique(this.vehicle.getTradeInsInformations(), tradeInsInformation);
    } else if (!this.argusReferentialEnabled) {
      this.binding.cityInput.setError(getString(R.string.required_error_message));
      hasError = true;
    }
    // Provenance, certificate number and CNIT are copied without checks.
    this.vehicle.setProvenance((Provenance) this.binding.countrySpinner.getSelectedItem());
    this.vehicle.setCertificateRegistrationNumber(this.binding.notesInput.getText().toString());
    // The VIN is upper-cased both for the check and for storage.
    if (isValidVin(this.binding.discountInput.getText().toString().toUpperCase(Locale.getDefault()))) {
      this.binding.discountInput.setError(null);
      this.vehicle.setVin(this.binding.discountInput.getText().toString().toUpperCase(Locale.getDefault()));
    } else {
      this.binding.discountInput.setError(getString(R.string.invalid_vin));
      hasError = true;
    }
    this.vehicle.setCnit(this.binding.nameInput.getText().toString());
    // Horsepower is updated only when text was typed, so an emptied field leaves the vehicle's
    // earlier value in place.
    if (TextUtils2.isNotEmpty(this.binding.phoneInput.getText().toString())) {
      this.vehicle.setFiscalHorsepower(Integer.parseInt(this.binding.phoneInput.getText().toString()));
    }
    // An entry date is required only when the site offers one, and a stored zero counts as
    // missing. Example: with the site option on, clearing the date through the picker sets it to
    // null, and this reports the required error.
    if (getSiteDb() == null || !getSiteDb().isOfferTradeInEntryDate() || (this.vehicle.getEntryDate() != null && this.vehicle.getEntryDate().longValue() != 0)) {
      this.binding.emailInput.setError(null);
    } else {
      this.binding.emailInput.setError(getString(R.string.required_error_message));
      hasError = true;
    }
    return !hasError;
  }

  /**
   * Looks up by the vehicle's site id. A null result is not cached, so the next call queries the
   * repository again.
   */
  private SiteDb getSiteDb() {
    if (this.siteDb == null) {
      this.siteDb = this.vehicleRepository.getSiteDb(this.vehicle.getSiteId());
    }
    return this.siteDb;
  }

  private void hideSectionViews() {
    this.binding.header.rowTop.setVisibility(View.GONE);
    this.binding.header.rowMiddle.setVisibility(View.GONE);
    this.binding.header.rowBottom.setVisibility(View.GONE);
    this.binding.header.rowExtra.setVisibility(View.GONE);
    this.binding.header.labelCountry.setVisibility(View.GONE);
  }

  private static boolean isPrivateIndividual(Provenance provenance) {
    return provenance.getCodeEnum().equals("PRIVATE_INDIVIDUAL");
  }

  /**
   * Compares ids, so a different Provenance instance with the same id still matches; returns false
   * while the vehicle has no provenance.
   */
  private Boolean isSameProvenance(Object provenance) {
    return Boolean.valueOf(this.vehicle.getProvenance() != null && ((Provenance) provenance).getId().equals(this.vehicle.getProvenance().getId()));
  }

  /**
   * The picker's month is zero-based, like Calendar's, so it passes through unchanged. The stored
   * millis keep the calendar's existing time of day.
   */
  private void onEntryDateSet(Calendar calendar, Locale locale, DatePicker datePicker, int year, int month, int day) {
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, day);
    this.vehicle.setEntryDate(calendar.getTimeInMillis());
    this.binding.emailInput.setText(VehicleFormat.formatDate(this.vehicle.getEntryDate(), locale));
  }

  /**
   * Bound to the picker's clear button: it empties the input and nulls the entry date, which
   * validateForm then reports when the site requires a date.
   */
  private void onEntryDateCleared(DialogInterface dialogInterface, int which) {
    this.binding.emailInput.setText((CharSequence) null);
    this.vehicle.setEntryDate((Long) null);
  }

  private void setKeysText(TradeInsInformation tradeInsInformation) {
    this.binding.cityInput.setText(tradeInsInformation.getValue());
  }

  /**
   * The entry picker has no date limit and opens at the shared calendar's current date.
   */
  private void showEntryDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar, View view) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
    datePickerDialog.setButton(-3, getResources().getString(R.string.clear), (dialogInterface, which) -> onEntryDateCleared(dialogInterface, which));
    datePickerDialog.show();
  }

  private void onRegistrationDateSet(Calendar calendar, Locale locale, DatePicker datePicker, int year, int month, int day) {
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, day);
    this.vehicle.setRegistrationCertificateDate(calendar.getTimeInMillis());
    // Example: 5 March 2021 is shown as 05/03/2021.
    this.binding.priceInput.setText(new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(this.vehicle.getRegistrationCertificateDate().longValue())));
  }

  private void onRegistrationDateCleared(DialogInterface dialogInterface, int which) {
    this.binding.priceInput.setText((CharSequence) null);
    this.vehicle.setRegistrationCertificateDate((Long) null);
  }

  private void showRegistrationDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar, View view) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
    // Dates after the current moment cannot be picked for the registration certificate.
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    datePickerDialog.setButton(-3, getResources().getString(R.string.clear), (dialogInterface, which) -> onRegistrationDateCleared(dialogInterface, which));
    datePickerDialog.show();
  }

  /**
   * Same steps as the entry-date handler, but using the MOT calendar and the last MOT date.
   */
  private void onLastMotDateSet(Calendar calendar, Locale locale, DatePicker datePicker, int year, int month, int day) {
    calendar.set(1, year);
    calendar.set(2, month);
    calendar.set(5, day);
    this.vehicle.setLastMOTDate(calendar.getTimeInMillis());
    this.binding.taxInput.setText(new SimpleDateFormat("dd/MM/yyyy", locale).format(new Date(this.vehicle.getLastMOTDate().longValue())));
  }

  private void onLastMotDateCleared(DialogInterface dialogInterface, int which) {
    this.binding.taxInput.setText((CharSequence) null);
    this.vehicle.setLastMOTDate((Long) null);
  }

  private void showLastMotDatePicker(DatePickerDialog.OnDateSetListener onDateSetListener, Calendar calendar, View view) {
    DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), onDateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
    // Dates after the current moment cannot be picked for the last MOT.
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    datePickerDialog.setButton(-3, getResources().getString(R.string.clear), (dialogInterface, which) -> onLastMotDateCleared(dialogInterface, which));
    datePickerDialog.show();
  }

  /**
   * Compares against the enum constant's name, which is also the key that validateForm writes.
   */
  private static boolean isKeysInformationType(TradeInsInformation tradeInsInformation) {
    return TradeInInformation.NOMBRE_JEU_CLES.name().equals(tradeInsInformation.getKey());
  }

  /**
   * Builds the argument bundle that onCreate reads back, so the keys must stay identical in both
   * places.
   */
  public static VehicleIdentificationFragment newInstance(VehicleEdit vehicleEdit, boolean fromSheet, boolean immatMode, boolean mandatoryKeys) {
    VehicleIdentificationFragment vehicleIdentificationFragment = new VehicleIdentificationFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("tradeInVehicleArgs.vehicle", vehicleEdit);
    bundle.putBoolean("tradeInVehicleArgs.fromSheet", fromSheet);
    bundle.putBoolean("tradeInVehicleArgs.immatMode", immatMode);
    bundle.putBoolean("tradeInVehicleArgs.mandatory.keys", mandatoryKeys);
    vehicleIdentificationFragment.setArguments(bundle);
    return vehicleIdentificationFragment;
  }

  @Override
  public void showProvenances(List list) {
    // A null list leaves the spinner unchanged.
    if (list != null) {
      ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), 17367048, list);
      arrayAdapter.setDropDownViewResource(17367049);
      this.binding.countrySpinner.setAdapter(arrayAdapter);
      // The default is set before matching so the spinner selects it; when no private-individual
      // provenance exists, it stays null.
      if (this.vehicle.getProvenance() == null) {
        this.vehicle.setProvenance((Provenance) list.stream().filter(new PrivateProvenancePredicate()).findFirst().orElse(null));
      }
      ViewUtils.selectMatchingItem(this.binding.countrySpinner, new ProvenanceIdMatcher(this));
    }
  }

  @Override
  public void onVehicleSaved(Vehicle savedVehicle) {
    hideProgressDialog();
    // Only the saved vehicle's id is passed to the listener.
    this.listener.onVehicleSaved(savedVehicle.getId());
  }

  @Override
  protected VehicleIdentificationPresenter createPresenter() {
    // The presenter receives the injected repository, so it relies on injection having run in
    // onCreate.
    return new VehicleIdentificationPresenter(this, this.vehicleRepository);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host must implement IdentificationListener, or attaching fails with a RuntimeException;
    // the Activity overload below applies the same rule.
    if (context instanceof IdentificationListener) {
      this.listener = (IdentificationListener) context;
      return;
    }
    throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
  }

  @Override
  public void onBackPressed() {
    // Hands over the vehicle as it stands: date picks are already in it, but typed text reaches it
    // only through validateForm.
    IdentificationListener identificationListener = this.listener;
    if (identificationListener != null) {
      identificationListener.goToStep(IdentificationStep.MORE_INFORMATION, this.vehicle, false, null);
    }
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Injection runs before the superclass onCreate, so the injected fields are already set when
    // it runs.
    Pvo2Application.instance.getRepository().injectVehicleIdentificationFragment(this);
    super.onCreate(bundle);
    // Without arguments the vehicle stays null, and onViewCreated skips loading and filling the
    // form.
    if (getArguments() != null) {
      this.vehicle = (VehicleEdit) getArguments().getParcelable("tradeInVehicleArgs.vehicle");
      this.fromSheet = getArguments().getBoolean("tradeInVehicleArgs.fromSheet");
      this.immatMode = getArguments().getBoolean("tradeInVehicleArgs.immatMode");
      this.mandatoryKeys = getArguments().getBoolean("tradeInVehicleArgs.mandatory.keys");
    }
    // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
    // fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater);
    menuInflater.inflate(R.menu.tradein_actions, menu);
    // Of the three actions, only save is shown.
    menu.findItem(R.id.menuItem_next).setVisible(false);
    menu.findItem(R.id.menuItem_save).setVisible(true);
    menu.findItem(R.id.menuItem_back).setVisible(false);
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // Every input used by the other methods comes from this binding, so it must exist before
    // onViewCreated runs.
    this.binding = FormScrollBinding.inflate(layoutInflater, viewGroup, false);
    return this.binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.listener = null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    // Same back navigation as onBackPressed.
    if (itemId == 16908332) {
      IdentificationListener identificationListener = this.listener;
      if (identificationListener != null) {
        identificationListener.goToStep(IdentificationStep.MORE_INFORMATION, this.vehicle, false, null);
      }
    } else if (itemId != R.id.menuItem_save) {
      return super.onOptionsItemSelected(menuItem);
    } else {
      ((InputMethodManager) getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.binding.scrollView.getWindowToken(), 0);
      // Nothing is sent when validation fails; the field errors stay shown instead.
      if (validateForm()) {
        ((VehicleIdentificationPresenter) this.presenter).saveVehicle(this.vehicle, !this.fromSheet || TextUtils2.isBlank(this.vehicle.getId()));
        // The result is delivered on the main thread after this handler returns, and
        // onVehicleSaved or showLoading then hides this dialog.
        showProgressDialog(R.string.saving);
      }
    }
    // Returns true for both handled items.
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    hideSectionViews();
    if (this.vehicle != null) {
      ((VehicleIdentificationPresenter) this.presenter).loadProvenances(this.vehicle);
      populateFields();
    }
    if (this.immatMode) {
      this.binding.zipInput.setEnabled(false);
      this.binding.priceInput.setEnabled(false);
      this.binding.nameInput.setEnabled(false);
      this.binding.discountInput.setEnabled(false);
    }
    if (!this.mandatoryKeys) {
      this.binding.titleText.setText((int) R.string.trade_in_sheet_header);
    }
  }

  @Override
  public void showLoading(boolean loading) {
    hideProgressDialog();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (activity instanceof IdentificationListener) {
      this.listener = (IdentificationListener) activity;
      return;
    }
    throw new RuntimeException(activity.toString() + " must implement IdentificationFragmentListener");
  }
}
