/*
 * Binds a section holding a PieChart and two buttons. It also hosts the package-private find
 * helper, which EmptyStateBinding and FilterSectionBinding use for their own lookups.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;

import fr.evvivex.pvo2mobility.R;

/**
 * Binds the reporting's input forecast section: its donut chart and the month / year buttons.
 */
public final class SortSectionBinding {
    private final LinearLayout rootView;
    public final PieChart inputForecastChart;
    public final Button inputForecastMonthButton;
    public final Button inputForecastYearButton;

    /**
     * v comes from find in the id order of bind: the chart, then the month button, then the year
     * button.
     */
    private SortSectionBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.inputForecastChart = (PieChart) v[0];
        this.inputForecastMonthButton = (Button) v[1];
        this.inputForecastYearButton = (Button) v[2];
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SortSectionBinding bind(View rootView) {
        int[] ids = {R.id.input_forecast_chart, R.id.input_forecast_month_button, R.id.input_forecast_year_button};
        return new SortSectionBinding((LinearLayout) rootView, find(rootView, ids));
    }

    /**
     * Looks up each id under rootView; the first one missing is reported by its resource name.
     */
    static View[] find(View rootView, int[] ids) {
        // One slot per id, filled in the same order, so callers index the result by the position
        // of the id they passed.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the numeric id into its package:type/entry name for the
                // message; an empty ids array returns an empty array without touching resources.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return views;
    }
}
