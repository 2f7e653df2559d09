package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.FiltersVersionDto;

import java.util.function.Function;

/**
 * A {@link Function} that maps a {@link FiltersVersionDto} to
 * its app model through {@link NetworkMapper}.
 */
public final class FiltersVersionDtoToApp implements Function<FiltersVersionDto, Object> {
    
    /**
     * Set once in the constructor; a null mapper is not rejected there but makes apply throw
     * NullPointerException.
     */
    public final NetworkMapper mapper;
    
    public FiltersVersionDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Applies this function to the given {@link FiltersVersionDto}.
     *
     * @param dto the {@link FiltersVersionDto} to map
     * @return the mapped app model
     */
    @Override
    public Object apply(FiltersVersionDto dto) {
        // The result is typed Object, so callers must cast it.
        return mapper.toAppFiltersVersion(dto);
    }
}
