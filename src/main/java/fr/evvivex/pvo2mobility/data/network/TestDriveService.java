/*
 * Declares a single Retrofit POST that saves a test drive.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.TestDriveDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Endpoints of the test drive service
 */
public interface TestDriveService {
    /**
     * The Retrofit converter serializes the map as the request body, and the server's reply
     * arrives as a TestDriveDto.
     */
    @POST("testdrive")
    io.reactivex.rxjava3.core.Observable<TestDriveDto> saveTestDrive(@Body Map<String, Object> storedObject);
}
