package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusAdapter;

import java.util.Map;
import java.util.function.Consumer;

import lombok.AllArgsConstructor;

/**
 * Hands each ReclamationCostFamily to FreArgusAdapter.addFamilySectionFrom with the adapter and the
 * costs grouped by family name.
 */
@AllArgsConstructor
public final class FamilySectionConsumer implements Consumer {

    public final FreArgusAdapter adapter;
    public final Map map;

    @Override
    public final void accept(Object object) {
        FreArgusAdapter.addFamilySectionFrom(adapter, map, (ReclamationCostFamily) object);
    }
}
