package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;

import java.util.function.Predicate;

/**
 * The Class PhotoListPathViewPredicate.
 */
public final class PhotoListPathViewPredicate implements Predicate {
    /**
     * Parent activity.
     */
    public final PhotoListActivity activity;

    /**
     * Instantiates a new photo list path view predicate.
     *
     * @param parentActivity Parent activity.
     */
    public PhotoListPathViewPredicate(final PhotoListActivity parentActivity) {
        // Passed along with each path view to the static check.
        activity = parentActivity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object pathViewObject) {
        // Elements here must be PhotoPathView, not Photo, or the cast throws.
        final PhotoPathView item = (PhotoPathView) pathViewObject;
        return PhotoListActivity.isPathUnused(activity, item);
    }
}
