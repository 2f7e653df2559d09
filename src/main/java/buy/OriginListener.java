/*
 * Adapts the origin spinner's position callback to BuyActivity.applyOrigin, with the activity and
 * list given at construction.
 */
package buy;

import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;

import java.util.List;
import java.util.function.Consumer;

/**
 * Origin spinner selection: the position in the list fixed at construction.
 */
public final class OriginListener implements Consumer<Integer> {
    private final BuyActivity activity;
    /**
     * The caller's list is kept as is; each position is an index into it, so it must hold the
     * spinner's rows in order.
     */
    private final List contents;

    public OriginListener(BuyActivity activity, List contents) {
        this.activity = activity;
        this.contents = contents;
    }

    @Override
    public void accept(Integer position) {
        BuyActivity.applyOrigin(activity, contents, position);
    }
}
