/*
 * Declares Retrofit endpoints for shared reference data; each call returns a PvoDto wrapper around
 * its element type and emits only once subscribed.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ArgusValueDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CityDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CountryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.DamagePhotoViewDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.LabelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UserDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommonDataService {
    /**
     * A null active flag drops the parameter from the query entirely.
     */
    @GET("country")
    io.reactivex.rxjava3.core.Observable<PvoDto<CountryDto>> getCountry(@Query("active") Boolean active);

    @GET("argusValue")
    io.reactivex.rxjava3.core.Observable<PvoDto<ArgusValueDto>> getArgusValues();

    /**
     * Both criteria go out as dotted query names, so zip code 75001 and country FR become
     * city/?criteria.zipCode=75001&criteria.countryCode=FR.
     */
    @GET("city/")
    io.reactivex.rxjava3.core.Observable<PvoDto<CityDto>> getCities(@Query("criteria.zipCode") String codePostal,
                                      @Query("criteria.countryCode") String countryCode);

    /**
     * A list parameter is repeated once per element, so two site ids produce siteIds=a&siteIds=b,
     * and an empty list sends no parameter.
     */
    @GET("label/")
    io.reactivex.rxjava3.core.Observable<PvoDto<LabelDto>> getLabels(@Query("siteIds") List<String> siteIds);

    @GET("damagephotoview/")
    io.reactivex.rxjava3.core.Observable<PvoDto<DamagePhotoViewDto>> getDamagePhotoViews();

    @GET("user")
    io.reactivex.rxjava3.core.Observable<PvoDto<UserDto>> getUsers();

}
