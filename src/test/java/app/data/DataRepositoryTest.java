/*
 * Exercises DataRepository against the test backend that StandInTestBase starts and resets: one
 * login, and the first page of stock. Streams are read through await, which turns a repository
 * stream into its first value by idling Robolectric's main looper between polls. The login test
 * checks session tokens, preferences and the rights stored in the database; the stock test checks
 * the page's counts against each other.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendStandIn;
import backend.SeededRights;
import backend.StandInTestBase;

import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataRepository against the backend stand-in, as the application's component builds it. */
@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest extends StandInTestBase {

    /** Runs the main looper until the stream gives its first value, which it returns, or fails. */
    private static <T> T await(Observable<T> observable) throws Throwable {
        AtomicReference<T> value = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        observable.subscribe(value::set, error::set);
        // Runs at most 1000 rounds of idling the main looper and sleeping 10 ms, about ten
        // seconds, and ends as soon as a value or an error is set.
        for (int i = 0; i < 1000 && value.get() == null && error.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // An error is rethrown as is, so the test fails with the repository's own exception.
        if (error.get() != null) {
            throw error.get();
        }
        // Fails when the time ran out or the stream ended with no value.
        assertNotNull("no answer", value.get());
        return value.get();
    }

    @Test
    public void loginStoresTokensCredentialAndUserKeepingOnlyAllowedRights() throws Throwable {
        // Grants the seller an extra right on EVV_1 so the assertions can see the login drop it;
        // the backend reset before each test undoes it.
        SeededRights.grant("seller", "EVV_1", "STOCK.EXPORT");

        Optional<CredentialDb> login = await(repository.login("seller", "seller123"));

        assertEquals("seller", login.get().getLogin());
        assertNotNull(session.getToken());
        assertNotNull(session.getRefreshToken());
        assertTrue(session.isUserLoggedIn());
        assertEquals(1, session.getUserId());
        assertTrue(session.getBooleanPreference("TRADEIN.LIST"));
        assertFalse(session.getBooleanPreference("MOBILE.REPORTING"));
        CredentialDb stored = new CredentialDao(new SiteDao()).findCredential(1);
        assertEquals("Sophie Marchand", stored.getLabel());
        SiteCredentialDb site = stored.getSites().stream().filter(s -> s.getSiteId().equals("EVV_1")).findFirst().get();
        List<String> rights = site.getRights().stream().map(RightSiteDb::getName).collect(Collectors.toList());
        assertTrue(rights.contains("TRADEIN.ACTION.ADD"));
        assertTrue(rights.contains("CRM.LIST.SHOW"));
        // The granted right is gone and ten rights remain on that site.
        assertFalse(rights.contains("STOCK.EXPORT"));
        assertEquals(10, rights.size());
    }

    @Test
    public void stockListMapsThePageEnvelope() throws Throwable {
        // This class names no user, so the base logged no one in, and the test logs in the manager
        // itself.
        await(repository.login("manager", "manager123"));

        Pvo<VehicleList> page = await(repository.getStock(new StockFilter(), 0, 2, null));

        int total = page.getPageable().getTotal();
        assertTrue(total > 2);
        assertEquals(2, page.getContent().size());
        // Each vehicle counts once under its status and once under its schema site, so each facet
        // sums to the total.
        assertEquals(total, page.getFilterable().getStatuses().stream().mapToInt(FilterableItem::getCount).sum());
        assertEquals(total, page.getFilterable().getSchemaSites().stream().mapToInt(FilterableItem::getCount).sum());
        assertTrue(page.getMileage().getMin() <= page.getMileage().getMax());
        assertTrue(page.getSellingPrice().getMin() <= page.getSellingPrice().getMax());
        assertTrue(page.getFirstRegistrationYear().getMin() > 1990);
    }
}
