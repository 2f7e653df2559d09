package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.FilterableItemDto;

import java.util.function.Function;

/**
 * Shares its input type with FilterableItemDtoToAppLabel but maps through toAppUserBuyerLabelItem, so
 * the two aren't interchangeable.
 */
public final class FilterableItemDtoToAppItem implements Function<FilterableItemDto, Object> {
    
    public final NetworkMapper mapper;
    
    public FilterableItemDtoToAppItem(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(FilterableItemDto dto) {
        return mapper.toAppUserBuyerLabelItem(dto);
    }
}
