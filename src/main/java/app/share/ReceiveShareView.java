package app.share;

import android.net.Uri;

import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The share screen as its presenter sees it: the downloaded PDF (null when the download failed),
 * or an error.
 */
public interface ReceiveShareView extends BaseView {
    void shareFile(Uri uri);

    void handleLoadError(boolean showGlobalError);
}
