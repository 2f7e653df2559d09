package app.vehicle.photo;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;

import java.util.function.Predicate;

/**
 * The Class PhotoListPathViewPhotoPredicate.
 */
public final class PhotoListPathViewPhotoPredicate implements Predicate {
    /**
     * Path view.
     */
    public final PhotoPathView pathView;

    /**
     * Instantiates a new photo list path view photo predicate.
     *
     * @param pathViewParam Path view.
     */
    public PhotoListPathViewPhotoPredicate(final PhotoPathView pathViewParam) {
        // The single path view that every photo is tested against.
        pathView = pathViewParam;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object photoObject) {
        // A non-Photo element fails this cast. The match is decided by
        // PhotoListActivity.isSameRank.
        final Photo item = (Photo) photoObject;
        return PhotoListActivity.isSameRank(pathView, item);
    }
}
