/*
 * Raw Consumer that casts each value to ArgusValueDb and passes it to DataRepository's save
 * method.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.database.model.ArgusValueDb;

import java.util.function.Consumer;

public final class ArgusValueConsumer implements Consumer {
    @Override
    public final void accept(Object argusValue) {
        DataRepository.saveArgusValue((ArgusValueDb) argusValue);
    }
}
