package preparation;

import fr.evvivex.pvo2mobility.data.app.model.Label;

import java.util.function.Function;

/**
 * Maps a label to its id.
 */
public final class LabelIdMapper implements Function<Label, Integer> {
    @Override
    public Integer apply(Label label) {
        return label.getId();
    }
}
