/*
 * Callbacks the period presenter drives: showPeriods replaces the list, showLoading toggles the
 * progress indicator.
 */
package tradein.period;

import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface PeriodView extends BaseView {
    void showPeriods(List<Period> periods);

    void showLoading(boolean status);

}
