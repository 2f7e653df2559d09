/*
 * Predicate over ReclamationCostView values that pairs a vehicle category with a view type, both
 * fixed at construction, and answers each test by passing both, plus the tested view, to
 * ReclamationCostView.matchesCategoryAndType.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostViewFilter implements Predicate<ReclamationCostView> {

    public final ReclamationCostVehicleCategory category;
    public final ReclamationCostViewType viewType;

    public ReclamationCostViewFilter(ReclamationCostVehicleCategory category, ReclamationCostViewType viewType) {
        this.category = category;
        this.viewType = viewType;
    }

    @Override
    public boolean test(ReclamationCostView reclamationCostView) {
        return ReclamationCostView.matchesCategoryAndType(category, viewType, reclamationCostView);
    }
}
