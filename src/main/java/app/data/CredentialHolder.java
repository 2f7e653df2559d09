package app.data;

import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;

import lombok.Getter;
import lombok.Setter;

/**
 * Keeps the last credential handed to DataRepository.saveUser in memory.
 */
@Getter
@Setter
public class CredentialHolder {

    private CredentialDb credential;
}
