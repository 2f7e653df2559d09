package app.di.provider;

import android.app.Application;

import app.data.SessionManager;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import fr.evvivex.pvo2mobility.data.network.OauthInterceptor;

import okhttp3.OkHttpClient;

/**
 * The HTTP clients of the four Retrofit chains and the Moshi they share.
 */
public class UseCaseModule {

  /**
   * The main API client: OauthInterceptor signs each request and refreshes the token on a 401.
   */
  OkHttpClient createAuthOkHttpClient(Application application, SessionManager sessionManager) {
    return new OkHttpClient.Builder()
        .addInterceptor(new OauthInterceptor(sessionManager, application))
        .build();
  }

  /**
   * The OAuth client does not follow redirects: the code request is answered with a redirect whose
   * Location carries the code.
   */
  OkHttpClient createSessionOkHttpClient(Application application) {
    return new OkHttpClient.Builder().followRedirects(false).build();
  }

  OkHttpClient createOAuthSelsiumOkHttpClient(Application application) {
    return new OkHttpClient();
  }

  /**
   * The impersonation answer is read for its own Set-Cookie headers, so redirects are not followed.
   */
  OkHttpClient createSelsiumOkHttpClient(Application application) {
    return new OkHttpClient.Builder().followRedirects(false).build();
  }

  /**
   * Most DTOs are Kotlin classes, which Moshi reads through the Kotlin adapter factory.
   */
  Moshi createMoshi() {
    return new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
  }
}
