/*
 * Hosts an accessories fragment for a trade-in vehicle and returns the user's edits to the caller.
 * onCreate injects the tracker and reads the vehicle from the intent. On first creation it
 * converts the vehicle with VehicleMapper into a VehicleEdit for a new AccessoriesFragment; after
 * recreation it looks up the restored fragment in the same container. The activity serves as the
 * fragment's IdentificationListener, but only goToStep acts, putting the edit into the result and
 * finishing. Back presses are handed to the fragment through ScreenContract.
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

import app.tradein.accessories.AccessoriesFragment;
import app.binding.FrameBinding;
import contracts.IdentificationListener;
import contracts.ScreenContract;
import app.data.SessionManager;
import app.data.VehicleMapper;

import java.util.List;

import javax.inject.Inject;

public class TradeInSheetAccessoriesActivity extends BaseActivity implements IdentificationListener {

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
        setContentView(FrameBinding.inflate(getLayoutInflater()).getRoot());

        // Injection must come before the tracker call on the next line.
        Pvo2Application.instance.getRepository().injectTradeInSheetAccessories(this);
        tracker.trackPageDisplay("tradein_sheetaccessories", "tradein/sheet", "tradein");
        setTitle(getString(2131886109));

        vehicle = getIntent().getParcelableExtra("vehicle.details");

        if (savedInstanceState == null) {
            showAccessoriesFragment();
        } else {
            // The fragment manager has already re-added the fragment, so only the reference is
            // restored.
            currentFragment = getFragmentManager().findFragmentById(2131297789);
        }
    }

    private void showAccessoriesFragment() {

        VehicleEdit edit = VehicleMapper.toVehicleEdit(vehicle);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        currentFragment = AccessoriesFragment.newInstance(edit, true);
        // Uses the same container id that onCreate uses for the lookup after recreation.
        ft.add(2131297789, currentFragment);
        ft.commit();
    }

    /**
     * The identification callbacks other than goToStep do nothing here.
     */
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
        final Intent intent = new Intent();
        intent.putExtra("vehicle.edit", edit);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // The fragment must implement ScreenContract, or the cast fails; the fragment decides how
        // going back proceeds.
        if (currentFragment != null) {

            ((ScreenContract) currentFragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
