/*
 * Central data layer for the app. Most methods turn UI models into nested HashMap request bodies,
 * call one of the injected Retrofit-style services, and map the returned DTOs to app models with
 * the NetworkMapper, handing back RxJava Observables or Completables for callers to subscribe to.
 * Login runs in a fixed order: obtain an OAuth token, save it in the SessionManager, fetch the FCM
 * token, then fetch the user. The user's rights are then filtered, and the credential is saved
 * both to the session and to the SugarRecord database. Reference tables (countries, users, argus
 * values, damage photo views) are refreshed by clearing the table first and then saving the rows
 * from an asynchronous fetch. Site, country and currency lookups read sites stored locally through
 * SiteDao.
 */
package app.data;

import static java.util.stream.Collectors.toList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Observable;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import crash.ErrorReporter;
import crash.ManagedError;

import com.google.firebase.messaging.FirebaseMessaging;
import com.orm.SugarRecord;

import constants.RightPrefixes;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType;
import fr.evvivex.pvo2mobility.data.app.enumeration.DamagePhotoViewLabel;
import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.OrderStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostVehicleCategory;
import fr.evvivex.pvo2mobility.data.app.enumeration.ShareType;
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopActionEnum;
import fr.evvivex.pvo2mobility.data.app.model.Charge;
import fr.evvivex.pvo2mobility.data.app.model.City;
import fr.evvivex.pvo2mobility.data.app.model.Cluster;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;
import fr.evvivex.pvo2mobility.data.app.model.DamagePhotoView;
import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.data.app.model.Ovv;
import fr.evvivex.pvo2mobility.data.app.model.BiddingResponse;
import fr.evvivex.pvo2mobility.data.app.model.Paint;
import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Price;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.data.app.model.Provenance;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.SellerPerfMonth;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.TestDrive;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleEdit;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Warranty;
import fr.evvivex.pvo2mobility.data.app.model.filter.CustomerFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.data.app.model.filter.TorraLioFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.PreparationFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.ReceiveFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.ReportingFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter;
import fr.evvivex.pvo2mobility.data.app.model.filter.TradeInFilter;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.database.dao.CommonDataDao;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.model.ArgusValueDb;
import fr.evvivex.pvo2mobility.data.database.model.ClusterSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.CountryDb;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.DamagePhotoViewDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.data.database.model.UserDb;
import fr.evvivex.pvo2mobility.data.network.ApiError;
import fr.evvivex.pvo2mobility.data.network.AuthService;
import fr.evvivex.pvo2mobility.data.network.ChatService;
import fr.evvivex.pvo2mobility.data.network.CommonDataService;
import fr.evvivex.pvo2mobility.data.network.CustomerService;
import fr.evvivex.pvo2mobility.data.network.DashService;
import fr.evvivex.pvo2mobility.data.network.MakerService;
import fr.evvivex.pvo2mobility.data.network.NetworkMapper;
import fr.evvivex.pvo2mobility.data.network.NotificationService;
import fr.evvivex.pvo2mobility.data.network.OAuthSelsiumService;
import fr.evvivex.pvo2mobility.data.network.OAuthService;
import fr.evvivex.pvo2mobility.data.network.OcrService;
import fr.evvivex.pvo2mobility.data.network.OfferService;
import fr.evvivex.pvo2mobility.data.network.PhotoPathService;
import fr.evvivex.pvo2mobility.data.network.ReportingService;
import fr.evvivex.pvo2mobility.data.network.SelsiumService;
import fr.evvivex.pvo2mobility.data.network.SiteService;
import fr.evvivex.pvo2mobility.data.network.TestDriveService;
import fr.evvivex.pvo2mobility.data.network.VehicleService;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ChatOfferMessageDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.KeycloakRedirectDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.NotificationDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthErrorDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OcrMobilityDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAgeDistributionBySiteDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingAverageVehiclePriceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingInputForecastDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingSoldVehiclesPerfDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockChannelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReportingStockCompoDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ShareResponseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UserDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailMobilityRequestDto;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.core.util.Pair;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import app.util.ListUtils;
import app.util.TextUtils2;

/**
 * Holds no mutable state of its own apart from the CredentialHolder and the compiled regex.
 * Everything else comes from the session, the DAOs and the remote services injected through the
 * constructor. Within this class, ManagedError code 2 wraps a transport or exception failure
 * together with its cause, and code 1 reports a response the server rejected.
 */
public class DataRepository {

    /**
     * The only offer type requested by getVehicleLastOffers, sent as a one-element list.
     */
    private static final String TYPE_TRADE_IN = "TRADE_IN";
    /**
     * Grant type used for the username/password token requests in getOauthASync and
     * getSelsiumToken.
     */
    private static final String OAUTH_AUTHORIZATION_TYPE = "password";
    /**
     * Grant type used by getTokenFromCode, which exchanges the code obtained from
     * getCodeFromCookies for a token.
     */
    private static final String OAUTH_AUTHORIZATION_CODE = "authorization_code";
    /**
     * Grant type sent with the stored refresh token in refreshToken.
     */
    private static final String OAUTH_REFRESH_TYPE = "refresh_token";
    /**
     * Sent as the fourth argument of oAuthService.getToken on the password grant only; the code
     * grant passes null in that position.
     */
    private static final String OAUTH_APPLICATION = "EvviVex2";
    /**
     * Client id sent with the authorization code request in getCodeFromCookies. It is public so
     * code outside this class can refer to the same value.
     */
    public static final String OAUTH_CLIENT_ID = "pvo2-mobility-android";
    public static final String SELSIUM_FRONT_CLIENT_ID = "Selsium-Frontend";

    private final DashService dashService;
    private final VehicleService vehicleService;
    private final CustomerService customerService;
    private final OfferService offerService;
    private final CommonDataService commonDataService;
    private final SiteService siteService;
    private final OAuthService oAuthService;
    private final OAuthSelsiumService oAuthSelsiumService;
    private final SelsiumService selsiumService;
    /**
     * Source of the current user id, the credential and the refresh token, and the place where
     * tokens and the credential are saved. Many methods read it at call time, so they see whatever
     * was saved last.
     */
    private final SessionManager sessionManager;
    /**
     * Persists the logged-in user with its sites. getCurrentUser reads it back by the session user
     * id.
     */
    private final CredentialDao credentialDao;
    private final SiteDao siteDao;
    private final CommonDataDao commonDataDao;
    private final MakerService makerService;
    private final OcrService ocrService;

    private final AuthService authService;
    /**
     * Provides the converter that turns a failed OAuth response's error body into an
     * OauthErrorDto.
     */
    private final ApiError apiError;
    /**
     * Every DTO-to-model and DTO-to-database conversion in this class goes through this mapper,
     * usually as a method reference inside map.
     */
    private final NetworkMapper networkMapper;
    private final TestDriveService testDriveService;
    /**
     * Signed in with the credential's notification token after login, signed out during logout,
     * and asked to attach its listeners by startFirebaseNotificationListeners.
     */
    private final ChatManager firebaseManager;
    private final ChatService chatService;
    private final NotificationService notificationService;
    private final ReportingService reportingService;
    private final PhotoPathService photoPathService;
    /**
     * In-memory holder written only by saveUser. It lives as long as this repository instance.
     */
    private final CredentialHolder dataProviderCache = new CredentialHolder();

    /**
     * View names are passed to the services as a view argument alongside the request. The public
     * ones are also used by callers of this class.
     */
    public static final String VIEW_VEHICLE_SPECIFICATIONS_SHEET = "vehicleSpecificationsSheet";
    private static final String VIEW_CUSTOMER_LIST = "customerList";
    private static final String VIEW_CUSTOMER_SHEET = "customerSheet";
    private static final String VIEW_OFFER_VALIDATION_LIST = "torraLioList";
    public static final String VIEW_OFFER_VALIDATION_SHEET = "torraLioSheet";

    public static final String VIEW_VEHICLE_INFORMATIONS_SHEET = "vehicleInformationSheet";
    public static final String VIEW_STOCK_INFORMATIONS_SHEET = "stockInformationSheet";
    public static final String VIEW_VEHICLE_SELLING_INFO = "sellingInformationSheet";
    public static final String VIEW_VEHICLE_BUYING_INFO = "buyingInformationSheet";
    public static final String VIEW_SHEET_RECEIVE = "sheetReceive";
    public static final String VIEW_TRADE_IN_SHEET = "tradeInSheet";
    public static final String VIEW_WORKSHOP_SHEET = "workshopSheet";
    public static final String VIEW_STOCK_SHEET = "stockSheet";
    public static final String VIEW_SELLING_PRICE = "sellingPriceSheet";
    /**
     * View passed to saveVehicle when an already existing vehicle is saved in scan mode (see
     * saveOrUpdateVehicle).
     */
    private static final String VEHICLE_SCANVO_SAVE = "vehicleScanVoSave";

    private static final String VIEW_TRADE_IN_LIST = "tradeInList";
    private static final String VIEW_STOCK_LIST = "stockList";

    private static final String VIEW_RECEIVE_LIST = "listReceive";

    private static final String VIEW_WORKSHOP_LIST = "workshopList";
    private static final String VIEW_STOCK_CHANNEL = "privatePersonChannel";

    /**
     * Passed as the view for the price history request in getPriceHistory.
     */
    private static final String VIEW_SELLING_LIST = "sellingPriceList";

    /**
     * Must match the whole message: "ER", one or more digits from 1 to 9, then "#", followed by
     * any text. Group 1 is the code. For example, "ER3#Bad password" gives group 1 "ER3#".
     * "ER10#x" does not match, because 0 is excluded. A message containing a line break does not
     * match either, because "." does not cross line ends by default.
     */
    private Pattern errorCodeRegex = Pattern.compile("(ER[1-9]+#).*");

    /**
     * Built by the dependency injector. The constructor only stores its arguments and makes no
     * calls, so construction has no side effects.
     */
    @Inject
    public DataRepository(
            DashService dashService,
            VehicleService vehicleService,
            CustomerService customerService,
            OfferService offerService,
            AuthService authService,
            SiteService siteService,
            OAuthService oAuthService,
            OAuthSelsiumService oAuthSelsiumService,
            SelsiumService selsiumService,
            CommonDataService commonDataService,
            SessionManager sessionManager,
            CredentialDao credentialDao,
            SiteDao siteDao,
            CommonDataDao commonDataDao,
            NetworkMapper networkMapper,
            TestDriveService testDriveService,
            ChatManager firebaseManager,
            ChatService chatService,
            NotificationService notificationService,
            ReportingService reportingService,
            MakerService makerService,
            OcrService ocrService,
            ApiError apiError,
            PhotoPathService photoPathService
    ) {
        this.dashService = dashService;
        this.vehicleService = vehicleService;
        this.customerService = customerService;
        this.offerService = offerService;
        this.commonDataService = commonDataService;
        this.siteService = siteService;
        this.oAuthService = oAuthService;
        this.oAuthSelsiumService = oAuthSelsiumService;
        this.selsiumService = selsiumService;
        this.sessionManager = sessionManager;
        this.credentialDao = credentialDao;
        this.siteDao = siteDao;
        this.commonDataDao = commonDataDao;
        this.makerService = makerService;
        this.ocrService = ocrService;
        this.apiError = apiError;

        this.authService = authService;
        this.networkMapper = networkMapper;
        this.testDriveService = testDriveService;
        this.firebaseManager = firebaseManager;
        this.chatService = chatService;
        this.notificationService = notificationService;
        this.reportingService = reportingService;
        this.photoPathService = photoPathService;
    }

    // OAUTH

    /**
     * Refreshes the access token synchronously and returns the HTTP status code.
     */
    public int refreshToken() throws ManagedError {
        // Uses the refresh token currently held by the SessionManager. Because execute() is
        // synchronous, the calling thread blocks until the server answers.
        Call<OauthDto> call = oAuthService.refreshToken(OAUTH_REFRESH_TYPE,
                sessionManager.getRefreshToken());
        Response<OauthDto> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            // Only network I/O failures are turned into an exception. An HTTP error status is not
            // thrown and is reported through the returned code instead.
            throw new ManagedError(getClass(), 2, "Erreur réseau", e);
        }

        // The new token replaces the old one only on a 2xx answer. On a 401, for example, the old
        // token stays in the session and 401 is returned to the caller.
        if (response.isSuccessful()) {
            sessionManager.saveToken(response.body());
        }

        return response.code();
    }

    /**
     * Asks for an authorization code for the user, passing "fragment", "code" and OAUTH_CLIENT_ID.
     * The request runs on the io scheduler. Because observeOn comes before them, the error handler
     * and parseCode run on the Android main thread. The value emitted is the bare code string.
     */
    public Observable<String> getCodeFromCookies(String username) {
        return oAuthService.getCode("fragment", "code", OAUTH_CLIENT_ID, username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .onErrorReturn(this::codeFallback)
                .map(this::parseCode);
    }

    /**
     * Password grant against oAuthSelsiumService. It uses the same threading as
     * getCodeFromCookies, and a rejected login surfaces as a ManagedError carrying the message
     * produced by extractErrorLogin.
     */
    public Observable<OauthDto> getSelsiumToken(String username, String password) {
        return oAuthSelsiumService.getToken(username, password, OAUTH_AUTHORIZATION_TYPE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .onErrorReturn(this::selsiumFallback)
                .map(this::mapSelsiumResponse);
    }

    /**
     * Exchanges the authorization code for a token. The username, password and application
     * arguments are all null on this grant, and only the code is filled in.
     */
    public Observable<OauthDto> getTokenFromCode(String authorizationCode) {
        return oAuthService.getToken(null, null, OAUTH_AUTHORIZATION_CODE, null, authorizationCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .onErrorReturn(this::tokenFallback)
                .map(this::mapTokenResponse);
    }

    /**
     * Sends the user code together with the caller's cookie string. It emits the cookies set by
     * the answer, joined into a single string by mapImpersonation.
     */
    public Observable<String> getImpersonate(String userCode, String cookies) {
        return selsiumService.impersonateUser(userCode, cookies)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .onErrorReturn(this::impersonationError)
                .map(this::mapImpersonation);
    }

    /**
     * Password grant used by login. Transport failures go through oauthFallback, and the HTTP
     * status is checked in mapOauthResponse.
     */
    private Observable<OauthDto> getOauthASync(String username, String password) {
        return oAuthService.getToken(
                username,
                password,
                OAUTH_AUTHORIZATION_TYPE,
                OAUTH_APPLICATION,
                null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .onErrorReturn(this::oauthFallback)
                .map(this::mapOauthResponse);
    }

    /**
     * Throws from inside onErrorReturn. RxJava then delivers a CompositeException holding both the
     * original failure and this ManagedError, and the following map step is skipped. The other
     * *Fallback and *Error handlers here work the same way.
     */
    private Response<OauthDto> codeFallback(Throwable throwable) throws Throwable {
        throw new ManagedError(getClass(), 2, "Récupération du code impossible", throwable);
    }

    private String parseCode(Response response) throws Throwable {
        String location = response.headers().get("Location");
        if (response.code() != 302 || location == null) {
            throw new ManagedError(getClass(), 1, "Echec de récupération du code");
        }
        return location.substring(location.indexOf("code=") + 5);
    }

    /**
     * Gathers every Set-Cookie header of the answer and joins them with ";". For example, ["a=1;
     * Path=/", "b=2"] becomes "a=1; Path=/;b=2". If there are no such headers, the answer counts
     * as a failed impersonation.
     */
    private String mapImpersonation(Response response) throws Throwable {
        List<String> cookies = response.headers().toMultimap().get("Set-Cookie");
        if (ListUtils.isNotEmpty(cookies)) {
            //noinspection ConstantConditions
            return TextUtils.join(";", cookies);
        } else {
            throw new ManagedError(getClass(), 1, "Echec de l'impersonation");
        }
    }

    private Response<KeycloakRedirectDto> impersonationError(Throwable throwable) throws Throwable {
        throw new ManagedError(getClass(), 2, "Impersonation selsium impossible", throwable);
    }

    /**
     * Passes the main site's make id, which can be null, to the mapper together with the raw page
     * of makes.
     */
    private List mapMakes(String makeId, PvoDto response) throws Throwable {
        return networkMapper.toAppMake(response, makeId);
    }

    private Response<OauthDto> oauthFallback(Throwable throwable) throws Throwable {
        throw new ManagedError(getClass(), 2, "Connexion oauth impossible", throwable);
    }

    /**
     * A 2xx answer yields its body. Otherwise the error body is decoded as an OauthErrorDto, and
     * its description, after passing through extractErrorLogin, becomes the message of a code 1
     * ManagedError. Because this is thrown inside map, the stream fails with it directly, without
     * a CompositeException.
     */
    private OauthDto mapOauthResponse(Response response) throws Throwable {
        if (response.isSuccessful()) {
            return (OauthDto) response.body();
        } else {
            try {
                OauthErrorDto error = (OauthErrorDto) apiError.provideConverter()
                        .convert(response.errorBody());
                throw new ManagedError(getClass(), 1, extractErrorLogin(error.getErrorDescription()));
            } catch (IOException e) {
                // Reached when the error body cannot be decoded. The message then contains the
                // error body object instead of a server description.
                throw new ManagedError(getClass(), 1, "Erreur d'authentification : code retourné = " + response.errorBody());
            }
        }
    }

    private Response<OauthDto> selsiumFallback(Throwable throwable) throws Throwable {
        throw new ManagedError(getClass(), 2, "Connexion oauth impossible", throwable);
    }

    /**
     * Same handling as mapOauthResponse, applied to answers from oAuthSelsiumService.
     */
    private OauthDto mapSelsiumResponse(Response response) throws Throwable {
        if (response.isSuccessful()) {
            return (OauthDto) response.body();
        } else {
            try {
                OauthErrorDto error = (OauthErrorDto) apiError.provideConverter()
                        .convert(response.errorBody());
                throw new ManagedError(getClass(), 1, extractErrorLogin(error.getErrorDescription()));
            } catch (IOException e) {
                throw new ManagedError(getClass(), 1, "Erreur d'authentification : code retourné = " + response.errorBody());
            }
        }
    }

    private Response<OauthDto> tokenFallback(Throwable throwable) throws Throwable {
        throw new ManagedError(getClass(), 2, "Récupération du token impossible", throwable);
    }

    /**
     * Same handling as mapOauthResponse, applied to the answer of the code-for-token exchange.
     */
    private OauthDto mapTokenResponse(Response response) throws Throwable {
        if (response.isSuccessful()) {
            return (OauthDto) response.body();
        } else {
            try {
                OauthErrorDto error = (OauthErrorDto) apiError.provideConverter()
                        .convert(response.errorBody());
                throw new ManagedError(getClass(), 1, extractErrorLogin(error.getErrorDescription()));
            } catch (IOException e) {
                throw new ManagedError(getClass(), 1, "Erreur d'authentification : code retourné = " + response.errorBody());
            }
        }
    }

    /**
     * Replaces a leading "ERn#" error code with its localized message; unknown codes are stripped.
     */
    private String extractErrorLogin(String rawMessage) {
        // Uses the application singleton's context, so string resources can be resolved without an
        // Activity.
        Context context = Pvo2Application.instance.getApplicationContext();
        String label = rawMessage;
        Matcher matcher = errorCodeRegex.matcher(rawMessage);
        // With this pattern, groupCount() is always 1, so matches() alone decides whether a code
        // is present. Messages without a leading code, such as "Invalid credentials", are returned
        // unchanged.
        if (matcher.matches() && matcher.groupCount() > 0) {
            switch (matcher.group(1)) {
                case "ER1#":
                    // Each known code from ER1# to ER7# is replaced by a string resource, looked
                    // up by its numeric resource id.
                    label = context.getString(2131886865);
                    break;
                case "ER2#":
                    label = context.getString(2131886866);
                    break;
                case "ER3#":
                    label = context.getString(2131886867);
                    break;
                case "ER4#":
                    label = context.getString(2131886868);
                    break;
                case "ER5#":
                    label = context.getString(2131886869);
                    break;
                case "ER6#":
                    label = context.getString(2131886870);
                    break;
                case "ER7#":
                    label = context.getString(2131886871);
                    break;
                default:
                    label = matcher.replaceAll("");
                    break;
            }
        }
        return label;
    }

    // AUTH

    private Observable<CredentialDb> getUserAndRegister(String token) {
        // The argument is forwarded as the first parameter of authService.getUser, and both
        // callers pass the username. Because getFcmToken emits once, switchMap starts exactly one
        // user request, sending the FCM token or null when it is missing. The user is then mapped
        // to a CredentialDb and saved before it is emitted.
        return getFcmToken()
                .switchMap(firebaseToken -> authService.getUser(token, "notification", firebaseToken.orElse(null),
                        "android API " + Build.VERSION.SDK_INT, "2.23.0.196")
                        .onErrorReturn(this::logUserError)
                        .map(networkMapper::toDbCredential)
                        .doOnNext(this::saveUserRegistration));
    }

    public Observable<List<City>> getCity(String term, String countryCode) {
        return commonDataService.getCities(term, countryCode)
                .map(networkMapper::toAppCity);
    }

    /**
     * Wraps the mapped offer in an Optional so that "no offer" can travel through the stream,
     * since RxJava streams cannot emit null.
     */
    private Optional mapLastOffer(Response response) throws Throwable {
        return Optional.ofNullable(networkMapper.toAppOffer((OfferDto) response.body()));
    }

    /**
     * Logs the failure under the "DataProvider" tag, then fails the stream with a code 2
     * ManagedError, which RxJava combines with the original error as described for codeFallback.
     */
    private UserDto logUserError(Throwable throwable) throws Throwable {
        Log.e("DataProvider", "Erreur lors de l'appel à AuthService.getUser", throwable);
        throw new ManagedError(getClass(), 2, "Connexion getUser impossible", throwable);
    }

    /**
     * Runs in doOnNext, so an exception here fails the login stream. All stored CredentialDb rows
     * are deleted first, leaving only this user. Rights are filtered before both saves so that the
     * session and the database hold the same reduced rights. The chat sign-in comes last, using
     * the notification token of the saved credential.
     */
    private void saveUserRegistration(CredentialDb credentialDb) throws Throwable {
        SugarRecord.deleteAll(CredentialDb.class);
        filterUserRights(credentialDb);
        // save persistent session
        sessionManager.saveCredential(credentialDb);
        // save db
        credentialDao.saveUserWithSites(credentialDb);

        firebaseManager.signInWithToken(credentialDb.getNotificationToken());
    }

    /**
     * A right is kept when its name is in this list or starts with one of RightPrefixes.PREFIXES.
     * Every other right is dropped from every site of the credential, in place.
     */
    private void filterUserRights(CredentialDb credentialDb) {
        List<String> allowedRights = Arrays.asList(
                "TRADEIN.VALIDATION",
                "OFFER.SELLING.VALIDATION",
                "OFFERS_ORDERS.LIST.OWNED",
                "OFFERS_ORDERS.LIST.READALL",
                "OFFERS_ORDERS.LIST.ALL",
                "BUYING_QUOTATION",
                "VEHICLE.PRICE.WRITE",
                "WORKSHOP.PREPARATION",
                "WORKSHOP.ADMINISTRATIVE_ENTRY",
                "WORKSHOP.BODY_END",
                "WORKSHOP.BODY_ENTRY",
                "WORKSHOP.BODY_START",
                "WORKSHOP.ESTHETIC_END",
                "WORKSHOP.ESTHETIC_ENTRY",
                "WORKSHOP.ESTHETIC_START",
                "WORKSHOP.MECHANICAL_END",
                "WORKSHOP.MECHANICAL_ENTRY",
                "WORKSHOP.MECHANICAL_START",
                "WORKSHOP.EXHIBITION",
                "WORKSHOP.PHOTO_ENTRY",
                "OFFER.VALIDATION",
                "MOBILE.SHARING",
                "CRM.LIST.ACTION.CREATE",
                "VEHICLE.BUYINGPRICE.SHOW",
                "TRADEIN.ACTION.ADD"
        );
        // Changes the SiteCredentialDb objects held by this credential, so the caller's object
        // carries the filtered rights when it is saved afterwards.
        credentialDb.getSites()
                .stream()
                .forEach(site -> filterSiteRights(allowedRights, site));
    }

    /**
     * Collects the rights to keep into a new list and swaps it in at the end, leaving the site's
     * original list untouched while it is being iterated.
     */
    static void filterSiteRights(List<String> allowedRights, SiteCredentialDb site) {
        List<RightSiteDb> newRights = new ArrayList<>();
        site.getRights()
                        .stream()
                        .forEach(rightSiteDb -> collectAllowedRights(allowedRights, newRights, rightSiteDb));
        site.setRights(newRights);
    }

    static void collectAllowedRights(List<String> allowedRights, List<RightSiteDb> newRights, RightSiteDb rightSiteDb) {
        // An exact name in the allowed list, such as "WORKSHOP.BODY_END", is kept at once. Any
        // other name is tested against each prefix in turn.
        if (allowedRights.contains(rightSiteDb.getName())) {
            newRights.add(rightSiteDb);
        } else {
            for (String prefix : (List<String>) RightPrefixes.PREFIXES) {
                if (rightSiteDb.getName().startsWith(prefix)) {
                    newRights.add(rightSiteDb);
                }
            }
        }
    }

    /**
     * Errors from the token request are reported through ErrorReporter and still passed on to the
     * subscriber. On success, the flow continues in loginWithToken with the same username.
     */
    public Observable<Optional<CredentialDb>> login(String username, String password) {
        return getOauthASync(username, password)
                .doOnError(ErrorReporter::reportError)
                .flatMap(oauthDto -> loginWithToken(username, oauthDto));
    }

    /**
     * The token is saved as soon as this method is called, before anything subscribes, so it stays
     * in the session even if the returned stream is never subscribed or fails.
     */
    public Observable<CredentialDb> loginFromGivenToken(OauthDto token, String username) {
        sessionManager.saveToken(token);
        return getUserAndRegister(username);
    }

    /**
     * Waits for the FCM token, which may be empty, so the server logout can include the device id
     * when one is available.
     */
    public io.reactivex.rxjava3.core.Completable logout(Integer userId) {
        return getFcmToken().flatMapCompletable(firebaseToken -> sendLogout(userId, firebaseToken));
    }

    private Observable<Optional<CredentialDb>> loginWithToken(String username, OauthDto token) throws Throwable {
        // A null token ends the login with an empty Optional instead of an error.
        if (token == null) {
            return Observable.just(Optional.empty());
        }
        // The token is saved before getUserAndRegister is built.
        sessionManager.saveToken(token);
        return getUserAndRegister(username).map(Optional::of);
    }

    /**
     * The body always carries accountId. deviceId is added only when an FCM token was obtained.
     * The chat sign-out happens while the request is being built, before the server call is made
     * and whatever its result.
     */
    private CompletableSource sendLogout(Integer userId, Optional<String> firebaseToken) throws Throwable {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("accountId", userId);
        firebaseToken.ifPresent(token -> putDeviceId(map, token));
        firebaseManager.signOut();
        return authService.logout(map);
    }

    // DASH

    public Observable<List<Kind>> loadKind(String countryCode, String dashCountry) {
        // dashCountry wins when it is set. Otherwise countryCode is looked up as a site id through
        // getCountryCode, so it must name a site stored locally.
        if (dashCountry != null) {
            return dashService.getCategory(dashCountry, null).map(networkMapper::toAppKind);
        } else {
            return dashService.getCategory(getCountryCode(countryCode), null).map(networkMapper::toAppKind);
        }
    }

    public Observable<List<Make>> getMakes(VehicleEdit vehicle, Integer version) {
        // Uses the first site marked as main in the session credential. When there is none, makeId
        // is null and the mapper receives null.
        List<SiteDb> mainSite = sessionManager.getCredential().getSites().stream()
                .filter(SiteCredentialDb::isMain)
                .collect(toList());
        String makeId = !mainSite.isEmpty() ? mainSite.get(0).getMake() : null;

        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);

        // The vehicle's kind must be set. Country and language come from
        // getCountryAndLanguage(VehicleEdit), so an unsaved vehicle without a country uses its
        // site's country and no language.
        return dashService.getMake(countryAndLanguage.first, countryAndLanguage.second, vehicle.getKind().getDashId(), vehicle.getFirstRegistrationDate(), version)
                .map(pvoDto -> mapMakes(makeId, pvoDto));
    }

    public Observable<List<SubModel>> getSubModel(VehicleEdit vehicle, Integer version) {
        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);

        // Needs both the make and the kind chosen on the vehicle.
        return dashService.getSubModel(countryAndLanguage.first, countryAndLanguage.second, vehicle.getMake().getId(), vehicle.getKind().getDashId(), vehicle.getFirstRegistrationDate(), version)
                .map(networkMapper::toAppSubModel);
    }

    public Observable<List<Period>> getPeriods(VehicleEdit vehicle, Integer version) {
        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);

        // Needs the version chosen on the vehicle. The version argument is passed through to the
        // service unchanged.
        return dashService.getPeriods(vehicle.getVersion().getId(), countryAndLanguage.first, countryAndLanguage.second, vehicle.getFirstRegistrationDate(), version)
                .map(networkMapper::toAppPeriod);
    }

    public Observable<List<Paint>> getPaints(Vehicle vehicle) {
        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);
        // Uses the Vehicle overload of getCountryAndLanguage. The model's period id is converted
        // to a Long before it is sent.
        return dashService.getPaints(Long.valueOf(vehicle.getModel().getPeriodId()), countryAndLanguage.first, countryAndLanguage.second)
                .map(networkMapper::toAppPaints);
    }

    public Observable<List<Equipment>> getEquipments(VehicleEdit vehicle) {
        // Without a vehicle or a chosen period, this returns null instead of an Observable, so
        // callers must check the result before subscribing.
        if (vehicle != null && vehicle.getPeriod() != null) {
            Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);
            return dashService.getEquipments(vehicle.getPeriod().getId(), countryAndLanguage.first, countryAndLanguage.second)
                    .map(networkMapper::toAppEquipments);
        }
        return null;
    }

    public Observable<PlateNumberIdentification> identificationByPlateNumber(String siteId, String plateNumber) {
        // The site id is first resolved to its country through the local site table.
        return dashService.identificationByPlateNumber(getCountryCode(siteId), plateNumber)
                .map(networkMapper::toAppPlateNumberIdentification);
    }

    public Observable<VinIdentification> identificationByVinBmw(String siteId, String vin) {
        return makerService.identificationByVinBmw(vin, getCountryCode(siteId))
                .map(networkMapper::toAppVinIdentification);
    }

    public Observable<VinIdentification> identificationByVinMercedes(String siteId, String vin) {
        // Unlike identificationByVinBmw, this call takes a third argument, which is always null
        // here.
        return makerService.identificationByVinMercedes(vin, getCountryCode(siteId), null)
                .map(networkMapper::toAppVinIdentification);
    }

    public Observable<List<Equipment>> getAccessories(VehicleEdit vehicle) {
        // Accessories are defined per site, so only the vehicle's site id is sent.
        return siteService.getAccessories(vehicle.getSiteId())
                .map(networkMapper::toAppAccessories);
    }

    public io.reactivex.rxjava3.core.Completable deletePhoto(String vehicleId, String photoId, boolean isDamagePhoto) {
        // Damage photos and regular photos are deleted through separate endpoints, so the flag
        // must match the kind of photo.
        if (isDamagePhoto) {
            return vehicleService.deletePhotoDamage(vehicleId, photoId);
        } else {
            return vehicleService.deletePhoto(vehicleId, photoId);
        }
    }

    public io.reactivex.rxjava3.core.Completable deleteNotification(String userId, String notificationId) {
        // Sends the session user's id alongside the userId passed in.
        return notificationService.deleteNotification(sessionManager.getUserId(),userId, notificationId);
    }

    public Observable<List<Warranty>> getWarranties(String siteId) {
        return siteService.getWarranties(siteId).map(networkMapper::toAppWarranties);
    }

    public Observable<List<CustomerTitle>> getTitles(String siteId) {
        return siteService.getTitle(siteId).map(networkMapper::toAppTitles);
    }

    public Observable<List<Provenance>> getSiteProvenance(String siteId) {
        return siteService.getProvenance(siteId).map(networkMapper::toAppProvenances);
    }

    public void loadDamagePhotoViews(Context context) {
        // The table is cleared and the VOID entry is saved synchronously. Even if the fetch below
        // fails, the table then still contains that one entry.
        SugarRecord.deleteAll(DamagePhotoViewDb.class);
        new DamagePhotoViewDb(DamagePhotoViewLabel.VOID.name(), DamagePhotoViewLabel.get(DamagePhotoViewLabel.VOID.name(), context, true).getLabel()).save();
        // Subscribed here with its Disposable discarded, so the method returns before the remote
        // views are stored. Failures only reach ErrorReporter.
        commonDataService.getDamagePhotoViews().map(networkMapper::toDbDamagePhotoViews)
                .subscribe(damagePhotoViewDbs -> saveDamagePhotoViews(context, damagePhotoViewDbs), ErrorReporter::reportError);
    }

    private static void saveDamagePhotoViews(Context context, List<DamagePhotoViewDb> damagePhotoViews) throws Throwable {
        // Each view is stored or skipped according to the rule in loadDamagePhotoView.
        damagePhotoViews.stream().forEach(damagePhotoView -> loadDamagePhotoView(context, damagePhotoView));
    }

    public void loadCountries() {
        // Clears the countries, then refills them asynchronously. Until the fetch completes, and
        // permanently if it fails, the table is empty. loadUsers and loadArgusValues follow the
        // same pattern.
        SugarRecord.deleteAll(CountryDb.class);
        commonDataService.getCountry(null).map(networkMapper::toAppCountry).subscribe(DataRepository::saveCountries, ErrorReporter::reportError);
    }

    public void loadUsers() {
        SugarRecord.deleteAll(UserDb.class);
        commonDataService.getUsers().map(networkMapper::toAppUser).subscribe(DataRepository::saveUsers, ErrorReporter::reportError);
    }

    public Observable<List<OfferValidator>> loadOfferValidator(String siteId) {
        return authService.getOfferValidator(siteId).map(networkMapper::toAppOfferValidator);
    }

    public Observable<List<String>> getStandardColors( Vehicle vehicle) {
        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);
        return dashService.getColors(countryAndLanguage.first, countryAndLanguage.second).map(networkMapper::toAppColors);
    }

    public Observable<List<Ovv>> getSiteOvv(String siteId) {
        return siteService.getSiteOvv(siteId).map(networkMapper::toAppOvvs);
    }

    /** Asks the auction house of that code for a bid on the vehicle, in the requester's name. */
    public Observable<BiddingResponse> requestBidding(String vehicleId, String ovvCode, String name) {
        Map<String, Object> map = new HashMap<>();
        map.put("ovv", ovvCode);
        map.put("name", name);
        return vehicleService.requestBidding(vehicleId, map).map(networkMapper::toAppBiddingResponse);
    }

    public Observable<PriceConfig> getPriceConfig(String siteId) {
        // The current time in milliseconds is sent with the request.
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        return siteService.getPriceConfig(siteId, timeInMillis).map(networkMapper::toAppPriceConfig);
    }

    public Observable<List<Label>> getLabels() {
        // Asks for the labels of every site stored locally, not only the main site.
        List<String> siteIds = getSites().stream().map(Site::getSiteId).collect(toList());
        return commonDataService.getLabels(siteIds).map(networkMapper::toAppLabels);
    }

    public List<Cluster> getClusters() {
        // Groups the user's sites by cluster value, taking the label from the first site seen for
        // each value. For example, site A in cluster 1 and site B in clusters 1 and 2 give cluster
        // 1 with [A, B] and cluster 2 with [B]. Because a HashMap is used, the order of the
        // returned list is unspecified.
        Map<Object, Cluster> clusters = new HashMap<>();
        for (SiteCredentialDb site : getCurrentUser().getSites()) {
            for (ClusterSiteDb cluster : site.getClusters()) {
                if (!clusters.containsKey(cluster.getValue())) {
                    clusters.put(cluster.getValue(),
                            new Cluster(Integer.valueOf(cluster.getValue()), cluster.getLabel(), new ArrayList<>()));
                }
                clusters.get(cluster.getValue()).getSitesIds().add(site.getSiteId());
            }
        }
        return new ArrayList<>(clusters.values());
    }

    public List<Site> getFilteredSitesByRight(String rightId, String queryFilter) {
        // Keeps the locally stored sites for which the session reports the given right, under the
        // given query filter.
        return siteDao.getAll().stream().filter(site ->
                sessionManager.hasSiteRightForSite(site, rightId, queryFilter)
                )
                .collect(toList());
    }

    public Observable<Offer> getOffer(String offerId, String viewId) {
        return offerService.getOffer(offerId, viewId).map(networkMapper::toAppOffer);
    }

    public Observable<List<PriceHistory>> getPriceHistory(String vehicleId) {
        // History is requested with the selling-price-list view.
        return vehicleService.getPriceHistory(vehicleId, VIEW_SELLING_LIST).map(networkMapper::toAppPriceHistories);
    }

    public Observable<List<CommercialHistory>> getActivityHistory(String vehicleId) {
        return vehicleService.getActivityHistory(vehicleId).map(networkMapper::toAppCommercialHistories);
    }

    public Observable<List<SellerPerfMonth>> getSellerPerf(ReportingFilter reportingFilter) {
        // Only the filter's site ids are sent. The other reporting calls below also send channel
        // ids.
        return reportingService.getSellerPerf(reportingFilter.getSiteIds()).map(networkMapper::toAppSellerPerf);
    }

    public Observable<ReportingStockChannelDto> loadChannelDistributionReporting(ReportingFilter reportingFilter) {
        // This and the following reporting methods return the service DTOs as they are, without
        // mapping.
        return reportingService.getChannelDistribution(reportingFilter.getSiteIds(), reportingFilter.getChannelIds());
    }

    public Observable<ReportingAverageVehiclePriceDto> loadAverageVehiclePriceReporting(ReportingFilter reportingFilter, String startDate) {
        return reportingService.getAverageVehiclePrice(reportingFilter.getSiteIds(), reportingFilter.getChannelIds(), startDate);
    }

    public Observable<ReportingSoldVehiclesPerfDto> loadVehicleSoldPerformanceReporting(ReportingFilter reportingFilter, String startDate) {
        return reportingService.getSoldvehiclesPerformance(reportingFilter.getSiteIds(), reportingFilter.getChannelIds(), startDate);
    }

    public Observable<ReportingStockCompoDto> loadStockCompoReporting(ReportingFilter reportingFilter) {
        return reportingService.getStockCompo(reportingFilter.getSiteIds(), reportingFilter.getChannelIds());
    }

    public Observable<ReportingInputForecastDto> loadInputForecastReporting(ReportingFilter reportingFilter, String startDate) {
        return reportingService.getInputForecast(reportingFilter.getSiteIds(), reportingFilter.getChannelIds(), startDate);
    }

    public Observable<ReportingAgeDistributionBySiteDto> loadAgeDistributionReporting(ReportingFilter reportingFilter) {
        return reportingService.getAgeDistribution(reportingFilter.getSiteIds(), reportingFilter.getChannelIds());
    }

    public Observable<Offer> saveOffer(Offer saverequest) {

        // The affected user, customer, site, trade-in vehicle, its professional charges and the
        // negotiated trade-in price must all be non-null. Otherwise building the body throws right
        // away, before any request is made.
        Map<String, Object> map = new HashMap<>();
        map.put("affectedUserId", saverequest.getAffectedUser().getId());
        Map<String, Object> bodyCustomer = new HashMap<>();
        bodyCustomer.put("id", saverequest.getCustomer().getId());
        map.put("customer", bodyCustomer);
        Map<String, Object> bodySite = new HashMap<>();
        bodySite.put("id", saverequest.getSite().getSiteId());
        map.put("site", bodySite);
        Map<String, Object> bodyTradeIN = new HashMap<>();
        bodyTradeIN.put("id", saverequest.getTradeInVehicle().getId());
        map.put("tradeInVehicle", bodyTradeIN);
        Map<String, Object> bodyNegotiatedTradeInPrice = new HashMap<>();
        bodyNegotiatedTradeInPrice.put("value", saverequest.getNegotiatedTradeInPrice().getValue());
        map.put("negotiatedTradeInPrice", bodyNegotiatedTradeInPrice);
        // The charges are read from the trade-in vehicle, whereas updateOffer reads them from the
        // offer itself.
        Charge professionalCharges = saverequest.getTradeInVehicle().getProfessionalCharges();
        Map<String, Object> bodyProfessionnalChage = new HashMap<>();
        bodyProfessionnalChage.put("deliveryImpact", professionalCharges.getDeliveryImpact());
        bodyProfessionnalChage.put("fixedCosts", professionalCharges.getFixedCosts());
        bodyProfessionnalChage.put("margin", professionalCharges.getMargin());
        bodyProfessionnalChage.put("professionalCosts", professionalCharges.getProfessionalCosts());
        bodyProfessionnalChage.put("total", professionalCharges.getTotal());
        map.put("professionalCharges", bodyProfessionnalChage);
        // Validation status is sent as the enum's name, and only when it is set.
        if (saverequest.getValidationStatus()!= null) {
            map.put("validationStatus", saverequest.getValidationStatus().name());
        }
        Observable<OfferDto> offerDtoObservable = offerService.saveOffer(map);
        return offerDtoObservable.map(networkMapper::toAppOffer);
    }

    public Observable<Customer> saveOrUpdateCustomer(Customer customer) {
        String id = customer.getId();
        // Missing address, city, title, type, zip code, registration number and country are sent
        // as empty strings, so these keys are always present.
        String address = TextUtils2.isNotEmpty(customer.getAddress()) ? customer.getAddress() : "";
        String city = TextUtils2.isNotEmpty(customer.getCity()) ? customer.getCity() : "";
        String title = TextUtils2.isNotEmpty(customer.getTitle()) ? customer.getTitle() : "";
        String type = TextUtils2.isNotEmpty(customer.getType()) ? customer.getType() : "";
        String zipCode = TextUtils2.isNotEmpty(customer.getZipCode()) ? customer.getZipCode() : "";
        String siteId = customer.getSite().getSiteId();
        String companyRegistrationNumber = TextUtils2.isNotEmpty(customer.getCompanyRegistrationNumber()) ? customer.getCompanyRegistrationNumber() : "";
        String countryCode = TextUtils2.isNotEmpty(customer.getCountryCode()) ? customer.getCountryCode() : "";

        Map<String, Object> map = new HashMap<>();
        map.put("countryCode", countryCode);
        map.put("address", address);
        map.put("city", city);
        map.put("title", title);
        map.put("type", type);
        map.put("zipCode", zipCode);
        map.put("companyRegistrationNumber", companyRegistrationNumber);
        map.put("businessPostcode", customer.getBusinessPostcode());
        map.put("consentOptIn", customer.getConsentOptIn());

        Map<String, Object> bodySite = new HashMap<>();
        bodySite.put("id", siteId);
        map.put("site", bodySite);

        // An id is sent only for a customer that already has one. A new customer's body has no id
        // key.
        if (TextUtils2.isNotEmpty(id)) {
            map.put("id", id);
        }

        // Person fields go at the top level for a private person or for any customer without a
        // contact. Otherwise they go in a nested contact map.
        if (CustomerType.PRIVATE_PERSON.name().equals(customer.getType())
                || customer.getContact() == null) {
            // No need for second customer
            if (TextUtils2.isNotEmpty(customer.getTitle())) {
                map.put("title", customer.getTitle());
            }
            if (TextUtils2.isNotEmpty(customer.getCellPhone())) {
                map.put("cellphone", customer.getCellPhone());
            }
            if (TextUtils2.isNotEmpty(customer.getEmail())) {
                map.put("email", customer.getEmail());
            }
            if (TextUtils2.isNotEmpty(customer.getFirstName())) {
                map.put("firstName", customer.getFirstName());
            }
            if (TextUtils2.isNotEmpty(customer.getLastName())) {
                map.put("lastName", customer.getLastName());
            }
            if (TextUtils2.isNotEmpty(customer.getPhone())) {
                map.put("phone", customer.getPhone());
            }
        } else {
            // In the contact branch, the top-level lastName is always present and is empty when
            // missing.
            map.put("lastName", TextUtils2.isNotEmpty(customer.getLastName()) ? customer.getLastName() : "");
            // Multi contact and entreprise customer
            Map<String, Object> contactMap = new HashMap<>();
            int contactId = customer.getContact().getId();
            // A contact id of -1 marks a contact with no id yet, so the id key is left out. Real
            // ids are sent as strings.
            if (contactId != -1) {
                contactMap.put("id", String.valueOf(contactId));
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getCellPhone())) {
                contactMap.put("cellphone", customer.getContact().getCellPhone());
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getEmail())) {
                contactMap.put("email", customer.getContact().getEmail());
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getFirstName())) {
                contactMap.put("firstName", customer.getContact().getFirstName());
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getLastName())) {
                contactMap.put("lastName", customer.getContact().getLastName());
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getPhone())) {
                contactMap.put("phone", customer.getContact().getPhone());
            }
            if (TextUtils2.isNotEmpty(customer.getContact().getTitle())) {
                contactMap.put("title", customer.getContact().getTitle());
            }

            map.put("contact", contactMap);
        }

        // The site id is passed to the service call as well as in the body.
        return customerService.save(siteId, map).map(networkMapper::toAppCustomer);
    }

    public Observable<Vehicle> saveOrUpdateVehicle(VehicleEdit vehicleEdit, boolean  scanVO) {
        Map<String, Object> map = new HashMap<>();

        // A new vehicle, or any save in scan mode, sends the full identification data. A plain
        // update of an existing vehicle sends only the fiscal horsepower inside model.
        if (TextUtils2.isBlank(vehicleEdit.getId()) || scanVO) {
            if (vehicleEdit.getEquipments() != null) {
                // Standard equipment (category "S") is always sent, while options ("O") are sent
                // only when selected. Both are identified by techId. Selected accessories ("A")
                // are identified by their id instead.
                List<?> equipmentIds = vehicleEdit.getEquipments().stream().filter(equipment -> DataRepository.isSelectedOptionEquipment(equipment))
                        .map(Equipment::getTechId).collect(toList());
                map.put("equipmentIds", equipmentIds);
                List<?> accessoryIds = vehicleEdit.getEquipments().stream().filter(equipment -> DataRepository.isSelectedAccessory(equipment))
                        .map(Equipment::getId).collect(toList());
                map.put("accessories", accessoryIds);
            }
            map.put("firstRegistrationDate", vehicleEdit.getFirstRegistrationDate());
            map.put("userBuyerId", vehicleEdit.getUserBuyerId());

            // A sub-model id of -1 means no sub-model was chosen, and then no model block is sent.
            if (vehicleEdit.getSubModel() != null && vehicleEdit.getSubModel().getId() != -1) {
                Map<String, Object> model = new HashMap<>();
                if (vehicleEdit.getPeriod() != null) {
                    model.put("periodId", vehicleEdit.getPeriod().getId());
                }
                model.put("country", vehicleEdit.getCountry());
                model.put("language", vehicleEdit.getLanguage());
                map.put("model", model);
            }

            if (vehicleEdit.getSiteId() != null) {
                Map<String, Object> siteMap = new HashMap<>();
                siteMap.put("id", vehicleEdit.getSiteId());
                map.put("site", siteMap);
            }
        } else {
            if (vehicleEdit.getSubModel() != null && vehicleEdit.getSubModel().getId() != -1) {
                Map<String, Object> model = new HashMap<>();
                model.put("fiscalHorsepower", vehicleEdit.getFiscalHorsepower());
                map.put("model", model);
            }
        }

        if (TextUtils2.isNotEmpty(vehicleEdit.getId())) {
            map.put("id", vehicleEdit.getId());
        }

        // These fields are put on every path, including when their value is null.
        map.put("entryDate", vehicleEdit.getEntryDate());
        map.put("lastMOTDate", vehicleEdit.getLastMOTDate());
        map.put("mileage", vehicleEdit.getMileage());
        map.put("plateNumber", vehicleEdit.getPlateNumber());
        map.put("cnit", vehicleEdit.getCnit());
        map.put("vin", vehicleEdit.getVin());
        map.put("registrationCertificateDate", vehicleEdit.getRegistrationCertificateDate());
        map.put("certificateRegistrationNumber", vehicleEdit.getCertificateRegistrationNumber());

        if (vehicleEdit.getProvenance() != null) {
            Map<String, Object> provenanceMap = new HashMap<>();
            provenanceMap.put("id", vehicleEdit.getProvenance().getId());
            map.put("provenance", provenanceMap);
        }

        // The stock status must be set, because its name() is read directly.
        map.put("status", vehicleEdit.getStockStatus().name());

        if (vehicleEdit.getTradeInsInformations() != null && !vehicleEdit.getTradeInsInformations().isEmpty()) {
            map.put("tradeInsInformation", vehicleEdit.getTradeInsInformations());
        }

        map.put("dashCountry", vehicleEdit.getCountry());

        Observable<VehicleDto> vehicleDtoObservable;
        // Chooses the endpoint: a blank id creates the vehicle, passing a null view. An existing
        // id updates it, unless in scan mode, where it is saved again with the VEHICLE_SCANVO_SAVE
        // view.
        if (TextUtils2.isBlank(vehicleEdit.getId())) {
            vehicleDtoObservable = vehicleService.saveVehicle(null, map);
        } else {
            if (!scanVO) {
                vehicleDtoObservable = vehicleService.updateVehicle(vehicleEdit.getId(), map);
            } else {
                vehicleDtoObservable = vehicleService.saveVehicle(VEHICLE_SCANVO_SAVE,map);
            }
        }
        return vehicleDtoObservable.map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleMileage(String vehicleId, int mileage, String view) {
        Map<String, Object> map = new HashMap<>();
        map.put("mileage", mileage);
        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> validateReceive(String vehicleId, String view) {
        Map<String, Object> map = new HashMap<>();
        // Marks reception as done, using the current time in milliseconds and the session user as
        // receiver.
        map.put("receiveStatus", "DONE");
        map.put("receiveDate", new Date().getTime());
        map.put("userReceiver", sessionManager.getUserId());

        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> validateReceiveNoCost(String vehicleId, String view) {
        Map<String, Object> map = new HashMap<>();
        // Same body as validateReceive, plus noCost set to true.
        map.put("noCost", true);
        map.put("receiveStatus", "DONE");
        map.put("receiveDate", new Date().getTime());
        map.put("userReceiver", sessionManager.getUserId());

        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> updateVehiclePriceValue(String view, Vehicle vehicle) {

        Map<String, Object> map = new HashMap<>();

        // Only the fields that are set are sent, so this call leaves the other fields alone on the
        // server. marginTransfer is the exception and is sent even when null.
        if (vehicle.getBuyingDate() != null){
            map.put("buyingDate", vehicle.getBuyingDate());
        }
        if (vehicle.getSellingDate() != null){
            map.put("sellingDate", vehicle.getSellingDate());
        }
        if (vehicle.getOrderDate() !=null){
            map.put("orderDate", vehicle.getOrderDate());
        }
        if (vehicle.getDeliveryDate() !=null ){
            map.put("deliveryDate", vehicle.getDeliveryDate());
        }
        if (vehicle.getCustomerSeller() != null && vehicle.getCustomerSeller().getId() != null){
            Map<String, Object> body = new HashMap<>();
            body.put("id", vehicle.getCustomerSeller().getId());
            map.put("customerSeller", body);
        }

        if (vehicle.getCustomerBuyer() != null && vehicle.getCustomerBuyer().getId() != null){
            Map<String, Object> body = new HashMap<>();
            body.put("id", vehicle.getCustomerBuyer().getId());
            map.put("customerBuyer", body);
        }
        if (vehicle.getOrigin() != null){
            map.put("originCode", vehicle.getOrigin());
        }
        if (TextUtils2.isNotEmpty(vehicle.getDestination())){
            map.put("destination", vehicle.getDestination());
        }
        map.put("marginTransfer", vehicle.getMarginTransfer());

        // Unlike updateVehicle, this endpoint takes the view before the body.
        return vehicleService.updateVehicleAccordingView(vehicle.getId(), view, map)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<PvoDto<PhotoPathDto>> searchPhotoPath(String type){
        // Returns the raw page of photo path DTOs without mapping.
        return photoPathService.searchPhotoPath(type);
    }

    public io.reactivex.rxjava3.core.Completable deleteEquipment(String vehicleId, long equipmentId) {

        return vehicleService.deleteOneEquipment(vehicleId, equipmentId);
    }

    public Observable<Vehicle> saveEquipment(String id, Equipment equipment) {

        Map<String, Object> map = new HashMap<>();
        // Sends the equipment's techId and id together. typeId is taken from getTypesId.
        map.put("techId", equipment.getTechId());
        map.put("id", equipment.getId());
        map.put("category", equipment.getCategory());
        map.put("label", equipment.getLabel());
        map.put("option", equipment.getOption());
        map.put("pack", equipment.getPack());
        map.put("source", equipment.getSource());
        map.put("type", equipment.getType());
        map.put("typeId", equipment.getTypesId());

        return vehicleService.saveOneEquipment(id, map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveTradeInMoreInfo(String id, List<TradeInsInformation> tradeInsInformations, String view) {
        Map<String, Object> map = new HashMap<>();
        map.put("tradeInsInformation", tradeInsInformations);
        return vehicleService.updateVehicle(id, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveTradeInMoreInfo(String id, List<TradeInsInformation> tradeInsInformations) {
        // Delegates with a null view.
        return saveTradeInMoreInfo(id,tradeInsInformations, null);
    }

    public Observable<Optional<Offer>> getVehicleLastOffers(String vehicleId) {
        // The view is given as a literal with the same value as VIEW_TRADE_IN_SHEET.
        return offerService.getVehicleLastOffers(vehicleId, Collections.singletonList(TYPE_TRADE_IN), "tradeInSheet")
                .map(this::mapLastOffer);
    }

    public Observable<TestDrive> saveTestDrive(String vehicleId, String customerId) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("id", vehicleId);
        map.put("vehicle", body);
        Map<String, Object> bodyCustomer = new HashMap<>();
        bodyCustomer.put("id", customerId);
        map.put("customer", bodyCustomer);
        // The test drive is dated with the current time.
        map.put("testDriveDate", new Date().getTime());

        return testDriveService.saveTestDrive(map).map(networkMapper::toAppTestDrive);
    }

    public Observable<Offer> saveOfferCustomer(String offerId, Customer customer) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("id", customer.getId());
        map.put("customer", body);
        // Sends an empty string as the view.
        return offerService.updateOffer(offerId, "", map).map(networkMapper::toAppOffer);
    }

    public Observable<Offer> updateOffer(Offer offer, String offerChanged, String view) {
        Map<String, Object> map = new HashMap<>();

        // offerChanged selects which parts of the offer are sent, and "ALL" covers both the
        // trade-in price and the charges. For example, "ALL" with both set sends
        // negotiatedTradeInPrice {value, vatRate 0.0} and professionalCharges {margin, total}. An
        // unknown value sends an empty body.
        if (("negotiatedTradeInPrice".equals(offerChanged) || "ALL".equals(offerChanged)) && offer.getNegotiatedTradeInPrice() != null) {
            Map<String, Object> body = new HashMap<>();
            body.put("value", offer.getNegotiatedTradeInPrice().getValue());
            // The trade-in price is always sent with a VAT rate of 0.0.
            body.put("vatRate", 0.0);
            map.put("negotiatedTradeInPrice", body);
        }

        if (("professionalCharges".equals(offerChanged) || "ALL".equals(offerChanged)) && offer.getProfessionalCharges() != null) {
            Map<String, Object> body = new HashMap<>();
            body.put("margin", offer.getProfessionalCharges().getMargin());
            body.put("total", offer.getProfessionalCharges().getTotal());
            map.put("professionalCharges", body);
        }

        // equals is case-sensitive, so only the exact spelling "TorraLioSheet" enables this
        // section.
        if ("TorraLioSheet".equals(offerChanged) && offer.getValidationStatus() != null) {
            // The validation status enum and the status are sent as they are, without calling
            // name().
            map.put("validationStatus", offer.getValidationStatus());
            map.put("status",offer.getStatus());
            // A cancellation cause is added only when the status text equals CANCELLED and a cause
            // was entered.
            if (OrderStatus.CANCELLED.name().equals(offer.getStatus())&&TextUtils2.isNotEmpty(offer.getCancellationCause())) {
                map.put("cancellationCause",offer.getCancellationCause());
            }
            // When the validator asks for an adjustment, the negotiated prices are sent for
            // whichever vehicles the offer has, without a VAT rate. The trade-in price section
            // above does not apply for this value of offerChanged, so nothing is overwritten.
            if ( TorraLioStatus.VALIDATOR_TO_ADJUST.equals(offer.getValidationStatus())) {
                if (offer.getTradeInVehicle() != null && offer.getNegotiatedTradeInPrice() != null) {
                    Map<String, Object> bodyVehicle = new HashMap<>();
                    bodyVehicle.put("value", offer.getNegotiatedTradeInPrice().getValue());
                    map.put("negotiatedTradeInPrice", bodyVehicle);
                }
                if (offer.getSoldVehicle() != null && offer.getNegotiatedSellingPrice() != null) {
                    Map<String, Object> bodyVehicle = new HashMap<>();
                    bodyVehicle.put("value", offer.getNegotiatedSellingPrice().getValue());
                    map.put("negotiatedSellingPrice", bodyVehicle);
                }
            }
        }

        if ("offerValidator".equals(offerChanged)) {
            // Sends the status together with the full validator list.
            map.put("validationStatus", offer.getValidationStatus());
            map.put("validators", offer.getValidators());
        }

        if ("offerCustomer".equals(offerChanged) && offer.getCustomer() != null) {
            Map<String, Object> bodyCustomer = new HashMap<>();
            bodyCustomer.put("id", offer.getCustomer().getId());
            map.put("customer", bodyCustomer);
        }
        return offerService.updateOffer(offer.getId(), view, map).map(networkMapper::toAppOffer);
    }

    public Observable<Vehicle> workShopAction(Vehicle vehicle, WorkShopActionEnum action) {
        Map<String, Object> map = new HashMap<>();
        // The action is sent by its enum name with the workshop sheet view.
        map.put("action", action.name());
        return vehicleService.updateVehicleWorkShop(vehicle.getId(), VIEW_WORKSHOP_SHEET, map).map(networkMapper::toAppVehicle);
    }

    public Observable<Pvo<Customer>> getFilteredCustomer(CustomerFilter customerFilter, int size, int page) {
        return customerService
                .getFilteredCustomer(customerFilter.getSiteIds(), customerFilter.getTypeIds(), customerFilter.getTextCriterion(), VIEW_CUSTOMER_LIST, size, page, "+lastName")
                .map(networkMapper::toAppPvoCustomer);

    }

    public Observable<Pvo<Offer>> getOffersValidation(TorraLioFilter torraLioFilter, int size, int page) {
        // The schema names are sent with the request, and offers are ordered by the
        // "-creationDate,-number" sort spec.
        List<String> schemas = new ArrayList<>();
        schemas.add("affectedUsers");
        schemas.add("schemaSites");
        return offerService
                .searchOffer(torraLioFilter.getSiteIds(), torraLioFilter.getStatusIds(), torraLioFilter.getAffectedUserIds(), torraLioFilter.getTextCriterion(), VIEW_OFFER_VALIDATION_LIST, size, page, "-creationDate,-number", schemas)
                .map(networkMapper::toAppTorraLioList);
    }

    public Observable<Pvo<VehicleList>> getFilteredReceive(ReceiveFilter receiveFilter, int size, int page) {

        // With no status selected, the receive list defaults to the statuses "PR" and "ST".
        List<String> statuses = receiveFilter.getstatusIds().isEmpty() ? Arrays.asList("PR", "ST") : receiveFilter.getstatusIds();

        List<String> schemas = new ArrayList<>();
        schemas.add("statuses");
        schemas.add("schemaSites");
        // searchVehicle takes its arguments by position, so each value must stay in its slot.
        return vehicleService
                .searchVehicle(null, null, null, null, null, null, null, receiveFilter.getSiteIds(), null, statuses, receiveFilter.getTextCriterion(), null, null, null,
                        null, null, null, null, null, null, receiveFilter.getToReceiveNextDays(),
                        receiveFilter.getToReceiveNextDays() ? LocalDateTime.now().plusDays(30).toEpochSecond(ZoneOffset.UTC) * 1000 : null, null, null, null, null,
                        VIEW_RECEIVE_LIST, size, page, "+entryDate", null, schemas)
                .map(networkMapper::toAppReceiveVehicle);
    }

    public Observable<Pvo<VehicleList>> getFilteredTradeIn(TradeInFilter tradeInFilter, int size, int page) {
        // The trade-in list always searches status "PO" and filters by the chosen sellers.
        List<String> status = Collections.singletonList("PO");
        return vehicleService
                .searchVehicle(null, null, null, null, null, null, null, tradeInFilter.getSiteIds(), tradeInFilter.getSellerIds(), status, tradeInFilter.getTextCriterion(), null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, VIEW_TRADE_IN_LIST, size, page, "-creationDate", null, null)
                .map(networkMapper::toAppPvoVehicle);

    }

    public Observable<Pvo<VehicleList>> getStock(StockFilter stockFilter, int size, int page, Set<Integer> classifications) {
        List<String> schemas = new ArrayList<>();
        // These three match the min/max pairs of the filter, namely registration year, selling
        // price and mileage.
        schemas.add("firstRegistrationYear");
        schemas.add("sellingPrice");
        schemas.add("mileage");

        List<String> schemasIn = new ArrayList<>();
        schemasIn.add("userBuyers");
        schemasIn.add("statuses");
        schemasIn.add("schemaSites");
        schemasIn.add("manufacturerLabels");
        schemasIn.add("groupLabels");
        schemasIn.add("channels");
        schemasIn.add("classifications");
        schemasIn.add("makes");
        schemasIn.add("submodels");
        schemasIn.add("gearBoxTypes");

        return vehicleService
                .searchVehicle(stockFilter.getChannelsIds(), stockFilter.getFirstRegistrationYearMax(), stockFilter.getFirstRegistrationYearMin(),
                        stockFilter.getMileageMax(), stockFilter.getMileageMin(), stockFilter.getSellingPriceMax(), stockFilter.getSellingPriceMin(), stockFilter.getSiteIds(), stockFilter.getUsers(),
                        stockFilter.getStatusIds(), stockFilter.getTextCriterion(), Boolean.TRUE.equals(stockFilter.getReadyToGo())
                                ? Boolean.TRUE : null, stockFilter.getManufacturerLabelIds(), stockFilter.getGroupLabelsIds(), classifications, stockFilter.getIdESs(), null, null, null,
                        stockFilter.getStockTaskGroups(), null, null, stockFilter.getClassificationsIds(), stockFilter.getMakesIds(), stockFilter.getModelsIds(), stockFilter.getGearBoxesIds(),
                        VIEW_STOCK_LIST, size, page, "+entryDate", schemas, schemasIn)
                .map(networkMapper::toAppVehicleListStocks);
    }

    public Observable<Pvo<VehicleList>> getPreparation(PreparationFilter preparationFilter, int size, int page, Set<Integer> classifications) {
        List<String> schemas = new ArrayList<>();
        schemas.add("userBuyers");
        schemas.add("statuses");
        schemas.add("schemaSites");
        schemas.add("manufacturerLabels");
        schemas.add("groupLabels");

        // Preparation types are sent as their enum names.
        List<String> types = preparationFilter.getTypes().stream().map(type -> type.name()).collect(toList());

        return vehicleService
                .searchVehicle(null, null, null, null, null, null, null, preparationFilter.getSiteIds(), preparationFilter.getUsers(),
                        preparationFilter.getStatusIds(), preparationFilter.getTextCriterion(), null, preparationFilter.getManufacturerLabelIds(), preparationFilter.getGroupLabelsIds(), classifications,
                        preparationFilter.getIdESs(), true, preparationFilter.getLate(), types, null, null,
                        null, null, null, null, null, VIEW_WORKSHOP_LIST, size, page, "+entryDate", null, schemas)
                .map(networkMapper::toAppVehicleListStocks);
    }

    public Observable<Customer> getCustomer(String customerId) {

        return customerService.getById(customerId, VIEW_CUSTOMER_SHEET)
                .map(networkMapper::toAppCustomer);

    }

    public Observable<List<ReclamationCostReferential>> getReclamationCostReferential(String siteId, ReclamationCostVehicleCategory vehicleCategory) {
        // The vehicle category is sent by its enum name.
        return siteService.getReclamationCostReferential(siteId, vehicleCategory.name()).map(networkMapper::toAppExpectedReclamationCosts);
    }

    public Observable<Vehicle> getVehicle(String vehicleId, String view) {
        return vehicleService.getVehicleDetails(vehicleId, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleMarginTransfer(String vehicleId, Double marginTransfer) {
        Map<String, Object> map = new HashMap<>();
        map.put("marginTransfer", marginTransfer);
        return vehicleService.updateVehicle(vehicleId, map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleReceiveInformations(Vehicle vehicle) {
        Map<String, Object> map = new HashMap<>();
        map.put("mileage", vehicle.getMileage());
        // A missing date is sent as an empty string instead of null.
        map.put("lastMOTDate", vehicle.getLastMOTDate() != null ? vehicle.getLastMOTDate() : "");
        map.put("entryDate", vehicle.getEntryDate() != null ? vehicle.getEntryDate() : "");
        return vehicleService.updateVehicle(vehicle.getId(), map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleCustomerSeller(String vehicleId, Customer customer) {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("id", customer.getId());
        map.put("customerSeller", body);
        return vehicleService.updateVehicle(vehicleId, map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehiclePhotoPath(String vehicleId, Integer photoPathId, String view) {
        Map<String, Object> map = new HashMap<>();
        map.put("photoPathId", photoPathId);
        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleInformations(VehicleEdit vehicleEdit) {
        Map<String, Object> map = new HashMap<>();
        map.put("plateNumber", vehicleEdit.getPlateNumber());
        map.put("mileage", vehicleEdit.getMileage());
        map.put("guaranteedMileage", vehicleEdit.getGuaranteedMileage());
        // The paint is sent as an {id} block only when one is chosen.
        if(vehicleEdit.getPaint()!=null) {
            Map<String, Object> body = new HashMap<>();
            body.put("id", vehicleEdit.getPaint().getId());
            map.put("paint", body);
        }
        map.put("standardColor", vehicleEdit.getStandardColor());
        map.put("lastMOTDate", vehicleEdit.getLastMOTDate() != null ? vehicleEdit.getLastMOTDate() : "");
        return vehicleService.updateVehicle(vehicleEdit.getId(), map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> updateFreCategory(Vehicle vehicle, ReclamationCostVehicleCategory category, ReclamationCostType costType) {
        Map<String, Object> map = new HashMap<>();
        // The key depends on the cost type. For example, a type whose getCategory() returns "k"
        // with category X sends {"k": "X"}.
        map.put(costType.getCategory(), category.name());
        return vehicleService.updateVehicle(vehicle.getId(), map)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<ReclamationCost> updateReclamationCost(String vehicleId, ReclamationCost reclamationCost) {
        Map<String, Object> requestMap = convertReclamationCostToMap(reclamationCost);
        // Same body as for saving a new cost, plus the id of the cost being updated.
        requestMap.put("id", reclamationCost.getId());

        return vehicleService.updateReclamationCost(vehicleId, requestMap)
                .map(networkMapper::toAppReclamationCost);
    }

    public Observable<Vehicle> saveReclamationCost(String vehicleId, ReclamationCost reclamationCost, ReclamationCostType costType, String view) {

        Map<String, Object> requestMap = convertReclamationCostToMap(reclamationCost);

        // A new cost has no id in its body. The cost type is sent by its enum name.
        return vehicleService.saveOneReclamationCost(vehicleId, costType.name(), view, requestMap)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> deleteReclamationCost(String vehicleId, Integer reclamationCostId, String costType, String view) {
        return vehicleService.deleteOneReclamationCost(vehicleId, reclamationCostId, costType, view)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> copyFre(String vehicleId, String vehicleCategory, List<ReclamationCost> reclamationCosts, ReclamationCostType costType, String view) {
        Map<String, Object> requestMap = new HashMap<>();
        // Writes both the category and the whole cost list, under the keys given by the cost type.
        requestMap.put(costType.getCategory(), vehicleCategory);
        requestMap.put(costType.getField(), reclamationCosts);
        return vehicleService.updateVehicle(vehicleId, requestMap, view)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> deleteAllReclamationCost(String vehicleId, ReclamationCostType costType, String viewSheet) {
        Map<String, Object> requestMap = new HashMap<>();
        // An empty list under the cost type's field clears all costs of that type.
        requestMap.put(costType.getField(), Collections.emptyList());
        return vehicleService.updateVehicle(vehicleId, requestMap, viewSheet)
                .map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> resetReclamationCostPosition(String vehicleId, String vehicleCategory, List<Integer> accidentPhotoId, String sheet) {
        return vehicleService.resetReclamationCostPosition(vehicleId, vehicleCategory, sheet, accidentPhotoId)
                .map(networkMapper::toAppVehicle);
    }

    private Map<String, Object> convertReclamationCostToMap(ReclamationCost reclamationCost) {
        Map<String, Object> map = new HashMap<>();

        map.put("label", reclamationCost.getLabel());
        map.put("side", reclamationCost.getSide());
        map.put("code", reclamationCost.getCode());
        map.put("comment", reclamationCost.getComment());
        map.put("cost", reclamationCost.getCost());
        map.put("operation", reclamationCost.getOperation());
        map.put("externalReference", reclamationCost.getExternalReference());
        map.put("submodel", reclamationCost.getSubmodel());
        map.put("origin", reclamationCost.getOrigin());
        map.put("type", reclamationCost.getType());
        // The tire flag is always sent. Null or false counts as a body cost and is sent with x/y
        // positions, while a tire cost is sent with its size and position.
        map.put("isTireReclamationCost", reclamationCost.isTireReclamationCost());

        if (Boolean.TRUE.equals(reclamationCost.isTireReclamationCost())) {
            map.put("tireSize", reclamationCost.getTireSize());
            map.put("position", reclamationCost.getPosition());
        } else {
            map.put("xposition", reclamationCost.getXposition());
            map.put("yposition", reclamationCost.getYposition());
        }

        return map;
    }

    public Observable<Vehicle> saveFreArgus(String vehicleId, double argusValue, String view) {
        Map<String, Object> map = new HashMap<>();
        map.put("freArgus", argusValue);
        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveNoCost(String vehicleId, String view) {
        Map<String, Object> map = new HashMap<>();
        map.put("noCost", true);
        return vehicleService.updateVehicle(vehicleId, map, view).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleStockInformations(VehicleEdit vehicleEdit) {
        Map<String, Object> map = new HashMap<>();
        map.put("place", vehicleEdit.getPlace());
        map.put("zone", vehicleEdit.getZone());
        map.put("classification", vehicleEdit.getClassification());
        return vehicleService.updateVehicle(vehicleEdit.getId(), map).map(networkMapper::toAppVehicle);
    }

    public Observable<Vehicle> saveVehicleEntryDate(String id, Long middlePointDateInMillis, String viewType) {
        Map<String, Object> map = new HashMap<>();
        map.put("entryDate", middlePointDateInMillis);
        return vehicleService.updateVehicle(id, map, viewType).map(networkMapper::toAppVehicle);
    }

    public void saveUser(CredentialDb user) {
        // Only stores the credential in the in-memory CredentialHolder. Nothing is written to the
        // session or the database.
        dataProviderCache.setCredential(user);
    }

    public CredentialDb getCurrentUser() {
        // Looks up the database row for the session user id. If there is none, a logout broadcast
        // is sent and an empty CredentialDb is returned, so callers never receive null.
        CredentialDb credential =credentialDao.findCredential(sessionManager.getUserId());
        if (credential==null) {
            Pvo2Application.instance.sendBroadcast(new Intent("fr.evvivex.pvo2mobility.action.logout"));
            return new CredentialDb();
        } else {
            return credential;
        }
    }

    public Observable<Photo> saveCostPhoto(String vehicleId, String base64Damage, Integer costId) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("file", base64Damage);
        // Marked as damage and tied to the cost by its id. No photo path is given.
        requestMap.put("damage", true);
        requestMap.put("costId", costId);
        return vehicleService.savePhoto(vehicleId, VIEW_TRADE_IN_SHEET, null, requestMap).map(networkMapper::toAppPhoto);
    }

    /**
     * Emits the FCM token, or an empty value when it cannot be fetched.
     */
    private Observable<Optional<String>> getFcmToken() {
        // Emits exactly one value and completes: the token on success, or empty on failure, also
        // when messaging is not set up on the device. Login then goes on without push registration.
        return Observable.<Optional<String>>create(emitter -> {
            FirebaseMessaging.getInstance().getToken().
                    addOnCompleteListener(task -> {
                        // Task listeners registered without an executor run on the main thread, so
                        // the token is emitted there.
                        if (task.isSuccessful()) {
                            emitter.onNext(Optional.of(task.getResult()));
                            emitter.onComplete();
                        }
                    }).addOnFailureListener(e ->  {
                        emitter.onNext(Optional.empty());
                        emitter.onComplete();
                    });
        }).onErrorReturnItem(Optional.empty());
    }

    public List<DamagePhotoView> getDamagePhotoViews() {
        // Reads the table filled by loadDamagePhotoViews.
        return commonDataDao.getAllDamagePhotoViews();
    }

    public Observable<Photo> updatePhoto(String photoId, Photo photo) {
        // Delegates with no image, so the base64 key is left out of the body.
        return updatePhoto(photoId, photo, null);
    }

    public Observable<Photo> savePhoto(String vehicleId, String base64, String category, String subcategory, int rank, boolean damage, boolean global) {
        Map<String, Object> requestMap = new HashMap<>();
        // The image is sent under "file", with its placement given explicitly. No photo path id is
        // passed.
        requestMap.put("file", base64);
        requestMap.put("category", category);
        requestMap.put("subcategory", subcategory);
        requestMap.put("rank", rank);
        requestMap.put("damage", damage);
        requestMap.put("global", global);
        return vehicleService.savePhoto(vehicleId, VIEW_TRADE_IN_SHEET, null, requestMap).map(networkMapper::toAppPhoto);
    }

    public Observable<Photo> savePhoto(String vehicleId, String base64, Integer photoPathId, PhotoPathView photoPathView) {
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("file", base64);
        // Category, subcategory and rank come from the photo path view, the photo path id is
        // passed separately, the photo is never marked as damage, and no "global" key is sent.
        requestMap.put("category", photoPathView.getCategory());
        requestMap.put("subcategory", photoPathView.getSubcategory());
        requestMap.put("rank", photoPathView.getRank());
        requestMap.put("damage", false);
        return vehicleService.savePhoto(vehicleId, VIEW_TRADE_IN_SHEET, photoPathId, requestMap).map(networkMapper::toAppPhoto);
    }

    public Observable<Photo> updatePhoto(String photoId, Photo photo, String blankBase64) {
        Map<String, Object> requestMap = new HashMap<>();
        if (blankBase64 != null) {
            // The image goes under "base64" here, not under "file" as in savePhoto, and only when
            // one is given.
            requestMap.put("base64", blankBase64);
        }
        requestMap.put("rank", photo.getRank());
        requestMap.put("category", photo.getCategory());
        requestMap.put("subcategory", photo.getSubcategory());
        requestMap.put("subcategoryLabel", photo.getSubcategoryLabel());
        // Sends both the photoId argument and the photo's own id.
        return vehicleService.updatePhoto(photoId, photo.getId(), VIEW_TRADE_IN_SHEET, requestMap).map(networkMapper::toAppPhoto);
    }

    public io.reactivex.rxjava3.core.Completable sendChatOfferMessage(String offerId, int adjunctId, String text, List<Integer> daughters) {
        CredentialDb credential = sessionManager.getCredential();
        // The sender's id and label come from the session credential. Recipients for which
        // isDifferentUser is false are dropped from daughters.
        ChatOfferMessageDto body = new ChatOfferMessageDto(offerId, adjunctId, credential.getUserId(), credential.getLabel(), text, daughters.stream()
                .filter(userId -> isDifferentUser(credential, userId))
                .collect(toList()));
        return chatService.sendOfferMessage(body);

    }

    public void startFirebaseNotificationListeners() {
        firebaseManager.attachListeners();
    }

    public Observable<OcrMobilityDto> ocrProcess(byte[] body) {
        Map<String, Object> map = new HashMap<>();
        // The raw bytes go in the body under "photo", and the OCR result DTO is returned without
        // mapping.
        map.put("photo", body);
        return ocrService.ocrProcess(map);
    }

    public Observable<Vehicle> saveComplementariesInformation(String vehicleId, List<String> complementariesInformation) {
        Map<String, Object> map = new HashMap<>();
        map.put("complementariesInformation", complementariesInformation);
        return vehicleService.updateVehicle(vehicleId, map).map(networkMapper::toAppVehicle);
    }

    public io.reactivex.rxjava3.core.Completable saveVehiclePrice(String vehicleId, String type, Price price) {
        Map<String, Object> map = new HashMap<>();
        map.put("value", price.getValue());
        map.put("vatRate", price.getVatRate());
        map.put("type", type);
        return vehicleService.savePrice(vehicleId, map);
    }

    public io.reactivex.rxjava3.core.Completable sendOfferByMail(String offerId, MailMobilityRequestDto subject) {
        return offerService.sendByMail(offerId, subject);
    }

    public io.reactivex.rxjava3.core.Completable sendVehicleByMail(String vehicleId, MailMobilityRequestDto subject) {
        return vehicleService.sendByMail(vehicleId, subject);
    }

    public io.reactivex.rxjava3.core.Completable setNotificationRead(String id, String userId, boolean read) {
        Map<String, Object> map = new HashMap<>();
        // Both flags are set to the opposite of the value passed in, so passing read=true sends
        // read:false and seen:false.
        map.put("read", !read);
        map.put("seen", !read);
        return notificationService.updateNotification(sessionManager.getUserId(), id,  userId, map);
    }

    public Observable<ShareResponseDto> shareVehicle(String vehicleId, ShareType b2C ) {
       // Sends the share type's code, not its enum name. The overload below does the same for a
       // whole Vehicle.
       return vehicleService.share(vehicleId, b2C.getCode());
    }

    public Observable<ShareResponseDto> shareVehicle(Vehicle vehicle, ShareType b2C) {
        return vehicleService.share(vehicle.getId(), b2C.getCode());
    }

    public Observable<Vehicle> requestQuotation(String vehicleId, String quotationType) {
        Map<String, Object> map = new HashMap<>();
        // The quotation is dated with the current time.
        map.put("date", Calendar.getInstance().getTimeInMillis());
        map.put("type", quotationType);

        return vehicleService.requestQuotation(vehicleId, VIEW_TRADE_IN_SHEET, map).map(networkMapper::toAppVehicle);
    }

    static boolean isSelectedAccessory(Equipment equipment) {
        // Only selected items of category "A" count as accessories.
        return "A".equals(equipment.getCategory()) && equipment.getSelected();
    }

    static boolean isSelectedOptionEquipment(Equipment equipment) {
        // Category "S" is always included. Category "O" is included only when selected.
        return "S".equals(equipment.getCategory()) || ("O".equals(equipment.getCategory()) && equipment.getSelected());
    }

    private androidx.core.util.Pair getCountryAndLanguage(Vehicle vehicle) {
        // A saved vehicle with a model uses its dash country when set, or else the model's
        // country, together with the model language. Otherwise the site's country is used with no
        // language, which requires the site to be set.
        if (vehicle.getId() != null && vehicle.getModel() != null) {
            if (vehicle.getDashCountry() != null) {
                return new androidx.core.util.Pair<>(vehicle.getDashCountry(), vehicle.getModel().getLanguage());
            } else {
                return new androidx.core.util.Pair<>(vehicle.getModel().getCountry(), vehicle.getModel().getLanguage());
            }
        } else {
            return new androidx.core.util.Pair<>(getCountryCode(vehicle.getSite().getSiteId()), null);
        }
    }

    private androidx.core.util.Pair getCountryAndLanguage(VehicleEdit vehicle) {
        // A saved edit uses its own country and language, even if either is null. An unsaved edit
        // with a country uses that country without a language. Otherwise the site's country is
        // used. For example, id null and country "FR" gives ("FR", null).
        if (vehicle.getId() != null) {
            return new androidx.core.util.Pair<>(vehicle.getCountry(), vehicle.getLanguage());
        } else if (vehicle.getCountry() != null) {
            return new androidx.core.util.Pair<>(vehicle.getCountry(), null);
        } else {
            return new androidx.core.util.Pair<>(getCountryCode(vehicle.getSiteId()), null);
        }
    }

    public String getDefaultCountry() {
        // Takes the first main site of the current user and returns null when there is none.
        // getDefaultCurrencyCode follows the same rule.
        List<SiteCredentialDb> mainSite = getCurrentUser().getSites().stream().filter(SiteCredentialDb::isMain).collect(toList());
        if (!mainSite.isEmpty()) {
            return mainSite.get(0).getCountry();
        }
        return null;
    }

    public String getDefaultCurrencyCode() {
        List<SiteCredentialDb> mainSite = getCurrentUser().getSites().stream().filter(SiteCredentialDb::isMain).collect(toList());
        if (!mainSite.isEmpty()) {
            return mainSite.get(0).getCurrencyCode();
        }
        return null;
    }

    public String getCountryCode(String siteId) {
        // The site must exist in the local table, since its country is read without a null check.
        // getCurrencyCodeOfSite returns null for a missing site instead.
        SiteDb siteDb = getSiteDb(siteId);
        return siteDb.getCountry();
    }

   public String getCurrencyCodeOfSite(String siteId) {
        SiteDb siteDb = getSiteDb(siteId);
        return siteDb == null ? null : siteDb.getCurrencyCode();
   }

    public SiteDb getSiteDb(String siteId) {
        return siteDao.findBySiteId(siteId);
    }

    public List<Site> getSites() {
        return siteDao.getAll();
    }

    private static void saveCountries(List<CountryDb> countryDbs) throws Throwable {
        // Called from subscribe, after loadCountries has cleared the table, so the table ends up
        // holding only these rows.
        countryDbs.stream().forEach(countryDb -> countryDb.save());
    }

    private static void saveUsers(List<UserDb> users) throws Throwable {
        users.stream().forEach(DataRepository::saveUserDb);
    }

    private static void saveArgusValues(List<ArgusValueDb> argusValues) throws Throwable {
        argusValues.stream().forEach(DataRepository::saveArgusValue);
    }

    public void loadArgusValues() {
        // The table is cleared and then refilled asynchronously, with errors only reported.
        SugarRecord.deleteAll(ArgusValueDb.class);
        commonDataService.getArgusValues().map(networkMapper::toDbDArgusValue).subscribe(DataRepository::saveArgusValues, ErrorReporter::reportError);
    }

    public Observable<List<FiltersVersion>> getFiltersVersions(VehicleEdit vehicle, Integer version) {
        Pair<String, String> countryAndLanguage = getCountryAndLanguage(vehicle);
        // Needs a chosen sub-model.
        return dashService.getVersionAllFilters(vehicle.getSubModel().getId(), countryAndLanguage.first, countryAndLanguage.second, vehicle.getFirstRegistrationDate(), version)
                .map(networkMapper::toAppFiltersVersions);
    }

    public Observable<Pvo<NotificationDto>> getAllNotifications() {
        // Notifications are always requested for the session user.
        return notificationService.getAll(sessionManager.getUserId());
    }

    static void putDeviceId(Map<String, Object> map, String token) {
        // Used by sendLogout only when an FCM token was obtained.
        map.put("deviceId", token);
    }

    static void loadDamagePhotoView(Context context, DamagePhotoViewDb damagePhotoView) {
        // The label is resolved and set before the check, so a stored view carries its resolved
        // label. The second lookup uses the overload without the extra flag.
        damagePhotoView.setLabel(DamagePhotoViewLabel.get(damagePhotoView.getKey(), context, true).getLabel());
        // Only views whose key resolves to a non-empty label, and does not name a non-selectable
        // constant such as COST, are stored.
        if (TextUtils2.isNotEmpty(damagePhotoView.getLabel())
                && DamagePhotoViewLabel.get(damagePhotoView.getKey(), context).isSelectable()) {
            damagePhotoView.save();
        }
    }

    static void saveUserDb(UserDb userDb) {
        // Used as a method reference by saveUsers.
        userDb.save();
    }

    static void saveArgusValue(ArgusValueDb argusValueDb) {
        // Used as a method reference by saveArgusValues.
        argusValueDb.save();
    }

    static boolean isDifferentUser(CredentialDb credential, Integer userId) {
        // Used by sendChatOfferMessage to filter the recipient list.
        return userId != credential.getUserId();
    }
}
