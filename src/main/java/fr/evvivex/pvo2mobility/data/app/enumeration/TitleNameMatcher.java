/*
 * Raw Predicate that casts each element to Title and delegates to Title.isNamed with the stored
 * name.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class TitleNameMatcher implements Predicate {
    public final String name;

    public TitleNameMatcher(String name) {
        this.name = name;
    }

    @Override
    public final boolean test(Object title) {
        return Title.isNamed(this.name, (Title) title);
    }
}
