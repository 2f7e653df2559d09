/*
 * Builds one StockFilter by hand, checks the ids it derives from its items, and checks what
 * survives a write to and a read from a Parcel.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The stock list's default filter: the sites it sends and its trip through an Intent's Parcel. */
@RunWith(RobolectricTestRunner.class)
public class StockFilterTest {

    /**
     * One site, one cluster whose id packs two site ids each followed by ';', and one label of
     * each kind.
     */
    private static StockFilter filter() {
        StockFilter filter = new StockFilter();
        filter.getSites().add(new FilterableItemWithLabel("s1", "Site 1"));
        filter.getClusters().add(new FilterableItemWithLabel("s2;s3;", "North"));
        filter.getLabels().add(new FilterableItemWithLabel("GROUP_12", "Group"));
        filter.getLabels().add(new FilterableItemWithLabel("MANUFACTURER_7", "Maker"));
        return filter;
    }

    @Test
    public void clusterSitesJoinTheChosenSitesAndLabelsSplitByKind() {
        StockFilter filter = filter();
        // Site s1 plus cluster "s2;s3;" gives s1, s2, s3 in that order, and the trailing ';' adds
        // no empty id.
        assertEquals(Arrays.asList("s1", "s2", "s3"), filter.getSiteIds());
        // The prefix goes: GROUP_12 yields "12" and MANUFACTURER_7 yields "7", each only in its
        // own list.
        assertEquals(Arrays.asList("12"), filter.getGroupLabelsIds());
        assertEquals(Arrays.asList("7"), filter.getManufacturerLabelIds());
    }

    @Test
    public void parcelRoundTripKeepsItemsAndUnsetBounds() {
        StockFilter filter = filter();
        filter.setMileageMax(50000);
        Parcel parcel = Parcel.obtain();
        filter.writeToParcel(parcel, 0);
        // Rewinds so createFromParcel reads from the start, not past the written data.
        parcel.setDataPosition(0);
        StockFilter back = StockFilter.CREATOR.createFromParcel(parcel);
        assertEquals(filter.getSiteIds(), back.getSiteIds());
        assertEquals("North", back.getClusters().get(0).getLabel());
        assertEquals(Integer.valueOf(50000), back.getMileageMax());
        assertNull(back.getMileageMin());
    }
}
