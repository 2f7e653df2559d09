/*
 * Adds two BigDecimal values as a raw BinaryOperator, so it can act as the combining step when
 * summing amounts.
 */
package util.filter;

import java.util.function.BiFunction;

import java.math.BigDecimal;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class BigDecimalSumOperator implements BinaryOperator {
    public BiFunction andThen(Function function) {
        return BinaryOperator.super.andThen(function);
    }

    @Override
    public final Object apply(Object sum, Object amount) {
        // Both arguments are cast to BigDecimal, so any other type throws ClassCastException.
        return ((BigDecimal) sum).add((BigDecimal) amount);
    }
}
