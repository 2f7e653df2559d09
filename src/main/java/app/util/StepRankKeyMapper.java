package app.util;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;

import java.util.function.Function;

/**
 * Groups before-sale steps by their rank, for WorkshopSteps.selectVisibleSteps.
 */
public final class StepRankKeyMapper implements Function<BeforeSalePathSteps, Integer> {
    @Override
    public Integer apply(BeforeSalePathSteps step) {
        return step.getRank();
    }
}
