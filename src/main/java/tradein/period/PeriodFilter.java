/*
 * Accepts FiltersVersion entries whose period has the same id as the given period, via
 * PeriodFragment.matchesPeriod; other argument types fail the cast.
 */
package tradein.period;

import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.function.Predicate;

public final class PeriodFilter implements Predicate {
    public final Period period;
    public PeriodFilter(Period period) {
        this.period = period;
    }
    public final boolean test(Object object) {
        return PeriodFragment.matchesPeriod(this.period, (FiltersVersion)object);
    }
}
