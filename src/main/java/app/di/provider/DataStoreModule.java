package app.di.provider;

import com.squareup.moshi.Moshi;

import fr.evvivex.pvo2mobility.data.network.OAuthSelsiumService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * The Selsium OAuth server, which the support login signs in to.
 */
public class DataStoreModule {

  Retrofit createOAuthSelsiumRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return NetworkModule.createRetrofit("selsium-oauth/", okHttpClient, moshi);
  }

  OAuthSelsiumService createOAuthSelsiumService(Retrofit retrofit) {
    return retrofit.create(OAuthSelsiumService.class);
  }
}
