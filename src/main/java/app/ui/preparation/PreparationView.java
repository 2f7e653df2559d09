/*
 * Callback contract, extending BaseView, through which the preparation screen's logic pushes
 * results to its display: search results, counts, the current step, filtered cluster and site
 * lists, filter selections, an OCR result string, labels, paged path steps, messages and load
 * errors.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.base.BaseView;

import java.util.List;

public interface PreparationView extends BaseView {

    void showSearchResults(List<VehicleList> vehicles);

    void showCounts(int displayCount, int totalCount);

    void showStep(int step);

    void showFilteredLists(List<Cluster> clusters, List<Site> sites);

    void applyFilters(Filterable selectedFilterable, IntRange selectedItems, DoubleRange selectedLabels,
                      IntRange selectedSubLabels);

    void showOcrResult(String plate);

    void showLabels(List<Label> labels);

    /**
     * pathSteps is a raw List, so the compiler checks no element type for implementations.
     */
    void showPathSteps(int page, List pathSteps);

    void showMessage(String message);

    void onLoadError(boolean shouldNotLog);
}
