/*
 * Declares a form-encoded POST to the token endpoint; wrapping the result in Response lets callers
 * read the status and headers of non-2xx replies instead of receiving a stream error.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface OAuthSelsiumService {
    @FormUrlEncoded
    @POST("token")
    io.reactivex.rxjava3.core.Observable<Response<OauthDto>> getToken(@Field("username") String username,
                                        @Field("password") String password,
                                        @Field("grant_type") String grantType);

}
