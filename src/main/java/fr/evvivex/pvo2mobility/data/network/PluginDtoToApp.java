/*
 * Exposes NetworkMapper.toDbPluginSite as a Function over PluginDto, calling it on the mapper
 * fixed at construction.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.PluginDto;

import java.util.function.Function;

public final class PluginDtoToApp implements Function<PluginDto, Object> {
    
    public final NetworkMapper mapper;
    
    public PluginDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(PluginDto dto) {
        // Goes through toDbPluginSite, not a toApp method; the Object result needs a cast.
        return mapper.toDbPluginSite(dto);
    }
}
