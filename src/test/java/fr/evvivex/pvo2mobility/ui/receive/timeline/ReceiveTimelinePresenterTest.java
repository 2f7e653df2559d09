package fr.evvivex.pvo2mobility.ui.receive.timeline;

import static org.junit.Assert.assertEquals;

import android.view.View;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveSession;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import receivetimeline.ReceiveTimelineView;

/** A vehicle's receive timeline: loaded, then its expertise copied to start the counter-expertise. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveTimelinePresenterTest {

    private Vehicle shown;
    private String sheetOpened;
    private Boolean error;

    private final ReceiveTimelineView view = new ReceiveTimelineView() {
        public void showVehicle(Vehicle vehicle) { shown = vehicle; }
        public void setSite(SiteDb siteDb) { }
        public void onLoadResult(boolean failed) { error = failed; }
        public void startReceiveSheet(String vehicleId) { sheetOpened = vehicleId; }
        public void startEditableReceiveSheet(View view, String vehicleId) { }
        public void openReadOnlyReceiveSheet(View view, String vehicleId) { }
        public void openTradeInSheet(View view, String vehicleId) { }
        public void openShareSheet(View view, String vehicleId) { }
        public void notifyItemChanged(Integer position) { }
    };

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void copyingTheExpertiseOpensTheReceiveSheet() {
        ReceiveSession session = ReceiveSession.loggedIn();
        ReclamationCost estimate = new ReclamationCost();
        estimate.setLabel("Jante arriere");
        estimate.setCost(180.0);
        estimate.setOrigin("FREARGUS");
        estimate.setTireReclamationCost(Boolean.FALSE);
        AtomicReference<Object> saved = new AtomicReference<>();
        session.repository.saveReclamationCost("1005", estimate, ReclamationCostType.ESTIMATED, "sheetReceive").subscribe(saved::set, saved::set);
        ReceiveSession.idleUntil(() -> saved.get() != null);

        ReceiveTimelinePresenter presenter = new ReceiveTimelinePresenter(view, session.repository);
        presenter.loadVehicle("1005");
        ReceiveSession.idleUntil(() -> shown != null || error != null);
        assertEquals("FL-552-CC", shown.getPlateNumber());

        presenter.copyToFre(shown);
        ReceiveSession.idleUntil(() -> sheetOpened != null || error != null);

        assertEquals("1005", sheetOpened);
        shown = null;
        presenter.loadVehicle("1005");
        ReceiveSession.idleUntil(() -> shown != null);
        assertEquals(1, shown.getReclamationCostQuotation().size());
        assertEquals(180.0, shown.getReclamationCostQuotation().get(0).getCost(), 0.0);
    }
}
