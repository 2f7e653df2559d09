/*
 * Declares Retrofit endpoints to create, update, read, search and mail offers, and to fetch the
 * last offer for a vehicle. Create and update send untyped maps, and search returns a PvoDto page.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailMobilityRequestDto;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface OfferService {
    @POST("offer")
    io.reactivex.rxjava3.core.Observable<OfferDto> saveOffer(@Body Map<String, Object> offerItem);

    /**
     * Completes without a value; the mail request object is serialized as the body.
     */
    @POST("offer/{id}/mail")
    io.reactivex.rxjava3.core.Completable sendByMail(@Path("id") String offerId, @Body MailMobilityRequestDto mailMobilityRequest);

    /**
     * Combines a path id, a view query parameter and a map body in one PUT; a null view is left
     * out.
     */
    @PUT("offer/{id}")
    io.reactivex.rxjava3.core.Observable<OfferDto> updateOffer(@Path("id") String offerId, @Query("view") String view, @Body Map<String, Object> offerItem);

    @GET("offer/{id}")
    io.reactivex.rxjava3.core.Observable<OfferDto> getOffer(@Path("id") String offerId, @Query("view") String view);

    /**
     * Each list criterion repeats once per element, so statuses [A, B] becomes
     * criteria.statuses=A&criteria.statuses=B; page and size are ints and always sent, while null
     * text, view or sort are dropped.
     */
    @GET("offer")
    io.reactivex.rxjava3.core.Observable<PvoDto<OfferDto>> searchOffer(@Query("criteria.sites") List<String> sites,
                                         @Query("criteria.statuses") List<String> offerStatus,
                                         @Query("criteria.affectedUserIds") List<String> offerAffectedIds,
                                         @Query("criteria.text") String text,
                                         @Query("view") String view,
                                         @Query("pageRequest.pageNumber") int page,
                                         @Query("pageRequest.pageSize") int size,
                                         @Query("pageRequest.sort") String orderBy,
                                         @Query("filterables") List<String> filterables);

    /**
     * Wrapped in Response, so non-2xx replies and empty bodies reach the caller as values rather
     * than as stream errors.
     */
    @GET("offer/last/vehicle/{id}")
    io.reactivex.rxjava3.core.Observable<Response<OfferDto>> getVehicleLastOffers(@Path("id") String vehicleId,
                                                    @Query("criteria.vehicleTypes") List<String> types,
                                                    @Query("view") String view);
}
