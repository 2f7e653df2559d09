/*
 * Wraps a Retrofit instance so callers can get a converter that parses an error response body into
 * an OauthErrorDto, using the converter factories that instance was built with.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthErrorDto;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiError {

    private Retrofit retrofit;

    public ApiError(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    /**
     * Uses an empty annotation array, so the converter is chosen by the target type alone.
     */
    public Converter<ResponseBody, OauthErrorDto> provideConverter() {
        return retrofit.responseBodyConverter(OauthErrorDto.class, new Annotation[0]);
    }
}
