/*
 * Wires the main API: one Retrofit built from an OkHttpClient and a Moshi, every service interface
 * created from a Retrofit passed in, and a Picasso whose downloader sends image requests through
 * that same OkHttpClient. The static baseUrl and createRetrofit are also called by StorageModule
 * and DataStoreModule to build the OAuth Retrofits, so all chains share one URL scheme, converter
 * and call adapter. Pvo2Application.instance has to be set before any Retrofit is built.
 */
package app.di.provider;

import android.app.Application;
import android.net.Uri;

import com.squareup.moshi.Moshi;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.network.AuthService;
import fr.evvivex.pvo2mobility.data.network.ChatService;
import fr.evvivex.pvo2mobility.data.network.CommonDataService;
import fr.evvivex.pvo2mobility.data.network.CustomerService;
import fr.evvivex.pvo2mobility.data.network.DashService;
import fr.evvivex.pvo2mobility.data.network.MakerService;
import fr.evvivex.pvo2mobility.data.network.NotificationService;
import fr.evvivex.pvo2mobility.data.network.OcrService;
import fr.evvivex.pvo2mobility.data.network.OfferService;
import fr.evvivex.pvo2mobility.data.network.PhotoPathService;
import fr.evvivex.pvo2mobility.data.network.ReportingService;
import fr.evvivex.pvo2mobility.data.network.SiteService;
import fr.evvivex.pvo2mobility.data.network.TestDriveService;
import fr.evvivex.pvo2mobility.data.network.VehicleService;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The main API: its Retrofit, its services, and the image loader that shares its client. Every
 * base URL is the backend_url setting followed by the path of its server.
 */
public class NetworkModule {

  /**
   * No separator is inserted between the two parts, so the path is appended directly after the
   * backend_url string; each path passed in ends with a slash, which Retrofit requires of a base
   * URL.
   */
  static String baseUrl(String path) {
    return Pvo2Application.instance.getString(R.string.backend_url) + path;
  }

  /**
   * Moshi reads and writes the bodies, and the RxJava3 adapter lets service methods return Rx
   * types such as the Observable that VehiclePresenter subscribes to.
   */
  static Retrofit createRetrofit(String path, OkHttpClient okHttpClient, Moshi moshi) {
    return new Retrofit.Builder()
        .client(okHttpClient)
        .baseUrl(baseUrl(path))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build();
  }

  /**
   * This is the main API's chain, rooted at the "api/" path.
   */
  Retrofit createRetrofit(OkHttpClient okHttpClient, Moshi moshi) {
    return createRetrofit("api/", okHttpClient, moshi);
  }

  /**
   * Each create method returns whatever retrofit.create builds for its interface, so services made
   * from one Retrofit share its client and base URL.
   */
  DashService createDashService(Retrofit retrofit) {
    return retrofit.create(DashService.class);
  }

  VehicleService createVehicleService(Retrofit retrofit) {
    return retrofit.create(VehicleService.class);
  }

  CustomerService createCustomerService(Retrofit retrofit) {
    return retrofit.create(CustomerService.class);
  }

  OfferService createOfferService(Retrofit retrofit) {
    return retrofit.create(OfferService.class);
  }

  AuthService createAuthService(Retrofit retrofit) {
    return retrofit.create(AuthService.class);
  }

  SiteService createSiteService(Retrofit retrofit) {
    return retrofit.create(SiteService.class);
  }

  CommonDataService createCommonDataService(Retrofit retrofit) {
    return retrofit.create(CommonDataService.class);
  }

  TestDriveService createTestDriveService(Retrofit retrofit) {
    return retrofit.create(TestDriveService.class);
  }

  ChatService createChatService(Retrofit retrofit) {
    return retrofit.create(ChatService.class);
  }

  NotificationService createNotificationService(Retrofit retrofit) {
    return retrofit.create(NotificationService.class);
  }

  ReportingService createReportingService(Retrofit retrofit) {
    return retrofit.create(ReportingService.class);
  }

  MakerService createMakerService(Retrofit retrofit) {
    return retrofit.create(MakerService.class);
  }

  OcrService createOcrService(Retrofit retrofit) {
    return retrofit.create(OcrService.class);
  }

  PhotoPathService createPhotoPathService(Retrofit retrofit) {
    return retrofit.create(PhotoPathService.class);
  }

  /**
   * Images are fetched through the main API client, so they carry the session token.
   */
  Picasso createPicasso(Application application, OkHttpClient okHttpClient) {
    // Only the downloader is customised; the rest of the Picasso builder keeps its defaults.
    return new Picasso.Builder(application).downloader(new Downloader() {
      @Override
      public Response load(Uri uri, int networkPolicy) throws IOException {
        // execute() is blocking, so this runs on the thread from which Picasso calls load;
        // networkPolicy is ignored and every load goes to the network client.
        okhttp3.Response response = okHttpClient.newCall(new Request.Builder().url(uri.toString()).build()).execute();
        ResponseBody body = response.body();
        // A non-2xx status or a missing body is treated as a failure. The response is closed first
        // to release its connection, and the IOException message then carries the status code and
        // URI, for example "404 " followed by the image URI.
        if (!response.isSuccessful() || body == null) {
          response.close();
          throw new IOException(response.code() + " " + uri);
        }
        // false marks the result as not coming from a cache. contentLength is -1 when the server
        // sends no length. The body stream stays open for Picasso to read.
        return new Response(body.byteStream(), false, body.contentLength());
      }

      // Does nothing, so the injected OkHttpClient stays usable by the API after Picasso shuts
      // down.
      @Override
      public void shutdown() {
      }
    }).build();
  }
}
