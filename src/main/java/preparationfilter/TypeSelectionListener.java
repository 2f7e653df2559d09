package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Tells the workshop type spinner which of its items start selected: those the
 * activity's filter already holds, through PreparationFilterActivity.checkTypeSelected.
 */
public final class TypeSelectionListener implements Function<Object, Boolean> {
    private final PreparationFilterActivity activity;

    public TypeSelectionListener(PreparationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return PreparationFilterActivity.checkTypeSelected(activity, item);
    }
}
