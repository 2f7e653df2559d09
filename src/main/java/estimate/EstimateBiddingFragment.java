/*
 * Builds its view in code, from the arguments newInstance stores. The result is a vertical
 * LinearLayout with one two_text_view row for each value that is not empty, in a fixed order. The
 * status is shown through BiddingStatus. Dates and prices are formatted in the app's current
 * locale, and the price uses the currency code passed in.
 */
package estimate;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PricingUtils;
import app.util.TextUtils2;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.BiddingStatus;
import fr.evvivex.pvo2mobility.data.app.model.LastEstimateBidding;

import java.util.Locale;

/**
 * The last estimate an auction house gave for a vehicle, one row per part: house, date, price in
 * the site's currency, status, comment and error. A missing date or price (-1) or text leaves its
 * row out; without an estimate a single line says there is none.
 */
public class EstimateBiddingFragment extends Fragment {

    public static EstimateBiddingFragment newInstance(LastEstimateBidding estimate, String currencyCode) {
        EstimateBiddingFragment fragment = new EstimateBiddingFragment();
        Bundle args = new Bundle();
        // The keys are read back in onCreateView. A Parcelable estimate lets the arguments survive
        // fragment re-creation.
        args.putParcelable("params.estimate", estimate);
        args.putString("params.currencyCode", currencyCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout rows = new LinearLayout(getActivity());
        rows.setOrientation(LinearLayout.VERTICAL);
        // This relies on arguments set by newInstance; a fragment built any other way has null
        // arguments here.
        LastEstimateBidding estimate = getArguments().getParcelable("params.estimate");
        if (estimate == null) {
            TextView none = new TextView(getActivity());
            none.setText(R.string.estimate_bidding_none);
            rows.addView(none);
            return rows;
        }
        Locale locale = Pvo2Application.getCurrentLocale();
        // With no status code there is no lookup, and the status row is left out. Otherwise the
        // row shows the BiddingStatus label, or the raw code when get gives null.
        BiddingStatus status = estimate.getStatus() != null ? BiddingStatus.Companion.get(estimate.getStatus(), getActivity()) : null;
        addRow(inflater, rows, R.string.estimate_bidding_ovv, estimate.getOvv());
        // -1 marks an unknown date. It becomes null, and addRow then drops the row, so a date of
        // -1 shows no date row.
        addRow(inflater, rows, R.string.estimate_bidding_date, estimate.getDate() != -1L ? VehicleFormat.formatDate(estimate.getDate(), locale) : null);
        // Same rule for the price: -1 gives null and no price row. Any other amount is formatted
        // in the currency code stored by newInstance.
        addRow(inflater, rows, R.string.estimate_bidding_price, estimate.getPrice() != -1D ?
                PricingUtils.formatCurrency(estimate.getPrice(), getArguments().getString("params.currencyCode"), locale, true) : null);
        addRow(inflater, rows, R.string.estimate_bidding_status, status != null ? status.getLabel() : estimate.getStatus());
        addRow(inflater, rows, R.string.estimate_bidding_comment, estimate.getComment());
        addRow(inflater, rows, R.string.estimate_bidding_error, estimate.getError());
        return rows;
    }

    private static void addRow(LayoutInflater inflater, LinearLayout rows, int label, String value) {
        // A null or empty value adds no row, so a missing part leaves no blank line.
        if (TextUtils2.isNotEmpty(value)) {
            // Inflated against rows without attaching, so the row gets LinearLayout layout params
            // before addView.
            View row = inflater.inflate(R.layout.two_text_view, rows, false);
            ((TextView) row.findViewById(R.id.left_text_box)).setText(label);
            ((TextView) row.findViewById(R.id.right_text_box)).setText(value);
            rows.addView(row);
        }
    }
}
