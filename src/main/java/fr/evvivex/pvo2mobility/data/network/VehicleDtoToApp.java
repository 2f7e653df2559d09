package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleDto;

import java.util.function.Function;

public final class VehicleDtoToApp implements Function<VehicleDto, Object> {
    
    public final NetworkMapper mapper;
    
    public VehicleDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    /**
     * Maps through toAppVehicleListStock with the held mapper; the result is typed Object.
     */
    @Override
    public Object apply(VehicleDto dto) {
        return mapper.toAppVehicleListStock(dto);
    }
}
