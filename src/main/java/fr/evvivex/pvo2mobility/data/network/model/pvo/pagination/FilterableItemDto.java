package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import lombok.Getter;
import lombok.Setter;

/**
 * One bucket of a list facet: the value (a status, a user id...) and how many items carry it.
 */
@Getter
@Setter
public class FilterableItemDto {
    private String id;
    private int count;
}
