/*
 * Shows and edits a stock vehicle's purchase details: buying date, seller customer, origin, buying
 * price with and without VAT, VAT rate and margin transfer. onCreate binds the vehicle from the
 * intent and asks the presenter to load it. The presenter calls back showVehicle, which fills the
 * form, snapshots the loaded price and wires the date picker and spinners. Edits are written
 * straight into the held vehicle, and updatePrice and convertPrice keep the two price fields in
 * step. Save compares the price with the snapshot and asks the presenter either to store the price
 * and then the vehicle, or to update the vehicle alone.
 */
package fr.evvivex.pvo2mobility.ui.stock.buy;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import javax.inject.Inject;

import androidx.appcompat.content.res.AppCompatResources;

import buy.BuyInfoBinder;
import buy.BuyView;
import buy.OriginListener;
import buy.OriginSelectionHandler;
import buy.VatRateListener;
import buy.VatRateSelectionHandler;

import app.binding.ScrollProgressBinding2;
import app.data.DataRepository;
import app.data.SessionManager;
import app.util.ActionBinder;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.ViewUtils;
import app.util.VehicleFormat;
import app.util.WorkshopSteps;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Origin;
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

public class BuyActivity extends BaseActivityWithPresenter<BuyPresenter> implements BuyView {

    /**
     * Inflated in onCreate; every form field is reached through its footerBinding.
     */
    private ScrollProgressBinding2 binding;
    /**
     * Injected at the top of onCreate and handed to the presenter by newPresenter.
     */
    @Inject
    DataRepository dataSource;

    /**
     * Used to record the page display and to check whether the user may see buying prices for the
     * vehicle's site.
     */
    @Inject
    SessionManager settings;

    /**
     * Set by showVehicle. The input handlers and spinner callbacks write into it, and Save sends
     * it to the presenter, so they read it as already loaded.
     */
    private Vehicle vehicle;

    /**
     * Snapshot of the buying price's value and rate, taken in showVehicle when the vehicle has a
     * buying price; Save compares the edited price with it.
     */
    private Price originalPrice = new Price();
    /**
     * Looked up in onCreateOptionsMenu and cleared in onDestroy; setSaveEnabled does nothing while
     * it is null.
     */
    private MenuItem saveMenuItem;
    // we need to keep track of buyingPrice VatRate
    private double vatRate = 0;
    // prevent infinite loop when updating price
    private boolean updatingPrice = false;

    /**
     * Change handler for the VAT-inclusive field. A non-empty entry goes to updatePrice with -1 in
     * the excluding slot, which selects the inclusive branch, and Save is enabled. An empty field
     * disables Save.
     */
    private void applyVatPriceInput() {
        String val = binding.footerBinding.priceIncludingVat.getPrice();

        if (TextUtils2.isNotEmpty(val)) {
            updatePrice(-1, Double.valueOf(val));
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }
    }

    /**
     * Focus moves to the container first so no text field keeps it, then the soft keyboard is
     * closed for that window.
     */
    private void hideKeyboard() {
        binding.linearContainer.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.linearContainer.getWindowToken(),0);
    }

    /**
     * One calendar, starting at fromMilli or at the current time when that is null, is shared by
     * the set-listener and the click handler, so the dialog reopens on the last picked date. A
     * picked date reaches listener as epoch millis, keeping the calendar's current time of day.
     */
    private void setupDatePicker(Long fromMilli, Consumer<Long> listener) {
        final Calendar myCalendar = Calendar.getInstance();

        if(fromMilli != null) {
            myCalendar.setTimeInMillis(fromMilli);
        }

        final DatePickerDialog.OnDateSetListener date = (dView, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            listener.accept(myCalendar.getTimeInMillis());
        };

        // Replaces any earlier click handler, so each showVehicle call rebinds the field to a
        // fresh calendar.
        binding.footerBinding.transactionDate.setOnClickListener(v -> showDatePicker(date, myCalendar, listener, v));
    }

    /**
     * Keeps the two price fields in step. When newNoVatValue is -1, the inclusive value was typed:
     * it is converted through convertPrice, stored as the buying price value and written to the
     * excluding field. Otherwise the excluding value is stored and the inclusive field is filled
     * from its conversion. While the other field is being set, updatingPrice is true, so a
     * re-entrant call through that field's change handler does nothing; the flag is cleared at the
     * end in both cases.
     */
    private void updatePrice(double newNoVatValue, double newVatValue) {
        if (!updatingPrice) {
            // A vehicle without a buying price gets one with value -1 and the last tracked rate,
            // so convertPrice below has a rate to use.
            if (vehicle.getBuyingPrice() == null)
                vehicle.setBuyingPrice(new Price(-1d, this.vatRate));

            if (newNoVatValue != -1) {
                vehicle.getBuyingPrice().setValue(newNoVatValue);
                updatingPrice = true;
                BigDecimal inc = convertPrice(newNoVatValue, false);
                binding.footerBinding.priceIncludingVat.setPrice(inc.doubleValue());

            } else {
                BigDecimal exc = convertPrice(newVatValue, true);
                vehicle.getBuyingPrice().setValue(exc.doubleValue());
                updatingPrice = true;
                binding.footerBinding.priceExcludingVat.setPrice(exc.doubleValue());
            }
        }
        updatingPrice = false;
    }

    // entry points for the date and spinner listener classes
    public static void applyBuyingDate(BuyActivity activity, Long date) {
        // Forwards to setBuyingDate.
        activity.setBuyingDate(date);
    }

    public static void applyOrigin(BuyActivity activity, List contents, Integer position) {
        activity.selectOrigin(contents, position);
    }

    public static void applyVatRate(BuyActivity activity, List contents, Integer position) {
        activity.selectVatRate(contents, position);
    }

    public static Boolean isOriginSelected(BuyActivity activity, Object object) {
        return activity.matchesOrigin(object);
    }

    public static Boolean isVatRateSelected(BuyActivity activity, Object object) {
        return activity.matchesVatRate(object);
    }

    /**
     * Opens the customer screen and asks it to attach a customer. Request code 40 must match the
     * check in onActivityResult.
     */
    private void openCustomerPicker(final View view) {
        Intent intent = new Intent(this, CustomerActivity.class);
        intent.putExtra("customer.request.attach", true);
        startActivityForResult(intent, 40);
    }

    /**
     * Enabling sets a new, mutated drawable built from the done icon's constant state, so later
     * graying changes this copy rather than the shared resource state. Disabling grays the current
     * icon through ViewUtils.
     */
    private void setSaveEnabled(boolean enabled) {
        if (saveMenuItem != null) {
            if (enabled) {
                saveMenuItem.setEnabled(true);
                saveMenuItem.setIcon(AppCompatResources.getDrawable(this, R.drawable.ic_done).getConstantState().newDrawable().mutate());
            } else {
                saveMenuItem.setEnabled(false);
                Drawable drawable = ViewUtils.grayDrawable(saveMenuItem.getIcon());
                saveMenuItem.setIcon(drawable);
            }
        }
    }

    /**
     * Uses the buying price's own VAT rate. When isInclude is true the value goes through
     * PricingUtils.addVat, otherwise through removeVat, and the result is turned into a BigDecimal
     * by toBigDecimal. With no buying price the result is zero.
     */
    private BigDecimal convertPrice(final double priceToConvert, final boolean isInclude) {
        BigDecimal price = BigDecimal.ZERO;
        if (vehicle.getBuyingPrice() != null) {
            if (isInclude) {
                price = PricingUtils.toBigDecimal(PricingUtils.addVat(priceToConvert, vehicle.getBuyingPrice().getVatRate()));
            } else {
                price = PricingUtils.toBigDecimal(PricingUtils.removeVat(priceToConvert, vehicle.getBuyingPrice().getVatRate()));
            }
        }
        return price;
    }

    @Override
    public void loadActivity() {
        // The intent's vehicle only supplies the id and site that the presenter needs to fetch the
        // full record.
        final Vehicle v = getIntent().getParcelableExtra("vehicle.details");

        presenter.loadVehicle(v);
    }

    /**
     * Runs before the load with the intent's vehicle. It sets the site currency on the three money
     * fields and puts a TradeInVehicleFragment for that vehicle into the vehicle_detail container,
     * using the platform fragment manager.
     */
    private void bindVehicle(final Vehicle v) {
        binding.footerBinding.priceExcludingVat.setCurrencyCode(v.getSite().getCurrencyCode());
        binding.footerBinding.priceIncludingVat.setCurrencyCode(v.getSite().getCurrencyCode());
        binding.footerBinding.marginTransfer.setCurrencyCode(v.getSite().getCurrencyCode());

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        TradeInVehicleFragment fr = TradeInVehicleFragment.newInstance(v, false, false);

        ft.replace(R.id.vehicle_detail, fr);
        ft.commit();
    }

    /**
     * Compares by enum name because the vehicle stores its origin as a String.
     */
    private Boolean matchesOrigin(final Object object) {
        return ((Origin)object).name().equals(this.vehicle.getOrigin());
    }

    /**
     * Stores the picked entry's name on the vehicle; position indexes the same list the adapter
     * shows.
     */
    private void selectOrigin(List contents, Integer position) {
        this.vehicle.setOrigin(((Origin)contents.get(position)).name());
    }

    /**
     * The boxed rate is unboxed for an exact double comparison with the buying price's rate.
     * setupVatRateSpinner only starts the matching when a buying price with a rate of 0 or more
     * exists.
     */
    private Boolean matchesVatRate(final Object object) {
        Double v = (Double)((VATDto)object).getRate();

        return v == this.vehicle.getBuyingPrice().getVatRate();
    }

    /**
     * Always updates the tracked rate. With a buying price it also sets that price's rate and, if
     * the excluding field has text, reruns updatePrice from it so the inclusive field follows the
     * new rate.
     */
    private void selectVatRate(List contents, Integer position) {
        vatRate = (double)((VATDto)contents.get(position)).getRate();
        // Without a buying price the rate is kept for the price that updatePrice creates.
        if (vehicle.getBuyingPrice() == null) return;
        vehicle.getBuyingPrice().setVatRate(vatRate);
        String val = binding.footerBinding.priceExcludingVat.getPrice();
        if (TextUtils2.isNotEmpty(val))
            updatePrice(Double.valueOf(val), -1);
    }

    private void setBuyingDate(Long date) {
        // The load path shows this date with formatTimestamp, while a picked date is shown with
        // formatDate.
        vehicle.setBuyingDate(date);
        binding.footerBinding.transactionDate.setText(VehicleFormat.formatDate(date, Pvo2Application.getCurrentLocale()));
    }

    /**
     * Fills the spinner from Origin.values and preselects the vehicle's stored origin through
     * OriginSelectionHandler when one is set. OriginListener is attached last, after any
     * preselection.
     */
    public void setupOriginSpinner() {
        final List<Origin> origins = Origin.values(getApplicationContext(), true);

        ArrayAdapter<Origin> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_item_bold, origins);
        dataAdapter.setDropDownViewResource(R.layout.simple_dropdown_item);

        binding.footerBinding.originDestinationSpinner.setAdapter(dataAdapter);

        if (this.vehicle.getOrigin() != null) {
            ViewUtils.selectMatchingItem(binding.footerBinding.originDestinationSpinner, new OriginSelectionHandler(this));
        }

        ActionBinder.instance.onItemSelected(binding.footerBinding.originDestinationSpinner, new OriginListener(this, origins));
    }

    /**
     * WorkshopSteps.populateVatOptions works on the list before it reaches the adapter. A rate is
     * preselected only for a buying price whose rate is 0 or above, so a negative rate leaves the
     * spinner at its default position.
     */
    public void setupVatRateSpinner(List<VATDto> vats) {
        WorkshopSteps.populateVatOptions(vats, true, getApplicationContext());

        ArrayAdapter<VATDto> dataAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinner_item_bold, vats);
        dataAdapter.setDropDownViewResource(R.layout.simple_dropdown_item);

        binding.footerBinding.vatSpinner.setAdapter(dataAdapter);

        if (this.vehicle.getBuyingPrice() != null && this.vehicle.getBuyingPrice().getVatRate() >= 0) {
            ViewUtils.selectMatchingItem(binding.footerBinding.vatSpinner, new VatRateSelectionHandler(this));
        }

        ActionBinder.instance.onItemSelected(binding.footerBinding.vatSpinner, new VatRateListener(this, vats));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only the customer picker result is handled; a null customer leaves the seller
            // unchanged. A vatRate of -1 keeps the tracked rate, and the price loaded stays the
            // one Save compares the typed price with.
            if (requestCode == 40) {
                // The picker returns the chosen customer as a parcelable under the "customer" key.
                Customer customer = data.getParcelableExtra("customer");
                if (customer != null) {
                    vehicle.setCustomerSeller(customer);
                    Price loadedPrice = originalPrice;
                    showVehicle(vehicle, -1, null);
                    originalPrice = loadedPrice;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the next line already uses settings.
        Pvo2Application.instance.getRepository().injectBuy(this);
        settings.trackPageDisplay("stock_buy", "stock/buy", "stock");

        super.onCreate(savedInstanceState);

        binding = ScrollProgressBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.footerBinding.customerButton.setOnClickListener(this::openCustomerPicker);

        ActionBinder.ClickListenerHolder clickHolder = ActionBinder.instance;
        // Each money field's change handler writes into the vehicle; the two price handlers go
        // through updatePrice.
        clickHolder.onChange(binding.footerBinding.priceExcludingVat, this::applySellingPriceInput);
        clickHolder.onChange(binding.footerBinding.priceIncludingVat, this::applyVatPriceInput);
        clickHolder.onChange(binding.footerBinding.marginTransfer, this::applyMarginInput);

        // The shared footer layout also holds order and delivery dates, which this screen hides.
        binding.footerBinding.orderDateTitle.setVisibility(View.GONE);
        binding.footerBinding.orderDate.setVisibility(View.GONE);
        binding.footerBinding.deliveryDateTitle.setVisibility(View.GONE);
        binding.footerBinding.deliveryDate.setVisibility(View.GONE);


        // Without the vehicle extra nothing is bound and no load starts.
        final Vehicle bindable = getIntent().getParcelableExtra("vehicle.details");

        if(bindable != null) {
            bindVehicle(bindable);
            loadActivity();
        }
    }

    /**
     * Change handler for the excluding-VAT field. It mirrors applyVatPriceInput but passes the
     * value in the excluding slot, so updatePrice fills the inclusive field.
     */
    private void applySellingPriceInput() {
        String val = binding.footerBinding.priceExcludingVat.getPrice();

        if (TextUtils2.isNotEmpty(val)) {
            updatePrice(Double.valueOf(val), -1);
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }
    }

    /**
     * Writes the margin straight onto the vehicle; it has no VAT counterpart and skips
     * updatePrice.
     */
    private void applyMarginInput() {
        String val = binding.footerBinding.marginTransfer.getPrice();

        if (TextUtils2.isNotEmpty(val)) {
            vehicle.setMarginTransfer(Double.valueOf(val));
            setSaveEnabled(true);
        } else {
            setSaveEnabled(false);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.toolbar, menu);
        saveMenuItem = menu.findItem(R.id.fix_menu_toolbar_action_save);
        saveMenuItem.setVisible(true);
        // Save stays disabled until showVehicle or a non-empty field calls setSaveEnabled(true).
        setSaveEnabled(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the item keeps setSaveEnabled from touching the menu after destruction.
        saveMenuItem = null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // save
        if (id == R.id.fix_menu_toolbar_action_save) {
            // showVehicle hides this dialog once the update returns, and onLoadFinished hides it
            // on error.
            showProgressDialog(R.string.progress_saveVehicle);

            // Doubles are compared exactly. If the value or the rate differs from the snapshot,
            // savePrice stores the price first and then updates the vehicle. Otherwise, or with no
            // price at all, only the vehicle update runs.
            if (vehicle.getBuyingPrice() != null && (originalPrice.getValue() != vehicle.getBuyingPrice().getValue() ||
                    originalPrice.getVatRate() != vehicle.getBuyingPrice().getVatRate()))
                presenter.savePrice(vehicle);
            else
                presenter.updatePriceValue(vehicle);
        }
        return false;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
    }

    @Override
    public void onLoadFinished(boolean hasError) {
        hideProgressDialog();
        if (hasError)
            startLoadErrorActivity();
    }

    @Override
    protected BuyPresenter newPresenter() {
        // Built with the injected repository, so injection must have run first.
        return new BuyPresenter(this, dataSource);
    }

    @Override
    public void showVehicle(Vehicle v, double vatRate, List<VATDto> rates) {
        final boolean canSeePrices = settings.hasSiteRightForSite(v.getSite(), "VEHICLE.BUYINGPRICE.SHOW", "YES");
        hideProgressDialog();

        // we need to keep track of vatRate
        if (vatRate != -1)
            this.vatRate = vatRate;

        this.vehicle = v;

        if (this.vehicle.getBuyingDate() != null) {
            binding.footerBinding.transactionDate.setText(VehicleFormat.formatTimestamp(this.vehicle.getBuyingDate(), Pvo2Application.getCurrentLocale()));
        }

        // Rebound on each call so the picker starts at the current buying date; BuyInfoBinder
        // receives the chosen millis.
        setupDatePicker(this.vehicle.getBuyingDate(), new BuyInfoBinder(this));

        if (this.vehicle.getCustomerSeller() != null) {
            // Joins first and last name with one space only when both are present; with only a
            // last name, the result is just that name.
            String fullName = "";
            if (TextUtils2.isNotEmpty(this.vehicle.getCustomerSeller().getFirstName()))
                fullName = this.vehicle.getCustomerSeller().getFirstName();
            if (TextUtils2.isNotEmpty(this.vehicle.getCustomerSeller().getLastName())) {
                if (TextUtils2.isNotEmpty(fullName))
                    fullName += " ";
                fullName += this.vehicle.getCustomerSeller().getLastName();
            }
            binding.footerBinding.customerName.setText(fullName);
            binding.footerBinding.customerButton.setText(getString(R.string.change));
            binding.footerBinding.customerTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.customerName.setVisibility(View.VISIBLE);
        } else {
            binding.footerBinding.customerTitle.setVisibility(View.GONE);
            binding.footerBinding.customerName.setVisibility(View.GONE);
            binding.footerBinding.customerButton.setText(getString(R.string.add));
        }

        // An empty buyer label leaves whatever text the field already shows.
        if (TextUtils2.isNotEmpty(this.vehicle.getUserBuyerLabel()))
            binding.footerBinding.userName.setText(this.vehicle.getUserBuyerLabel());

        if(canSeePrices) {
            binding.footerBinding.priceTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.priceExcludingVat.setVisibility(View.VISIBLE);
            binding.footerBinding.priceIncludingVatTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.priceIncludingVat.setVisibility(View.VISIBLE);
            binding.footerBinding.vatTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.vatSpinner.setVisibility(View.VISIBLE);
            binding.footerBinding.marginTransferTitle.setVisibility(View.VISIBLE);
            binding.footerBinding.marginTransfer.setVisibility(View.VISIBLE);

            // save the buyingPrice to check for changes before save
            if (this.vehicle.getBuyingPrice() != null) {
                originalPrice =  new Price();
                originalPrice.setValue(this.vehicle.getBuyingPrice().getValue());
                originalPrice.setVatRate(this.vehicle.getBuyingPrice().getVatRate());
                double value = this.vehicle.getBuyingPrice().getValue();
                binding.footerBinding.priceExcludingVat.setPrice(Double.valueOf(PricingUtils.toBigDecimal(value).doubleValue()));
            }

            binding.footerBinding.marginTransfer.setPrice(Double.valueOf(PricingUtils.toBigDecimal(this.vehicle.getMarginTransfer()).doubleValue()));

            // Vehicles in CL or LI status keep price and rate read-only, while the margin field
            // stays editable.
            if (StockStatus.CL.name().equals(this.vehicle.getStatus()) || StockStatus.LI.name().equals(this.vehicle.getStatus())) {
                binding.footerBinding.priceExcludingVat.setEnabled(false);
                binding.footerBinding.priceIncludingVat.setEnabled(false);
                binding.footerBinding.vatSpinner.setEnabled(false);
            }

            // Without rates (after a customer pick) the spinner keeps the rates it shows.
            if (rates != null) setupVatRateSpinner(rates);
        } else {
            binding.footerBinding.priceTitle.setVisibility(View.GONE);
            binding.footerBinding.priceExcludingVat.setVisibility(View.GONE);
            binding.footerBinding.priceIncludingVatTitle.setVisibility(View.GONE);
            binding.footerBinding.priceIncludingVat.setVisibility(View.GONE);
            binding.footerBinding.vatTitle.setVisibility(View.GONE);
            binding.footerBinding.vatSpinner.setVisibility(View.GONE);
            binding.footerBinding.marginTransferTitle.setVisibility(View.GONE);
            binding.footerBinding.marginTransfer.setVisibility(View.GONE);
        }
        // The origin spinner, date focus and Save are set up whether or not prices are visible.
        setupOriginSpinner();
        binding.footerBinding.transactionDate.requestFocus();
        hideKeyboard();
        setSaveEnabled(true);

        // The form and content replace the progress bar only once data is shown.
        binding.progressBar.setVisibility(View.GONE);
        binding.footerBinding.saleForm.setVisibility(View.VISIBLE);
        binding.contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Neutral-button handler: it passes null to the date listener, which the set path never does.
     */
    private static void onDateCleared(Consumer<Long> listener, DialogInterface dialog, int which) {
        listener.accept(null);
    }

    /**
     * The dialog opens on the calendar's date. Days after the moment it opens can't be picked
     * because the max date is set to the current time.
     */
    private void showDatePicker(DatePickerDialog.OnDateSetListener date, Calendar myCalendar, Consumer<Long> listener, View v) {
        DatePickerDialog dialog = new DatePickerDialog(BuyActivity.this, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.edit_clear_date), (clearDialog, which) -> BuyActivity.onDateCleared(listener, clearDialog, which));
        dialog.show();
    }
}
