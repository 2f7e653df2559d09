/*
 * Stream predicate that keeps non-null ReclamationCostArea values; the cast throws
 * ClassCastException for a non-null value of another type.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;

import java.util.Objects;

import java.util.function.Predicate;

public final class NonNullAreaFilter implements Predicate {

    @Override
    public final boolean test(Object o) {
        return Objects.nonNull((ReclamationCostArea) o);
    }
}
