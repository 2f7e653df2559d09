/*
 * Lets a stream over one category's check boxes run the fragment's deselect step on each box,
 * sharing the box-to-id map and the list that collects tech ids.
 */
package app.tradein.equipment;

import android.widget.CheckBox;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public final class DeselectCheckBoxConsumer implements Consumer<CheckBox> {
    public final EquipmentSelectionFragment fragment;
    public final Map boxIds;
    public final List techIds;

    public DeselectCheckBoxConsumer(EquipmentSelectionFragment fragment, Map map, List list) {
        this.fragment = fragment;
        this.boxIds = map;
        this.techIds = list;
    }

    @Override
    public final void accept(CheckBox check) {
        EquipmentSelectionFragment.deselectCheckBox(fragment, boxIds, techIds, check);
    }

}
