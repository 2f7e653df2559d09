package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Tells the status spinner which of its items start selected: those the
 * activity's filter already holds, through PreparationFilterActivity.checkStatusSelected.
 */
public final class StatusSelectionListener implements Function<Object, Boolean> {
    private final PreparationFilterActivity activity;

    public StatusSelectionListener(PreparationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return PreparationFilterActivity.checkStatusSelected(activity, item);
    }
}
