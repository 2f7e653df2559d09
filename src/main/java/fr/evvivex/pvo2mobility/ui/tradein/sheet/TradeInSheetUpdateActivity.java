/*
 * Hosts a VehicleIdentificationFragment to edit an existing trade-in vehicle, and returns the
 * saved vehicle's id. onCreate injects the tracker and reads the vehicle and a receive-mode flag
 * from the intent. On first creation only, it adds the fragment built from VehicleMapper's
 * VehicleEdit. Of the IdentificationListener callbacks only onVehicleSaved acts: it returns the id
 * under "vehicle.id" and finishes.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationStep;

import app.binding.PlaceholderBinding;
import contracts.IdentificationListener;
import app.data.SessionManager;
import app.data.VehicleMapper;
import ui.tradein.identification.VehicleIdentificationFragment;

import java.util.List;

import javax.inject.Inject;

public class TradeInSheetUpdateActivity extends BaseActivity implements IdentificationListener {

    @Inject
    SessionManager tracker;

    private Vehicle vehicle;
    /**
     * Read from the "mode.receive" extra and false when the extra is absent; it is passed negated
     * as the fragment's last argument.
     */
    private boolean receiveMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(PlaceholderBinding.inflate(getLayoutInflater()).getRoot());

        // Injection must come before the tracker call on the next line.
        Pvo2Application.instance.getRepository().injectTradeInSheetUpdate(this);
        tracker.trackPageDisplay("tradein_sheetupdate", "tradein/sheet", "tradein");
        setTitle(2131886836);

        Intent intent = getIntent();
        vehicle = intent.getParcelableExtra("vehicle.details");
        receiveMode = intent.getBooleanExtra("mode.receive", false);

        // After recreation the fragment manager restores the fragment, so it is added only once.
        if (savedInstanceState == null) {
            showUpdateFragment();
        }
    }

    private void showUpdateFragment() {

        VehicleEdit edit = VehicleMapper.toVehicleEdit(vehicle);

        // A null edit leaves the container empty.
        if (edit != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            VehicleIdentificationFragment fragment = VehicleIdentificationFragment.newInstance(edit,
                    true,
                    false,
                    !receiveMode);
            ft.add(2131297847, fragment);
            ft.commit();
        }
    }

    @Override
    public void setPlateNumber(PlateNumberIdentification identification) {
    }

    @Override
    public void setVin(VinIdentification identification) {
    }

    @Override
    public void setVersions(List list, Integer totalElements) {
    }

    @Override
    public void setSkipMakeModel(boolean busy) {
    }

    @Override
    public void onVehicleSaved(String id) {

        Intent updateIntent = new Intent();
        updateIntent.putExtra("vehicle.id", id);
        setResult(RESULT_OK, updateIntent);
        finish();
    }

    /**
     * Step changes are ignored; this screen finishes only through onVehicleSaved.
     */
    @Override
    public void goToStep(IdentificationStep step, VehicleEdit edit, boolean back, List sites) {
    }
}
