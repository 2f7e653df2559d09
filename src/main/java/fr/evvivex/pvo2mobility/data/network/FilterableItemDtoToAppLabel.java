package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.FilterableItemDto;

import java.util.function.Function;

/**
 * Same input type as FilterableItemDtoToAppItem, but maps through toAppTorraLioLabelItem,
 * passing the mapper explicitly.
 */
public final class FilterableItemDtoToAppLabel implements Function<FilterableItemDto, Object> {
    
    public final NetworkMapper mapper;
    
    public FilterableItemDtoToAppLabel(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(FilterableItemDto dto) {
        return mapper.toAppTorraLioLabelItem(dto);
    }
}
