/*
 * Consumer bound to one FreDetailsActivity that passes each SwitchCompat it receives, together
 * with that activity, to FreDetailsActivity.handleSwitch.
 */
package app.tradein;

import androidx.appcompat.widget.SwitchCompat;

import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class DetailsSwitchConsumer implements Consumer {
    /**
     * Held by reference and reused for every accept call.
     */
    public final FreDetailsActivity activity;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public DetailsSwitchConsumer(FreDetailsActivity freDetailsActivity) {
        this.activity = freDetailsActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object switchView) {
        // A non-SwitchCompat element throws ClassCastException before handleSwitch runs.
        FreDetailsActivity.handleSwitch(this.activity, (SwitchCompat) switchView);
    }
}
