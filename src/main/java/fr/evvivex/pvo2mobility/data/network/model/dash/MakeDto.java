package fr.evvivex.pvo2mobility.data.network.model.dash;

import lombok.Getter;
import lombok.Setter;

/**
 * A make of the catalogue (dash/make, FiltersVersionDto.make).
 */
@Getter
@Setter
public class MakeDto {
    private int id;
    private String label;
}
