/*
 * Lets repair costs be filtered with ReceiveTimelineActivity's isDmsCost test, whose answer is
 * returned unchanged for each cost.
 */
package receivetimeline;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;

import java.util.function.Predicate;

/**
 * Stateless predicate that sends each ReclamationCost to ReceiveTimelineActivity.isDmsCost.
 */
public final class DmsCostPredicate implements Predicate<ReclamationCost> {
   public final boolean test(ReclamationCost cost) {
      return ReceiveTimelineActivity.isDmsCost(cost);
   }
}
