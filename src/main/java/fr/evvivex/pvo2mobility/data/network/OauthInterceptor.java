/*
 * OkHttp interceptor that adds a bearer token to each request and, on a 401 reply, refreshes the
 * token and retries once. Requests that hit 401 at the same time serialize on the shared
 * SessionManager, so only the one still holding the old token refreshes. The others see the
 * changed token and simply retry with it. A refresh rejected with 400 or 401, or a retry that
 * still gets 401, sends a logout broadcast.
 */
package fr.evvivex.pvo2mobility.data.network;

import android.content.Context;
import android.content.Intent;

import app.data.DataRepository;
import app.data.SessionManager;

import crash.ErrorReporter;
import crash.ManagedError;

import fr.evvivex.pvo2mobility.Pvo2Application;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OauthInterceptor implements Interceptor {

    /**
     * Not set by the constructor; it is filled in on each intercept through the application
     * repository and is used only for the refresh call.
     */
    @Inject
    DataRepository dataProvider;

    private final SessionManager sessionManager;
    private final Context context;

    public OauthInterceptor(SessionManager sessionManager, Context context) {
        this.sessionManager = sessionManager;
        this.context = context;
    }

    private void setAuthHeader(Request.Builder builder, String token) {
        if (token != null) {
            builder.header("Authorization", String.format("Bearer %s", new Object[]{token}));
        }
    }

    /**
     * The first step asks the application repository to inject this instance, so dataProvider is
     * set before any refresh can run.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        ((Pvo2Application) context.getApplicationContext()).getRepository().injectOauthInterceptor(this);
        Request.Builder builder = chain.request().newBuilder();
        String token = this.sessionManager.getToken();
        // A null token leaves the request without an Authorization header.
        setAuthHeader(builder, token);
        Response response = chain.proceed(builder.build());
        if (response.code() == 401) {
            // Locks on the session manager, so concurrent 401s for the same token value trigger a
            // single refresh.
            synchronized (this.sessionManager) {
                String newToken = this.sessionManager.getToken();
                // Only refresh if no other request has already replaced the token
                if (newToken != null && newToken.equals(token)) {
                    int responseRefreshToken;
                    try {
                        // refreshToken returns an HTTP status code, and it runs while the lock is
                        // held, so other threads wait for it.
                        responseRefreshToken = this.dataProvider.refreshToken();
                        // A 400 or 401 means the refresh itself was rejected; the logout broadcast
                        // fires only if the app is not already logged out, and the original 401
                        // response is returned.
                        if (responseRefreshToken == 401 || responseRefreshToken == 400) {
                            if (!Pvo2Application.instance.isLoggedOut()) {
                                Intent intent = new Intent("fr.evvivex.pvo2mobility.action.logout");
                                intent.putExtra("session.end", true);
                                this.context.sendBroadcast(intent);
                            }
                            return response;
                        }
                    } catch (ManagedError e) {
                        ErrorReporter.reportError(e);
                        return response;
                    }
                    // Any other non-200 status, such as 500, leaves the session as it is and
                    // returns the original 401.
                    if (responseRefreshToken != 200) {
                        return response;
                    }
                }
                // Reached after a successful refresh and also when another thread has already
                // replaced the token; if no token remains, the original 401 falls through to the
                // final return.
                if (this.sessionManager.getToken() != null) {
                    setAuthHeader(builder, this.sessionManager.getToken());
                    Request mobilityRequest = builder.build();
                    // The first response is closed before proceeding a second time, because OkHttp
                    // expects each earlier response to be closed before the chain proceeds again.
                    response.close();
                    Response proceed = chain.proceed(mobilityRequest);
                    // A retry that still gets 401 broadcasts logout without the session.end extra
                    // or the logged-out check, then returns that second response.
                    if (proceed.code() != 401) {
                        return proceed;
                    }
                    this.context.sendBroadcast(new Intent("fr.evvivex.pvo2mobility.action.logout"));
                    return proceed;
                }
            }
        }
        return response;
    }
}
