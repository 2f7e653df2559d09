package util.filter;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

/**
 * What the version step shows of its presenter's results: the versions of the sub-model with
 * their filters, or the end of a load that brought none.
 */
public interface ReportingFilterBinding extends BaseView {

    void onFiltersLoaded(List<FiltersVersion> filters);

    void onTradeInStepChanged(boolean stepChanged);
}
