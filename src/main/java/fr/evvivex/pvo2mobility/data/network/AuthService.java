/*
 * Declares Retrofit endpoints for account session calls, each returning an RxJava type, so no
 * request is sent until the result is subscribed to; paths resolve against the base URL of the
 * Retrofit instance that creates the service.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferValidatorDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UserDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuthService {
    @POST("account/logout")
    io.reactivex.rxjava3.core.Completable logout(@Body Map<String, Object> body);

    /**
     * Fetches the user for a login and passes device details as query parameters in the same GET;
     * Retrofit leaves out any parameter passed as null.
     */
    @GET("account/credential")
    io.reactivex.rxjava3.core.Observable<UserDto> getUser(@Query("login") String user,
                            @Query("firebaseNotification") String firebaseToken,
                            @Query("deviceId") String deviceId,
                            @Query("os") String os,
                            @Query("appVersion") String appVersion);

    @GET("account/offervalidator")
    io.reactivex.rxjava3.core.Observable<PvoDto<OfferValidatorDto>> getOfferValidator(@Query("id") String offerItem);

}
