package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The receive timeline's screen layout, inflated and bound the way the screen does it. */
@RunWith(RobolectricTestRunner.class)
public class ListScreenBindingTest {

    @Test
    public void inflateFindsEveryViewOfTheScreen() {
        LayoutInflater inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext());
        ListScreenBinding binding = ListScreenBinding.inflate(inflater);
        assertNotNull(binding.recyclerList);
        assertNotNull(binding.refreshLayout);
        assertNotNull(binding.retryButton);
        assertNotNull(binding.eleventhHeaderText);
        assertEquals(binding.getRoot(), binding.recyclerList.getRootView());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        try {
            ListScreenBinding.bind(new FrameLayout(ApplicationProvider.getApplicationContext()));
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith("Missing required view with ID: "));
        }
    }
}
