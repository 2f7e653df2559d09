package fr.evvivex.pvo2mobility.data.network.model.dash;

import lombok.Getter;
import lombok.Setter;

/**
 * An equipment of the vehicle catalogue (dash/period/{id}/equipment, FiltersVersionDto), not the
 * site accessory of the pvo package. option and pack are primitive, so absent reads as false.
 */
@Getter
@Setter
public class EquipmentDto {
    private long id;
    private String label;
    private boolean option;
    private boolean pack;
    private String source;
    private String type;
    private Long typeId;
}
