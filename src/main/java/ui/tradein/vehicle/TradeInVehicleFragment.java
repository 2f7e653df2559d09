/*
 * Shows one vehicle's details in an inflated form and, depending on flags passed as fragment
 * arguments, also offers a margin-transfer price input, an entry-date picker and a mileage input.
 * The factories store the vehicle and the flags in a Bundle, onCreate reads them back into fields,
 * and onViewCreated wires the price listener and calls populateViews, which fills labels and
 * toggles visibility. Edits are pushed out only when the host activity is a TradeInSheetActivity
 * (price) or a ReceiveSheetActivity (date, mileage); other hosts receive nothing.
 */
package ui.tradein.vehicle;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Energy;
import fr.evvivex.pvo2mobility.data.app.model.Model;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import app.binding.CurrencyFormBinding2;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import app.util.TextUtils2;
import app.util.VehicleFormat;

public class TradeInVehicleFragment extends Fragment {

    /**
     * Set in onCreateView; populateViews and the editor handlers dereference it, so they must run
     * after inflation.
     */
    private CurrencyFormBinding2 binding;

    /**
     * Read from the arguments in onCreate; populateViews assumes it is non-null.
     */
    private Vehicle vehicle;
    /**
     * When false, populateViews hides both topLayout and bottomLayout, overriding
     * displayEntryDate.
     */
    private boolean display;
    private boolean displayMarginTransfer;
    private boolean displayEntryDate;
    private boolean receiveMode;
    /**
     * Passed to amountInput only when displayMarginTransfer is set, and may stay null.
     */
    private String currencyCode = null;

    /**
     * Hosts other than ReceiveSheetActivity get no notification, although the chosen date still
     * appears in the field.
     */
    private void notifyReceiveDate(Long date) {
        if (getActivity() instanceof ReceiveSheetActivity) {
            ((ReceiveSheetActivity) getActivity()).updateEntryDate(date);
        }
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is copied directly: March
     * arrives as 2. The shared calendar keeps its other fields, such as the time of day, from when
     * it was created, and the host is notified before the field text is refreshed.
     */
    private void onDateSet(Calendar calendar, Locale locale, DatePicker datePicker, int year, int month, int day) {
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        notifyReceiveDate(calendar.getTimeInMillis());
        binding.noteInput.setText(VehicleFormat.formatDateValue(calendar.getTimeInMillis(), locale));
    }

    /**
     * Opens on whatever the shared calendar holds, so the first time it shows the current day and
     * afterwards the last chosen day.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener, Calendar calendar, View view) {
        new DatePickerDialog(
                getActivity(), dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Acts only on IME_ACTION_DONE. An empty price becomes a margin transfer of 0, and a non-empty
     * one must parse as a double or parseDouble throws. Returning false leaves the action
     * unconsumed, so the default handling still runs.
     */
    private boolean onPriceEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case  EditorInfo.IME_ACTION_DONE:
                String price = binding.amountInput.getPrice();
                double marginTransfer = 0;
                if (getActivity() instanceof TradeInSheetActivity) {
                    if (TextUtils2.isNotEmpty(price)) {
                        marginTransfer = Double.parseDouble(price);
                    }
                    ((TradeInSheetActivity) getActivity()).updateMarginTransfer(marginTransfer);
                }
                if (getView() != null) {
                    getView().clearFocus();
                }
                break;
        }
        return false;
    }

    /**
     * The typed mileage reaches the activity only on IME_ACTION_DONE and only for a
     * ReceiveSheetActivity host, while focus is cleared for every host.
     */
    private boolean onMileageEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case  EditorInfo.IME_ACTION_DONE:
                if (getActivity() instanceof ReceiveSheetActivity) {
                    // Strips all but the digits, so grouped input such as "12 345", "12.345" or the
                    // "12,345" the card writes parses as 12345. Values above Integer.MAX_VALUE
                    // make parseInt throw.
                    String mileageText = binding.heightInput.getText().toString().replaceAll("\\D", "");
                    // Text with no digits at all, such as "km", strips to empty and shows the
                    // mileage error instead of updating.
                    if (!TextUtils2.isBlank(mileageText)) {
                        ((ReceiveSheetActivity) getActivity()).updateMileage(Integer.parseInt(mileageText));
                    } else {
                        binding.heightInput.setError(getString(R.string.receive_mileage_error));
                    }
                }
                if (getView() != null) {
                    getView().clearFocus();
                }
                break;
        }

        return false;
    }

    /**
     * Create a new instance of this fragment without currency code
     *
     * @return A new instance of fragment TradeInVehicleFragment.
     */
    public static TradeInVehicleFragment newInstance(Vehicle vehicle, boolean display,
                                                     boolean displayMarginTransfer) {

        // Both public factories fix displayEntryDate to true and receiveMode to false; only
        // createWithArgs can turn on receive mode.
        return createWithArgs(vehicle, display, displayMarginTransfer, true, false, null);
    }

    /**
     * Create a new instance of this fragment with currency code
     */
    public static TradeInVehicleFragment newInstanceWithCurrency(Vehicle vehicle, boolean display,
                                                                 boolean displayMarginTransfer,
                                                                 String currencyCode) {

        return createWithArgs(vehicle, display, displayMarginTransfer, true, false, currencyCode);
    }

    /**
     * The keys written here must match those read in onCreate. Storing the state as arguments lets
     * it survive when the framework recreates the fragment through the empty constructor.
     */
    public static TradeInVehicleFragment createWithArgs(Vehicle vehicle, boolean display,
                                                        boolean displayMarginTransfer,
                                                        boolean displayEntryDate,
                                                        boolean receiveMode,
                                                        String currencyCode) {

        TradeInVehicleFragment fragment = new TradeInVehicleFragment();
        Bundle args = new Bundle();

        args.putParcelable("tradeInVehicleArgs.vehicle", vehicle);
        args.putBoolean("tradeInVehicleArgs.display", display);
        args.putBoolean("tradeInVehicleArgs.displayMarginTransfer", displayMarginTransfer);
        args.putBoolean("tradeInVehicleArgs.displayEntryDate", displayEntryDate);
        args.putBoolean("tradeInVehicleArgs.receiveMode", receiveMode);
        args.putString("tradeInVehicleArgs.currencyCode", currencyCode);
        fragment.setArguments(args);

        return fragment;
    }

    public TradeInVehicleFragment() {
        // Required empty public constructor
    }

    /**
     * Needs vehicle and binding set, so it runs from onViewCreated. Later blocks override earlier
     * ones: the display check hides topLayout even after displayEntryDate showed it, and receive
     * mode hides doorsLabel and widthLabel after they were filled.
     */
    public void populateViews() {
        Locale locale = Pvo2Application.getCurrentLocale();
        NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
        Energy energy = null;
        Boolean isGearBoxAuto = null;

        Model model = vehicle.getModel();
        if (model != null) {
            // A missing make or submodel becomes an empty string, so the format never receives
            // null.
            String make = "";
            if (vehicle.getModel().getMake() != null) {
                make = vehicle.getModel().getMake();
            }
            String submodel = "";
            if (vehicle.getModel().getSubmodel() != null) {
                submodel = vehicle.getModel().getSubmodel();
            }
            binding.bodyLabel.setText(getString(R.string.make_model, make, submodel));
            binding.codeLabel.setText(vehicle.getModel().getVersion());

            // mileageLabel carries the body type and volume text here and is hidden when that text
            // is empty.
            String bodyTypeAndVolume = VehicleFormat.bodyTypeAndVolumeText(vehicle);
            if (TextUtils2.isNotEmpty(bodyTypeAndVolume)) {
                binding.mileageLabel.setVisibility(View.VISIBLE);
                binding.mileageLabel.setText(bodyTypeAndVolume);
            } else {
                binding.mileageLabel.setVisibility(View.GONE);
            }

            // When Energy.get returns null, fuelLabel and yearLabel are both hidden.
            energy = Energy.get(vehicle.getModel().getEnergy(), Pvo2Application.instance);
            if (energy != null) {
                binding.yearLabel.setText(energy.getLabel());
                binding.fuelLabel.setVisibility(View.VISIBLE);
                binding.yearLabel.setVisibility(View.VISIBLE);
            } else {
                binding.fuelLabel.setVisibility(View.GONE);
                binding.yearLabel.setVisibility(View.GONE);
            }

            if (vehicle.getModel().getGearBoxType() != null) {
                isGearBoxAuto = vehicle.getModel().getGearBoxType().getAuto();
            }
            // Three cases: a missing gearbox type or a null auto flag hides the gearbox pair,
            // while true or false picks the matching text.
            if (isGearBoxAuto != null) {
                binding.gearboxLabel.setText(isGearBoxAuto ? R.string.automatic_gear_box : R.string.manual_gear_box);
                binding.engineLabel.setVisibility(View.VISIBLE);
                binding.gearboxLabel.setVisibility(View.VISIBLE);
            } else {
                binding.engineLabel.setVisibility(View.GONE);
                binding.gearboxLabel.setVisibility(View.GONE);
            }
        }

        binding.weightLabel.setText(vehicle.getPlateNumber());
        // A negative mileage leaves widthLabel untouched; otherwise the value is grouped by
        // locale, so 12345 shows as 12,345 in an English locale.
        if (vehicle.getMileage() > -1) {
            binding.widthLabel.setText(numberFormat.format(vehicle.getMileage()));
        }
        binding.seatsLabel.setText(VehicleFormat.firstRegistrationText(vehicle, locale));

        if (displayEntryDate) {
            binding.topLayout.setVisibility(View.VISIBLE);
            // A null or -1 entry date counts as not set and shows the to-receive text.
            if (vehicle.getEntryDate() != null && !vehicle.getEntryDate().equals(-1l)) {
                binding.doorsLabel.setText(VehicleFormat.entryDateText(vehicle, locale));
            } else {
                binding.doorsLabel.setText(getString(R.string.trade_in_to_receive));
            }
        } else {
            binding.topLayout.setVisibility(View.GONE);
        }
        binding.lengthLabel.setText(vehicle.getSite() != null ? vehicle.getSite().getLabel() : "");

        if (!display) {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.GONE);
        }

        // Only a TradeInSheetActivity host sets amountInput's enabled state, taken from its
        // isEditable; other hosts leave that state unchanged.
        if (displayMarginTransfer) {
            binding.amountInput.setCurrencyCode(currencyCode);
            binding.summaryLayout.setVisibility(View.VISIBLE);
            binding.amountInput.setPrice(vehicle.getMarginTransfer());
            if (getActivity() instanceof TradeInSheetActivity) {
                binding.amountInput.setEnabled(((TradeInSheetActivity) getActivity()).isEditable());
            }

        } else {
            binding.summaryLayout.setVisibility(View.GONE);
        }

        if (!receiveMode) {
            binding.powerLabel.setVisibility(View.GONE);
            binding.entryNumberLabel.setVisibility(View.GONE);
            binding.noteInput.setVisibility(View.GONE);
            binding.detailLayout.setVisibility(View.GONE);
        } else {
            // Receive mode shows the entry number and the editable date and mileage fields in
            // place of the read-only labels.
            binding.entryNumberLabel.setText(vehicle.getEntryNumber());
            binding.doorsLabel.setVisibility(View.GONE);
            binding.widthLabel.setVisibility(View.GONE);
            binding.tagLabel.setVisibility(View.GONE);
            binding.noteInput.setText(VehicleFormat.formatDateValue(vehicle.getEntryDate(), locale));

            // Both lambdas capture this one calendar, so each pick changes the day the next dialog
            // opens on.
            final Calendar calendar = Calendar.getInstance();
            final DatePickerDialog.OnDateSetListener dateSetListener = (datePicker, year, month, day) -> {
                onDateSet(calendar, locale, datePicker, year, month, day);
            };
            binding.noteInput.setOnClickListener(view -> {
                showDatePicker(dateSetListener, calendar, view);
            });
            // Filled with the formatted mileage, which onMileageEditorAction strips back to digits
            // when DONE is pressed.
            binding.heightInput.setText(VehicleFormat.mileageText(vehicle, Pvo2Application.getCurrentLocale()));
            binding.heightInput.setOnEditorActionListener((v, actionId, event) -> {
                return onMileageEditorAction(v, actionId, event);
            });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the flags keep their false defaults and vehicle stays null; missing
        // keys likewise read as false or null.
        if (getArguments() != null) {
            vehicle = getArguments().getParcelable("tradeInVehicleArgs.vehicle");
            display = getArguments().getBoolean("tradeInVehicleArgs.display");
            displayEntryDate = getArguments().getBoolean("tradeInVehicleArgs.displayEntryDate");
            displayMarginTransfer = getArguments().getBoolean("tradeInVehicleArgs.displayMarginTransfer");
            receiveMode = getArguments().getBoolean("tradeInVehicleArgs.receiveMode");
            currencyCode = getArguments().getString("tradeInVehicleArgs.currencyCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework attaches the returned root to the container.
        binding = CurrencyFormBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TradeInVehicleFragment thisFragment = this;
        // The price listener is installed in every mode, but its value reaches only a
        // TradeInSheetActivity host.
        binding.amountInput.setOnEditorActionListener(((textView, actionId, event) -> {
            return thisFragment.onPriceEditorAction(textView, actionId, event);
        }));

        populateViews();
    }
}
