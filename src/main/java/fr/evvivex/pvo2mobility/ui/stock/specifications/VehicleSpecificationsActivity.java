package fr.evvivex.pvo2mobility.ui.stock.specifications;

import android.os.Bundle;
import android.view.View;

import app.binding.LinearFormBinding;
import app.data.DataRepository;
import app.data.SessionManager;
import app.util.VehicleFormat;

import io.reactivex.rxjava3.disposables.Disposable;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import java.util.Locale;
import javax.inject.Inject;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The technical specifications of the vehicle given by the "vehicle.id" extra, read only.
 */
public class VehicleSpecificationsActivity extends BaseActivity {

    @Inject
    DataRepository vehicleRepository;
    @Inject
    SessionManager analyticsTracker;

    private LinearFormBinding binding;
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Pvo2Application.instance.getRepository().injectVehicleSpecifications(this);
        analyticsTracker.trackPageDisplay("stock_specifications", "stock/specifications", "stock");
        super.onCreate(savedInstanceState);
        binding = LinearFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadActivity();
    }

    @Override
    public void loadActivity() {
        request = vehicleRepository.getVehicle(getIntent().getStringExtra("vehicle.id"), DataRepository.VIEW_VEHICLE_SPECIFICATIONS_SHEET)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::showVehicle, throwable -> startLoadErrorActivity());
    }

    private void showVehicle(Vehicle vehicle) {
        Locale locale = Pvo2Application.getCurrentLocale();
        binding.firstLabel.setText(VehicleFormat.makeAndSubmodelText(vehicle));
        binding.secondLabel.setText(VehicleFormat.versionText(vehicle));
        binding.thirdLabel.setText(getString(R.string.specification_body, VehicleFormat.bodyTypeAndVolumeText(vehicle)));
        binding.fourthLabel.setText(getString(R.string.specification_category, VehicleFormat.categoryText(vehicle, this)));
        binding.fifthLabel.setText(getString(R.string.specification_energy, VehicleFormat.energyText(vehicle, this)));
        binding.sixthLabel.setText(getString(R.string.specification_gearbox, VehicleFormat.getGearBoxLabel(vehicle, this)));
        binding.seventhLabel.setText(getString(R.string.specification_fiscal_horsepower, VehicleFormat.fiscalHorsepowerText(vehicle, this, locale)));
        binding.eighthLabel.setText(getString(R.string.specification_max_power, VehicleFormat.maxPowerText(vehicle, this, locale)));
        binding.ninthLabel.setText(getString(R.string.specification_doors, VehicleFormat.numberOfDoorsText(vehicle, this, locale)));
        binding.tenthLabel.setText(getString(R.string.specification_seats, VehicleFormat.numberOfSeatsText(vehicle, this, locale)));
        binding.eleventhLabel.setText(getString(R.string.specification_gears, VehicleFormat.numberOfGearsText(vehicle, this, locale)));
        binding.twelfthLabel.setText(getString(R.string.specification_co2, VehicleFormat.co2EmissionText(vehicle, this, locale)));
        binding.thirteenthLabel.setText(getString(R.string.specification_combined_consumption, VehicleFormat.combinedConsumptionText(vehicle, this, locale)));
        binding.fourteenthLabel.setText(getString(R.string.specification_urban_consumption, VehicleFormat.urbanConsumptionText(vehicle, this, locale)));
        binding.fifteenthLabel.setText(getString(R.string.specification_extra_urban_consumption, VehicleFormat.extraUrbanConsumptionText(vehicle, this, locale)));
        binding.sixteenthLabel.setText(getString(R.string.specification_fuel_tank, VehicleFormat.fuelTankCapacityText(vehicle, this, locale)));
        binding.seventeenthLabel.setText(getString(R.string.specification_length, VehicleFormat.lengthText(vehicle, this, locale)));
        binding.eighteenthLabel.setText(getString(R.string.specification_width, VehicleFormat.widthText(vehicle, this, locale)));
        binding.nineteenthLabel.setText(getString(R.string.specification_height, VehicleFormat.heightText(vehicle, this, locale)));
        binding.twentiethLabel.setText(getString(R.string.specification_kerb_weight, VehicleFormat.kerbWeightText(vehicle, this, locale)));
        binding.twentyFirstLabel.setText(getString(R.string.specification_gross_weight, VehicleFormat.grossWeightText(vehicle, this, locale)));
        binding.twentySecondLabel.setText(getString(R.string.specification_load_capacity, VehicleFormat.loadCapacityText(vehicle, this, locale)));
        binding.progressBar.setVisibility(View.GONE);
        binding.contentScroll.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
