package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Maps a selected item of the type spinner to its workshop type, through
 * PreparationFilterActivity.asWorkShopType.
 */
public final class WorkShopTypeMapper implements Function<Object, WorkShopType> {
    @Override
    public WorkShopType apply(Object item) {
        return PreparationFilterActivity.asWorkShopType(item);
    }
}
