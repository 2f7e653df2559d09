package app.failed;

import fr.evvivex.pvo2mobility.ui.base.BaseView;

/**
 * The reception-failed screen as its presenter sees it: a successful retry goes on through
 * onBackPressed, a failed one through handleLoadError.
 */
public interface ReceiveFailedView extends BaseView {
    void onBackPressed();

    void handleLoadError(boolean showGlobalError);
}
