/*
 * Looks up a bar chart and three text views under an already inflated view and holds them in final
 * fields, so callers reach them without repeated lookups. The private constructor leaves the
 * static bind method as the only way to build an instance. The lookups run in a fixed order and
 * stop at the first absent view, which becomes a NullPointerException naming that view's resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;

import androidx.viewbinding.ViewBindings;

public final class ChartBinding2 {
    private final ConstraintLayout rootView;

    public final BarChart barChart;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView footerText;

    private ChartBinding2(ConstraintLayout rootView, BarChart barChart, TextView titleText,
            TextView valueText, TextView footerText) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.titleText = titleText;
        this.valueText = valueText;
        this.footerText = footerText;
    }

    public static ChartBinding2 bind(View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // holding the id that failed. Falling through to the return means all four views were
        // found.
        missingId: {
            id = 2131296342;
            BarChart barChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = 2131296375;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131297716;
            TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = 2131297722;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of another type fails here with
            // ClassCastException even when every child was found.
            return new ChartBinding2((ConstraintLayout) rootView, barChart, titleText, valueText,
                    footerText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
