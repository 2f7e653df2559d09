/*
 * Declares Retrofit endpoints to list, update and delete notifications for an account; getAll
 * wraps results in the app-side Pvo type rather than PvoDto.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface NotificationService {

    @GET("notification/{accountId}")
    io.reactivex.rxjava3.core.Observable<Pvo<NotificationDto>> getAll(@Path("accountId") int accountId);

    /**
     * Account id, type and id each fill a path segment, and Retrofit rejects a null path value, so
     * all three must be set; the map is sent as the request body.
     */
    @PUT("notification/{accountId}/{type}/{id}")
    io.reactivex.rxjava3.core.Completable updateNotification(@Path("accountId") int accountId, @Path("type") String type, @Path("id") String id, @Body Map<String, Object> read);

    /**
     * Addresses the same path as the update call but takes no body.
     */
    @DELETE("notification/{accountId}/{type}/{id}")
    io.reactivex.rxjava3.core.Completable deleteNotification(@Path("accountId") int accountId, @Path("type") String type, @Path("id") String id);
}
