/*
 * Presenter logic for the trade-in sheet screen. Each method asks DataRepository for a load or
 * save, moves the result to the Android main thread, and hands it to a matching TradeInSheetView
 * callback or to a private error handler. Most error handlers call showError(false). Load and
 * margin-transfer failures call showError(true), and customer and margin-transfer failures are
 * also passed to ErrorReporter. SessionManager supplies the logged-in credential and the site
 * right that saveNegotiatedPrice uses when it builds a new offer. The inherited view field is cast
 * back to TradeInSheetView at each use.
 */
package fr.evvivex.pvo2mobility.ui.tradein.sheet;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import android.util.Pair;

import app.data.DataRepository;
import app.data.SessionManager;

import app.ui.customer.MainSitePredicate;

import crash.ErrorReporter;

import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostType;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferUser;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.Price;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.data.network.model.request.MailDto;
import fr.evvivex.pvo2mobility.data.network.model.request.MailMobilityRequestDto;
import fr.evvivex.pvo2mobility.data.network.model.request.UserMailDto;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityPresenter;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tradein.SiteIdFilter;
import tradein.TradeInSheetView;

/**
 * Presenter for the trade-in sheet. Every async call is registered through addSubscription, and
 * results and errors go back to the view on the main thread.
 */
public class TradeInSheetPresenter extends BaseActivityPresenter
{
    /**
     * Backend for every load and save here. Most calls return an Observable that is subscribed
     * through addSubscription, while getSiteDb, getSites and getCurrentUser are used directly as
     * values.
     */
    private final DataRepository     repository;

    /**
     * Read only by saveNegotiatedPrice, for the current credential and the validation-right check
     * on the new offer's site.
     */
    private final SessionManager     session;

    TradeInSheetPresenter(TradeInSheetView view, DataRepository repository, SessionManager session)
    {
        super(view);
        this.repository = repository;
        this.session = session;
    }

    private void onDeleteReclamationCostError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private static void onComplementariesSaved(Vehicle vehicle)
    {
    }

    private void onComplementariesError(final Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onFreArgusError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onNoCostError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onSaveOfferError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    /**
     * Customer-save failures are sent to ErrorReporter and get their own message through
     * showSaveCustomerError instead of the generic error.
     */
    private void onSaveOfferCustomerError(Throwable throwable)
    {
        ErrorReporter.reportError(throwable);
        ((TradeInSheetView) view).showSaveCustomerError();
    }

    /**
     * Uploads the i-th entry of the raw photoPaths list, cast to String. The savePhoto call
     * happens while savePhotos builds its source list, so a non-String entry throws
     * ClassCastException before anything is subscribed. The fixed arguments 0, true and false are
     * the same for every photo.
     */
    private Observable<Photo> uploadPhoto(Vehicle vehicle, List photoPaths, String photoType, String data,
                               int i)
    {
        return repository.savePhoto(vehicle.getId(), (String) photoPaths.get(i), photoType, data, 0,
            true, false);
    }

    /**
     * zip hands its results over as an Object[]. Copying into a Photo[] gives a typed array whose
     * List view is fixed-size and keeps request order, so three uploads give a three-element list.
     */
    private static List toPhotoList(Object[] objects)
    {
        return Arrays.asList(Arrays.copyOf(objects, objects.length, Photo[].class));
    }

    /**
     * The photo list is created when absent so that addAll never runs on null. Despite its name,
     * the photoPaths parameter receives the uploaded Photo objects from toPhotoList. showVehicle
     * is then given the same, now changed, vehicle instance.
     */
    private void addPhotosToVehicle(Vehicle vehicle, List photoPaths)
    {
        if(vehicle.getPhotos() == null)
            vehicle.setPhotos(new ArrayList());
        vehicle.getPhotos().addAll(photoPaths);
        ((TradeInSheetView) view).showVehicle(vehicle);
    }

    private void onPhotoUploadError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onTradeInMoreInfoError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onCustomerSellerError(final Throwable throwable)
    {
        ErrorReporter.reportError(throwable);
        ((TradeInSheetView) view).showSaveCustomerError();
    }

    /**
     * Unlike the other save failures, a margin-transfer failure is reported and then shown with
     * showError(true).
     */
    private void onMarginTransferError(final Throwable throwable)
    {
        ErrorReporter.reportError(throwable);
        ((TradeInSheetView) view).showError(true);
    }

    private void onSendMailError(final Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    /**
     * The second element is cast to Optional, so an absent offer reaches showOffer as null.
     */
    private void onVehicleAndOfferLoaded(final Pair vehicleOfferPair)
    {
        ((TradeInSheetView) view).showVehicle((Vehicle) vehicleOfferPair.first);
        ((TradeInSheetView) view).showOffer((Offer) ((Optional) vehicleOfferPair.second).orElse(null));
    }

    private void onLoadVehicleError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(true);
    }

    private void onUpdateNegotiatedPriceError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    /**
     * Used by saveNegotiatedPrice when no offer exists yet. The view shows the offer the
     * repository returns, not the local draft.
     */
    private void createOffer(Offer offer)
    {
        Observable<Offer> single = repository.saveOffer(offer);
        TradeInSheetView view = (TradeInSheetView) this.view;
        // Binding view::showOffer needs a non-null view, so this throws NullPointerException
        // before any subscription is made.
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showOffer, this::onSaveOfferError));
    }

    /**
     * Saves an offer whose negotiated price saveNegotiatedPrice has just set, naming
     * negotiatedTradeInPrice as the updated field.
     */
    private void updateNegotiatedPrice(Offer offer)
    {
        Observable<Offer> single = repository.updateOffer(offer, "negotiatedTradeInPrice", "");
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showOffer, this::onUpdateNegotiatedPriceError));
    }

    /**
     * Compares by calling equals on the credential's site id. A null siteId argument gives false,
     * while a credential whose getSiteId() is null throws NullPointerException.
     */
    public static boolean matchesSiteId(String siteId, SiteCredentialDb site)
    {
        return hasSiteId(siteId, site);
    }

    private static boolean hasSiteId(String siteId, SiteCredentialDb siteCredential)
    {
        return siteCredential.getSiteId().equals(siteId);
    }

    private void onPriceConfigError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    private void onQuotationError(Throwable throwable)
    {
        ((TradeInSheetView) view).showError(false);
    }

    public void loadPriceConfig(String siteId)
    {
        Observable<PriceConfig> single = repository.getPriceConfig(siteId);
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showPriceConfig, this::onPriceConfigError));
    }

    /**
     * Unlike the other loads, this reads the site synchronously on the calling thread and passes
     * it straight to showSite, with no subscription.
     */
    public void loadSite(String siteId)
    {
        ((TradeInSheetView) view).showSite(repository.getSiteDb(siteId));
    }

    /**
     * Requests a quotation of type ESTIMATION, and the vehicle returned replaces the displayed one
     * through showVehicle.
     */
    void requestQuotation(String vehicleId)
    {
        Observable<Vehicle> single = repository.requestQuotation(vehicleId, "ESTIMATION");
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showVehicle, this::onQuotationError));
    }

    /**
     * Removes every ESTIMATED reclamation cost and answers with refreshVehicle rather than
     * showVehicle.
     */
    public void deleteEstimatedReclamationCosts(Vehicle vehicle)
    {
        Observable<Vehicle> single = repository.deleteAllReclamationCost(vehicle.getId(),
            ReclamationCostType.ESTIMATED, "tradeInSheet");
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::refreshVehicle, this::onDeleteReclamationCostError));
    }

    /**
     * Success has no view callback, so the view is only touched when the save fails.
     */
    void saveComplementaries(String vehicleId, List<String> complementaries)
    {
        addSubscription(repository
            .saveComplementariesInformation(vehicleId, complementaries).observeOn(AndroidSchedulers.mainThread()).subscribe(
                TradeInSheetPresenter::onComplementariesSaved, this::onComplementariesError));
    }

    void saveFreArgus(String vehicleId, Double freArgus)
    {
        Observable<Vehicle> single = repository.saveFreArgus(vehicleId, freArgus, "tradeInSheet");
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showVehicle, this::onFreArgusError));
    }

    void saveNoCost(String vehicleId)
    {
        Observable<Vehicle> single = repository.saveNoCost(vehicleId, "tradeInSheet");
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showVehicle, this::onNoCostError));
    }

    /**
     * Only the offer id and its customer are sent; the other offer fields are not part of this
     * request.
     */
    void saveOfferCustomer(Offer offer)
    {
        Observable<Offer> single = repository.saveOfferCustomer(offer.getId(), offer.getCustomer());
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::showOfferCustomer, this::onSaveOfferCustomerError));
    }

    /**
     * All uploads are combined in one zip, so addPhotosToVehicle runs only once every upload has
     * emitted, and photos keep path order: paths [a, b] give photos [a, b]. A single failed upload
     * sends the whole batch to onPhotoUploadError with no photos added. With an empty photoPaths
     * the zip has no sources and completes without emitting, so nothing is added or shown.
     */
    void savePhotos(Vehicle vehicle, List photoPaths, String photoType, String data)
    {
        // Uploads every photo, then appends all saved photos to the vehicle at once
        addSubscription(Observable.zip(IntStream.range(0, photoPaths.size())
            .mapToObj((i) -> uploadPhoto(vehicle, photoPaths, photoType, data, i))
            .collect(Collectors.toList()),
            (objects) -> toPhotoList(objects)).observeOn(AndroidSchedulers.mainThread()).subscribe((photos) -> addPhotosToVehicle(vehicle,
                photos), this::onPhotoUploadError));
    }

    /**
     * hasChanges picks the success callback: true calls refreshVehicle and false calls
     * showVehicle, each with the saved vehicle.
     */
    void saveTradeInMoreInfo(String vehicleId, List tradeInMoreInfo, boolean hasChanges)
    {
        Observable<Vehicle> single = repository.saveTradeInMoreInfo(vehicleId, tradeInMoreInfo);
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(hasChanges ? view::refreshVehicle : view::showVehicle,
            this::onTradeInMoreInfoError));
    }

    /**
     * Sends the vehicle id and its current customer seller. The result goes to onVehicleUpdated,
     * and a failure is reported and shown with showSaveCustomerError.
     */
    void saveCustomerSeller(final Vehicle vehicle)
    {
        Observable<Vehicle> single = repository.saveVehicleCustomerSeller(vehicle.getId(),
            vehicle.getCustomerSeller());
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::onVehicleUpdated, this::onCustomerSellerError));
    }

    void saveMarginTransfer(Vehicle vehicle)
    {
        Observable<Vehicle> single = repository.saveVehicleMarginTransfer(vehicle.getId(),
            vehicle.getMarginTransfer());
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(single.observeOn(AndroidSchedulers.mainThread()).subscribe(view::onVehicleUpdated, this::onMarginTransferError));
    }

    void sendOfferByMail(String vehicleId, String recipient, String sender, String subject,
                         String message)
    {
        MailMobilityRequestDto mailDto = new MailMobilityRequestDto();
        // The getMail() calls below write into this MailDto, so it has to be attached first.
        mailDto.setMail(new MailDto());
        mailDto.getMail().setDocumentName("estimationreprise");
        mailDto.getMail().setSubject(subject);
        mailDto.getMail().setBody(message);
        mailDto.setRecipient(new UserMailDto(recipient));
        mailDto.setSender(new UserMailDto(sender));
        // A Completable carries no value, so on success onMailSent is called with no arguments.
        Completable completable = repository.sendOfferByMail(vehicleId, mailDto);
        TradeInSheetView view = (TradeInSheetView) this.view;
        Objects.requireNonNull(view);
        addSubscription(completable.observeOn(AndroidSchedulers.mainThread()).subscribe(view::onMailSent, this::onSendMailError));
    }

    /**
     * Takes one of two paths. An existing offer gets its negotiated price set in place and is
     * saved with updateOffer. With a null offer, a new one is built from the vehicle and created
     * with saveOffer. The vehicle is read only on the second path.
     */
    void saveNegotiatedPrice(Vehicle vehicle, final Offer offer, Double price)
    {
        if(offer != null)
        {
            // A missing Price is created first so that setValue never runs on null. For example,
            // an offer with no negotiated price and a price of 12000.0 ends up with a new Price
            // whose value is 12000.0.
            if(offer.getNegotiatedTradeInPrice() == null)
            {
                offer.setNegotiatedTradeInPrice(new Price());
            }
            offer.getNegotiatedTradeInPrice().setValue(price);
            updateNegotiatedPrice(offer);
        }
        else
        {
            Offer newOffer = new Offer();
            // The new offer takes its site and customer from the vehicle and holds the vehicle
            // itself as its trade-in vehicle.
            newOffer.setSite(vehicle.getSite());
            newOffer.setTradeInVehicle(vehicle);
            newOffer.setCustomer(vehicle.getCustomerSeller());
            newOffer.setNegotiatedTradeInPrice(new Price());
            newOffer.getNegotiatedTradeInPrice().setValue(price);
            newOffer.setAffectedUser(new OfferUser());
            // The affected user is copied from the logged-in credential, which must be non-null or
            // the next line throws.
            final CredentialDb credential = session.getCredential();
            newOffer.getAffectedUser().setId(credential.getUserId());
            newOffer.getAffectedUser().setLabel(credential.getLabel());
            newOffer.getAffectedUser().setLogin(credential.getLogin());
            // When hasSiteRightForSite accepts TRADEIN.VALIDATION with APPLICANT_INDEPENDANT for
            // the offer's site, the offer starts at APPLICANT_VALIDATE_WITHOUT_VALIDATOR;
            // otherwise it starts at APPLICANT_ONGOING.
            if(session.hasSiteRightForSite(newOffer.getSite(), "TRADEIN.VALIDATION", "APPLICANT_INDEPENDANT"))
            {
                newOffer.setValidationStatus(TorraLioStatus.APPLICANT_VALIDATE_WITHOUT_VALIDATOR);
            }
            else
            {
                newOffer.setValidationStatus(TorraLioStatus.APPLICANT_ONGOING);
            }
            createOffer(newOffer);
        }
    }

    /**
     * Zips the vehicle with its offer so that both reach the view together. With an offerId the
     * single offer is wrapped in Optional; without one, getVehicleLastOffers supplies the second
     * value. If either load fails, onLoadVehicleError runs and nothing is shown.
     */
    public void loadVehicleWithOffer(String vehicleId, String offerId)
    {
        addSubscription(Observable.zip(repository.getVehicle(vehicleId, "tradeInSheet"),
            (offerId != null) ? repository.getOffer(offerId, "tradeInSheet").map(Optional::of)
                : repository.getVehicleLastOffers(vehicleId),
            (vehicle, offer) -> new Pair(vehicle, offer)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onVehicleAndOfferLoaded, this::onLoadVehicleError));
    }

    /**
     * Returns the first of repository.getSites() accepted by MainSitePredicate, or null when none
     * is.
     */
    public Site findSite()
    {
        return (Site) repository.getSites().stream()
            .filter(new MainSitePredicate()).findFirst().orElse(null);
    }

    /**
     * Searches the current user's site credentials with SiteIdFilter and returns the first match,
     * or null when none matches.
     */
    SiteCredentialDb findSiteCredential(String id)
    {
        return (SiteCredentialDb) repository.getCurrentUser().getSites()
            .stream()
            .filter(new SiteIdFilter(id)).findFirst().orElse(null);
    }
}
