package backend;

import java.util.List;
import java.util.Map;

/** Test access to the mails the stand-in was asked to send, until reset(). */
public final class SentMails {

    private SentMails() {
    }

    /** How many mails the stand-in was asked to send. */
    public static int count() {
        synchronized (Store.class) {
            return Store.list("mails").size();
        }
    }

    /** The mail (subject, body, documentName) of the last request. */
    public static Map<String, Object> last() {
        synchronized (Store.class) {
            List<Map<String, Object>> mails = Store.list("mails");
            return Store.mp(Store.mp(mails.get(mails.size() - 1).get("request")).get("mail"));
        }
    }
}
