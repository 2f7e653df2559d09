/*
 * Declares OAuth calls: a synchronous token refresh and two reactive calls that return the full
 * Response, so status and headers stay readable.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OAuthService {
    /**
     * Returns a blocking Call rather than an Observable, so it can be executed directly on the
     * current thread.
     */
    @FormUrlEncoded
    @POST("token")
    Call<OauthDto> refreshToken(@Field("grant_type") String grantType, @Field("refresh_token") String refreshToken);

    /**
     * Sends the given value as a Cookie header together with the authorization query parameters.
     */
    @GET("auth")
    io.reactivex.rxjava3.core.Observable<Response<OauthDto>> getCode(@Query("response_mode") String responseMode,
                                       @Query("response_type") String responseType,
                                       @Query("client_id") String clientId,
                                       @Header("Cookie") String cookie);

    /**
     * Posts to the same token path as refreshToken, but with credential fields plus application
     * and code; Retrofit leaves null fields out of the form.
     */
    @FormUrlEncoded
    @POST("token")
    io.reactivex.rxjava3.core.Observable<Response<OauthDto>> getToken(@Field("username") String username,
                                        @Field("password") String password,
                                        @Field("grant_type") String grantType,
                                        @Field("application") String application,
                                        @Field("code") String code);

}
