/*
 * Finds, saves and deletes credential records with Sugar ORM. It hands the sites linked to a
 * credential to the injected SiteDao, which saves them after the credential and deletes them
 * before it.
 */
package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;

import java.util.Collection;

import java.util.List;

import javax.inject.Inject;

public class CredentialDao {
    private final SiteDao siteDao;

    @Inject
    public CredentialDao(SiteDao siteDao) {
        this.siteDao = siteDao;
    }

    public void delete(CredentialDb credentialDb) {
        try {
            // Sites go before the credential row. Any exception from either step is caught and
            // only printed, so the caller is not told.
            credentialDb.getSites().stream()
                    .forEach(siteDao::delete);
            credentialDb.delete();
        } catch (Exception e){
            System.out.println("OUPS");
        }
    }

    public CredentialDb findCredential(int userId) {
        // Returns the first row whose USER_ID matches the id as a string, or null when there is
        // none.
        List<CredentialDb> list = com.orm.SugarRecord.find(CredentialDb.class, "USER_ID =?", Integer.toString(userId));
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    public void saveUserWithSites(CredentialDb credentialDb) {
        // The credential is saved first so that it is stored before SiteDao links each site to it.
        credentialDb.save();
        siteDao.saveSiteCredential(credentialDb);
    }

}
