package fr.evvivex.pvo2mobility.data.database.dao;

import fr.evvivex.pvo2mobility.data.app.model.DamagePhotoView;

import java.util.function.Function;

/**
 * Maps a damage photo category to the label shown in the category dialog.
 */
public final class DamagePhotoViewMapper2 implements Function<DamagePhotoView, String> {
    @Override
    public String apply(DamagePhotoView damagePhotoView) {
        return damagePhotoView.getLabel();
    }
}
