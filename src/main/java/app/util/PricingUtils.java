/*
 * Money helpers for vehicle pricing: VAT add and remove, the margin earned on a vehicle, the
 * selling price that yields a target margin, and price and percent formatters. computeMargin and
 * computeSellingPrice mirror each other. Both read the same vehicle amounts, map unset values to
 * 0, and count each optional cost only when its PriceConfig flag is on. Both branch on whether the
 * buying price carries VAT, using addVat and removeVat for VAT-bearing prices. The fixed-decimal
 * formatters share createPriceFormat and roundHalfEven.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public abstract class PricingUtils {

    /**
     * vatRate is a percentage, so 20 turns 100 into 120; a rate of zero or below leaves the price
     * unchanged.
     */
    public static double addVat(double price, double vatRate) {
        double multiple = 1;
        if (vatRate > 0) {
            vatRate /= 100;
            multiple += vatRate;
        }
        return price * multiple;
    }

    /**
     * A null priceConfig gives a margin of 0; the vehicle and its buying and selling price objects
     * must be set.
     */
    public static double computeMargin(Vehicle vehicleModel, PriceConfig priceConfig) {
        double margin = 0d;

        if (priceConfig != null) {
            double fixedCosts = priceConfig.getFixedCharges();
            // -1 marks an amount that is not set
            double reclamationCosts = (vehicleModel.getReclamationCostsActualTotal() != -1) ? vehicleModel.getReclamationCostsActualTotal() : 0;
            double commission = (vehicleModel.getSalesmanCommission() != -1) ? vehicleModel.getSalesmanCommission() : 0;
            double marginTransfer = (vehicleModel.getMarginTransfer() != -1) ? vehicleModel.getMarginTransfer() : 0;
            double buyingPrice = (vehicleModel.getBuyingPrice().getValue() != -1) ? vehicleModel.getBuyingPrice().getValue() : 0;
            double sellingPrice = (vehicleModel.getSellingPrice().getValue() != -1) ? vehicleModel.getSellingPrice().getValue() : 0;

            // A buying price with VAT rate 0 takes the path where VAT is due on the price
            // difference; any other rate compares both prices net of their own VAT.
            if (vehicleModel.getBuyingPrice().getVatRate() == 0) {

                double amountVat = (sellingPrice - buyingPrice) * (1 - 100 / (100 + priceConfig.getVatRate()));

                // A loss gives negative VAT, which is kept only when the config allows negative
                // margin VAT.
                if (amountVat < 0 && !priceConfig.getNegativeMarginVat()) {
                    amountVat = 0;
                }

                // The margin transfer is subtracted, so it raises the margin. Example: selling
                // 12000, buying 10000, reclamation 500 (on), fixed 300, transfer 100 (on),
                // commission and margin VAT off give deductions 10700 and margin 1300.
                double deductions = buyingPrice
                        + (priceConfig.getReclamationCostsActual() ? reclamationCosts : 0)
                        + fixedCosts
                        + (priceConfig.getCommission() ? commission : 0)
                        + (priceConfig.getMarginVat() ? amountVat : 0)
                        - (priceConfig.getMarginTransfer() ? marginTransfer : 0);

                margin = sellingPrice - deductions;

            } else {

                // Margin VAT is never deducted on this path.
                double deductions = removeVat(buyingPrice, vehicleModel.getBuyingPrice().getVatRate())
                        + (priceConfig.getReclamationCostsActual() ? reclamationCosts : 0)
                        + fixedCosts
                        + (priceConfig.getCommission() ? commission : 0)
                        - (priceConfig.getMarginTransfer() ? marginTransfer : 0);

                // Example: buying 12000 and selling 14400, both at 20, with fixed costs 300: 12000
                // - (10000 + 300) = 1700.
                margin = removeVat(sellingPrice, vehicleModel.getSellingPrice().getVatRate()) - deductions;
            }
        }

        // truncate to cents
        return BigDecimal.valueOf(margin).setScale(2, RoundingMode.DOWN).doubleValue();
    }

    /**
     * Inverse of computeMargin under the same flags and branches; priceConfig must not be null
     * here, and the vehicle's current selling price value is not read.
     */
    public static double computeSellingPrice(Vehicle vehicleModel, PriceConfig priceConfig, double margin) {
        double fixedCosts = priceConfig.getFixedCharges();
        double reclamationCosts = (vehicleModel.getReclamationCostsActualTotal() != -1) ? vehicleModel.getReclamationCostsActualTotal() : 0;
        double commission = (vehicleModel.getSalesmanCommission() != -1) ? vehicleModel.getSalesmanCommission() : 0;
        double marginTransfer = (vehicleModel.getMarginTransfer() != -1) ? vehicleModel.getMarginTransfer() : 0;
        double buyingPrice = (vehicleModel.getBuyingPrice().getValue() != -1) ? vehicleModel.getBuyingPrice().getValue() : 0;

        double sellingPrice;

        if (vehicleModel.getBuyingPrice().getVatRate() == 0) {

            // Example: margin 1300, reclamation 500, fixed 300, transfer 100 give 2000, so the
            // selling price is 12000, matching the computeMargin example.
            double marginHt = margin
                    + (priceConfig.getReclamationCostsActual() ? reclamationCosts : 0)
                    + fixedCosts
                    + (priceConfig.getCommission() ? commission : 0)
                    - (priceConfig.getMarginTransfer() ? marginTransfer : 0);

            // A negative amount is grossed up by the VAT rate only when negative margin VAT is
            // allowed, mirroring the clamp in computeMargin.
            if (priceConfig.getMarginVat() && (marginHt >= 0 || priceConfig.getNegativeMarginVat())) {
                marginHt *= (1 + (priceConfig.getVatRate() / 100));
            }

            sellingPrice = buyingPrice + marginHt;

        } else {

            // Here marginHt holds the net cost base, not a margin.
            double marginHt = removeVat(buyingPrice, vehicleModel.getBuyingPrice().getVatRate())
                    + (priceConfig.getReclamationCostsActual() ? reclamationCosts : 0)
                    + fixedCosts
                    + (priceConfig.getCommission() ? commission : 0)
                    - (priceConfig.getMarginTransfer() ? marginTransfer : 0);

            // Example: buying 12000 at 20 nets 10000, plus fixed 300 and margin 1700 is 12000, and
            // selling VAT 20 makes 14400.
            sellingPrice = addVat(margin + marginHt, vehicleModel.getSellingPrice().getVatRate());

        }

        // RoundingMode.DOWN cuts toward zero: 1234.567 becomes 1234.56 and -5.678 becomes -5.67.
        sellingPrice = BigDecimal.valueOf(sellingPrice).setScale(2, RoundingMode.DOWN).doubleValue();

        return roundHalfEven(sellingPrice, 2).doubleValue();
    }

    /**
     * An empty or unknown currency code falls back to euros, while the locale decides symbol
     * position and separators; without decimals the amount is rounded to whole units.
     */
    public static String formatCurrency(Double price, String currencyCode, Locale locale, boolean withDecimal) {

        Currency currency = null;
        if (TextUtils2.isNotEmpty(currencyCode)) {
            try {
                currency = Currency.getInstance(currencyCode);
            } catch (IllegalArgumentException e) {
                //bad currency code
            }
        }

        NumberFormat format = NumberFormat.getCurrencyInstance(locale);

        if (currency == null) {
            currency = Currency.getInstance("EUR");
        }

        format.setCurrency(currency);

        if (!withDecimal) {
            format.setMaximumFractionDigits(0);
        }

        return format.format(price);

    }

    public static double removeVat(double price, double vatRate) {
        double divide = 1;
        if (vatRate > 0) {
            vatRate /= 100;
            divide += vatRate;
        }
        return price / divide;
    }

    /**
     * Grouping and decimal symbols are forced to a space and a comma whatever the locale:
     * 1234567.5 formats as 1 234 567,50.
     */
    private static DecimalFormat createPriceFormat(Locale locale) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        DecimalFormat format = new DecimalFormat("#,##0.00", symbols);
        format.setGroupingUsed(true);
        format.setGroupingSize(3);
        return format;
    }

    /**
     * No grouping, always two decimals, locale decimal separator: 1234.5 gives 1234.50 or 1234,50.
     */
    public static String formatPlainDecimal(double value, Locale locale) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        DecimalFormat format = new DecimalFormat("##0.00", symbols);
        return format.format(value);
    }

    public static String formatDecimalDot(double value, Locale locale) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(locale);
        symbols.setDecimalSeparator('.');
        DecimalFormat format = new DecimalFormat("##0.00", symbols);
        return format.format(value);
    }

    /**
     * Surrounding whitespace is ignored, so " 15% " counts.
     */
    public static boolean isPercentText(String value) {
        if (!value.isEmpty()) {
            return value.trim().endsWith("%");
        } else {
            return false;
        }
    }

    /**
     * Surrounding whitespace is dropped, then the last character is taken to be the percent sign.
     * The number is returned as written, so "12.5%" gives 12.5, not 0.125. An empty or blank
     * string gives -1.
     */
    public static double parsePercent(String value) {
        value = value.trim();
        if (!value.isEmpty()) {
            // A lone % leaves an empty string, which Double.valueOf rejects with
            // NumberFormatException.
            return Double.valueOf(value.substring(0, value.length() - 1));
        }
        return -1;
    }

    public static BigDecimal toBigDecimal(double value) {
        return roundHalfEven(value, 2);
    }

    /**
     * new BigDecimal(double) keeps the exact binary value, so 2.675, stored slightly below, rounds
     * to 2.67.
     */
    public static BigDecimal roundHalfEven(double value, int precision) {
        return new BigDecimal(value).setScale(precision, RoundingMode.HALF_EVEN);
    }

    /**
     * Minimum and maximum fraction digits are both maxfrac, so trailing zeros stay, and the minus
     * sign is forced to a plain hyphen: -1234.5 with 2 gives -1 234,50.
     */
    public static String formatFixed(double value, int maxfrac, Locale locale) {
        DecimalFormat format = createPriceFormat(locale);
        format.setMaximumFractionDigits(maxfrac);
        format.setMinimumFractionDigits(format.getMaximumFractionDigits());
        format.setNegativePrefix("-");
        return format.format(roundHalfEven(value, maxfrac));
    }

    public static String formatTwoDecimals(double value, Locale locale) {
        return formatFixed(value, 2, locale);
    }

}
