package fr.evvivex.pvo2mobility.ui.base;

/**
 * A presenter bound to its view, which it reports results to.
 */
public abstract class BasePresenter<V extends BaseView> extends BasePresenterNoView implements BaseFragmentPresenter {

    protected final V view;

    public BasePresenter(V view) {
        this.view = view;
    }
}
