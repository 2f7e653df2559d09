package fr.evvivex.pvo2mobility.ui.stock.stockinformations;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import app.binding.FormBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.util.DateHelper;
import app.util.VehicleFormat;
import app.util.ViewUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.Classification;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import java.util.Calendar;
import java.util.Objects;
import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Edits the stock information of the vehicle given by "vehicle.id": zone, classification and entry
 * date; place and entry number are shown. Saving returns "activity.refresh".
 * In the form layout: name = zone, email = entry date, phone = place, note = entry number.
 */
public class VehicleStockInformationsActivity extends BaseActivity {

    @Inject
    DataRepository vehicleRepository;
    @Inject
    SessionManager analyticsTracker;

    private FormBinding binding;
    private Vehicle vehicle;
    private Long entryDate;
    private final CompositeDisposable requests = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectVehicleStockInformations(this);
        analyticsTracker.trackPageDisplay("stock_stockinformations", "stock/stockinformations", "stock");
        super.onCreate(savedInstanceState);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.nameInput.setHint(R.string.stock_information_zone);
        binding.emailInput.setHint(R.string.stock_information_entry_date);
        binding.emailInput.setFocusable(false);
        binding.emailInput.setOnClickListener(this::showEntryDatePicker);
        binding.phoneInput.setEnabled(false);
        binding.noteInput.setEnabled(false);
        binding.spinner.setAdapter(new ArrayAdapter<>(this, R.layout.vehicle_information_spinner, Classification.values(this, true)));
        loadActivity();
    }

    @Override
    public void loadActivity() {
        requests.add(vehicleRepository.getVehicle(getIntent().getStringExtra("vehicle.id"), DataRepository.VIEW_STOCK_INFORMATIONS_SHEET)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showVehicle, throwable -> startLoadErrorActivity()));
    }

    private void showVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
        entryDate = vehicle.getEntryDate();
        binding.nameInput.setText(VehicleFormat.zoneText(vehicle));
        binding.emailInput.setText(VehicleFormat.entryDateText(vehicle, Pvo2Application.getCurrentLocale()));
        binding.phoneInput.setText(getString(R.string.stock_information_place, VehicleFormat.placeLabelText(vehicle)));
        binding.noteInput.setText(getString(R.string.stock_information_entry_number, VehicleFormat.entryNumberText(vehicle)));
        ViewUtils.selectMatchingItem(binding.spinner, item -> ((Classification) item).name().equals(vehicle.getClassification()));
        binding.progress.setVisibility(View.GONE);
    }

    private void showEntryDatePicker(View view) {
        Calendar calendar = DateHelper.toCalendar(entryDate);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            entryDate = DateHelper.startOfDayMillis(year, month, day);
            binding.emailInput.setText(VehicleFormat.formatDate(entryDate, Pvo2Application.getCurrentLocale()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.vehicle, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.vehicle_save_button && vehicle != null) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves zone, place and classification, then the entry date when it changed.
     */
    private void save() {
        VehicleEdit vehicleEdit = new VehicleEdit();
        vehicleEdit.setId(vehicle.getId());
        vehicleEdit.setZone(binding.nameInput.getText().toString());
        vehicleEdit.setPlace(vehicle.getPlace());
        Classification classification = (Classification) binding.spinner.getSelectedItem();
        vehicleEdit.setClassification(classification == null || classification == Classification.EMPTY ? null : classification.name());
        requests.add(vehicleRepository.saveVehicleStockInformations(vehicleEdit)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> onInformationsSaved(), throwable -> startLoadErrorActivity()));
    }

    private void onInformationsSaved() {
        if (Objects.equals(entryDate, vehicle.getEntryDate())) {
            onSaved();
        } else {
            requests.add(vehicleRepository.saveVehicleEntryDate(vehicle.getId(), entryDate, DataRepository.VIEW_STOCK_INFORMATIONS_SHEET)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> onSaved(), throwable -> startLoadErrorActivity()));
        }
    }

    private void onSaved() {
        Intent intent = new Intent();
        intent.putExtra("activity.refresh", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        requests.dispose();
        super.onDestroy();
    }
}
