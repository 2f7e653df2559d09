/*
 * Stream predicate over ReclamationCostFamily values that keeps those for which
 * FreArgusActivity.isFamilyDefinedOf returns true.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

public final class ReclamationCostFamilyFilter implements Predicate {

    @Override
    public final boolean test(Object o) {
        return FreArgusActivity.isFamilyDefinedOf((ReclamationCostFamily) o);
    }
}
