package app.vehicle.photo;

import android.content.ClipData;

import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;

import java.util.function.Predicate;

/**
 * The Class PhotoListClipItemPredicate.
 */
public final class PhotoListClipItemPredicate implements Predicate {
    /**
     * Clip item.
     */
    public final ClipData.Item clipItem;

    /**
     * Instantiates a new photo list clip item predicate.
     *
     * @param clipItemParam Clip item.
     */
    public PhotoListClipItemPredicate(final ClipData.Item clipItemParam) {
        // The same clip item is tested against every photo the predicate sees.
        clipItem = clipItemParam;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean test(final Object photoObject) {
        // A non-Photo element fails this cast. PhotoListActivity.matchesClipItem makes the
        // decision.
        final Photo item = (Photo) photoObject;
        return PhotoListActivity.matchesClipItem(clipItem, item);
    }
}
