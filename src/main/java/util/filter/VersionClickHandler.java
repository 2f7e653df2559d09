package util.filter;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.filter.FilterVersion;

import java.util.function.BiConsumer;

/**
 * Click on a row of the version list: the version and its row go to the fragment.
 */
public final class VersionClickHandler implements BiConsumer {
    public final VersionFilterFragment fragment;

    public VersionClickHandler(VersionFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(Object item, Object view) {
        fragment.onVersionSelected((FilterVersion) item, (View) view);
    }
}
