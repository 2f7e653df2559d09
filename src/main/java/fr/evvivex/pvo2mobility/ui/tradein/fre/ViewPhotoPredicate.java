/*
 * Wraps FreArgusActivity.FreArgusPagerAdapter.isPhotoMatchingView as a Predicate bound to one
 * ReclamationCostView, casting each tested object to Photo before checking it against that view.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostView;
import fr.evvivex.pvo2mobility.data.app.model.Photo;

import java.util.function.Predicate;

public final class ViewPhotoPredicate implements Predicate {
    public final ReclamationCostView costView;

    public ViewPhotoPredicate(ReclamationCostView costView) {
        this.costView = costView;
    }

    @Override
    public final boolean test(Object photo) {
        return FreArgusActivity.FreArgusPagerAdapter.isPhotoMatchingView(costView, (Photo) photo);
    }
}
