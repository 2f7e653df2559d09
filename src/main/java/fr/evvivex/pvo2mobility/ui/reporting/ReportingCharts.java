/*
 * Chart helpers for the reporting screens, built on MPAndroidChart and reached through the single
 * Companion instance. The three style methods set the look of a chart: no-data text, hidden
 * description and legend placement, plus range names on x and percentages on y for the bar chart.
 * The bind methods turn reporting DTOs into entries. The pie bindings map string resource ids to
 * counts, drop zero counts, sort largest first and label each slice with its share. The bar
 * binding sums per-site age counts and plots each range as a fraction of the overall count, at the
 * x index its key has in ageLabels.
 */
package fr.evvivex.pvo2mobility.ui.reporting;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.EntryXComparator;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;

public abstract class ReportingCharts {
    /**
     * The order must match the x-axis labels in styleAgeChart. bindAgeDistributionChart places
     * each bar at the index of its key in this list, so a key missing from it gets no bar.
     */
    private static final List<String> ageLabels = CollectionsKt.listOf("-30", "30-60", "60-90", "90-120", "120-180", "180+");

    /**
     * Single Companion instance created here, since its constructor is private; the chart methods
     * are called on it.
     */
    public static final Companion companion = new Companion();

    /**
     * Returns the shared list itself; bindAgeDistributionChart uses it to turn a range key into an
     * x index.
     */
    public static final List<String> getAgeLabels() {
        return ageLabels;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Common style tune
         *
         * @param chart BarChart
         * @param context Context
         */
        public final void styleAgeChart(BarChart chart, Context context) {
            // Text and color shown while the chart has no data, for example before any bind call.
            chart.setNoDataText(context.getString(R.string.empty_chart));
            chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorDefaultActiveBadRed));
            chart.getDescription().setEnabled(false);
            chart.getLegend().setEnabled(false);
            chart.setDrawValueAboveBar(false);
            chart.setExtraBottomOffset(10F);
            XAxis xAxis = chart.getXAxis();
            // Turns an x value into its range name by casting it to an int index into a six-item
            // list built on each call: 0 is the first range and 5 the last. A value outside 0 to 5
            // makes get throw. The order must match ageLabels, since bar x values come from there.
            xAxis.setValueFormatter((value, axis) -> {
                return CollectionsKt.listOf(
                        context.getString(R.string.reporting_vehicle_age_zero_thirty),
                        context.getString(R.string.reporting_vehicle_age_thirty_sixty),
                        context.getString(R.string.reporting_vehicle_age_sixty_ninety),
                        context.getString(R.string.reporting_vehicle_age_ninety_one_twenty),
                        context.getString(R.string.reporting_vehicle_age_oneTwenty_oneEighty),
                        context.getString(R.string.reporting_vehicle_age_oneEighty_plus))
                        .get((int) value);
            });
            // A granularity of 1 keeps the label step at least one unit, so labels fall on whole
            // bar positions rather than fractions.
            xAxis.setGranularity(1F);
            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // The right axis draws neither grid nor labels; the left axis carries the scale.
            AxisBase rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setDrawLabels(false);
            AxisBase leftAxis = chart.getAxisLeft();
            // Y values are fractions, so the percent format multiplies by 100 and rounds to whole
            // percents: 0.254 shows as 25%, with locale-specific spacing and sign placement.
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMaximumFractionDigits(0);
            leftAxis.setValueFormatter((value, axis) -> {
                return percentFormat.format(value);
            });
        }

        /**
         * Common style tune
         *
         * @param chart PieChart
         * @param context Context
         */
        public final void stylePieChart(PieChart chart, Context context) {
            chart.setNoDataText(context.getString(R.string.empty_chart));
            chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorDefaultActiveBadRed));
            chart.getDescription().setEnabled(false);
            // Slice labels are not drawn on the pie itself. Each slice's text, which the bind
            // methods build with its percentage, appears in the vertical legend below.
            chart.setDrawEntryLabels(false);
            chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            chart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
            chart.getLegend().setTextSize(13F);
            chart.getLegend().setYOffset(30F);
            chart.setExtraBottomOffset(20F);
        }

        /**
         * Common style tune
         *
         * @param chart PieChart
         * @param context Context
         */
        public final void styleDonutChart(PieChart chart, Context context) {
            chart.setNoDataText(context.getString(R.string.empty_chart));
            chart.setNoDataTextColor(ContextCompat.getColor(context, R.color.colorDefaultActiveBadRed));
            chart.getDescription().setEnabled(false);
            chart.setDrawEntryLabels(false);
            chart.getLegend().setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            chart.getLegend().setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
            chart.getLegend().setOrientation(Legend.LegendOrientation.VERTICAL);
            chart.getLegend().setTextSize(13F);
            chart.getLegend().setYOffset(30F);
            chart.setExtraBottomOffset(20F);
            // Differs from stylePieChart only by this center text color, for charts whose center
            // shows text, such as the forecast count.
            chart.setCenterTextColor(ContextCompat.getColor(context, R.color.colorDefaultActiveBadRed));
        }

        /**
         * Populate forecast PieChart
         *
         * @param chart PieChart
         * @param context Context
         * @param res ReportingInputForecastDto
         */
        public final void bindForecastChart(PieChart chart, Context context, ReportingInputForecastDto res) {
            // Keys are string resource ids, used both as map keys and as slice names; values are
            // counts from the DTO. mapOf keeps this insertion order, which decides the order of
            // equal counts after sorting.
            Map map = MapsKt.mapOf(
                    TuplesKt.to( R.string.IN, res.getDirectPurchase()),
                    TuplesKt.to( R.string.IP, res.getPrivatePerson()),
                    TuplesKt.to( R.string.IR, res.getBuyback()),
                    TuplesKt.to( R.string.IM, res.getMake()),
                    TuplesKt.to( R.string.IU, res.getOther()),
                    TuplesKt.to( R.string.IX, res.getWithoutOrigin()));
            // Total of all counts, zeros included; it is the denominator of every slice
            // percentage.
            int total = 0;
            Iterator iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                total += ((Number) ((Map.Entry)iterator.next()).getValue()).intValue();
            }
            List entries = new ArrayList();
            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            // Exactly one decimal: 1 of 3 gives 0.3333, shown as 33.3% in an English locale.
            percentFormat.setMinimumFractionDigits(1);
            percentFormat.setMaximumFractionDigits(1);

            Iterable keys = (Iterable)map.keySet();
            Collection nonZeroKeys = new ArrayList();
            for (Object key : keys) {
                Integer amount = (Integer) map.get(((Number)key).intValue());
                // Zero counts are dropped, so they get neither a slice nor a legend line. If every
                // count is zero the list ends up empty, and the division by the zero total below
                // never runs.
                if (amount == null || amount != 0) {
                    nonZeroKeys.add(key);
                }
            }
            Iterable filteredKeys = (List)nonZeroKeys;
            // Largest amounts first
            for (Number num : (List<Number>) CollectionsKt.sortedWith((List)filteredKeys, (Comparator)(new Comparator() {
                public final int compare(Object a, Object b) {
                    return ComparisonsKt.compareValues((Integer) map.get(((Number)b).intValue()),  (Integer) map.get(((Number)a).intValue()));
                }
            })))  {
                int id = num.intValue();
                Object value = map.get(id);
                float count = ((Number)value).intValue();
                // Each label is the localized name, two spaces and the share: counts 6, 3 and 1
                // give a total of 10 and labels ending in 60.0%, 30.0% and 10.0%.
                PieEntry entry = new PieEntry(count, context.getString(id) + "  " + percentFormat.format(count / total));
                entries.add(entry);
            }

            PieData data;
            // An empty list leaves the chart without data, so it draws the no-data text from the
            // style method instead of an empty pie.
            if (entries.isEmpty()) {
                chart.setData(null);
            } else {
                PieDataSet dataSet = new PieDataSet(entries, "");
                // Colors from the resource array are applied in slice order, so the largest slice
                // takes the first color.
                int[] colors = context.getResources().getIntArray(R.array.my_pvo_array);
                dataSet.setColors(ArraysKt.toList(colors));
                dataSet.setDrawValues(false);
                data = new PieData(dataSet);
                chart.setData(data);
            }

            // The plural form is chosen by count and then filled in with the same count, for
            // example a singular form for 1 and a plural one for 5.
            String quantityString = context.getResources().getQuantityString(R.plurals.pvo_stock_grey_title, res.getCount());
            Object[] formatArgs = {res.getCount()};
            String centerText = String.format(quantityString, Arrays.copyOf(formatArgs, 1));
            chart.setCenterText(centerText);

            // Redraws at once, then animates the chart along y over 1400 ms.
            chart.invalidate();
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }

        /**
         * Populate age distribution BarChart and average age text
         *
         * @param chart BarChart
         * @param textAverage TextView
         * @param context Context
         * @param res ReportingAgeDistributionBySiteDto
         */
        public final void bindAgeDistributionChart(BarChart chart, TextView textAverage, Context context, ReportingAgeDistributionBySiteDto res) {
            // Works in two passes: first it sums the counts per age range across all sites, then
            // it turns each known range into one bar.
            List entries = new ArrayList();
            HashMap map = new HashMap();

            Map sitesDistribution = res.getSiteDistribution();
            ArrayList distributions = new ArrayList(sitesDistribution.size());
            Iterator siteIterator = sitesDistribution.entrySet().iterator();

            while(siteIterator.hasNext()) {
                Map.Entry siteEntry = (Map.Entry)siteIterator.next();
                // Each site's DTO gives a map from range key to count; which site a count came
                // from is not kept.
                distributions.add(((ReportingAgeDistributionDto) siteEntry.getValue()).getDistribution());
            }

            Iterator distributionIterator = ((Iterable)distributions).iterator();

            // Sum the per-site counts for each age range
            while(distributionIterator.hasNext()) {
                Iterator entryIterator = ((Set)((Map)distributionIterator.next()).entrySet()).iterator();
                while(entryIterator.hasNext()) {
                    Map.Entry ageEntry = (Map.Entry)entryIterator.next();
                    String age = (String)ageEntry.getKey();
                    int amount = ((Number)ageEntry.getValue()).intValue();
                    // Each range starts at zero so the addition below works the first time a range
                    // is seen. Example: site A {-30: 2, 180+: 1} and site B {-30: 3} give {-30: 5,
                    // 180+: 1}.
                    if (!map.containsKey(age)) {
                        map.put(age, 0);
                    }
                    Object current = map.get(age);
                    map.put(age, ((Number)current).intValue() + amount);
                }
            }

            Iterator totalIterator = ((Set)map.entrySet()).iterator();

            while(totalIterator.hasNext()) {
                Map.Entry totalEntry = (Map.Entry)totalIterator.next();
                String label = (String)totalEntry.getKey();
                int total = ((Number)totalEntry.getValue()).intValue();
                // The division is done in float, so a count of 0 gives Infinity, or NaN for 0 / 0,
                // rather than an exception. Entries are sorted by label order afterwards.
                int index = getAgeLabels().indexOf(label);
                if (index < 0) {
                    continue;
                }
                // Bar height is a fraction of the DTO's overall count, not of the summed ranges.
                // For example, 5 vehicles out of a count of 10 gives 0.5, which the left axis
                // shows as 50%. x is the range's index, 0 for -30.
                BarEntry barEntry = new BarEntry((float) index, (float) total / res.getCount());
                entries.add(barEntry);
            }
            // HashMap iteration order is unspecified, so entries are sorted by x before the data
            // set is built.
            Collections.sort(entries, new EntryXComparator());

            // Unlike the pie bindings, there is no empty check here: with no entries the chart
            // still gets a data set, one that has no bars.
            BarDataSet dataSet = new BarDataSet(entries, "");
            int[] colors = context.getResources().getIntArray(R.array.my_pvo_array);
            dataSet.setColors(ArraysKt.toList(colors));
            ArrayList dataSets = new ArrayList();
            dataSets.add(dataSet);
            BarData barData = new BarData(dataSets);

            BarData data = barData;

            // No values are drawn on the bars; the left axis shows the percentages.
            data.setDrawValues(false);
            chart.setData(data);
            chart.invalidate();
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

            // The DTO's average age fills the format argument of the localized string.
            textAverage.setText(context.getString(R.string.reporting_vehicle_age_average, res.getAvgAge()));
        }

        /**
         * Populate stock channel PieChart
         *
         * @param chart PieChart
         * @param context Context
         * @param res ReportingStockChannelDto
         */
        public final void bindStockChannelChart(PieChart chart, Context context, ReportingStockChannelDto res) {
            // Follows the same steps as bindForecastChart over nine sale channels. It sums all
            // counts, drops zeros, sorts largest first, labels each slice with its one-decimal
            // share and clears the data when nothing is left. No center text is set.
            int total = 0;

            Map map = MapsKt.mapOf(
                    TuplesKt.to( R.string.details_sale_type_private_person_channel, res.getPrivatePersonChannel()),
                    TuplesKt.to( R.string.details_sale_type_merchant_channel, res.getMerchantChannel()),
                    TuplesKt.to( R.string.details_sale_type_merchant_private_mixed_channel, res.getMerchantChannel_privatePersonChannel()),
                    TuplesKt.to( R.string.details_sale_type_bidding_private_mixed_channel, res.getBiddingChannel_privatePersonChannel()),
                    TuplesKt.to( R.string.details_sale_type_bidding_merchant_private_mixed_channel, res.getBiddingChannel_merchantChannel_privatePersonChannel()),
                    TuplesKt.to( R.string.details_sale_type_bidding_channel, res.getBiddingChannel()),
                    TuplesKt.to( R.string.details_sale_type_bidding_merchant_mixed_channel, res.getBiddingChannel_merchantChannel()),
                    TuplesKt.to( R.string.details_sale_type_destruction_channel, res.getDestructionChannel()),
                    TuplesKt.to( R.string.details_sale_type_no_channel, res.getWithoutChannel()));

            Iterator iterator = map.entrySet().iterator();
            while(iterator.hasNext()) {
                total += ((Number)((Map.Entry) iterator.next()).getValue()).intValue();
            }
            ArrayList entries = new ArrayList();

            NumberFormat percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMinimumFractionDigits(1);
            percentFormat.setMaximumFractionDigits(1);
            Iterable keys = (Iterable)map.keySet();
            Collection nonZeroKeys = new ArrayList();
            Iterator keyIterator = keys.iterator();
            while(keyIterator.hasNext()) {
                Object key = keyIterator.next();
                Integer amount = (Integer) map.get(((Number)key).intValue());
                if (amount == null || amount != 0) {
                    nonZeroKeys.add(key);
                }
            }

            Iterable filteredKeys = (List)nonZeroKeys;
            // Largest amounts first
            for (Number num : (List<Number>) CollectionsKt.sortedWith((List)filteredKeys, (Comparator)(new Comparator() {
                public final int compare(Object a, Object b) {
                    return ComparisonsKt.compareValues((Integer) map.get(((Number)b).intValue()),  (Integer) map.get(((Number)a).intValue()));
                }
            })))  {
                int id = num.intValue();
                Object value = map.get(id);
                float count = ((Number)value).intValue();
                // Example: counts of 2 and 2 in a total of 8 give two slices labeled 25.0% each,
                // in map order because the sort is stable.
                PieEntry entry = new PieEntry(count, context.getString(id) + "  " + percentFormat.format(count / total));
                entries.add(entry);
            }

            PieData data;
            // An empty list after filtering means every channel count was zero; the chart then
            // shows its no-data text.
            if (entries.isEmpty()) {
                chart.setData(null);
            } else {
                PieDataSet dataSet = new PieDataSet(entries, "");
                int[] colors = context.getResources().getIntArray(R.array.my_pvo_array);
                dataSet.setColors(ArraysKt.toList(colors));
                dataSet.setDrawValues(false);
                data = new PieData(dataSet);
                chart.setData(data);
            }
            chart.invalidate();
            chart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        }
    }
}
