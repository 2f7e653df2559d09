/*
 * Site record that also references a credential; CredentialDb.getSites queries these.
 */
package fr.evvivex.pvo2mobility.data.database.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SiteCredentialDb extends SiteDb {

    private CredentialDb credential;

}
