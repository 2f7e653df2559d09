/*
 * Bridges a two-argument callback to the pager adapter: accept casts its first argument to List
 * and its second to Pair and hands both to startSelectionOfFamily, so other argument types fail
 * with ClassCastException.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.util.Pair;

import java.util.function.BiConsumer;

import java.util.List;
import java.util.function.BiConsumer;

public final class FreArgusResultConsumer implements BiConsumer {
    public final FreArgusActivity.FreArgusPagerAdapter pagerAdapter;

    public FreArgusResultConsumer(FreArgusActivity.FreArgusPagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    @Override
    public final void accept(Object list, Object pair) {
        FreArgusActivity.FreArgusPagerAdapter.startSelectionOfFamily(this.pagerAdapter, (List) list, (Pair) pair);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
