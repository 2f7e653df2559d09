// Stand-in for the realtime database the offer chats live on (Firebase Realtime Database, not
// served here): signed in with the custom token the backend gives each user (the credential's
// notificationToken), it reads a node from the "realtime/" area next to the backend (backend_url),
// looks at each watched node once a second and, as Firebase does, hands the node's children to its
// listener on the main thread each time they change; a refused read cancels the watch, a failed one
// is read again on the next look.
package realtime;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class RealtimeDatabase {

    public interface ValueListener {
        /** The node's children by key, in the node's order. */
        void onDataChange(Map<String, Map<String, Object>> children);

        void onCancelled(Exception error);
    }

    private final String baseUrl;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ScheduledExecutorService poller = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "realtime-database");
        t.setDaemon(true);
        return t;
    });
    private volatile String token;

    public RealtimeDatabase(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void signInWithCustomToken(String token) {
        this.token = token;
    }

    public void signOut() {
        this.token = null;
    }

    /** Watches the node at path until the returned remover runs. */
    public Runnable addValueEventListener(String path, ValueListener listener) {
        String[] last = {null};
        ScheduledFuture<?> task = poller.scheduleWithFixedDelay(() -> {
            try {
                String json = read(path);
                if (!json.equals(last[0])) {
                    last[0] = json;
                    @SuppressWarnings("unchecked")
                    Map<String, Map<String, Object>> children = new Moshi.Builder().build().adapter(Map.class).fromJson(json);
                    main.post(() -> listener.onDataChange(children));
                }
            } catch (Refused e) {
                main.post(() -> listener.onCancelled(e));
                // thrown out of the task, it ends the watch
                throw new IllegalStateException(e);
            } catch (IOException e) {
                // as Firebase does while it reconnects, the watch goes on: the next look reads again
                Log.w("RealtimeDatabase", "realtime/" + path + " not read, read again in a second", e);
            }
        }, 0, 1, TimeUnit.SECONDS);
        return () -> task.cancel(false);
    }

    /** A read the database refuses (not signed in, or a node of another user): it cancels the watch. */
    private static final class Refused extends IOException {
        Refused(String message) {
            super(message);
        }
    }

    private String read(String path) throws IOException {
        if (token == null) throw new Refused("not signed in");
        HttpURLConnection c = (HttpURLConnection) new URL(baseUrl + "realtime/" + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        if (c.getResponseCode() == 401 || c.getResponseCode() == 403) throw new Refused("realtime/" + path + " answered " + c.getResponseCode());
        if (c.getResponseCode() != 200) throw new IOException("realtime/" + path + " answered " + c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
