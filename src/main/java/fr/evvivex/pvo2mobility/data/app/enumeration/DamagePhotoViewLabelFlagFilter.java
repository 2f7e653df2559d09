/*
 * Predicate over DamagePhotoViewLabel values that holds a boolean flag set at construction and
 * returns DamagePhotoViewLabel.matchesFilter applied to that flag and the tested value.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class DamagePhotoViewLabelFlagFilter implements Predicate<DamagePhotoViewLabel> {

    public final boolean flag;

    public DamagePhotoViewLabelFlagFilter(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean test(DamagePhotoViewLabel photoViewLabel) {
        return DamagePhotoViewLabel.matchesFilter(flag, photoViewLabel);
    }
}
