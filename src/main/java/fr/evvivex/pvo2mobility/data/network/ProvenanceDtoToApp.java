package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ProvenanceDto;

import java.util.function.Function;

public final class ProvenanceDtoToApp implements Function<ProvenanceDto, Object> {
    
    public final NetworkMapper mapper;
    
    public ProvenanceDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Delegates to toAppProvenance with the held mapper; callers must cast the Object result.
     */
    @Override
    public Object apply(ProvenanceDto dto) {
        return mapper.toAppProvenance(dto);
    }
}
