package app.di.provider;

import fr.evvivex.pvo2mobility.data.network.SelsiumService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds a Retrofit of its own, on the Selsium API's base URL, used only for SelsiumService.
 */
public class SelsiumModule {

  /**
   * Retrofit rejects a base URL without a trailing slash. The RxJava3 adapter lets service methods
   * return RxJava3 types.
   */
  Retrofit createSelsiumRetrofit(okhttp3.OkHttpClient okHttpClient, com.squareup.moshi.Moshi moshi) {
    return new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(NetworkModule.baseUrl("selsium/"))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build();

  }

  SelsiumService createSelsiumService(Retrofit retrofit) {
    return retrofit.create(SelsiumService.class);
  }

}
