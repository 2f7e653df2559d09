/*
 * Declares Retrofit endpoints for a vehicle catalogue lookup. Each call carries a country
 * criterion and most also carry a language. The later calls take ids in their query or path: a
 * make id and category for submodels, a submodel id for version filters, a version id for periods,
 * and a period id for equipment and paints. Most calls wrap their results in PvoDto; plate
 * identification returns a single object.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.dash.ColorDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.EquipmentDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.FiltersVersionDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.KindDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.MakeDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PaintDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PeriodDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PlateNumberIdentificationDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.SubModelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface DashService {
    /**
     * category is a primitive int and is always sent, while the boxed Long registration date and
     * Integer year are left out of the query when null, so callers can omit either filter.
     */
    @GET("dash/make")
    io.reactivex.rxjava3.core.Observable<PvoDto<MakeDto>> getMake(@Query("criteria.country") String criteriaCountry,
                                    @Query("criteria.language") String criteriaLanguage,
                                    @Query("criteria.category") int category,
                                    @Query("criteria.firstRegistrationDate") Long firstRegistrationDate,
                                    @Query("criteria.purchasableAtYear") Integer purchasableAtYear);

    /**
     * Takes no id at all, only country and language criteria.
     */
    @GET("dash/category")
    io.reactivex.rxjava3.core.Observable<PvoDto<KindDto>> getCategory(@Query("criteria.country") String criteriaCountry,
                                        @Query("criteria.language") String criteriaLanguage);

    /**
     * makeId and category are ints and always sent; the date and year criteria follow the same
     * null-omission rule as getMake.
     */
    @GET("dash/submodel")
    io.reactivex.rxjava3.core.Observable<PvoDto<SubModelDto>> getSubModel(@Query("criteria.country") String criteriaCountry,
                                            @Query("criteria.language") String criteriaLanguage,
                                            @Query("criteria.makeId") int makeId,
                                            @Query("criteria.category") int CategoryId,
                                            @Query("criteria.firstRegistrationDate") Long firstRegistrationDate,
                                            @Query("criteria.purchasableAtYear") Integer purchasableAtYear);

    /**
     * The submodel id fills the {id} segment, so 42 gives dash/submodel/42/version/filters,
     * followed by the same four criteria as getMake minus category.
     */
    @GET("dash/submodel/{id}/version/filters")
    io.reactivex.rxjava3.core.Observable<PvoDto<FiltersVersionDto>> getVersionAllFilters(@Path("id") int subModelId,
                                                           @Query("criteria.country") String criteriaCountry,
                                                           @Query("criteria.language") String criteriaLanguage,
                                                           @Query("criteria.firstRegistrationDate") Long firstRegistrationDate,
                                                           @Query("criteria.purchasableAtYear") Integer purchasableAtYear);

    /**
     * Has the same shape as getVersionAllFilters but is keyed by a version id; 7 gives
     * dash/version/7/period.
     */
    @GET("dash/version/{id}/period")
    io.reactivex.rxjava3.core.Observable<PvoDto<PeriodDto>> getPeriods(@Path("id") int versionId,
                                         @Query("criteria.country") String criteriaCountry,
                                         @Query("criteria.language") String criteriaLanguage,
                                         @Query("criteria.firstRegistrationDate") Long firstRegistrationDate,
                                         @Query("criteria.purchasableAtYear") Integer purchasableAtYear);

    /**
     * Colours take no id, only country and language.
     */
    @GET("dash/equipment/color")
    io.reactivex.rxjava3.core.Observable<PvoDto<ColorDto>> getColors(@Query("criteria.country") String countryIso,
                                       @Query("criteria.language") String criteriaLanguage);

    /**
     * periodId is a long here, unlike the int ids of the submodel and version calls; the equipment
     * and paint calls share the same path id and criteria.
     */
    @GET("dash/period/{id}/equipment")
    io.reactivex.rxjava3.core.Observable<PvoDto<EquipmentDto>> getEquipments(@Path("id") long periodId,
                                               @Query("criteria.country") String countryIso,
                                               @Query("criteria.language") String criteriaLanguage);

    @GET("dash/period/{id}/paint")
    io.reactivex.rxjava3.core.Observable<PvoDto<PaintDto>> getPaints(@Path("id") long periodId,
                                       @Query("criteria.country") String countryIso,
                                       @Query("criteria.language") String criteriaLanguage);

    /**
     * Returns a single PlateNumberIdentificationDto rather than a PvoDto page; the plate travels
     * as a query parameter, so characters such as spaces are URL-encoded.
     */
    @GET("dash/identification/plateNumber")
    io.reactivex.rxjava3.core.Observable<PlateNumberIdentificationDto> identificationByPlateNumber(@Query("criteria.country") String countryIso,
                                                                     @Query("plateNumber") String plateNumber);

}
