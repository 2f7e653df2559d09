/*
 * Raw Consumer that keeps a Context from construction and, for each value cast to
 * DamagePhotoViewDb, passes both to a DataRepository load method.
 */
package app.data;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.database.model.DamagePhotoViewDb;

import java.util.function.Consumer;

public final class DamagePhotoConsumer implements Consumer {
    public final Context context;

    public DamagePhotoConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object damagePhotoView) {
        DataRepository.loadDamagePhotoView(this.context, (DamagePhotoViewDb) damagePhotoView);
    }
}
