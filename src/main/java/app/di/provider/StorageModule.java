package app.di.provider;

import com.squareup.moshi.Moshi;

import fr.evvivex.pvo2mobility.data.network.ApiError;
import fr.evvivex.pvo2mobility.data.network.OAuthService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The OAuth server: its Retrofit, its service, and the parser of its error bodies.
 */
public class StorageModule {

  Retrofit createOAuthRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return NetworkModule.createRetrofit("oauth/", okHttpClient, moshi);
  }

  OAuthService createOAuthService(Retrofit retrofit) {
    return retrofit.create(OAuthService.class);
  }

  ApiError createApiError(Retrofit retrofit) {
    return new ApiError(retrofit);
  }
}
