/*
 * Finds a pie chart and its title TextView under a root view and holds them with the root, cast to
 * ConstraintLayout; only the static bind can build an instance.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.PieChart;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class ChartBinding {
  private final ConstraintLayout rootView;

  public final PieChart chart;

  public final TextView titleText;

  private ChartBinding(ConstraintLayout rootView, PieChart chart, TextView titleText) {
    this.rootView = rootView;
    this.chart = chart;
    this.titleText = titleText;
  }

  /**
   * The chart is looked up before the title, so if both are absent the message names the chart's
   * ID. A root of any type other than ConstraintLayout fails the cast only after both lookups
   * succeed.
   */
  public static ChartBinding bind(View rootView) {
    // The first missing view leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.chart;
      PieChart chart = (PieChart) ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chart_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ChartBinding((ConstraintLayout) rootView, chart, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
