/*
 * Persisted account credential with profile fields. Its sites are not a column: getSites loads the
 * SiteCredentialDb rows that reference this record the first time it is called, then keeps them on
 * this instance.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import com.orm.dsl.Ignore;

import com.orm.SugarRecord;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class CredentialDb extends SugarRecord {

    private int userId;

    private String label;

    private String email;

    private String login;

    private String photo;

    private String emailSignature;

    private String notificationToken;

    @Ignore
    private List<SiteCredentialDb> sites = null;

    public List<SiteCredentialDb> getSites() {
        if (this.sites == null) {
            // An unsaved record has no id to query by, so it gets an empty list, which is cached
            // like a query result.
            if (getId() == null) {
                this.sites = Collections.emptyList();
            } else {
                String[] params = {Long.toString(getId())};
                // Rows whose CREDENTIAL column holds this id, sorted by label; later calls return
                // this cached list without querying.
                this.sites = SugarRecord.find(SiteCredentialDb.class, "CREDENTIAL = ? ORDER BY label", params);
            }
        }
        return this.sites;
    }
}
