/*
 * Drives the offer validation screen: it loads an offer and its comments, saves edits and sends
 * chat messages, pushing each result to a TorraLioView. Every operation subscribes to a stream
 * from DataRepository or ChatManager and registers the resulting Disposable through the base
 * presenter's addSubscription. Callbacks reach the view through the static getView accessor.
 * Comments come either live from the chat stream, for offers still open, or from the offer's
 * stored validation history once it is accepted or cancelled. A failed offer load is rethrown
 * through FatalErrorConsumer, while failed updates and sends are shown as a failed call.
 */
package offer.validation;

import io.reactivex.rxjava3.functions.Consumer;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;
import fr.evvivex.pvo2mobility.data.app.model.ValidationHistory;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import app.data.ChatManager;
import app.data.DataRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Presenter of the offer validation sheet.
 */

public final class TorraLioPresenter extends BaseActivityPresenter {
    private final DataRepository dataProvider;
    private final ChatManager firebaseManager;
    /**
     * Current live chat subscription. It is kept so that a later chat load can dispose of it
     * before starting another.
     */
    private Disposable chatSubscription;

    public TorraLioPresenter(TorraLioView view, DataRepository mDataProvider, ChatManager mFirebaseManager) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(mDataProvider, "mDataProvider");
        Intrinsics.checkNotNullParameter(mFirebaseManager, "mFirebaseManager");
        this.dataProvider = mDataProvider;
        this.firebaseManager = mFirebaseManager;
    }

    /**
     * Static bridge that lets the anonymous consumers read the view field inherited from the base
     * presenter.
     */
    public static final Object getView(TorraLioPresenter presenter) {
        return presenter.view;
    }

    /**
     * Streams chat comments for the offer and shows each one as it arrives. On error the view
     * reports a failed call (onLoadResult(false)) and the stream ends.
     */
    private final void loadComments(String offerId) {
        // A reload streams every comment again, so the stream it replaces is ended first.
        if (this.chatSubscription != null) {
            this.chatSubscription.dispose();
        }
        // Each emitted item is cast to ValidationComment and shown on its own through showComment;
        // any error ends in onLoadResult(false).
        this.chatSubscription = this.firebaseManager.observeChat(offerId).subscribe(
                new Consumer() {
                    public final void onCommentLoaded(ValidationComment comment) {
                        Intrinsics.checkNotNullParameter(comment, "comment");
                        ((TorraLioView) TorraLioPresenter.getView(TorraLioPresenter.this)).showComment(comment);
                    }

                    @Override
                    public void accept(Object o) {
                        onCommentLoaded((ValidationComment) o);
                    }
                }, new Consumer() {
                    public final void onLoadError(Throwable it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        TorraLioView currentView = (TorraLioView)TorraLioPresenter.getView(TorraLioPresenter.this);
                        currentView.onLoadResult(false);
                    }

                    @Override
                    public void accept(Object o) {
                        onLoadError((Throwable) o);
                    }
    });
        // The same Disposable is both held in chatSubscription and registered with the base
        // presenter.
        this.addSubscription(this.chatSubscription);
    }

    /**
     * Completion callback for sendMessage: a successful send needs no view update.
     */
    private static final void doNothing() {
    }

    public final void loadOffer(String offerId) {
        Intrinsics.checkNotNullParameter(offerId, "offerId");
        // The offer is fetched with the "torraLioSheet" tag and observed on the Android main
        // thread, so showOffer runs there. An error goes to FatalErrorConsumer, which throws an
        // IllegalStateException wrapping it.
        this.addSubscription(this.dataProvider.getOffer(offerId, "torraLioSheet").observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            public final void onOfferLoaded(Offer it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ((TorraLioView) TorraLioPresenter.getView(TorraLioPresenter.this)).showOffer(it);
            }

            @Override
            public void accept(Object o) {
                onOfferLoaded((Offer) o);
            }
    }, FatalErrorConsumer.INSTANCE));
    }

    /**
     * Scans the current user's sites and keeps every site whose siteId equals the argument, then
     * returns the first match. It returns null when nothing matches, because getOrNull at index 0
     * of an empty list gives null. For sites with ids A, B, B and argument B, both B entries are
     * collected and the earlier one is returned.
     */
    public final SiteCredentialDb findSiteCredential(String siteId) {
        Intrinsics.checkNotNullParameter(siteId, "siteId");
        List<SiteCredentialDb> sites = this.dataProvider.getCurrentUser().getSites();
        Intrinsics.checkNotNullExpressionValue(sites, "getSites(...)");
        Iterable sitesIterable = (Iterable) sites;
        Collection matchingSites = (Collection)(new ArrayList());
        Iterator iterator = sitesIterable.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            SiteCredentialDb site = (SiteCredentialDb)element;
            if (Intrinsics.areEqual(site.getSiteId(), siteId)) {
                matchingSites.add(element);
            }
        }
        return (SiteCredentialDb)CollectionsKt.getOrNull((List)matchingSites, 0);
    }

    public final void loadComments(Offer offer) {
        if (offer != null) {
            // Any status other than "ACCEPTED" or "CANCELLED" counts as still open and gets the
            // live chat stream. For example, "PENDING" streams comments, while "ACCEPTED" shows
            // the stored history instead. A null offer does nothing.
            if (!Intrinsics.areEqual("ACCEPTED", offer.getStatus()) && !Intrinsics.areEqual("CANCELLED", offer.getStatus())) {
                String id = offer.getId();
                Intrinsics.checkNotNullExpressionValue(id, "getId(...)");
                this.loadComments(id);
            } else {
                TorraLioView validationView = (TorraLioView)this.view;
                ValidationHistory validationHistory = offer.getValidationHistory();
                // When the offer has no validation history, showComments receives null rather than
                // an empty list.
                validationView.showComments(validationHistory != null ? validationHistory.getComments() : null);
            }
        }
    }

    /**
     * On success the view is told the offer was updated. On failure the view reports a failed
     * call.
     */
    public final void updateOffer(Offer offer) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        // The update carries two fixed tags and is observed on the main thread, so onOfferUpdated
        // and onLoadResult run there.
        this.addSubscription(this.dataProvider.updateOffer(offer, "TorraLioSheet", "torraLioSheet").observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer() {
                    public final void onOfferSaved(Offer it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        ((TorraLioView) TorraLioPresenter.getView(TorraLioPresenter.this)).onOfferUpdated();
                    }

                    @Override
                    public void accept(Object o) {
                        onOfferSaved((Offer) o);
                    }
                }, new Consumer() {
                    public final void onUpdateError(Throwable it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        TorraLioView currentView = (TorraLioView)TorraLioPresenter.getView(TorraLioPresenter.this);
                        currentView.onLoadResult(false);
                    }

                    @Override
                    public void accept(Object o) {
                        onUpdateError((Throwable) o);
                    }
    }));
    }

    /**
     * The message goes to the offer's validators plus its affected user. Send errors are reported
     * as a failed call.
     */
    public final void sendMessage(Offer offer, String message) {
        Intrinsics.checkNotNullParameter(offer, "offer");
        Intrinsics.checkNotNullParameter(message, "message");
        List validators = offer.getValidators();
        // The affected user's id is appended to the list returned by getValidators, and that list
        // is passed on as the recipients.
        validators.add(offer.getAffectedUser().getId());
        // Sending yields no value, so success only reaches doNothing; errors show a failed call on
        // the main thread.
        this.addSubscription(this.dataProvider.sendChatOfferMessage(offer.getId(), offer.getNumber(), message, validators).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> TorraLioPresenter.doNothing(), new Consumer() {
            public final void onSendError(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                TorraLioView currentView = (TorraLioView)TorraLioPresenter.getView(TorraLioPresenter.this);
                currentView.onLoadResult(false);
            }

            @Override
            public void accept(Object o) {
                onSendError((Throwable) o);
            }
    }));
    }
}
