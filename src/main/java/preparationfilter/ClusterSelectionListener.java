package preparationfilter;

import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Function;

/**
 * Tells the cluster spinner which of its items start selected: those the
 * activity's filter already holds, through PreparationFilterActivity.checkClusterSelected.
 */
public final class ClusterSelectionListener implements Function<Object, Boolean> {
    private final PreparationFilterActivity activity;

    public ClusterSelectionListener(PreparationFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return PreparationFilterActivity.checkClusterSelected(activity, item);
    }
}
