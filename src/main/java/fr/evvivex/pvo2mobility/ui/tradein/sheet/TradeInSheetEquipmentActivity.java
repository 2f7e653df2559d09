/*
 * Hosts an equipment selection fragment for a trade-in vehicle and returns the user's edits to the
 * caller. onCreate injects the tracker and reads the vehicle from the intent. On first creation it
 * converts the vehicle with VehicleMapper into a VehicleEdit for a new EquipmentSelectionFragment;
 * after recreation it looks up the restored fragment in the same container. Of the
 * IdentificationListener callbacks only goToStep acts, putting the edit into the result and
 * finishing. Back presses go to the fragment through ScreenContract when one exists.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import android.app.Fragment;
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

import app.binding.FrameContainerBinding;
import contracts.IdentificationListener;
import contracts.ScreenContract;
import app.data.SessionManager;
import app.data.VehicleMapper;
import app.tradein.equipment.EquipmentSelectionFragment;

import java.util.List;

import javax.inject.Inject;

public class TradeInSheetEquipmentActivity extends BaseActivity implements IdentificationListener {

    @Inject
    SessionManager tracker;

    private Vehicle vehicle;

    /**
     * Kept so that back presses can be forwarded; after recreation it is found again by its
     * container id.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(FrameContainerBinding.inflate(getLayoutInflater()).getRoot());

        // Injection must come before the tracker call on the next line.
        Pvo2Application.instance.getRepository().injectTradeInSheetEquipment(this);
        tracker.trackPageDisplay("tradein_sheetequipment", "tradein/sheet", "tradein");
        setTitle(getString(2131886605));

        vehicle = getIntent().getParcelableExtra("vehicle.details");

        if (savedInstanceState == null) {
            showEquipmentFragment();
        } else {
            // The fragment manager has already re-added the fragment, so only the reference is
            // restored.
            currentFragment = getFragmentManager().findFragmentById(2131297802);
        }
    }

    private void showEquipmentFragment() {

        VehicleEdit edit = VehicleMapper.toVehicleEdit(vehicle);

        // If the mapper returns null, no fragment is added, currentFragment stays null, and back
        // presses fall back to the default behaviour.
        if (edit != null) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            currentFragment = EquipmentSelectionFragment.newInstance(edit, true);
            ft.add(2131297802, currentFragment);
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
    }

    @Override
    public void goToStep(IdentificationStep step, VehicleEdit edit, boolean back, List sites) {

        // The step, the back flag and the sites are ignored; the edit returns to the caller under
        // "vehicle.edit".
        Intent intent = new Intent();
        intent.putExtra("vehicle.edit", edit);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // The fragment must implement ScreenContract, or the cast fails.
        if (currentFragment != null) {

            ((ScreenContract) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
