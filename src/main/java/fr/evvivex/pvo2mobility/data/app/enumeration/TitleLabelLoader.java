/*
 * Raw Consumer that passes each element, cast to Title, to Title.loadLabel with the captured
 * context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class TitleLabelLoader implements Consumer {
    public final Context context;

    public TitleLabelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object title) {
        Title.loadLabel(this.context, (Title) title);
    }
}
