/*
 * Consumer adapter that hands each received ReclamationCost, together with the one captured at
 * construction, to WorkshopSteps.copyCost in that argument order.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.util.function.Consumer;

public final class ReclamationCostConsumer implements Consumer {
  public final ReclamationCost reclamationCost;

  public ReclamationCostConsumer(ReclamationCost reclamationCost) {
    this.reclamationCost = reclamationCost;
  }

  @Override
  public final void accept(Object it) {
    WorkshopSteps.copyCost(reclamationCost, (ReclamationCost) it);
  }
}
