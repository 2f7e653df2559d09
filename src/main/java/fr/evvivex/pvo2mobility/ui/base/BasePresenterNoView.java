package fr.evvivex.pvo2mobility.ui.base;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Holds the presenter's running requests: unsubscribe ends them when the screen goes away, clear
 * drops them while the screen stays (before a reload).
 */
public abstract class BasePresenterNoView {

    private CompositeDisposable subscriptions = new CompositeDisposable();

    protected void addSubscription(Disposable subscription) {
        // After unsubscribe a new request starts a fresh set, so a reused presenter still works.
        if (subscriptions.isDisposed()) {
            subscriptions = new CompositeDisposable();
        }
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }

    public void unsubscribe() {
        subscriptions.dispose();
    }
}
