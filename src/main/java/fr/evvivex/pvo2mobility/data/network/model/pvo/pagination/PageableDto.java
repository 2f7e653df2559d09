package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * Paging part of a list response; only the total item count is read.
 */
@Getter
@Setter
public class PageableDto {
    private int total;
}
