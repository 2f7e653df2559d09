/*
 * Resolves eight views of a LinearLayout section through SortSectionBinding.find and stores them
 * as typed fields: two buttons, then three pairs of value and count text views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.evvivex.pvo2mobility.R;

/**
 * Binds the reporting's average price section: the month / year buttons and, for the announce,
 * buying and selling prices, the average and its vehicle count.
 */
public final class FilterSectionBinding {
    private final LinearLayout rootView;
    public final Button averageVehiclePriceMonthButton;
    public final Button averageVehiclePriceYearButton;
    public final TextView announcePriceValue;
    public final TextView announcePriceCount;
    public final TextView buyingPriceValue;
    public final TextView buyingPriceCount;
    public final TextView sellingPriceValue;
    public final TextView sellingPriceCount;

    /**
     * Indexes follow the ids array in bind: 0 and 1 are the buttons, then value and count
     * alternate, so 2/3 are announce, 4/5 buying and 6/7 selling.
     */
    private FilterSectionBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        this.averageVehiclePriceMonthButton = (Button) v[0];
        this.averageVehiclePriceYearButton = (Button) v[1];
        this.announcePriceValue = (TextView) v[2];
        this.announcePriceCount = (TextView) v[3];
        this.buyingPriceValue = (TextView) v[4];
        this.buyingPriceCount = (TextView) v[5];
        this.sellingPriceValue = (TextView) v[6];
        this.sellingPriceCount = (TextView) v[7];
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FilterSectionBinding bind(View rootView) {
        // To add a view, append its id here and read the matching index in the constructor;
        // shifting an entry misassigns every later field or fails a cast.
        int[] ids = {R.id.average_price_month_button, R.id.average_price_year_button,
                R.id.announce_price_value, R.id.announce_price_count, R.id.buying_price_value,
                R.id.buying_price_count, R.id.selling_price_value, R.id.selling_price_count};
        // find throws on the first absent id before the constructor runs, so no partly bound
        // instance is ever created.
        return new FilterSectionBinding((LinearLayout) rootView, SortSectionBinding.find(rootView, ids));
    }
}
