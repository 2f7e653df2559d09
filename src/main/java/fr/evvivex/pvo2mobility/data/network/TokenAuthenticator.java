package fr.evvivex.pvo2mobility.data.network;

import app.data.SessionManager;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Custom Authenticator for OkHttp, called when current authentication is invalid.
 * Sets a new Authorization header and returns the request to retry.
 */
public class TokenAuthenticator implements Authenticator {

	final SessionManager sessionManager;

	public TokenAuthenticator(final SessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}

	@Override
	public Request authenticate(Route route, Response response) throws IOException {
		// This method returns null when the current token was already sent and rejected, so
		// OkHttp stops retrying. header() replaces any Authorization header already on the request.
		final String authorization = "Bearer " + sessionManager.getToken();
		if (authorization.equals(response.request().header("Authorization"))) {
			return null;
		}
		return response.request().newBuilder()
				.header("Authorization", authorization)
				.build();
	}
}
