/*
 * Keeps the signed-in user's session: the login flag, user id, tokens, flattened rights,
 * notification ids and UI choices live in one private SharedPreferences file, while the full
 * CredentialDb is cached in memory and reloaded from CredentialDao by the stored user id.
 * saveCredential writes both sides, and the right and plugin checks read the credential through
 * getCredential. clearSession drops the cache, wipes the database tables on a background thread
 * and empties the preferences except for a few keys. trackPageDisplay reads the same state to
 * build page-view events for the tracker configured in the constructor.
 */
package app.data;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.orm.SugarRecord;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.database.dao.CredentialDao;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.PluginSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OauthDto;

import java.util.Collection;
import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.orm.util.ReflectionUtil;
import tracking.AnalyticsTracker;
import tracking.SpinnerHelper;
import tracking.TrackerConfiguration;
import app.util.TextUtils2;

public class SessionManager {

    private final SharedPreferences preferences;
    private final CredentialDao credentialDao;
    private final AnalyticsTracker analyticsTracker;
    /**
     * In-memory copy of the signed-in credential; it is null until saveCredential or a successful
     * getCredential lookup, and clearSession resets it to null.
     */
    private CredentialDb credential;
    /**
     * Visitor id this instance last pushed to the tracker; because it starts null, the first page
     * display made while logged in always pushes an id.
     */
    private String lastUserId = null;

    public SessionManager(Context context, CredentialDao credentialDao) {
        this.credentialDao = credentialDao;
        // Every value here shares this one app-private file, so the editor.clear() in clearSession
        // reaches every key written by this class.
        preferences = context.getSharedPreferences("Pvo2", Context.MODE_PRIVATE);
        analyticsTracker = AnalyticsTracker.getInstance(context);
        // The tracker receives a fixed collection domain and site number here, before any event is
        // sent.
        TrackerConfiguration tag = new TrackerConfiguration.Builder()
                .withCollectDomain("logc412.xiti.com")
                .withSite(Integer.parseInt("000000"))
                .build();
        analyticsTracker.setConfiguration(tag);
    }

    /**
     * Deletes the rows of every domain class that the Sugar ORM reports for the application;
     * clearSession runs this off the calling thread.
     */
    private static void clearDatabase() {
        List<Class> classes = ReflectionUtil.getDomainClasses(Pvo2Application.instance);
        for (Class classe : classes) {
            SugarRecord.deleteAll(classe);
        }
    }

    /**
     * Reads the flag set by saveCredential; it defaults to false, and clearSession erases it
     * without writing it back.
     */
    public boolean isUserLoggedIn() {
        return preferences.getBoolean("IsUserLoggedIn", false);
    }

    /**
     * Builds one page-display event from fixed project and category fields plus user fields; the
     * user fields are empty strings when signed out or when no main site is found.
     */
    public void trackPageDisplay(String name, String path, String type) {
        //Page Map
        Map<String, Object> fields = new HashMap<>();
        fields.put("page_full_name", name);
        fields.put("project_name", "software_pvo2");
        fields.put("path", path);
        fields.put("page_type", type);
        fields.put("action", "page_display");
        fields.put("category", "1");
        fields.put("sub_category", "Voitures");
        fields.put("cat_id", "1");
        fields.put("subcat_id", "2");
        fields.put("soft_version", "2.23.0.196");

        if (isUserLoggedIn()) {
            // This lookup can send a logout broadcast when the stored id has no credential row;
            // the event is still sent, with empty site fields.
            CredentialDb credential = getCredential();

            String id = Integer.toString(getUserId());
            fields.put("new_visitors", "User logged");

            // Only push the visitor id to the tracker when the user changed
            if (!id.equals(lastUserId)) {
                analyticsTracker.setVisitorId(id);
                lastUserId = id;
            }

            fields.put("user_id", Integer.toString(getUserId()));
            // A null credential yields an empty Optional; otherwise findFirst takes the first site
            // that MainSitePredicate accepts.
            Optional<SiteCredentialDb> mainSite = credential == null ? Optional.empty() : credential.getSites().stream()
                    .filter(new MainSitePredicate())
                    .findFirst();

            if (mainSite.isPresent()) {
                fields.put("user_role", mainSite.get().getRole());
                // seller_scheme is the main site id up to its last underscore, so an id of A_B_7
                // gives A_B.
                fields.put("seller_scheme", mainSite.get().getSiteId().substring(0, mainSite.get().getSiteId().lastIndexOf("_")));
                fields.put("seller_site", mainSite.get().getLabel());

            } else {
                fields.put("user_role", "");
                fields.put("seller_scheme", "");
                fields.put("seller_site", "");
            }
        } else {
            fields.put("new_visitors", "User not logged");
            fields.put("user_id", "");
            fields.put("user_role", "");
            fields.put("seller_scheme", "");
            fields.put("seller_site", "");
        }

        fields.put("user_account", "pro");
        fields.put("activity_sector", "1");

        //Track screen
        analyticsTracker.sendEvent(new SpinnerHelper("page.display", fields));
    }

    /**
     * A null or empty set removes the key, so getActionNotificationCount then reports 0.
     */
    public void saveActionNotificationIds(Set<String> notificationIds) {
        SharedPreferences.Editor editor = preferences.edit();

        if (notificationIds != null && notificationIds.size() > 0) {
            editor.putStringSet("notification.action.firebase.ids", notificationIds);
        } else {
            editor.remove("notification.action.firebase.ids");
        }

        editor.apply();
    }

    /**
     * clearSession keeps iv but does not keep currentIv, which is written by saveCurrentIv.
     */
    public void saveIv(String iv) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("iv", iv);
        editor.apply();
    }

    /**
     * clearSession carries this flag over, so the biometric choice survives a logout.
     */
    public void saveBiometricActivationState(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("biometric.activation.state", status);
        editor.apply();
    }

    public void saveCurrentIv(String currentIv) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("currentIv", currentIv);
        editor.apply();
    }

    public void saveLastPhotoChoice(String path) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastPhotoChoice", path);
        editor.apply();
    }

    /**
     * A null set passed to putStringSet acts as a remove, and the getters then return an empty
     * list.
     */
    public void saveSelectedClustersIds(Set<String> ids) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("selectedClustersIds", ids);
        editor.apply();
    }

    public void saveSelectedSitesIds(Set<String> ids) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("selectedSitesIds", ids);
        editor.apply();
    }

    /**
     * Both tokens are written in one apply, so they change together; after clearSession both
     * getters return null.
     */
    public void saveToken(OauthDto oauthDto) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("token", oauthDto.getToken());
        editor.putString("refreshToken", oauthDto.getRefreshToken());
        editor.apply();
    }

    /**
     * Stores the validation ids and one string set for each map key, and records those map keys
     * under an index key so the next call can remove them. When the id set is null or empty, the
     * ids, the index and every key the index named are removed, and the map is not read.
     */
    public void saveValidationNotifications(Set<String> notificationIds, Map<String, Set<String>> ids) {
        SharedPreferences.Editor editor = preferences.edit();

        if (notificationIds != null && notificationIds.size() > 0) {
            // Old keys are removed first; any key that is also in the new map survives, because
            // the editor keeps only the last change made to each key and the put comes later.
            Set<String> previousIds = preferences.getStringSet("notification.validation.firebase.ids", new HashSet<>());
            for (String previousId : previousIds) {
                editor.remove(previousId);
            }

            editor.putStringSet("notification.validation.ids", notificationIds);
            for (Map.Entry<String, Set<String>> entry : ids.entrySet()) {
                editor.putStringSet(entry.getKey(), entry.getValue());
            }

            // Example: an index of {a,b} and a new map {b:{x}, c:{y}} removes a, rewrites b, adds
            // c and leaves the index as {b,c}.
            editor.putStringSet("notification.validation.firebase.ids", ids.keySet());
        } else {
            Set<String> previousIds = preferences.getStringSet("notification.validation.firebase.ids", new HashSet<>());
            for (String previousId : previousIds) {
                editor.remove(previousId);
            }

            editor.remove("notification.validation.ids");
            editor.remove("notification.validation.firebase.ids");
        }

        editor.apply();
    }

    /**
     * Logs out locally while keeping lastLogin, iv and the biometric flag across the wipe.
     */
    public void clearSession() {
        credential = null;
        // The method returns before the tables are empty, because the wipe runs as a background
        // task.
        AsyncTask.execute(SessionManager::clearDatabase);

        SharedPreferences.Editor editor = preferences.edit();

        // These values are read before clear() is queued; Android's editor applies clear() before
        // the puts below whatever the call order, so the values written back survive.
        String lastLogin = getLastLogin();
        String iv = getIv();
        boolean biometricActivationState = isBiometricActivationEnabled();

        editor.clear();

        // Only values that pass TextUtils2.isNotEmpty are written back, while the biometric flag
        // is always written.
        if (TextUtils2.isNotEmpty(lastLogin)) {
            editor.putString("lastLogin", lastLogin);
        }

        if (TextUtils2.isNotEmpty(iv)) {
            editor.putString("iv", iv);
        }

        editor.putBoolean("biometric.activation.state", biometricActivationState);

        editor.apply();
    }

    /**
     * Caches the credential, marks the user as logged in, stores the login and user id, and
     * reduces the per-site rights to six booleans that are read later through
     * getBooleanPreference.
     */
    public void saveCredential(CredentialDb credential) {
        this.credential = credential;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("IsUserLoggedIn", true);
        editor.putString("lastLogin", credential.getLogin());
        editor.putInt("idUser", credential.getUserId());

        boolean rightSalesplus = false;
        boolean rightCarsBuy = false;
        boolean rightCarsSell = false;
        boolean rightMobileReport = false;
        boolean rightVehicleSheet = false;
        boolean rightWorkshopPrep = false;
        // A right counts as granted when any site lists it with the exact value YES, so
        // TRADEIN.LIST set to NO on one site and YES on another stores true. Other right names are
        // ignored.
        for (SiteCredentialDb siteCredentialDb : credential.getSites()) {
            for (RightSiteDb rightSiteDb : siteCredentialDb.getRights()) {
                switch (rightSiteDb.getName()) {
                    case "CRM.LIST.SHOW":
                        rightSalesplus |= "YES".equals(rightSiteDb.getValue());
                        break;
                    case "TRADEIN.LIST":
                        rightCarsBuy |= "YES".equals(rightSiteDb.getValue());
                        break;
                    case "RECEIVE.LIST.SHOW":
                        rightCarsSell |= "YES".equals(rightSiteDb.getValue());
                        break;
                    case "MOBILE.REPORTING":
                        rightMobileReport |= "YES".equals(rightSiteDb.getValue());
                        break;
                    case "VEHICLE.SHEET":
                        rightVehicleSheet |= "YES".equals(rightSiteDb.getValue());
                        break;
                    case "WORKSHOP.PREPARATION":
                        rightWorkshopPrep |= "YES".equals(rightSiteDb.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // All six keys are written, false ones included, so flags left by an earlier credential
        // are overwritten.
        editor.putBoolean("CRM.LIST.SHOW", rightSalesplus);
        editor.putBoolean("TRADEIN.LIST", rightCarsBuy);
        editor.putBoolean("RECEIVE.LIST.SHOW", rightCarsSell);
        editor.putBoolean("MOBILE.REPORTING", rightMobileReport);
        editor.putBoolean("VEHICLE.SHEET", rightVehicleSheet);
        editor.putBoolean("WORKSHOP.PREPARATION", rightWorkshopPrep);

        editor.apply();
    }

    public int getActionNotificationCount() {
        return preferences.getStringSet("notification.action.firebase.ids", new HashSet<>()).size();
    }

    public String getIv() {
        return preferences.getString("iv", null);
    }

    public boolean isBiometricActivationEnabled() {
        return preferences.getBoolean("biometric.activation.state", false);
    }

    public String getCurrentIv() {
        return preferences.getString("currentIv", null);
    }

    /**
     * Reloads the credential lazily by the stored user id, which is 0 when none is saved. When the
     * DAO finds nothing, it sends a logout broadcast and returns null; because the cache stays
     * null, each later call repeats both the lookup and the broadcast.
     */
    public CredentialDb getCredential() {
        if (credential == null) {
            credential = credentialDao.findCredential(preferences.getInt("idUser", 0));
            if (credential == null) {
                //log out
                Pvo2Application.instance.sendBroadcast(new Intent("fr.evvivex.pvo2mobility.action.logout"));
            }
        }
        return credential;
    }

    public int getUserId() {
        return preferences.getInt("idUser", 0);
    }

    public String getLastLogin() {
        return preferences.getString("lastLogin", "");
    }

    public String getLastPhotoChoice() {
        return preferences.getString("lastPhotoChoice", "");
    }

    public String getRefreshToken() {
        return preferences.getString("refreshToken", null);
    }

    /**
     * Returns a new list copied from the stored set, so callers may change it; the list is empty
     * when nothing is stored.
     */
    public List<String> getSelectedClustersIds() {
        return new ArrayList<>(preferences.getStringSet("selectedClustersIds", new HashSet<>()));
    }

    public List<String> getSelectedSitesIds() {
        return new ArrayList<>(preferences.getStringSet("selectedSitesIds", new HashSet<>()));
    }

    public String getToken() {
        return preferences.getString("token", null);
    }

    public int getValidationNotificationCount() {
        return preferences.getStringSet("notification.validation.ids", new HashSet<>()).size();
    }

    /**
     * Reads any string-set key, such as the per-notification keys written by
     * saveValidationNotifications; it returns an empty list when the key is missing.
     */
    public List<String> getStringSetByKey(String key) {
        return new ArrayList<>(preferences.getStringSet(key, new HashSet<>()));
    }

    /**
     * Returns the set that SharedPreferences itself holds, which callers must not modify.
     */
    public Set<String> getValidationNotificationIds() {
        return preferences.getStringSet("notification.validation.ids", new HashSet<>());
    }

    /**
     * True when any main site has a plugin whose category equals functionName and whose label
     * equals kind. The break leaves only the plugin loop, so other sites are still scanned, which
     * cannot turn a true result false.
     */
    public boolean hasMainSitePlugin(String functionName, String kind) {
        boolean pluginKindForSite = false;
        if (getCredential() != null) {
            for (SiteDb siteDb : getCredential().getSites()) {
                if (siteDb.isMain()) {
                    for (PluginSiteDb pluginSiteDb : siteDb.getPlugins()) {
                        if (pluginSiteDb.getCategory().equals(functionName)
                                && pluginSiteDb.getLabel().equals(kind)) {
                            pluginKindForSite = true;
                            break;
                        }
                    }
                }
            }
        }
        return pluginKindForSite;
    }

    /**
     * A null site gives false; otherwise only the site with the same id is checked.
     */
    public boolean hasSitePlugin(Site workingSite, String functionName, String kind) {
        boolean pluginKindForSite = false;
        if (workingSite != null) {
            pluginKindForSite = hasSitePluginForSite(workingSite.getSiteId(), functionName, kind);
        }

        return pluginKindForSite;
    }

    /**
     * Returns on the first match; it is false when no credential loads or no site has this id.
     */
    public boolean hasSitePluginForSite(String workingSiteId, String functionName, String kind) {
        if (getCredential() != null) {
            for (SiteDb siteDb : getCredential().getSites()) {
                if (siteDb.getSiteId().equals(workingSiteId)) {
                    for (PluginSiteDb pluginSiteDb : siteDb.getPlugins()) {
                        if (pluginSiteDb.getCategory().equals(functionName)
                                && pluginSiteDb.getLabel().equals(kind)) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Reads flags such as the six rights stored by saveCredential; a missing key reads as false.
     */
    public boolean getBooleanPreference(String key) {
        return preferences.getBoolean(key, false);
    }

    /**
     * Scans every site rather than one: true if any site has a right with this name whose non-null
     * value equals rightValue.
     */
    public boolean hasSiteRight(String rightKey, String rightValue) {
        if (getCredential() != null) {
            for (SiteCredentialDb siteDb : getCredential().getSites()) {
                for (RightSiteDb rightSiteDb : siteDb.getRights()) {
                    if (rightSiteDb.getName().equals(rightKey)
                            && rightSiteDb.getValue() != null
                            && rightSiteDb.getValue().equals(rightValue)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean hasSiteRightForSite(Site workingSite, String rightKey, String rightValue) {
        boolean rightValueForSite = false;
        if (workingSite != null) {
            rightValueForSite = hasSiteRightValue(workingSite.getSiteId(), rightKey, rightValue);
        }
        return rightValueForSite;
    }

    /**
     * Uses the same match as hasSiteRight, limited to the site whose id equals workingSiteId; an
     * id that fails TextUtils2.isNotEmpty gives false without loading the credential.
     */
    public boolean hasSiteRightValue(String workingSiteId, String rightKey, String rightValue) {
        if (TextUtils2.isNotEmpty(workingSiteId) && getCredential() != null) {
            for (SiteDb siteDb : getCredential().getSites()) {
                if (siteDb.getSiteId().equals(workingSiteId)) {
                    for (RightSiteDb rightSiteDb : siteDb.getRights()) {
                        if (rightSiteDb.getName().equals(rightKey)
                                && rightSiteDb.getValue() != null
                                && rightSiteDb.getValue().equals(rightValue)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean hasValidationNotificationId(String id) {
        Set<String> ids = getValidationNotificationIds();
        return ids.contains(id);
    }
}
