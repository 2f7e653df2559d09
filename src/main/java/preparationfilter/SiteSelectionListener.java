package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Tells the site spinner which of its items start selected: those the
 * activity's filter already holds, through PreparationFilterActivity.checkSiteSelected.
 */
public final class SiteSelectionListener implements Function<Object, Boolean> {
    private final PreparationFilterActivity activity;

    public SiteSelectionListener(PreparationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return PreparationFilterActivity.checkSiteSelected(activity, item);
    }
}
