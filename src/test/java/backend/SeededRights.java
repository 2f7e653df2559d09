package backend;

/** Test access to the stand-in's users: grants a user one more right on a site, until reset(). */
public final class SeededRights {

    private SeededRights() {
    }

    public static void grant(String login, String siteId, String right) {
        synchronized (Store.class) {
            Store.listIn(Store.mp(Accounts.user(login).get("_rights")), siteId).add(right);
        }
    }
}
