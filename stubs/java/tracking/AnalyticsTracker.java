// Stand-in for the page analytics tracker (an outside analytics service), under the name the code
// gives it: keeps its configuration and visitor id, sends nothing, writes each event to the log.
package tracking;

import android.content.Context;
import android.util.Log;

public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
    private TrackerConfiguration configuration;
    private String visitorId;

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void setConfiguration(TrackerConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public void sendEvent(SpinnerHelper event) {
        Log.d("AnalyticsTracker", "not sent to " + (configuration == null ? null : configuration.getCollectDomain())
                + " (visitor " + visitorId + "): " + event.getName() + " " + event.getFields());
    }
}
