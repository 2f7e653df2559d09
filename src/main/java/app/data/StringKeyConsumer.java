/*
 * Raw Consumer that casts each value to String and passes it, with the stored map, to
 * DataRepository.
 */
package app.data;

import java.util.Map;
import java.util.function.Consumer;

public final class StringKeyConsumer implements Consumer {
    public final Map map;

    public StringKeyConsumer(Map map) {
        this.map = map;
    }

    @Override
    public final void accept(Object token) {
        DataRepository.putDeviceId(this.map, (String) token);
    }
}
