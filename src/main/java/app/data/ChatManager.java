package app.data;

import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * The chat of offer validations and the push listeners of the signed-in user. The realtime service
 * the comments come from (Firebase, signed in with the server's notification token) is not part of
 * this build, so a chat stream only ends, on sign-out or when the listeners are removed.
 */
public class ChatManager {

    @Inject
    SessionManager sessionManager;

    private final Map<String, PublishSubject<ValidationComment>> chats = new HashMap<>();

    private String token;

    public void signInWithToken(String token) {
        this.token = token;
    }

    public void signOut() {
        removeAllListeners();
        this.token = null;
    }

    public void attachListeners() {
    }

    public Observable<ValidationComment> observeChat(String offerId) {
        return chats.computeIfAbsent(offerId, id -> PublishSubject.create());
    }

    public void removeAllListeners() {
        chats.values().forEach(PublishSubject::onComplete);
        chats.clear();
    }
}
