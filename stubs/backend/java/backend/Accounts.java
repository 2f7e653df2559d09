// Stand-in for the backend's sign-in side: the OAuth server (token with the password,
// refresh_token and authorization_code grants; auth answering 302 with a code for a session
// cookie), the support OAuth and API (token, impersonation setting the session cookies), and the
// account endpoints (credential with sites and rights, logout, offer validators, users).
package backend;

import static backend.Store.*;

import backend.BackendStandIn.Fail;
import backend.BackendStandIn.Reply;
import backend.BackendStandIn.Req;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Accounts {
    record Grant(String login, long expires) {
        boolean live() {
            return System.currentTimeMillis() < expires;
        }
    }

    static final Map<String, Grant> ACCESS = new HashMap<>();
    private static final Map<String, String> REFRESH = new HashMap<>();
    private static final Map<String, Grant> CODES = new HashMap<>();
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Map<String, Grant> SUPPORT = new HashMap<>();
    static final String CLIENT_ID = "pvo2-mobility-android";
    static final String COOKIE = "SSO_SESSION";

    static void register() {
        BackendStandIn.on("POST", "oauth/token", Accounts::token);
        BackendStandIn.on("GET", "oauth/auth", Accounts::auth);
        BackendStandIn.on("POST", "selsium-oauth/token", Accounts::supportToken);
        BackendStandIn.on("GET", "selsium/user/impersonate/evvivex2", Accounts::impersonate);
        BackendStandIn.on("GET", "api/account/credential", Accounts::credential);
        BackendStandIn.on("POST", "api/account/logout", Accounts::logout);
        BackendStandIn.on("GET", "api/account/offervalidator", Accounts::validators);
        BackendStandIn.on("GET", "api/user", q -> page(list("users"), null, null, null, Accounts::publicView));
    }

    static void forget() {
        ACCESS.clear();
        REFRESH.clear();
        CODES.clear();
        SESSIONS.clear();
        SUPPORT.clear();
    }

    private static long ttl() {
        return Long.getLong("backend.tokenTtl", 3600) * 1000;
    }

    static Map<String, Object> user(String login) {
        for (Map<String, Object> u : list("users")) if (s(u.get("login")).equalsIgnoreCase(login)) return u;
        return null;
    }

    /** The signed-in user of a main-API request; 401 for a missing, unknown or stale token. */
    static Map<String, Object> caller(Req q) {
        String auth = q.headers.getFirst("Authorization");
        Grant g = auth == null ? null : ACCESS.get(auth.replaceFirst("^Bearer ", ""));
        if (g == null || !g.live()) throw new Fail(401, "invalid_token", "the access token is unknown or stale");
        return user(g.login());
    }

    private static Object token(Req q) {
        String grant = s(q.f("grant_type"));
        switch (grant) {
            case "password": {
                Map<String, Object> u = user(s(q.f("username")));
                if (u == null || !s(u.get("_password")).equals(q.f("password")))
                    throw new Fail(401, "invalid_grant", "ER1#Invalid user credentials");
                if (Boolean.FALSE.equals(u.get("_enabled"))) throw new Fail(400, "invalid_grant", "ER3#Account disabled");
                if (q.f("application") != null && !"EvviVex2".equals(q.f("application")))
                    throw new Fail(400, "invalid_grant", "ER5#No access to application " + q.f("application"));
                return issue(s(u.get("login")));
            }
            case "refresh_token": {
                String login = REFRESH.remove(s(q.f("refresh_token")));
                if (login == null) throw new Fail(400, "invalid_grant", "ER7#Session not active");
                return issue(login);
            }
            case "authorization_code": {
                Grant code = CODES.remove(s(q.f("code")));
                if (code == null || !code.live()) throw new Fail(400, "invalid_grant", "ER7#Code not valid");
                return issue(code.login());
            }
            default:
                throw new Fail(400, "unsupported_grant_type", "grant_type " + grant + " is not supported");
        }
    }

    private static Map<String, Object> issue(String login) {
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        ACCESS.put(access, new Grant(login, System.currentTimeMillis() + ttl()));
        REFRESH.put(refresh, login);
        return m("access_token", access, "refresh_token", refresh, "token_type", "Bearer", "expires_in", ttl() / 1000);
    }

    /** Answers 302 with a one-minute code for the session cookie; without a session, the login page. */
    private static Object auth(Req q) {
        if (!CLIENT_ID.equals(q.q("client_id")) || !"code".equals(q.q("response_type")))
            throw new Fail(400, "unauthorized_client", "unknown client or response type");
        String login = null;
        for (String part : s(q.headers.getFirst("Cookie")).split(";")) {
            String c = part.trim();
            if (c.startsWith(COOKIE + "=")) login = SESSIONS.get(c.substring(COOKIE.length() + 1));
        }
        if (login == null) {
            Reply page = new Reply(200, "<html><body>Sign in required</body></html>");
            page.type = "text/html; charset=utf-8";
            return page;
        }
        String code = UUID.randomUUID().toString();
        CODES.put(code, new Grant(login, System.currentTimeMillis() + 60_000));
        String sep = "fragment".equals(q.q("response_mode")) ? "#" : "?";
        return new Reply(302, null).header("Location", BackendStandIn.base + "oauth/callback" + sep + "code=" + code);
    }

    private static Object supportToken(Req q) {
        if (!"password".equals(q.f("grant_type"))) throw new Fail(400, "unsupported_grant_type", "password grant only");
        for (Map<String, Object> u : list("supportUsers")) {
            if (s(u.get("login")).equals(q.f("username")) && s(u.get("_password")).equals(q.f("password"))) {
                String access = UUID.randomUUID().toString();
                SUPPORT.put(access, new Grant(s(u.get("login")), System.currentTimeMillis() + ttl()));
                return m("access_token", access, "token_type", "Bearer", "expires_in", ttl() / 1000);
            }
        }
        throw new Fail(401, "invalid_grant", "ER1#Invalid user credentials");
    }

    /** A support agent opens a session as the user: the answer sets the session cookies. */
    private static Object impersonate(Req q) {
        Grant g = SUPPORT.get(s(q.headers.getFirst("Authorization")).replaceFirst("^Bearer ", ""));
        if (g == null || !g.live()) throw new Fail(401, "the support token is unknown or stale");
        Map<String, Object> u = user(s(q.q("user")));
        if (u == null || Boolean.FALSE.equals(u.get("_enabled"))) throw new Fail(404, "no active user " + q.q("user"));
        String session = UUID.randomUUID().toString();
        SESSIONS.put(session, s(u.get("login")));
        return new Reply(200, m("redirect", BackendStandIn.base + "oauth/auth", "sameRealm", true))
                .header("Set-Cookie", COOKIE + "=" + session + "; Path=/oauth/; HttpOnly")
                .header("Set-Cookie", "SSO_IMPERSONATOR=" + g.login() + "; Path=/oauth/");
    }

    private static Object credential(Req q) {
        if (!s(q.user.get("login")).equalsIgnoreCase(s(q.q("login")))) throw new Fail(403, "the token belongs to another user");
        if (q.q("deviceId") != null) {
            List<Object> devices = listIn(q.user, "_devices");
            devices.removeIf(d -> s(mp(d).get("deviceId")).equals(q.q("deviceId")));
            devices.add(m("deviceId", q.q("deviceId"), "os", q.q("os"), "appVersion", q.q("appVersion"),
                    "channel", q.q("firebaseNotification")));
        }
        Map<String, Object> view = publicView(q.user);
        view.put("emailSignature", q.user.get("emailSignature"));
        view.put("notificationToken", q.user.get("notificationToken"));
        List<Object> sites = new ArrayList<>();
        mp(q.user.get("_rights")).forEach((siteId, names) -> {
            Map<String, Object> site = copy(Catalogue.site(siteId));
            List<Object> rights = new ArrayList<>();
            for (Object name : ls(names)) rights.add(m("name", name, "value", "YES"));
            site.put("rights", rights);
            sites.add(site);
        });
        view.put("sites", sites);
        return view;
    }

    static Map<String, Object> publicView(Map<String, Object> u) {
        return m("id", u.get("id"), "login", u.get("login"), "label", u.get("label"), "photo", u.get("photo"),
                "email", u.get("email"));
    }

    /** Drops the device's push registration and ends the session of the token used. */
    private static Object logout(Req q) {
        if (!s(q.b().get("accountId")).equals(s(q.user.get("id")))) throw new Fail(403, "another account");
        Object device = q.b().get("deviceId");
        listIn(q.user, "_devices").removeIf(d -> device != null && s(mp(d).get("deviceId")).equals(s(device)));
        ACCESS.remove(s(q.headers.getFirst("Authorization")).replaceFirst("^Bearer ", ""));
        REFRESH.values().removeIf(login -> login.equals(q.user.get("login")));
        return null;
    }

    static boolean hasRight(Map<String, Object> u, String siteId, String right) {
        return ls(mp(u.get("_rights")).get(siteId)).contains(right);
    }

    private static Object validators(Req q) {
        String siteId = s(q.q("id"));
        Catalogue.site(siteId);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> u : list("users")) {
            if (hasRight(u, siteId, "OFFER.VALIDATION")) found.add(m("id", u.get("id"), "label", u.get("label")));
        }
        return page(found);
    }
}
