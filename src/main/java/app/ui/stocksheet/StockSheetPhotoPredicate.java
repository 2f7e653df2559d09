/*
 * Filters Photo objects by passing each one, with the activity captured at construction, to
 * StockSheetActivity.matchesPhoto; a non-Photo argument raises ClassCastException.
 */
package app.ui.stocksheet;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;

import java.util.function.Predicate;

public final class StockSheetPhotoPredicate implements Predicate {
   public final StockSheetActivity activity;

   public StockSheetPhotoPredicate(StockSheetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final boolean test(Object photo) {
      return StockSheetActivity.matchesPhoto(this.activity, (Photo) photo);
   }
}
