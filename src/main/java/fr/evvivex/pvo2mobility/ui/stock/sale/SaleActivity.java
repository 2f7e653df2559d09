/*
 * Drives the screen that edits a stock vehicle's sale details: selling, order and delivery dates,
 * destination, buyer customer, selling price with and without VAT, and the seller shown. onCreate
 * reads the vehicle from the intent, shows it in a fragment and asks SaleActivityPresenter to load
 * the full record and the site's price configuration. The presenter answers through bindVehicle,
 * which fills the form; it runs again after each save and after a customer is picked. Field
 * handlers write edits straight into the shared vehicle object, and the Save menu item hands that
 * object back to the presenter. The vehicle's stock status, applied at the end of each bind,
 * decides which controls stay editable.
 */
package fr.evvivex.pvo2mobility.ui.stock.sale;

import android.app.DatePickerDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import app.binding.ScrollProgressBinding2;

import app.ui.binding.SaleIdConsumer;
import app.ui.binding.SaleKeyConsumer;
import app.ui.binding.SaleLabelMapper;
import app.ui.binding.SaleListConsumer;
import app.ui.binding.SaleLongConsumer;
import app.ui.binding.SaleQuantityConsumer;
import app.ui.binding.SaleValueMapper;
import app.ui.binding.VehicleBinder;

import app.data.DataRepository;
import app.data.SessionManager;

import app.util.ActionBinder;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.ViewUtils;
import app.util.VehicleFormat;
import app.util.WorkshopSteps;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.Destination;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.Price;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;

import ui.tradein.vehicle.TradeInVehicleFragment;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;
import javax.inject.Inject;

public class SaleActivity extends BaseActivityWithPresenter<SaleActivityPresenter> implements VehicleBinder {

    /**
     * Handed to the presenter, which does all loading and saving through it; filled by injection
     * before anything else in onCreate.
     */
    @Inject
    DataRepository vehicleRepository;

    /**
     * Used here only to record the page display in onCreate.
     */
    @Inject
    SessionManager priceRepository;

    /**
     * Request code for the customer picker; onActivityResult acts only on this code and only with
     * RESULT_OK.
     */
    private static final int REQUEST_BUYER_CUSTOMER = 40;

    private ScrollProgressBinding2 binding;
    /**
     * Null until bindVehicle runs; the spinner, date, price and save handlers all dereference it,
     * so they expect the form to be bound first.
     */
    private Vehicle vehicle;
    /**
     * Copy of the selling price's value and VAT rate from the last bind, compared on Save with the
     * edited price.
     */
    private Price savedPrice;
    /**
     * Rate used when updateSellingPrice has to create a price; set from the price configuration
     * and from the VAT spinner, zero before either.
     */
    private double vatRate;
    /**
     * Set while updateSellingPrice writes one price field from the other, so a change handler
     * reached during that write does not convert again.
     */
    private boolean updatingPrice;
    private MenuItem saveMenuItem;
    /**
     * Visibility requested before the menu exists; onCreateOptionsMenu applies it.
     */
    private boolean saveMenuVisible = true;

    public SaleActivity() {
        vatRate = 0;
        updatingPrice = false;
    }

    @Override
    protected SaleActivityPresenter newPresenter() {
        return new SaleActivityPresenter(this, vehicleRepository);
    }

    @Override
    public void loadActivity() {
        Vehicle vehicleDetails = getIntent().getParcelableExtra("vehicle.details");
        presenter.loadVehicle(vehicleDetails);
    }

    /**
     * Rebuilds the destination adapter and listener on every bind. The current destination is
     * preselected only when the vehicle has one, and the selection listener is attached after that
     * preselection.
     */
    public void loadDestinations() {
        List<Destination> destinations = Destination.values(this.getApplicationContext(), true);
        ArrayAdapter<Destination> adapterDestination = new ArrayAdapter<>(this.getApplicationContext(), 2131493128, destinations);
        adapterDestination.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.footerBinding.originDestinationSpinner.setAdapter(adapterDestination);
        if(vehicle.getDestination()!=null) {
            ViewUtils.selectMatchingItem(binding.footerBinding.originDestinationSpinner, new SaleLabelMapper(this));
        }
        ActionBinder.Companion.bindSpinnerSelection(binding.footerBinding.originDestinationSpinner, new SaleListConsumer(this, destinations));
    }

    /**
     * The list is passed through WorkshopSteps.populateVatOptions before it becomes the adapter's
     * data. Preselection is skipped when there is no selling price or its rate is negative.
     */
    public void loadVatRates(List<VATDto> vats) {
        WorkshopSteps.populateVatOptions(vats, true, this.getApplicationContext());
        final ArrayAdapter<VATDto> adapterVatRates = new ArrayAdapter<>(this.getApplicationContext(), 2131493128, vats);
        adapterVatRates.setDropDownViewResource(2131493127);
        binding.footerBinding.vatSpinner.setAdapter(adapterVatRates);
        if(vehicle.getSellingPrice()!=null&&vehicle.getSellingPrice().getVatRate()>=0) {
            ViewUtils.selectMatchingItem(binding.footerBinding.vatSpinner, new SaleValueMapper(this));
        }
        ActionBinder.Companion.bindSpinnerSelection(binding.footerBinding.vatSpinner, new SaleQuantityConsumer(this, vats));
    }

    @SuppressWarnings("SwitchIntDef")
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BUYER_CUSTOMER:
                    Customer selectedCustomer = data.getParcelableExtra("customer");
                    if(selectedCustomer!=null) {
                        vehicle.setCustomerBuyer(selectedCustomer);
                        // The price loaded stays the one Save compares the typed price with.
                        Price loadedPrice = savedPrice;
                        bindVehicle(vehicle, -1, null);
                        savedPrice = loadedPrice;
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs first because priceRepository, used on the next line, and
        // vehicleRepository are only set by it.
        Pvo2Application.instance.getRepository().injectSale(this);
        priceRepository.trackPageDisplay("stock_sale", "stock/sale", "stock");
        super.onCreate(savedInstanceState);

        binding = ScrollProgressBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The including and excluding VAT fields each recompute the other through
        // updateSellingPrice when edited.
        binding.footerBinding.customerButton.setOnClickListener(this::openCustomerSelection);
        ActionBinder.Companion.bindPriceChange(binding.footerBinding.marginTransfer, this::onMarginChanged);
        ActionBinder.Companion.bindPriceChange(binding.footerBinding.priceIncludingVat, this::onPriceIncludingVatChanged);
        ActionBinder.Companion.bindPriceChange(binding.footerBinding.priceExcludingVat, this::onPriceExcludingVatChanged);
        binding.footerBinding.saleTitle.setText(getString(2131887235));
        binding.footerBinding.originDestinationTitle.setText(getString(2131886307));
        binding.footerBinding.customerTitle.setText(getString(2131887212));
        binding.footerBinding.customerButton.setText(getString(2131886115));
        binding.footerBinding.userTitle.setText(getString(2131887231));
        binding.footerBinding.priceTitle.setText(getString(2131887236));
        binding.footerBinding.vatTitle.setText(getString(2131887237));
        // The margin row is hidden, yet onMarginChanged stays bound and bindVehicle still fills
        // the field.
        binding.footerBinding.marginTransferTitle.setVisibility(View.GONE);
        binding.footerBinding.marginTransfer.setVisibility(View.GONE);

        // Without the vehicle extra, nothing is shown or loaded and the form is never bound.
        final Vehicle vehicle = getIntent().getParcelableExtra("vehicle.details");
        if(vehicle!=null) {
            this.showVehicle(vehicle);
            this.loadActivity();
         }
        }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(2131623937, menu);
        // Kept so later status and price changes can hide, enable or gray the Save item.
        saveMenuItem = menu.findItem(2131297071);
        saveMenuItem.setVisible(saveMenuVisible);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so the two save-item helpers stop touching it after destroy.
        saveMenuItem = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        //Home button clicked
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        //Save button clicked
        if (menuItem.getItemId() == 2131297071 && vehicle != null) {
            // The dialog is closed by bindVehicle on success or by showLoadError on failure.
            this.showProgressDialog(2131887214);
            // Example: bound at 1000.0 with rate 20.0, saving those same values only updates the
            // vehicle; typing 1200 in a price field changes the value, so the price is saved
            // first. A selling price with no savedPrice also takes the save path.
            if(vehicle.getSellingPrice()==null || savedPrice!=null && savedPrice.getValue()==vehicle.getSellingPrice().getValue() && savedPrice.getVatRate() == vehicle.getSellingPrice().getVatRate()) {
                presenter.updateVehiclePriceValue(vehicle);
            }else {
                presenter.saveVehiclePrice(vehicle);
            }
        }
        // With no price, or when the price and VAT rate still match the last loaded values, only
        // the vehicle is updated. Otherwise the price is saved first and the presenter then chains the vehicle
        // update. Both checks are exact double equality.
        return false;
    }

    /**
     * A defaultVat of -1 keeps the current vatRate and a null vats list leaves the VAT spinner as
     * it is; only the initial load passes real values.
     */
    @Override
    public void bindVehicle(Vehicle vehicle, double defaultVat, List<VATDto> vats) {
        hideProgressDialog();
        if(defaultVat!=-1) {
            this.vatRate = defaultVat;
        }
        this.vehicle = vehicle;
        // Each date text is set only when the date exists, but its picker is bound either way.
        if (this.vehicle.getSellingDate() != null) {
            binding.footerBinding.transactionDate.setText(VehicleFormat.formatTimestamp(this.vehicle.getSellingDate(), Pvo2Application.getCurrentLocale()));
        }
        bindDatePicker(this.vehicle.getSellingDate(), binding.footerBinding.transactionDate, new SaleLongConsumer(this));
        if(this.vehicle.getCustomerBuyer()!=null) {
            // First and last name are joined by one space only when both are non-empty; with only
            // one, that one alone is shown.
            String customerName = "";
            if (TextUtils2.isNotEmpty(this.vehicle.getCustomerBuyer().getFirstName())) {
                customerName = this.vehicle.getCustomerBuyer().getFirstName();
            }
            if (TextUtils2.isNotEmpty(this.vehicle.getCustomerBuyer().getLastName())) {
                if (TextUtils2.isNotEmpty(customerName)) {
                    customerName += " ";
                }
                customerName += this.vehicle.getCustomerBuyer().getLastName();
            }
            binding.footerBinding.customerName.setText(customerName);
            binding.footerBinding.customerButton.setText(getString(2131886206));
            binding.footerBinding.customerTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.customerName.setVisibility(View.VISIBLE);
        }else{
            binding.footerBinding.customerTitle.setVisibility(View.GONE);
            binding.footerBinding.customerName.setVisibility(View.GONE);
            binding.footerBinding.customerButton.setText(getString(2131886115));
        }
        // An empty seller label leaves the previous text in place.
        if(TextUtils2.isNotEmpty(this.vehicle.getUserSellerLabel())) {
            binding.footerBinding.userName.setText(this.vehicle.getUserSellerLabel());
        }
        if(this.vehicle.getSellingPrice()!=null) {
            // A new Price is built so later edits to the vehicle's price object do not change the
            // copy Save compares against.
            savedPrice = new Price();
            savedPrice.setValue(this.vehicle.getSellingPrice().getValue());
            savedPrice.setVatRate(this.vehicle.getSellingPrice().getVatRate());
            double price = this.vehicle.getSellingPrice().getValue();
            // Rounded through PricingUtils.toBigDecimal before display; only the excluding-VAT
            // field is filled here.
            price = PricingUtils.toBigDecimal(price).doubleValue();
            binding.footerBinding.priceExcludingVat.setPrice(price);
        }
        double margin = this.vehicle.getMarginTransfer();
        margin = PricingUtils.toBigDecimal(margin).doubleValue();
        binding.footerBinding.marginTransfer.setPrice(margin);

        if (this.vehicle.getOrderDate() != null) {
            binding.footerBinding.orderDate.setText(VehicleFormat.formatTimestamp(this.vehicle.getOrderDate(), Pvo2Application.getCurrentLocale()));
        }
        bindDatePicker(this.vehicle.getOrderDate(), binding.footerBinding.orderDate, new SaleIdConsumer(this));
        if (this.vehicle.getDeliveryDate() != null) {
            binding.footerBinding.deliveryDate.setText(VehicleFormat.formatTimestamp(this.vehicle.getDeliveryDate(), Pvo2Application.getCurrentLocale()));
        }
        bindDatePicker(this.vehicle.getDeliveryDate(), binding.footerBinding.deliveryDate, new SaleKeyConsumer(this));
        // The spinners are rebuilt after the vehicle field is set, since both read it for
        // preselection.
        loadDestinations();
        if (vats != null) loadVatRates(vats);
        hideKeyboard();
        binding.progressBar.setVisibility(View.GONE);
        binding.footerBinding.saleForm.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.VISIBLE);
        // Runs last so status-based disabling applies to controls that were just bound.
        applyStockStatus(this.vehicle.getStatus());
    }

    @Override
    public void showLoadError(final boolean doFinishOnDismiss) {
        hideProgressDialog();
        if (doFinishOnDismiss) {
            startLoadErrorActivity();
        }
    }

    private void openCustomerSelection(final View view) {
        Intent intentCustomer = new Intent(this, CustomerActivity.class);
        // This extra asks CustomerActivity to return a selected customer, which arrives in
        // onActivityResult.
        intentCustomer.putExtra("customer.request.attach", true);
        startActivityForResult(intentCustomer, REQUEST_BUYER_CUSTOMER);
    }

    /**
     * Before the menu exists the value is stored for onCreateOptionsMenu; afterwards the item is
     * changed directly.
     */
    private void setSaveMenuItemVisible(boolean visible) {
        if (saveMenuItem != null) {
            saveMenuItem.setVisible(visible);
        }else{
            saveMenuVisible = visible;
        }
    }

    /**
     * Does nothing before the menu is created or after destroy.
     */
    private void updateSaveMenuItem(boolean enable) {
        if (saveMenuItem != null) {
            if (enable) {
                saveMenuItem.setEnabled(true);
                // A new mutable drawable is built from the resource rather than reusing the
                // current icon, which may have been grayed.
                saveMenuItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this, 2131231007).getConstantState().newDrawable().mutate());
            } else {
                saveMenuItem.setEnabled(false);
                saveMenuItem.setIcon(ViewUtils.grayDrawable(saveMenuItem.getIcon()));
            }
        }
    }

    /**
     * Returns zero when the vehicle has no selling price; otherwise converts with that price's own
     * VAT rate, not the vatRate field.
     */
    private BigDecimal convertPrice(double price, boolean addVAT) {
        BigDecimal priceConverted = BigDecimal.ZERO;
        if(vehicle.getSellingPrice()!=null) {
            double vat = vehicle.getSellingPrice().getVatRate();
            priceConverted = addVAT ? PricingUtils.toBigDecimal(PricingUtils.addVat(price, vat)) : PricingUtils.toBigDecimal(PricingUtils.removeVat(price, vat));
        }
        return priceConverted;
    }

    /**
     * The vehicle must carry a site, whose currency code is applied to all three price fields
     * before the vehicle fragment is placed.
     */
    private void showVehicle(Vehicle vehicle) {
        binding.footerBinding.priceExcludingVat.setCurrencyCode(vehicle.getSite().getCurrencyCode());
        binding.footerBinding.priceIncludingVat.setCurrencyCode(vehicle.getSite().getCurrencyCode());
        binding.footerBinding.marginTransfer.setCurrencyCode(vehicle.getSite().getCurrencyCode());
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(2131296429, TradeInVehicleFragment.newInstance(vehicle,false, false));
        transaction.commit();
    }

    // entry points for the date and spinner listener classes of app.ui.binding
    public static void invokeSetSellingDate(SaleActivity activity, Long date) {
        activity.setSellingDate(date);
    }

    public static void invokeSetOrderDate(SaleActivity activity, Long date) {
        activity.setOrderDate(date);
    }

    public static void invokeSetDeliveryDate(SaleActivity activity, Long date) {
        activity.setDeliveryDate(date);
    }

    /**
     * The raw lists are cast back to their element types by the private methods they reach.
     */
    public static void invokeSetDestination(SaleActivity activity, List destinations, Integer selectedRow) {
        activity.setDestination(destinations, selectedRow);
    }

    public static void invokeSetVatRate(SaleActivity activity, List vats, Integer selectedRow) {
        activity.setVatRate(vats, selectedRow);
    }

    public static Boolean invokeIsSameDestination(SaleActivity activity, Object elt) {
        return activity.isSameDestination(elt);
    }

    public static Boolean invokeIsSameVatRate(SaleActivity activity, Object elt) {
        return activity.isSameVatRate(elt);
    }

    /**
     * Compares the enum's name with the stored string, which is the form setDestination writes.
     */
    private Boolean isSameDestination(Object elt) {
        Destination item = (Destination)elt;
        return item.name().equals(vehicle.getDestination());
    }

    private void setDestination(List<Destination> destinations, Integer selectedRow) {
        // selectedRow indexes the same list the adapter was built from.
        Destination d = destinations.get(selectedRow);
        vehicle.setDestination(d.name());
    }

    /**
     * Exact double comparison; needs a selling price, which loadVatRates checks before
     * preselecting.
     */
    private Boolean isSameVatRate(Object elt) {
        VATDto vat = (VATDto)elt;
        return vehicle.getSellingPrice().getVatRate() == vat.getRate();
    }

    private void setVatRate(final List<VATDto> vats, final Integer selectedRow) {
        vatRate = vats.get(selectedRow).getRate();
        // Without a selling price the rate is kept for the price that updateSellingPrice creates.
        if (vehicle.getSellingPrice() == null) return;
        vehicle.getSellingPrice().setVatRate(vatRate);
        // Changing the rate recomputes the price from the text in the excluding-VAT field, when it
        // holds one.
        if (TextUtils2.isNotEmpty(binding.footerBinding.priceExcludingVat.getPrice())) {
            updateSellingPrice(Double.valueOf(binding.footerBinding.priceExcludingVat.getPrice()), -1);
        }
    }

    /**
     * Unlike the order and delivery dates, a selling date change leaves the Save item as it is.
     */
    private void setSellingDate(final Long selectedTime) {
        vehicle.setSellingDate(selectedTime);
        binding.footerBinding.transactionDate.setText(VehicleFormat.formatDate(selectedTime, Pvo2Application.getCurrentLocale()));
    }

    private void setOrderDate(final Long selectedTime) {
        vehicle.setOrderDate(selectedTime);
        binding.footerBinding.orderDate.setText(VehicleFormat.formatDate(selectedTime, Pvo2Application.getCurrentLocale()));
        // Re-enables Save, which emptying a price field disables.
        updateSaveMenuItem(true);
    }

    private void setDeliveryDate(final Long selectedTime) {
        vehicle.setDeliveryDate(selectedTime);
        binding.footerBinding.deliveryDate.setText(VehicleFormat.formatDate(selectedTime, Pvo2Application.getCurrentLocale()));
        updateSaveMenuItem(true);
    }

    /**
     * The calendar starts at the stored time, or now when there is none, and is shared by every
     * dialog opened from this field, so the next dialog opens at the last date picked; clearing
     * does not reset it.
     */
    private void bindDatePicker(final Long selectedTime, final EditText dateTextView, Consumer<Long> saveDate) {
        Calendar date = Calendar.getInstance();
        if (selectedTime != null) {
            date.setTimeInMillis(selectedTime);
        }

        final DatePickerDialog.OnDateSetListener datePickerListener = (view, year, month, day) -> onDatePicked(date, saveDate, view, year, month, day);

        dateTextView.setOnClickListener(v -> showDatePicker(datePickerListener, date, saveDate, v));
    }

    /**
     * Only year, month and day change, so the time of day from the stored value or from creation
     * is kept; both the picker and Calendar.MONTH count months from zero.
     */
    private static void onDatePicked(Calendar date, Consumer<Long> saveDate, DatePicker view, int year, int month, int day) {
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);
        saveDate.accept(date.getTimeInMillis());
    }

    private void showDatePicker(DatePickerDialog.OnDateSetListener listener, Calendar date, Consumer<Long> saveDate, View dateTextView) {
        final DatePickerDialog datePickerDialog = new DatePickerDialog(SaleActivity.this, listener,
                date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        );

        // Dates after the moment the dialog opens cannot be picked.
        datePickerDialog.getDatePicker()
                .setMaxDate(System.currentTimeMillis());

        // The neutral button saves null, clearing the date.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(2131886229), (dialog, which) -> clearDate(saveDate, dialog, which));

        datePickerDialog.show();
    }

    private static void clearDate(Consumer<Long> saveDate, DialogInterface dialog, int which) {
        saveDate.accept(null);
    }

    /**
     * The first status group disables every editable control and hides Save; the second disables
     * the same controls but enables the customer button and leaves Save alone.
     */
    private void applyStockStatus(String status) {
        switch (StockStatus.get(status, this)) {
            case PR:
            case DV:
            case ST:
            case IM:
                binding.footerBinding.transactionDate.setEnabled(false);
                binding.footerBinding.originDestinationSpinner.setEnabled(false);
                binding.footerBinding.customerButton.setEnabled(false);
                binding.footerBinding.priceExcludingVat.setEnabled(false);
                binding.footerBinding.priceIncludingVat.setEnabled(false);
                binding.footerBinding.vatSpinner.setEnabled(false);
                binding.footerBinding.deliveryDate.setEnabled(false);
                binding.footerBinding.orderDate.setEnabled(false);
                setSaveMenuItemVisible(false);
                break;
            //ONLY ALLOW CUSTOMER ASSOCIATION
            case LI:
            case CL:
                binding.footerBinding.transactionDate.setEnabled(false);
                binding.footerBinding.originDestinationSpinner.setEnabled(false);
                binding.footerBinding.customerButton.setEnabled(true);
                binding.footerBinding.priceExcludingVat.setEnabled(false);
                binding.footerBinding.priceIncludingVat.setEnabled(false);
                binding.footerBinding.vatSpinner.setEnabled(false);
                binding.footerBinding.deliveryDate.setEnabled(false);
                binding.footerBinding.orderDate.setEnabled(false);
                break;
            // Other statuses change no enabled state, so controls disabled by an earlier bind stay
            // disabled.
            default:
                break;
        }
        // The customer button's background and text color follow whatever enabled state the switch
        // left.
        if(binding.footerBinding.customerButton.isEnabled()) {
            binding.footerBinding.customerButton.setBackgroundResource(2131230891);
            binding.footerBinding.customerButton.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131100433));
        }else{
            binding.footerBinding.customerButton.setBackgroundResource(2131230894);
            binding.footerBinding.customerButton.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099734));
        }
        //IF ONLY CUSTOMER ASSOCIATION IS ALLOWED ADD(+)/EDIT BUTTON AS CLICKABLE
    }

    /**
     * An empty field disables Save without touching the stored price.
     */
    private void onPriceExcludingVatChanged() {
        String priceExclusive = binding.footerBinding.priceExcludingVat.getPrice();
        if (TextUtils2.isNotEmpty(priceExclusive)) {
            updateSellingPrice(Double.valueOf(priceExclusive), -1);
            updateSaveMenuItem(true);
        } else {
            updateSaveMenuItem(false);
        }
    }

    /**
     * Empty text leaves the stored margin unchanged.
     */
    private void onMarginChanged() {
        String margin = binding.footerBinding.marginTransfer.getPrice();
        if (TextUtils2.isNotEmpty(margin)) {

            double marginValue = Double.valueOf(margin);
            vehicle.setMarginTransfer(marginValue);
        }
    }

    /**
     * A -1 in one argument marks which field was edited: a real priceExclusive is stored and
     * converted into the including field; otherwise the inclusive value is converted, stored and
     * written to the excluding field.
     */
    private void updateSellingPrice(double priceExclusive, double priceInclusiveEntered) {
        BigDecimal convertedPrice;
        if (!updatingPrice) {
            if (vehicle.getSellingPrice() == null) {
                // Created with the current vatRate; the -1 value is replaced in the same call.
                Price sellingPrice = new Price(Double.valueOf(-1), Double.valueOf(vatRate));
                vehicle.setSellingPrice(sellingPrice);
            }
            if (priceExclusive != -1) {
                vehicle.getSellingPrice().setValue(priceExclusive);
                updatingPrice = true;
                convertedPrice = convertPrice(priceExclusive, false);
                binding.footerBinding.priceIncludingVat.setPrice(convertedPrice.doubleValue());
            } else {
                convertedPrice = convertPrice(priceInclusiveEntered, true);
                vehicle.getSellingPrice().setValue(convertedPrice.doubleValue());
                updatingPrice = true;
                binding.footerBinding.priceExcludingVat.setPrice(convertedPrice.doubleValue());
            }
        }
        // Reset after every call, including one skipped by the guard.
        updatingPrice = false;
    }

    private void onPriceIncludingVatChanged() {
        String priceInclusive = binding.footerBinding.priceIncludingVat.getPrice();
        if (TextUtils2.isNotEmpty(priceInclusive)) {
            updateSellingPrice(-1, Double.valueOf(priceInclusive));
            updateSaveMenuItem(true);
        } else {
            updateSaveMenuItem(false);
        }
    }

    private void hideKeyboard(){
        // Focus moves to the container first so no price field keeps focus once the form is bound.
        binding.linearContainer.requestFocus();
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.linearContainer.getWindowToken(), 0);
    }
}
