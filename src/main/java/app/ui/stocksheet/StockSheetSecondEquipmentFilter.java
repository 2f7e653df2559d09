/*
 * Filters Equipment by delegating to StockSheetActivity.matchesSecondEquipmentFilter; a
 * non-Equipment argument raises ClassCastException.
 */
package app.ui.stocksheet;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;

import java.util.function.Predicate;

public final class StockSheetSecondEquipmentFilter implements Predicate {
   @Override
   public final boolean test(Object equipment) {
      return StockSheetActivity.matchesSecondEquipmentFilter((Equipment) equipment);
   }
}
