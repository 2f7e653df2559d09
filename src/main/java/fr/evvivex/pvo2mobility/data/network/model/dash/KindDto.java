package fr.evvivex.pvo2mobility.data.network.model.dash;

import lombok.Getter;
import lombok.Setter;

/**
 * A vehicle category of the catalogue; code is one of the Kind enum names.
 */
@Getter
@Setter
public class KindDto {
    private String code;
}
