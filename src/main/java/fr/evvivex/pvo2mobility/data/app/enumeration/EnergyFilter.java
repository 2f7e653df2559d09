/*
 * Predicate over Energy values that keeps a key fixed at construction and answers each test
 * through Energy.nameMatches with it.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class EnergyFilter implements Predicate<Energy> {

    public final String key;

    public EnergyFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(Energy energy) {
        return Energy.nameMatches(key, energy);
    }
}
