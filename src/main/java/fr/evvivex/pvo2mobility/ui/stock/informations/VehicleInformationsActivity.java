/*
 * Edits a stock vehicle's mileage, plate number, guaranteed-mileage flag, last MOT date, paint and
 * standard color, and hands back an "activity.refresh" result once saved. onCreate injects
 * dependencies, logs the page and asks the presenter for the vehicle named by the "vehicle.id"
 * extra. showVehicle stores that vehicle, fills the fields and starts the site and paint loads,
 * plus the warranty load when there are no paints. onColorsLoaded, showPaints and showWarranties
 * each count down pendingLoads, and the form replaces the progress bar when the count reaches
 * zero. Saving needs both the menu and the vehicle, then validates the form and sends a
 * VehicleEdit built from the fields and the stored vehicle.
 */
package fr.evvivex.pvo2mobility.ui.stock.informations;

import vehicleinfo.VehicleInformationsPresenter;
import vehicleinfo.VehicleInformationsView;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import app.binding.LinearProgressBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.util.ClickListenerHolder;
import app.util.DateHelper;
import app.util.MessageHelper;
import app.util.TextUtils2;
import app.util.VehicleFormat;
import app.util.ViewUtils;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Paint;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.Warranty;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;
import ui.tradein.vehicle.TradeInVehicleFragment;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import javax.inject.Inject;

public class VehicleInformationsActivity extends BaseActivityWithPresenter<VehicleInformationsPresenter> implements VehicleInformationsView {
    /**
     * Both injected fields are package-private so VehicleInformationsInjector can assign them; the
     * injectVehicleInformations call at the top of onCreate sets them.
     */
    @Inject
    DataRepository service;
    @Inject
    SessionManager tracker;

    private LinearProgressBinding binding;
    /**
     * Null until onCreateOptionsMenu runs, so showVehicle checks it before enabling save.
     */
    private MenuItem saveItem;
    /**
     * Null until showVehicle runs; the MOT picker writes its date into this object, and
     * buildVehicleEdit copies the id and that date from it.
     */
    private Vehicle vehicle;
    // Number of asynchronous loads still pending before the form is shown
    private int pendingLoads = 2;
    // The first selection callback of the standard color spinner is ignored
    private boolean initialized = false;

    /**
     * Checks every field before returning so that all errors are flagged at once. Mileage
     * separators are removed first, so text holding only separators counts as blank.
     */
    private boolean validateForm() {
        boolean error = false;
        if (TextUtils2.isBlank(binding.headerBinding.inputTwo.getText().toString().replaceAll("\\D", ""))) {
            error = true;
            binding.headerBinding.inputTwo.setError(this.getString(R.string.form_emptyField));
        }
        if (TextUtils2.isBlank(binding.headerBinding.inputThree.getText().toString())) {
            error = true;
            binding.headerBinding.inputThree.setError(this.getString(R.string.form_emptyField));
        }
        return !error;
    }

    /**
     * Expects validateForm to have passed and vehicle to be set; a digit string beyond int range
     * still makes Integer.parseInt throw NumberFormatException.
     */
    private VehicleEdit buildVehicleEdit() {
        VehicleEdit vehicleEdit = new VehicleEdit();
        vehicleEdit.setId(vehicle.getId());
        vehicleEdit.setPlateNumber(binding.headerBinding.inputThree.getText().toString());
        // Removes grouping separators before parsing, e.g. "12 345" or "12,345" becomes 12345.
        vehicleEdit.setMileage(Integer.parseInt(binding.headerBinding.inputTwo.getText().toString().replaceAll("\\D", "")));
        vehicleEdit.setGuaranteedMileage(binding.headerBinding.checkBox.isChecked());
        // The paint is only sent when it was changed
        if (vehicle.getPaintLabel() == null || binding.headerBinding.spinnerOne.getSelectedItem() != null && !vehicle.getPaintLabel().equals(((Paint) binding.headerBinding.spinnerOne.getSelectedItem()).getName())) {
            vehicleEdit.setPaint((Paint) binding.headerBinding.spinnerOne.getSelectedItem());
        }
        // May be the "" placeholder added by onColorsLoaded or by updateColorSpinner.
        vehicleEdit.setStandardColor((String) binding.headerBinding.spinnerTwo.getSelectedItem());
        // The date comes from the vehicle object, which the picker callbacks update, not from the
        // text in inputOne.
        vehicleEdit.setLastMOTDate(vehicle.getLastMOTDate());

        return vehicleEdit;
    }

    private boolean matchesColor(String color) {
        return color.equalsIgnoreCase(vehicle.getColor());
    }

    private Boolean matchesStandardColor(Object standardColor) {
        return ((String) standardColor).equalsIgnoreCase(vehicle.getStandardColor());
    }

    private Boolean matchesPaintLabel(Object paint) {
        return ((Paint) paint).getName().equalsIgnoreCase(vehicle.getPaintLabel());
    }

    private Boolean matchesWarranty(Object warranty) {
        return ((Warranty) warranty).getId().equals(vehicle.getWarranty().getId());
    }

    /**
     * Passes the picker's fields unchanged, with the month zero-based as DatePicker reports it, to
     * DateHelper.startOfDayMillis.
     */
    private void onMotDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        vehicle.setLastMOTDate(DateHelper.startOfDayMillis(year, monthOfYear, dayOfMonth));
        showMotDate(binding.headerBinding.inputOne, vehicle.getLastMOTDate());
    }

    private void onMotDateCleared(DialogInterface dialog, int which) {
        vehicle.setLastMOTDate(null);
        showMotDate(binding.headerBinding.inputOne, vehicle.getLastMOTDate());
    }

    /**
     * Runs on each paint selection and replaces the color spinner with one entry, the selected
     * paint's first color: colors [A, B] give [A], while no selection, null colors or an empty
     * list give [""].
     */
    private void updateColorSpinner() {
        Paint selected = ((Paint) binding.headerBinding.spinnerOne.getSelectedItem());
        String single = selected != null ? selected.getColors() != null ? selected.getColors().size() > 0 ? selected.getColors().get(0) : "" : "" : "";
        binding.headerBinding.spinnerTwo.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, Collections.singletonList(single)));
    }

    private void onStandardColorSelected() {
        if (initialized){
            binding.headerBinding.titleView.setText((String) binding.headerBinding.spinnerTwo.getSelectedItem());
        }else{
            initialized = true;
        }
    }

    /**
     * Opens on the stored MOT date as converted by DateHelper.toCalendar; a picked date goes to
     * onMotDateSet and the neutral button to onMotDateCleared.
     */
    private void showMotDatePicker(View view) {
        Calendar calendar = DateHelper.toCalendar(vehicle.getLastMOTDate());
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view1, year, monthOfYear, dayOfMonth) -> {
            onMotDateSet(view1, year, monthOfYear, dayOfMonth);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getResources().getString(R.string.button_clear), (dialog, which) -> {
            onMotDateCleared(dialog, which);
        });
        datePickerDialog.show();
    }

    private void showMotDate(EditText editText, Long date) {
        editText.setText(DateHelper.formatDate(date, "dd/MM/yyyy", Pvo2Application.getCurrentLocale()));
    }

    private void onLoadStepDone() {
        // With <=, callbacks beyond the count leave the form shown. Example: showPaints with an
        // empty list raises the count from 2 to 3 and requests warranties, so three callbacks are
        // then needed.
        if (--pendingLoads <= 0) {
            binding.scrollView.setVisibility(View.VISIBLE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected VehicleInformationsPresenter newPresenter() {
        return new VehicleInformationsPresenter(this, service);
    }

    @Override
    public void loadActivity() {
        presenter.loadVehicle(getIntent().getStringExtra("vehicle.id"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes first because the tracker call on the next line reads an injected field.
        Pvo2Application.instance.getRepository().injectVehicleInformations(this);
        tracker.trackPageDisplay("stock_informations", "stock/informations", "stock");
        super.onCreate(savedInstanceState);
        binding = LinearProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.headerBinding.inputOne.setOnClickListener(this::showMotDatePicker);
        ClickListenerHolder.Companion listeners = ClickListenerHolder.Companion;
        listeners.attach(binding.headerBinding.spinnerOne, this::updateColorSpinner);
        listeners.attach(binding.headerBinding.spinnerTwo, this::onStandardColorSelected);

        loadActivity();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        getMenuInflater().inflate(R.menu.vehicle, menu);

        saveItem = menu.findItem(R.id.vehicle_save_button);
        // Save stays visible but disabled and grayed until a vehicle is loaded; enableSave turns
        // it on.
        saveItem.setVisible(true);
        saveItem.setEnabled(false);
        saveItem.setIcon(ViewUtils.grayDrawable(saveItem.getIcon()));
        // The vehicle may have come before the menu.
        if (vehicle != null) {
            enableSave();
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vehicle_save_button) {
            // On failure nothing is sent; the failing fields keep their error marks and a toast
            // reports the missing fields.
            if (validateForm()) {
                showProgressDialog(R.string.progress_vehicle_saving_vehicle);
                presenter.saveVehicle(buildVehicleEdit());
            } else {
                MessageHelper.showToast(R.string.form_missingFieldsError);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadFailed(boolean showMessage) {
        // true leaves for the error screen; false shows the form again and closes any progress
        // dialog so editing can go on.
        if (showMessage) {
            startLoadErrorActivity();
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);
            hideProgressDialog();
        }
    }

    @Override
    public void onColorsLoaded(List<String> strings) {
        // With no standard color yet, a free color found in the list ignoring case is adopted,
        // e.g. "red" with ["Red", "Blue"] becomes the standard color and "Red" is then selected;
        // otherwise "" is prepended in place, so the list must accept add.
        if (TextUtils2.isBlank(vehicle.getStandardColor())){
            if(TextUtils2.isNotEmpty(vehicle.getColor()) && strings.stream().filter(this::matchesColor).findFirst().isPresent()){
                vehicle.setStandardColor(vehicle.getColor());
            }else{
                if(TextUtils2.isNotEmpty(vehicle.getColor())){
                    binding.headerBinding.firstRow.setVisibility(View.VISIBLE);
                }
                strings.add(0, "");
            }
        }
        binding.headerBinding.spinnerTwo.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, strings));
        if (!TextUtils2.isBlank(vehicle.getStandardColor())) {
            ViewUtils.selectMatchingItem(binding.headerBinding.spinnerTwo, this::matchesStandardColor);
        }
        onLoadStepDone();
    }

    @Override
    public void showVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        binding.headerBinding.spinnerThree.setEnabled(false);
        // Assumes the vehicle has a site.
        presenter.loadSite(this.vehicle.getSite().getSiteId());
        // Paints are requested only when the model has a period id; otherwise showPaints runs at
        // once with an empty list, which starts the warranty load instead.
        if (this.vehicle.getModel() != null && this.vehicle.getModel().getPeriodId() != null) {
            presenter.loadPaints(this.vehicle);
        } else {
            showPaints(Collections.emptyList());
        }
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.informations_subfragment_trade, TradeInVehicleFragment.newInstance(this.vehicle, false, false));
        transaction.commit();

        binding.headerBinding.inputThree.setText(VehicleFormat.plateNumberText(this.vehicle));
        binding.headerBinding.inputFour.setText(VehicleFormat.vinText(this.vehicle));
        binding.headerBinding.inputTwo.setText(VehicleFormat.mileageText(this.vehicle, Pvo2Application.getCurrentLocale()));
        binding.headerBinding.checkBox.setChecked(this.vehicle.getGuaranteedMileage() != null && this.vehicle.getGuaranteedMileage());
        showMotDate(binding.headerBinding.inputOne, this.vehicle.getLastMOTDate());
        if (saveItem != null) {
            enableSave();
        }
    }

    /**
     * Called from whichever of onCreateOptionsMenu and showVehicle runs second, and replaces the
     * grayed icon with the normal one.
     */
    private void enableSave() {
        saveItem.setEnabled(true);
        saveItem.setIcon(R.drawable.ic_save);
    }

    @Override
    public void showWarranties(List<Warranty> warranties) {
        // Prepends an empty placeholder with id -1 in place, so the list must accept add.
        warranties.add(0, new Warranty(-1, "", 0));
        binding.headerBinding.spinnerThree.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, warranties));
        if (vehicle.getWarranty() != null) {
            ViewUtils.selectMatchingItem(binding.headerBinding.spinnerThree, this::matchesWarranty);
        }
        onLoadStepDone();
    }

    @Override
    public void showPaints(List<Paint> paints) {
        if (paints.isEmpty()) {
            ++pendingLoads;
            presenter.loadWarranties(vehicle);
            // With no paints, the paint spinner is emptied and disabled and titleView shows the
            // vehicle's free color.
            binding.headerBinding.spinnerOne.setEnabled(false);
            binding.headerBinding.spinnerOne.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, Collections.emptyList()));
            binding.headerBinding.titleView.setText(vehicle.getColor());
        } else {
            // With paints, the color spinner is disabled; its single entry comes from
            // updateColorSpinner on paint selection.
            binding.headerBinding.spinnerTwo.setEnabled(false);
            if (TextUtils2.isBlank(vehicle.getPaintLabel())) {
                // A vehicle without a paint label gets an empty placeholder paint first, and
                // firstRow shows its free color when it has one.
                paints.add(0, new Paint(-1L, "", null));
                if(TextUtils2.isNotEmpty(vehicle.getColor())){
                    binding.headerBinding.firstRow.setVisibility(View.VISIBLE);
                    binding.headerBinding.titleView.setText(vehicle.getColor());
                }
            }
            binding.headerBinding.spinnerOne.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, paints));
            if (!TextUtils2.isBlank(vehicle.getPaintLabel())) {
                ViewUtils.selectMatchingItem(binding.headerBinding.spinnerOne, this::matchesPaintLabel);
            }
        }
        onLoadStepDone();
    }

    @Override
    public void onSaveSuccess() {
        hideProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("activity.refresh", true);
        setResult(RESULT_OK, intent);
        finish();
    }
}
