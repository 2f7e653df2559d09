/*
 * Declares one POST to the ocr endpoint, sending an untyped map as the body and emitting the
 * parsed OcrMobilityDto.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.OcrMobilityDto;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OcrService {
    @POST("ocr")
    io.reactivex.rxjava3.core.Observable<OcrMobilityDto> ocrProcess(@Body Map<String, Object> vehicleRequest);

}
