package fr.evvivex.pvo2mobility.data.network.model.dash;

import lombok.Getter;
import lombok.Setter;

/**
 * One colour of a paint (dash/equipment/color, PaintDto.colors); only its name is read.
 */
@Getter
@Setter
public class ColorDto {
    private String name;
}
