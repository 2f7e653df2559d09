/*
 * Consumer that holds an Android Context and, for every DamagePhotoViewLabel it is given, calls
 * DamagePhotoViewLabel.loadLabel with that context, so it can be handed to forEach-style calls.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class DamagePhotoViewLabelConsumer implements Consumer<DamagePhotoViewLabel> {

    public final Context context;

    public DamagePhotoViewLabelConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(DamagePhotoViewLabel photoViewLabel) {
        DamagePhotoViewLabel.loadLabel(context, photoViewLabel);
    }
}
