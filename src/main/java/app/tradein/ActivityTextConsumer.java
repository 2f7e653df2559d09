/*
 * Consumer bound to one FreActivity that passes each TextView it receives, together with that
 * activity, to FreActivity.handleTextView.
 */
package app.tradein;

import android.widget.TextView;

import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ActivityTextConsumer implements Consumer {
    public final FreActivity activity;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ActivityTextConsumer(FreActivity freActivity) {
        this.activity = freActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object textView) {
        // A non-TextView element throws ClassCastException, and handleTextView is not called for
        // it.
        FreActivity.handleTextView(this.activity, (TextView) textView);
    }
}
