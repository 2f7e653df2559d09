/*
 * Predicate over Channel values that holds the key given at construction and answers each test by
 * calling Channel.nameMatches with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ChannelCodeFilter implements Predicate<Channel> {

    public final String key;

    public ChannelCodeFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Channel channel) {
        return Channel.nameMatches(key, channel);
    }
}
