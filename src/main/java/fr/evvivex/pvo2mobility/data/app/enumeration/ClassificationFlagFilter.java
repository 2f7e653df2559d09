/*
 * Predicate over Classification values that holds a boolean flag fixed at construction and returns
 * the result of Classification.isSelectable given that flag and the tested value.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ClassificationFlagFilter implements Predicate<Classification> {

    public final boolean flag;

    public ClassificationFlagFilter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean test(Classification classification) {
        return Classification.isSelectable(flag, classification);
    }
}
