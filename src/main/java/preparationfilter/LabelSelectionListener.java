package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Tells the label spinner which of its items start selected: those the
 * activity's filter already holds, through PreparationFilterActivity.checkLabelSelected.
 */
public final class LabelSelectionListener implements Function<Object, Boolean> {
    private final PreparationFilterActivity activity;

    public LabelSelectionListener(PreparationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return PreparationFilterActivity.checkLabelSelected(activity, item);
    }
}
