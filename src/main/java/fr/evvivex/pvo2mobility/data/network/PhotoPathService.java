/*
 * Declares one GET that lists photo paths for a site, with the site id in the path and results
 * wrapped in a PvoDto.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PhotoPathService {
    @GET("photoPath/{siteId}")
    io.reactivex.rxjava3.core.Observable<PvoDto<PhotoPathDto>> searchPhotoPath(@Path("siteId") String siteId);
}
