/*
 * Predicate over LiquidLevel values that keeps a key fixed at construction and answers each test
 * through LiquidLevel.matchesName with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class LiquidLevelFilter implements Predicate<LiquidLevel> {

    public final String key;

    public LiquidLevelFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(LiquidLevel liquidLevel) {
        return LiquidLevel.matchesName(key, liquidLevel);
    }
}
