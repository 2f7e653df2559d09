/*
 * Raw Consumer that casts each value to UserDb and passes it to DataRepository's save method.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.UserDb;

import java.util.function.Consumer;

public final class UserConsumer implements Consumer {
    @Override
    public final void accept(Object user) {
        DataRepository.saveUserDb((UserDb) user);
    }
}
