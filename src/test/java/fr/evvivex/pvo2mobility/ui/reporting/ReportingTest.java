/*
 * Opens the reporting dashboard through the help screen's navigation drawer, then checks its
 * figures, charts and layout, the filter round trip, and the seller performance list.
 * openFromDrawer is the shared start: it triggers the drawer entry, builds the dashboard from the
 * Intent that entry started, and waits until the first summary figure is filled. The later screens
 * are built the same way, from the Intents the dashboard starts, and their results are fed back
 * through Robolectric's shadows.
 */
package fr.evvivex.pvo2mobility.ui.reporting;

import static fr.evvivex.pvo2mobility.ui.login.LoginTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import backend.StandInTestBase;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.core.MultiSelectSpinner;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.reporting.filter.ReportingFilterActivity;
import fr.evvivex.pvo2mobility.ui.reporting.seller.SellerPerfActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** The reporting, from the drawer, on the manager's sites (EVV_1..3) of the stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest extends StandInTestBase {

    public ReportingTest() {
        super("manager", "manager123");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The drawer's reporting entry opens the dashboard, which loads the figures. */
    private static ReportingActivity openFromDrawer() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        Menu menu = ((NavigationView) help.findViewById(R.id.navigationView)).getMenu();
        menu.performIdentifierAction(R.id.drawer_reporting, 0);
        // The inherited next helper returns the Intent the help screen started, so the dashboard
        // gets the same extras the app would give it.
        ReportingActivity activity = Robolectric.buildActivity(ReportingActivity.class, next(help, ReportingActivity.class)).setup().get();
        // The first summary text is empty until the figures arrive, so its being filled marks the
        // end of the load.
        await(() -> !text(activity, R.id.summaryFirstText).isEmpty());
        return activity;
    }

    @Test
    @Config(qualifiers = "w360dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDashboardShowsTheFigures() {
        ReportingActivity activity = openFromDrawer();
        // 4 vehicles in stock, 2 due within 30 days; the charts are drawn.
        assertEquals("4", text(activity, R.id.summaryFirstText));
        assertEquals("+ 2", text(activity, R.id.summaryThirdText));
        assertEquals(4, ((PieChart) activity.findViewById(R.id.chart)).getData().getEntryCount());
        assertNotNull(((PieChart) activity.findViewById(R.id.input_forecast_chart)).getData());
        // The average, 116, goes through the string resource, so only the value is checked and not
        // the wording.
        assertEquals(activity.getString(R.string.reporting_vehicle_age_average, 116), text(activity, R.id.chart_2_value_text));
        // On a 360 dp screen each of the six age labels fits in a seventh of the chart (six columns and the left axis).
        BarChart ages = activity.findViewById(R.id.bar_chart);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(ages.getXAxis().getTextSize());
        for (int x = 0; x < 6; x++) {
            String label = ages.getXAxis().getValueFormatter().getFormattedValue(x, ages.getXAxis());
            // Each label must be narrower than the chart's pixel width divided by 7; a label at or
            // over that fails, and its text becomes the assertion message.
            assertTrue(label, paint.measureText(label) < ages.getWidth() / 7f);
        }
        // Every label stands inside the chart.
        ages.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(ages.getWidth(), ages.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                // Paint.ascent() is negative, so y plus the ascent is the top of the glyphs; a
                // negative result means a label is cut off at the top of the bitmap.
                assertTrue(text, y + paint.ascent() >= 0);
            }
        });
        TextView month = activity.findViewById(R.id.month_perf).findViewById(R.id.current_label);
        // The expected value is the full month name, in the default locale, for today's date taken
        // in UTC; getMonthValue counts from 1, hence the minus one.
        assertEquals(new java.text.DateFormatSymbols().getMonths()[java.time.LocalDate.now(java.time.ZoneOffset.UTC).getMonthValue() - 1], month.getText().toString());
        // The figures are by month at first, and the month buttons show it.
        assertEquals(activity.getColor(R.color.textColorPrimaryInverse), ((TextView) activity.findViewById(R.id.input_forecast_month_button)).getCurrentTextColor());
        // The selected period is drawn in the inverse text colour, the other in the primary one.
        assertEquals(activity.getColor(R.color.textColorPrimary), ((TextView) activity.findViewById(R.id.input_forecast_year_button)).getCurrentTextColor());
    }

    @Test
    public void theFilterNarrowsTheDashboard() {
        ReportingActivity activity = openFromDrawer();
        // A RoboMenuItem carrying the filter id makes the screen act as if its toolbar action were
        // tapped; the request Intent is kept so the result can be returned against it.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        Intent request = next(activity, ReportingFilterActivity.class);

        // The user keeps only the site EVV_2, which holds one vehicle in stock, and saves.
        ReportingFilterActivity filter = Robolectric.buildActivity(ReportingFilterActivity.class, request).setup().get();
        MultiSelectSpinner sites = filter.findViewById(R.id.region_spinner);
        assertEquals(3, sites.getSelectedItems().size());
        sites.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A click toggles a row, so clicking each row except EVV_2 deselects the other two; the
        // loop covers exactly the three rows counted above.
        for (int i = 0; i < 3; i++) {
            if (!"EVV_2".equals(((FilterableItemWithLabel) dialog.getListView().getAdapter().getItem(i)).getId())) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Letting the main looper run for 300 ms lets work posted after the dialog's confirmation
        // finish before the save.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        filter.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        assertTrue(filter.isFinishing());

        // The filter's result Intent is delivered to the dashboard against the original request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // EVV_2 holds one vehicle in stock, so the first summary figure drops from 4 to 1 once the
        // dashboard reloads.
        await(() -> "1".equals(text(activity, R.id.summaryFirstText)));
    }

    @Test
    public void theSellersPerformanceListsTheSellers() {
        ReportingActivity activity = openFromDrawer();
        activity.findViewById(R.id.seller_perf_button).performClick();
        SellerPerfActivity sellers = Robolectric.buildActivity(SellerPerfActivity.class, next(activity, SellerPerfActivity.class)).setup().get();
        RecyclerView list = sellers.findViewById(R.id.item_list);
        // The date the figures are for stands above the rows.
        assertTrue(sellers.findViewById(R.id.item_empty_text).getBottom() <= list.getTop());
        // The two accounts that may take trade-ins on these sites, one row each.
        await(() -> list.getAdapter().getItemCount() == 2);
        // Measured and laid out by hand at 1000 by 2000 pixels, so the rows exist as children with
        // real bounds to compare.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        java.util.Set<String> names = new java.util.HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.summary_3_title_text);
            names.add(title.getText().toString());
            // The avatar leads the row, inside its edge.
            android.view.View avatar = list.getChildAt(i).findViewById(R.id.summary_3_icon_image);
            // A left edge above zero and a right edge before the title's left edge place the
            // avatar inside the row and ahead of the name.
            assertTrue(avatar.getLeft() > 0 && avatar.getRight() < title.getLeft());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Marc Lefèvre", "Sophie Marchand")), names);
    }
}
