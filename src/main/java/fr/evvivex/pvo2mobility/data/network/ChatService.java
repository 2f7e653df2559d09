/*
 * Declares one Retrofit endpoint that posts an offer chat message as the request body and
 * completes without a value.
 */
package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.network.model.pvo.ChatOfferMessageDto;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatService {
    @POST("chat/offer")
    io.reactivex.rxjava3.core.Completable sendOfferMessage(@Body ChatOfferMessageDto messageDto);

}
