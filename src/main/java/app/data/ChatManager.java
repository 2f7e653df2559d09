package app.data;

import android.util.Log;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;
import fr.evvivex.pvo2mobility.data.app.model.firebase.FirebaseObject;
import fr.evvivex.pvo2mobility.ui.base.BaseActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import realtime.RealtimeDatabase;

/**
 * The chat of offer validations and the user's notifications, on the realtime database the user
 * signs in to with the token the server gives (the credential's notification token). A chat streams
 * its comments, oldest first, then each one as it is added, on the main thread; the stream ends on
 * sign-out or when the listeners are removed.
 */
public class ChatManager {

    @Inject
    SessionManager sessionManager;

    private final RealtimeDatabase database = new RealtimeDatabase(Pvo2Application.instance.getString(R.string.backend_url));
    private final List<Runnable> listeners = new ArrayList<>();
    private Runnable notificationListener = () -> { };
    private boolean signedIn;

    private static ValidationComment toComment(Map<String, Object> child) {
        ValidationComment comment = new ValidationComment();
        comment.setUserId(((Number) child.get("userId")).intValue());
        comment.setUserName((String) child.get("userName"));
        comment.setMessage((String) child.get("message"));
        comment.setTimestamp(((Number) child.get("timestamp")).longValue());
        return comment;
    }

    public void signInWithToken(String token) {
        database.signInWithCustomToken(token);
        signedIn = token != null;
    }

    public void signOut() {
        removeAllListeners();
        notificationListener.run();
        database.signOut();
        signedIn = false;
    }

    /**
     * Keeps the user's unread notifications in the session, where the drawer counts them: the
     * actions by id, the offers to validate with the ids of the notifications about each; the open
     * screen's badges follow each change.
     */
    public void attachListeners() {
        signInFromSession();
        notificationListener.run();
        notificationListener = database.addValueEventListener("notification/" + sessionManager.getUserId(), new RealtimeDatabase.ValueListener() {
            @Override
            public void onDataChange(Map<String, Map<String, Object>> children) {
                Set<String> actions = new HashSet<>();
                Map<String, Set<String>> validations = new HashMap<>();
                children.forEach((id, notification) -> {
                    FirebaseObject read = new FirebaseObject((String) notification.get("idObject"), (String) notification.get("event"),
                            (Boolean) notification.get("seen"), null);
                    if (!Boolean.TRUE.equals(read.getSeen()) && "VALIDATION".equals(notification.get("type"))) {
                        validations.computeIfAbsent(read.getIdObject(), offerId -> new HashSet<>()).add(id);
                    } else if (!Boolean.TRUE.equals(read.getSeen())) {
                        actions.add(id);
                    }
                });
                sessionManager.saveActionNotificationIds(actions);
                sessionManager.saveValidationNotifications(validations.keySet(), validations);
                if (Pvo2Application.instance.getCurrentActivity() instanceof BaseActivity) {
                    ((BaseActivity) Pvo2Application.instance.getCurrentActivity()).updateNotificationNumber();
                }
            }

            @Override
            public void onCancelled(Exception error) {
                Log.w("ChatManager", "the unread notifications are no longer watched", error);
            }
        });
    }

    /** The sign-in lasts as long as the session, across restarts of the app. */
    private void signInFromSession() {
        if (!signedIn && sessionManager.getCredential() != null) {
            signInWithToken(sessionManager.getCredential().getNotificationToken());
        }
    }

    public Observable<ValidationComment> observeChat(String offerId) {
        signInFromSession();
        return Observable.create(emitter -> {
            Set<String> shown = new HashSet<>();
            Runnable remove = database.addValueEventListener("chat/offer/" + offerId, new RealtimeDatabase.ValueListener() {
                @Override
                public void onDataChange(Map<String, Map<String, Object>> children) {
                    children.forEach((key, child) -> {
                        if (shown.add(key)) {
                            emitter.onNext(toComment(child));
                        }
                    });
                }

                @Override
                public void onCancelled(Exception error) {
                    emitter.tryOnError(error);
                }
            });
            emitter.setCancellable(remove::run);
            listeners.add(emitter::onComplete);
        });
    }

    public void removeAllListeners() {
        new ArrayList<>(listeners).forEach(Runnable::run);
        listeners.clear();
    }
}
