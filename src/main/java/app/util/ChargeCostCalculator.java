/*
 * Works out signed cost figures for a Charge of a Quotation. In override mode it reads the
 * charge's own stored values; otherwise it uses the site's configured cost strings. Site strings
 * hold either plain amounts or percentages of the quotation's parameter value: parsePercentage
 * splits them, resolveCostValue scales them, and computeSiteCost takes the VAT out. computeTotal
 * starts from the trade-in gap amount and subtracts professional cost, margin plus fixed costs,
 * and delivery impact. getFixedCostValue, getMarginValue and computeTotal each fall back to the
 * negated stored charge figure when their computed value is exactly zero.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.Charge;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Quotation;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;

import kotlin.NoWhenBranchMatchedException;

public final class ChargeCostCalculator {
    private final Quotation quotation;
    private final Charge charge;
    /**
     * These three start as null, null and false and change only through the setters. Call the
     * setters before reading any value: with no site, computeSiteCost returns 0, and with no price
     * config, no VAT is removed.
     */
    private PriceConfig priceConfig;
    private SiteDb site;
    private boolean overrideMode;

    public ChargeCostCalculator(Charge charge, Quotation quotation) {
        this.charge = charge;
        this.quotation = quotation;
    }

    /**
     * Site values apply only when the site has no professional cost and does have fixed costs;
     * otherwise, or when the chosen string is absent (-1 from parsing), the result is 0. true
     * picks the trade-in margin string and false the fixed costs. Example: "10%" with a parameter
     * value of 20000 gives 2000, and a 20 VAT rate turns that into about 1666.67.
     */
    private final double computeSiteCost(boolean margin_or_fixed) {
        double value = 0.0d;
        if (this.site != null && site.getProfessionalCost() == null && site.getFixedCosts() != null) {
            SiteDb siteDb = site;
            Quotation quotation = this.quotation;
            String cost = margin_or_fixed ? siteDb.getTradeInMarginValue() : siteDb.getFixedCosts();
            double cost1 = resolveCostValue(cost, quotation);
            if (cost1 != -1.0d) {
                value = cost1;
            }
        }
        return removeVat(value);
    }

    /**
     * The -1 no-value marker passes through unchanged. A percentage is scaled against the
     * quotation's parameter value, so 15 percent of 8000 gives 1200. With no quotation, a
     * percentage yields 0, while a plain amount comes back as parsed.
     */
    private final double resolveCostValue(String raw, Quotation quotation) {
        kotlin.Pair parsed = parsePercentage(raw);
        boolean isPercentage = (Boolean) parsed.getFirst();
        double max = ((Number) parsed.getSecond()).doubleValue();
        if (max != -1.0d && isPercentage) {
            max = quotation != null ? (max * quotation.getParameterValue()) / 100.0d : 0.0d;
        }
        return max;
    }

    /**
     * Divides out a VAT rate given in percent, so 120 at a rate of 20 gives 100. Without a price
     * config the rate is 0 and the amount comes back unchanged.
     */
    private final double removeVat(double amount) {
        PriceConfig priceConfig = this.priceConfig;
        double vat = priceConfig != null ? priceConfig.getVatRate() : 0.0d;
        return amount / (1.0d + (vat / 100.0d));
    }

    // Tells whether the text holds "%" and parses it without its last character; -1 when there is no text
    private final kotlin.Pair parsePercentage(String raw) {
        boolean isPercentage = false;
        double max = -1.0d;
        if (raw != null && !raw.isEmpty()) {
            isPercentage = raw.contains("%");
            max = Double.parseDouble(raw.substring(0, raw.length() - 1));
        }
        // The pair is (isPercentage, amount), and callers unbox the two parts by position.
        return new kotlin.Pair(isPercentage, max);
    }

    public final Charge getCharge() {
        return this.charge;
    }

    /**
     * In override mode this is the charge's stored fixed costs, or -1 when none is stored;
     * otherwise it is the site fixed costs without VAT. A result of exactly 0 becomes the negated
     * stored fixed costs: stored 300 gives -300, and nothing stored gives 0.
     */
    public final double getFixedCostValue() {
        double value;
        if (this.overrideMode) {
            Double fixedCosts = charge.getFixedCosts();
            value = fixedCosts != null ? fixedCosts.doubleValue() : -1.0d;
        } else if (!this.overrideMode) {
            value = computeSiteCost(false);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if (value == 0.0d) {
            Double fixedCosts2 = charge.getFixedCosts();
            value = (fixedCosts2 != null ? fixedCosts2.doubleValue() : 0.0d) * -1.0d;
        }
        return value;
    }

    /**
     * Works the same way as getFixedCostValue, but uses the charge margin and the site trade-in
     * margin string. Its zero fallback is the negated stored margin.
     */
    public final double getMarginValue() {
        double value;
        if (this.overrideMode) {
            Double margin = charge.getMargin();
            value = margin != null ? margin.doubleValue() : -1.0d;
        } else if (!this.overrideMode) {
            value = computeSiteCost(true);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        if (value == 0.0d) {
            Double margin2 = charge.getMargin();
            value = (margin2 != null ? margin2.doubleValue() : 0.0d) * -1.0d;
        }
        return value;
    }

    /**
     * Read straight from the charge, and 0 when absent; site settings and override mode play no
     * part here.
     */
    public final double getProfessionalCostValue() {
        Double professionalCosts = charge.getProfessionalCosts();
        return professionalCosts != null ? professionalCosts.doubleValue() : 0.0d;
    }

    public final SiteDb getSite() {
        return this.site;
    }

    public final double computeTotal() {
        // doubleRef holds the running total, starting at 0, in a mutable holder so the lambda
        // below can add to it.
        kotlin.jvm.internal.Ref.DoubleRef doubleRef = new kotlin.jvm.internal.Ref.DoubleRef();
        kotlin.jvm.internal.Ref.DoubleRef doubleRef2 = new kotlin.jvm.internal.Ref.DoubleRef();
        doubleRef2.element = -1.0d;
        // The quotation and its default trade-in gap percent (null when there is no quotation) go
        // to NullSafeInvoker.ifBothNotNull with applyTradeinGap as the action. That action adds
        // percent times parameter value over 100, so 5 percent of 10000 adds 500.
        NullSafeInvoker.INSTANCE.ifBothNotNull(this.quotation, this.quotation != null ? this.quotation.getDefaultTradeinGapPercent() : null, (quotation, parameterValue) -> {
            return applyTradeinGap(doubleRef2, doubleRef, (Quotation) quotation, ((Double) parameterValue).doubleValue());
        });
        if (this.site != null) {
            if (site.getProfessionalCost() != null) {
                // The site professional cost string is resolved like the others but keeps its VAT,
                // and a missing value (-1) subtracts nothing.
                double professionalCostPercentageValue = resolveCostValue(site.getProfessionalCost(), this.quotation);
                if (professionalCostPercentageValue == -1.0d) {
                    professionalCostPercentageValue = 0.0d;
                }
                doubleRef.element = doubleRef.element - professionalCostPercentageValue;
            }
            if (site.getFixedCosts() != null || site.getTradeInMarginValue() != null) {
                // In override mode a stored charge value is taken directly; in every other case
                // the getter supplies it. A -1 from either source then counts as 0 in the sum.
                double marginValueValue = this.overrideMode && charge.getMargin() != null
                        ? charge.getMargin() != null ? charge.getMargin().doubleValue() : -1.0d
                        : getMarginValue();
                double fixedCostValueValue = this.overrideMode && charge.getFixedCosts() != null
                        ? charge.getFixedCosts() != null ? charge.getFixedCosts().doubleValue() : -1.0d
                        : getFixedCostValue();
                if (marginValueValue == -1.0d) {
                    marginValueValue = 0.0d;
                }
                double marginAndAdminFeeValues = 0.0d + marginValueValue + (fixedCostValueValue == -1.0d ? 0.0d : fixedCostValueValue);
                // Margin plus fixed costs, and the delivery impact, are subtracted only when a
                // price config is set. A nonzero sum at a nonzero VAT rate first goes through
                // PricingUtils.addVat; for example, margin 200 plus fixed 100 gives 300 before
                // that step.
                if (priceConfig != null) {
                    if (marginAndAdminFeeValues == 0.0d || priceConfig.getVatRate() == 0.0d) {
                        doubleRef.element = doubleRef.element - marginAndAdminFeeValues;
                    } else {
                        doubleRef.element = doubleRef.element - PricingUtils.addVat(marginAndAdminFeeValues, priceConfig.getVatRate());
                    }
                    doubleRef.element = doubleRef.element - (charge.getDeliveryImpact() != null ? charge.getDeliveryImpact().doubleValue() : 0.0d);
                }
            }
        }
        double total = doubleRef.element;
        // A total of exactly zero falls back to the negated charge total, so a stored 1500 gives
        // -1500.
        if (total == 0.0d) {
            Double total2 = charge.getTotal();
            total = (total2 != null ? total2.doubleValue() : 0.0d) * -1.0d;
        }
        return total;
    }

    public final void setPriceConfig(PriceConfig priceConfig) {
        this.priceConfig = priceConfig;
    }

    public final void setSite(SiteDb siteDb) {
        this.site = siteDb;
    }

    public final void setOverrideMode(boolean overrideMode) {
        this.overrideMode = overrideMode;
    }

    /**
     * Returns kotlin.Unit so it can serve as the lambda's result. It adds the gap amount to the
     * running total and also stores that amount in the other holder.
     */
    private static final kotlin.Unit applyTradeinGap(kotlin.jvm.internal.Ref.DoubleRef margin, kotlin.jvm.internal.Ref.DoubleRef finalValue, Quotation quotation, double tradeinGapPercent) {
        finalValue.element = finalValue.element + ((tradeinGapPercent * quotation.getParameterValue()) / 100.0d);
        margin.element = (tradeinGapPercent * quotation.getParameterValue()) / 100.0d;
        return kotlin.Unit.INSTANCE;
    }
}
