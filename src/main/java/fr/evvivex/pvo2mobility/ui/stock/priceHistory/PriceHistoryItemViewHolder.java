/*
 * Fills one price-history row. bind rebinds the row view and writes the date line and the optional
 * user name. bindPrices then writes the price, the trend arrow and percentage, the stock status
 * with days in stock, and the difference between the value and getBv(). A value, trend or getBv()
 * of -1 counts as absent, and the matching views are then left unchanged or hidden.
 */
package fr.evvivex.pvo2mobility.ui.stock.priceHistory;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.InfoRowBinding;
import app.util.TextUtils2;
import app.util.TintBuilder;
import app.util.VehicleFormat;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;

import java.util.Locale;

public class PriceHistoryItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Rebound from itemView on every bind call.
     */
    private InfoRowBinding binding;

    public PriceHistoryItemViewHolder(View itemView) {
        super(itemView);
    }

    private void bindPrices(PriceHistory priceHistory, Context context, String currencyCode) {
        Locale locale = Pvo2Application.getCurrentLocale();
        if (priceHistory != null) {
            // With no value, text4 is left unchanged.
            if (priceHistory.getValue() != -1) {
                binding.text4.setText(VehicleFormat.formatPrice(priceHistory.getValue(), currencyCode, locale));
            }
            // A trend of 0 or -1 hides both the icon and the text. Only falling prices get the red
            // down arrow; a rising one shows none, even in a row that showed a fall.
            if (priceHistory.getTrend() != -1 && priceHistory.getTrend() != 0) {
                if (priceHistory.getTrend() < 0) {
                    TintBuilder.create(context).withColor(R.color.colorError).withDrawable(R.drawable.ic_series_down).tint().applyTo(binding.icon);
                } else {
                    binding.icon.setImageDrawable(null);
                }
                // The trend is printed with String.valueOf inside the trend message, e.g. -7.5
                // gives "-7.5".
                binding.text5.setText(context.getString(R.string.vehicle_price_trend_message,
                        String.valueOf(priceHistory.getTrend())));
                binding.icon.setVisibility(View.VISIBLE);
                binding.text5.setVisibility(View.VISIBLE);
            } else {
                binding.icon.setVisibility(View.GONE);
                binding.text5.setVisibility(View.GONE);
            }
            // Status LI shows only its label. Other statuses use a plural pattern picked by days
            // in stock and filled with the label and the count, and a blank status leaves text2
            // unchanged.
            if (StockStatus.LI.name().equals(priceHistory.getVehicleStatus())) {
                binding.text2.setText(StockStatus.get(priceHistory.getVehicleStatus(), context).getLabel());
            } else {
                String pattern = context.getResources().getQuantityString(R.plurals.price_history_status_formatted, priceHistory.getDaysInStock());
                if (TextUtils2.isNotEmpty(priceHistory.getVehicleStatus())) {
                    binding.text2.setText(String.format(pattern,
                            StockStatus.get(priceHistory.getVehicleStatus(), context).getLabel(), priceHistory.getDaysInStock()));
                }
            }
            if (priceHistory.getBv() != -1) {
                binding.text1.setText(VehicleFormat.formatPrice(priceHistory.getBv(), currencyCode, locale));
                binding.text1.setVisibility(View.VISIBLE);
                if (priceHistory.getValue() != -1) {
                    // Example: a value of 10500 and a getBv() of 10000 give a diff of 500, shown
                    // as "+" before the formatted 500; a zero or negative diff gets no added "+".
                    double diff = priceHistory.getValue() - priceHistory.getBv();
                    String diffString = VehicleFormat.formatPrice(diff, currencyCode, locale);
                    if (diff > 0) {
                        diffString = "+" + diffString;
                    }
                    binding.text3.setText(diffString);
                }
            } else {
                // Without getBv(), text3 shows the value itself, with a "+" when it is positive.
                binding.text1.setVisibility(View.GONE);
                if (priceHistory.getValue() != -1) {
                    String diffString = VehicleFormat.formatPrice(priceHistory.getValue(), currencyCode, locale);
                    if (priceHistory.getValue() > 0) {
                        diffString = "+" + diffString;
                    }
                    binding.text3.setText(diffString);
                }
            }
        }
    }

    /**
     * Formats with the application context and the current app locale rather than the row's own
     * context; a null user gives an empty text7, otherwise the name follows a space.
     */
    public void bind(PriceHistory priceHistory, String currencyCode) {
        binding = InfoRowBinding.bind(itemView);
        Context context = Pvo2Application.instance;
        String dateString = VehicleFormat.formatDate(priceHistory.getDate(), Pvo2Application.getCurrentLocale());
        binding.text6.setText(String.format(context.getString(R.string.price_history_date_message), dateString));
        String userString = priceHistory.getUser() != null ? " " + priceHistory.getUser() : "";
        binding.text7.setText(userString);
        bindPrices(priceHistory, context, currencyCode);
    }
}
