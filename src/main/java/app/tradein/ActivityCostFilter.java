/*
 * Stream predicate over ReclamationCostReferential elements that delegates to
 * FreArgusActivity.matchesCurrentFamily with the held activity; Lombok generates the constructor
 * that takes that activity.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class ActivityCostFilter implements Predicate {

    public final FreArgusActivity activity;

    @Override
    public final boolean test(Object o) {
        return FreArgusActivity.matchesCurrentFamily(activity, (ReclamationCostReferential) o);
    }
}
