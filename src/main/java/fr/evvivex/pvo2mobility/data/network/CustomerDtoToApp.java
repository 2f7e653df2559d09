/*
 * Wraps NetworkMapper.toAppCustomer as a Function, so any code that takes a mapping function can
 * convert a CustomerDto.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.CustomerDto;

import java.util.function.Function;

public final class CustomerDtoToApp implements Function<CustomerDto, Object> {
    
    /**
     * Public and final, so it is set once and callers can read it.
     */
    public final NetworkMapper mapper;
    
    public CustomerDtoToApp(NetworkMapper mapper) {
        this.mapper = mapper;
    }
    
    @Override
    public Object apply(CustomerDto dto) {
        return mapper.toAppCustomer(dto);
    }
}
