/*
 * Declares one Retrofit GET that impersonates the user named in the user query parameter. The
 * caller supplies the whole Authorization header value.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.KeycloakRedirectDto;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * Authenticated user impersonation endpoint.
 */
public interface SelsiumService {

	/**
	 * Wrapped in Response, so non-2xx replies arrive as values with their status and headers
	 * rather than as errors.
	 */
	@GET("user/impersonate/evvivex2")
	io.reactivex.rxjava3.core.Observable<Response<KeycloakRedirectDto>> impersonateUser(
			@Header(value = "Authorization") String token,
			@Query(value = "user") String user);
}
