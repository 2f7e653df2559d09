/*
 * Pairs the filter options of a paged result with its ranges object; both start null and are
 * returned as stored.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import fr.evvivex.pvo2mobility.data.network.model.pvo.RangesDto;

public class MetaDto {
    private FilterableDto filterable;
    private RangesDto range;

    public FilterableDto getFilterable() {
        return this.filterable;
    }

    public RangesDto getRange() {
        return this.range;
    }

    public void setFilterable(FilterableDto filterable) {
        this.filterable = filterable;
    }

    public void setRange(RangesDto range) {
        this.range = range;
    }

    /**
     * Nested objects print through their own toString, so the output includes every FilterableDto
     * list.
     */
    public String toString() {
        return "MetaDto(filterable=" + getFilterable() + ", range=" + getRange() + ")";
    }
}
