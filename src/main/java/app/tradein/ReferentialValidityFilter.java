/*
 * Stream predicate over ReclamationCostReferential elements that keeps those for which
 * FreArgusActivity.isPackageFamilyOf returns true.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

public final class ReferentialValidityFilter implements Predicate {

    @Override
    public final boolean test(Object o) {
        return FreArgusActivity.isPackageFamilyOf((ReclamationCostReferential) o);
    }
}
