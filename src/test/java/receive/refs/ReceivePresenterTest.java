package receive.refs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.BackendStandIn;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveSession;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receive list as its presenter loads it from the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceivePresenterTest {

    private List content;
    private Filterable filters;
    private int total = -1;
    private boolean failed;

    private final ReceiveView view = new ReceiveView() {
        public void showClustersAndSites(List clusters, List sites) { }
        public void showContent(List list) { content = list; }
        public void showFilters(Filterable filterable) { filters = filterable; }
        public void showPagination(int total, int pageSize) { }
        public void showLoading(boolean loading) { failed = !loading; }
        public void showTotal(int count) { total = count; }
    };

    @After
    public void tearDown() {
        BackendStandIn.reset();
    }

    @Test
    public void listsTheVehiclesToReceiveWithTheirStatusesAndSites() {
        ReceivePresenter presenter = new ReceivePresenter(view, ReceiveSession.loggedIn().repository);
        ReceiveFilter filter = new ReceiveFilter();
        filter.setToReceiveNextDays(false);
        presenter.loadReceive(filter, 0);
        ReceiveSession.idleUntil(() -> total >= 0 || failed);

        assertFalse("the page failed to load", failed);
        List<String> plates = ((List<VehicleList>) content).stream().map(VehicleList::getPlateNumber).collect(Collectors.toList());
        assertTrue(plates.toString(), plates.contains("DA-145-MV"));
        assertFalse("a trade-in is not to receive", plates.contains("FA-908-QS"));
        assertEquals(plates.size(), total);
        assertTrue(filters.getStatuses().stream().anyMatch(status -> "PR".equals(status.getId())));
    }

    @Test
    public void aSearchKeepsOnlyTheMatchingVehicle() {
        ReceivePresenter presenter = new ReceivePresenter(view, ReceiveSession.loggedIn().repository);
        ReceiveFilter filter = new ReceiveFilter();
        filter.setToReceiveNextDays(false);
        filter.setTextCriterion("FL-552");
        presenter.loadReceive(filter, 0);
        ReceiveSession.idleUntil(() -> total >= 0 || failed);

        assertEquals(1, total);
        assertEquals("FL-552-CC", ((VehicleList) content.get(0)).getPlateNumber());
    }
}
