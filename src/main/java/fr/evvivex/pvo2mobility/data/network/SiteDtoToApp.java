package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.SiteDto;

import java.util.function.Function;

public final class SiteDtoToApp implements Function<SiteDto, Object> {
    
    public final NetworkMapper mapper;
    
    public SiteDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Delegates to toDbSiteCredential with the held mapper; callers cast the Object result
     * accordingly.
     */
    @Override
    public Object apply(SiteDto dto) {
        return mapper.toDbSiteCredential(dto);
    }
}
