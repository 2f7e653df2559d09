/*
 * Raw Predicate that pairs the credential fixed at construction with each tested value, cast to
 * Integer, and returns DataRepository's verdict on that pair.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;

import java.util.function.Predicate;

public final class CredentialPredicate implements Predicate {
    public final CredentialDb credential;

    public CredentialPredicate(CredentialDb credential) {
        this.credential = credential;
    }

    @Override
    public final boolean test(Object userId) {
        return DataRepository.isDifferentUser(this.credential, (Integer) userId);
    }
}
