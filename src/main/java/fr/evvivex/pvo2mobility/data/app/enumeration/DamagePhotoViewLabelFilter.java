/*
 * Predicate over DamagePhotoViewLabel values that keeps a key fixed at construction and answers
 * each test through DamagePhotoViewLabel.nameMatches with that key.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class DamagePhotoViewLabelFilter implements Predicate<DamagePhotoViewLabel> {

    public final String key;

    public DamagePhotoViewLabelFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(DamagePhotoViewLabel photoViewLabel) {
        return DamagePhotoViewLabel.nameMatches(key, photoViewLabel);
    }
}
