/*
 * Declares Retrofit endpoints that identify a vehicle by VIN for two makers; each puts the VIN in
 * the path and returns a single VinIdentificationDto.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.VinIdentificationDto;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MakerService {
    @GET("maker/bmw/vin/{vin}")
    io.reactivex.rxjava3.core.Observable<VinIdentificationDto> identificationByVinBmw(@Path("vin") String vin,
                                                        @Query("criteria.country") String countryCode);

    /**
     * Unlike the BMW call, the country is sent as countryCode rather than criteria.country, and a
     * currency parameter is added.
     */
    @GET("maker/mercedes/vin/{vin}")
    io.reactivex.rxjava3.core.Observable<VinIdentificationDto> identificationByVinMercedes(@Path("vin") String vin,
                                                             @Query("countryCode") String countryCode,
                                                             @Query("currency") String currency);

}
