/*
 * Drives the receive sheet presenter through two steps against the inherited repository: saving a
 * vehicle's mileage, then validating its reception. An anonymous view records the saved vehicle,
 * the load error flag and the close result in fields. Each step waits on its own field or on the
 * error before asserting, so the validation only starts after the save has been reported.
 */
package fr.evvivex.pvo2mobility.ui.receive.sheet;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;

import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import presentation.ReceiveSheetView;

/** The receive sheet's presenter: the mileage saved, then the reception validated. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveSheetPresenterTest extends StandInTestBase {

    public ReceiveSheetPresenterTest() {
        super("manager", "manager123");
    }

    private Vehicle saved;
    /**
     * Boxed so each stays null until its callback runs, which is what the waits test for.
     */
    private Boolean closedWithRefresh;
    private Boolean error;

    private final ReceiveSheetView view = new ReceiveSheetView() {
        public void showVehicle(Vehicle vehicle) { }
        public void onVehicleLoaded(Vehicle vehicle, Boolean refreshNeeded) { }
        public void onVehicleInfoSaved(Vehicle vehicle, Boolean refreshNeeded) { saved = vehicle; }
        public void setSite(SiteDb site) { }
        public void showReferentials(List<ReclamationCostReferential> referentials) { }
        public void showReclamationTotal(Vehicle vehicle) { }
        public void openFreArgusFor(Vehicle updatedVehicle) { }
        public void onLoadResult(boolean unavailable) { error = unavailable; }
        public void closeWithResult(Boolean closeWithRefresh) { closedWithRefresh = closeWithRefresh; }
    };

    @Test
    public void theMileageIsSavedAndTheReceptionValidated() {
        ReceiveSheetPresenter presenter = new ReceiveSheetPresenter(view, repository);
        Vehicle vehicle = new Vehicle();
        vehicle.setId("1004");
        vehicle.setMileage(78450);
        presenter.saveMileage(vehicle);
        await(() -> saved != null || error != null);
        // If the wait ended on an error instead, saved is still null and this line throws before
        // the assertion.
        assertEquals(78450, saved.getMileage());

        presenter.validateReceive("1004");
        await(() -> closedWithRefresh != null || error != null);

        // TRUE means the presenter closed the sheet and asked its caller to refresh.
        assertEquals(Boolean.TRUE, closedWithRefresh);
    }
}
