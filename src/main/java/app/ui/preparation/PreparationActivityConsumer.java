/*
 * Raw Consumer that binds a PreparationActivity and passes each accepted object, without a cast,
 * to PreparationActivity.launchCameraFor along with that activity.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class PreparationActivityConsumer implements Consumer {
    public final PreparationActivity activity;

    public PreparationActivityConsumer(PreparationActivity preparationActivity) {
        this.activity = preparationActivity;
    }

    @Override
    public final void accept(Object obj) {
        // No cast happens here, so an object of any type reaches the static method unchanged.
        PreparationActivity.launchCameraFor(this.activity, obj);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
