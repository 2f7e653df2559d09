/*
 * Forwards each View it receives, together with the activity captured at construction, to
 * StockSheetActivity.handleView; the argument must be a View or the cast throws.
 */
package app.ui.stocksheet;

import android.view.View;

import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;

import java.util.function.Consumer;

public final class StockSheetViewConsumer implements Consumer {
   public final StockSheetActivity activity;

   public StockSheetViewConsumer(StockSheetActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object view) {
      StockSheetActivity.handleView(this.activity, (View) view);
   }
}
