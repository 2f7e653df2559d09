/*
 * Runs the trade-in vehicle identification as a series of steps, showing one fragment per
 * IdentificationStep in the fragmentContent container. onCreate reads the vehicle, start step and
 * start flags from the intent and shows the first fragment; fragments then hand back data through
 * the listener setters and move on by calling goToStep, which picks the next step with
 * findNextStep and swaps the fragment with replaceFragment. The vehicle, versions, plate number
 * and VIN are held here and passed into each new fragment, and onVehicleSaved ends the flow.
 */
package fr.evvivex.pvo2mobility.ui.tradein.identification;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import app.tradein.accessories.AccessoriesFragment;

import app.binding.FrameBinding2;

import app.data.SessionManager;

import app.tradein.equipment.EquipmentSelectionFragment;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;

import java.util.List;



import contracts.IdentificationListener;
import contracts.ScreenContract;

import tradein.period.PeriodFragment;

import app.tradein.identification.IdentificationFragment;

import app.util.ListUtils;

import app.tradein.vehicle.VehicleIdentificationFragment;

import util.filter.VersionFilterFragment;

import javax.inject.Inject;



public class IdentificationActivity extends BaseActivity implements IdentificationListener {
    private Fragment currentFragment;
    /**
     * True when the intent carried an existing vehicle; onVehicleSaved then only returns a result
     * instead of opening the trade-in sheet.
     */
    private boolean editing;
    private boolean periodEnabled = true;
    private PlateNumberIdentification plateNumber;
    /**
     * When a fragment sets this, findNextStep steps over MAKE_MODEL in both directions.
     */
    private boolean skipMakeModel = false;
    private boolean startWithPlateNumber;
    /**
     * startWithVin makes the PLATE_NUMBER step show the VIN fragment instead of the plate one;
     * both start flags also decide where a back press leaves the activity.
     */
    private boolean startWithVin;
    private IdentificationStep step = IdentificationStep.MAKE_MODEL;
    @Inject
    SessionManager tracker;
    private VehicleEdit vehicle;
    private Integer versionIndex;
    private List versions;
    private VinIdentification vin;

    /**
     * Forward, the next index is taken, with MAKE_MODEL skipped when skipMakeModel is set and
     * ACCESSORIES skipped when ListUtils.isNullOrEmpty is true for the accessories list; for
     * example, forward from EQUIPMENT (4) with no accessories gives MORE_INFORMATION (6). Backward
     * from an index of 1 or less gives PLATE_NUMBER; otherwise the previous index is taken,
     * skipping MAKE_MODEL when flagged and PERIOD when periodEnabled is false, so backward from
     * VERSION (2) with skipMakeModel gives PLATE_NUMBER (0).
     */
    private IdentificationStep findNextStep(IdentificationStep currentStep, boolean forward, List accessories) {
        IdentificationStep nextStep;
        int index = currentStep.getIndex();
        IdentificationStep fallbackStep = IdentificationStep.PLATE_NUMBER;
        if (forward && index < IdentificationStep.values().length) {
            nextStep = IdentificationStep.fromIndex(index + 1);
            if (nextStep.equals(IdentificationStep.MAKE_MODEL) && this.skipMakeModel) {
                nextStep = IdentificationStep.fromIndex(index + 2);
            } else if (!nextStep.equals(IdentificationStep.ACCESSORIES)) {
                return nextStep;
            } else {
                if (!ListUtils.isNullOrEmpty(accessories)) {
                    return nextStep;
                }
                nextStep = IdentificationStep.fromIndex(index + 2);
            }
        } else if (forward || index <= 1) {
            return fallbackStep;
        } else {
            int previousIndex = index - 1;
            nextStep = IdentificationStep.fromIndex(previousIndex);
            if (nextStep.equals(IdentificationStep.MAKE_MODEL) && this.skipMakeModel) {
                previousIndex = index - 2;
                nextStep = IdentificationStep.fromIndex(previousIndex);
            }
            if (nextStep.equals(IdentificationStep.PERIOD) && !this.periodEnabled) {
                previousIndex--;
                nextStep = IdentificationStep.fromIndex(previousIndex);
            }
        }
        return nextStep;
    }

    private void replaceFragment(boolean forward) {
        setTitle(2131886836);
        BaseFragmentWithPresenter baseFragmentWithPresenter = null;

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // The period step is skipped when the vehicle already has a period
        if (this.step == IdentificationStep.PERIOD && this.vehicle.getPeriod() != null) {
            // Forward lands on EQUIPMENT and backward on VERSION, the two neighbours of PERIOD.
            this.step = forward ? IdentificationStep.EQUIPMENT : IdentificationStep.VERSION;
        }

        switch (this.step) {
            case PLATE_NUMBER:
                // With startWithVin the plate step shows the VIN identification fragment, which
                // receives the VIN instead of the plate number.
                if (this.startWithVin) {
                    baseFragmentWithPresenter = app.tradein2.VehicleIdentificationFragment.newInstance(this.vehicle, this.startWithPlateNumber, this.vin);
                } else {
                    baseFragmentWithPresenter = IdentificationFragment.newInstance(this.vehicle, this.startWithPlateNumber, this.plateNumber);
                }
                break;
            case MAKE_MODEL:
                baseFragmentWithPresenter = VehicleIdentificationFragment.newInstance(this.vehicle, this.startWithPlateNumber, this.plateNumber, this.vin);
                break;
            case VERSION:
                baseFragmentWithPresenter = VersionFilterFragment.newInstance(this.vehicle, this.versions, this.vin);
                break;
            case PERIOD:
                baseFragmentWithPresenter = PeriodFragment.newInstance(this.vehicle, this.versions);
                break;
            case EQUIPMENT:
                baseFragmentWithPresenter = EquipmentSelectionFragment.newInstance(this.vehicle, false);
                break;
            case ACCESSORIES:
                baseFragmentWithPresenter = AccessoriesFragment.newInstance(this.vehicle, false);
                break;
            case MORE_INFORMATION:
                baseFragmentWithPresenter = ui.tradein.identification.VehicleIdentificationFragment.newInstance(this.vehicle, false, this.startWithPlateNumber, true);
                break;
            default:
                baseFragmentWithPresenter = VehicleIdentificationFragment.newInstance(this.vehicle, this.startWithPlateNumber, this.plateNumber, this.vin);
                break;
        }
        // Kept so onBackPressed can hand the back press to the fragment on screen.
        this.currentFragment = baseFragmentWithPresenter;
        // Moving forward onto MAKE_MODEL gets no custom animation; going back plays the forward
        // animations mirrored.
        if (this.step != IdentificationStep.MAKE_MODEL && forward) {
            fragmentTransaction.setCustomAnimations(R.anim.anim_grow_push_in_left, R.anim.anim_shrink_push_out_left, R.anim.anim_grow_push_in_right, R.anim.anim_shrink_push_out_right);
        } else if (!forward) {
            fragmentTransaction.setCustomAnimations(R.anim.anim_grow_push_in_right, R.anim.anim_shrink_push_out_right, R.anim.anim_grow_push_in_left, R.anim.anim_shrink_push_out_left);
        }
        fragmentTransaction.replace(R.id.fragmentContent, baseFragmentWithPresenter);
        fragmentTransaction.commit();
    }

    @Override
    public void setSkipMakeModel(boolean skipMakeModel) {
        this.skipMakeModel = skipMakeModel;
    }

    @Override
    public void goToStep(IdentificationStep identificationStep, VehicleEdit vehicleEdit, boolean forward, List list) {
        this.vehicle = vehicleEdit;
        // The step passed in is the starting point; the stored step is computed from it, the
        // direction and the accessories list.
        this.step = findNextStep(identificationStep, forward, list);
        replaceFragment(forward);
    }

    @Override
    public void setVersions(List list, Integer num) {
        this.versions = list;
        this.versionIndex = num;
    }

    public Integer getVersionIndex() {
        return this.versionIndex;
    }

    @Override
    public void setPlateNumber(PlateNumberIdentification plateNumberIdentification) {
        this.plateNumber = plateNumberIdentification;
    }

    @Override
    public void onBackPressed() {
        // The activity's default back handling runs only when no fragment is shown or the user is
        // on the flow's first step: MAKE_MODEL when neither start flag is set, or PLATE_NUMBER
        // when either is; every other case goes to the fragment's onBackPressed.
        Fragment fragment = this.currentFragment;
        if (fragment != null) {
            IdentificationStep currentStep = this.step;
            if (currentStep != IdentificationStep.MAKE_MODEL || this.startWithPlateNumber || this.startWithVin) {
                if (currentStep != IdentificationStep.PLATE_NUMBER || (!this.startWithPlateNumber && !this.startWithVin)) {
                    ((ScreenContract) fragment).onBackPressed();
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection must come first because the next line uses the injected tracker.
        Pvo2Application.instance.getRepository().injectIdentification(this);
        this.tracker.trackPageDisplay("tradein_identification", "tradein/identification", "tradein");
        super.onCreate(bundle);
        setContentView(FrameBinding2.inflate(getLayoutInflater()).getRoot());
        // A passed vehicle means editing it; otherwise a new vehicle is created with the id from
        // tracker.getUserId() as its buyer.
        VehicleEdit vehicleEdit = (VehicleEdit) getIntent().getParcelableExtra("vehicle.details");
        if (vehicleEdit != null) {
            this.vehicle = vehicleEdit;
            this.editing = true;
        } else {
            this.vehicle = new VehicleEdit();
            this.vehicle.setUserBuyerId(this.tracker.getUserId());
        }
        // Without the extra the index defaults to 1, MAKE_MODEL; an index with no matching step
        // returns null and leaves the default step.
        IdentificationStep fromIndex = IdentificationStep.fromIndex(getIntent().getIntExtra("vehicle.ident.state", 1));
        if (fromIndex != null) {
            this.step = fromIndex;
        }
        this.startWithPlateNumber = getIntent().getBooleanExtra("vehicle.ident.platenumber", false);
        this.startWithVin = getIntent().getBooleanExtra("vehicle.ident.vin", false);
        // The start flags are read before this call because replaceFragment uses them to pick the
        // first fragment.
        replaceFragment(true);
    }

    @Override
    public void onVehicleSaved(String vehicleId) {
        // An edit just reports success to the caller; a new vehicle also opens its trade-in sheet
        // with a refresh flag, and the same intent is set as the result.
        if (this.editing) {
            setResult(RESULT_OK, new Intent());
        } else {
            Intent intent = new Intent(this, TradeInSheetActivity.class);
            intent.putExtra("vehicle.id", vehicleId);
            intent.putExtra("activity.refresh", true);
            setResult(RESULT_OK, intent);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void setVin(VinIdentification vinIdentification) {
        this.vin = vinIdentification;
    }
}
