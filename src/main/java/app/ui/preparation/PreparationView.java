package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface PreparationView extends BaseView {

    void showVehicles(List vehicles);

    void showCounts(int displayCount, int totalCount);

    void showStep(int step);

    void showFilteredLists(List filterableItems, List items);

    /**
     * Takes the current selection for each filter; labels use a DoubleRange while items and
     * sub-labels use IntRange.
     */
    void applyFilters(Filterable selectedFilterable, IntRange selectedItems, DoubleRange selectedLabels,
                      IntRange selectedSubLabels);

    void showError(String errorMessage);

    void showLabels(List labels);

    void showPathSteps(List pathSteps);

    void showMessage(String message);
}
