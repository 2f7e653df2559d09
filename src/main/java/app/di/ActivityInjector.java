/*
 * Declares the entry points through which the dependency graph fills its receivers: one void
 * method per receiving class, each taking the instance to be filled. AppComponent extends this
 * interface, so the component built by AppComponent.ComponentFactory.create answers every call
 * here. Most receivers are activities, but fragments, two view holders, a drawer controller, a
 * logout receiver, ChatManager and OauthInterceptor are filled the same way, each by passing in
 * its own instance.
 */
package app.di;

import app.data.ChatManager;
import app.tradein.accessories.AccessoriesFragment;
import app.tradein.equipment.EquipmentSelectionFragment;
import app.tradein.identification.IdentificationFragment;
import ui.tradein.identification.VehicleIdentificationFragment;
import app.ui.customer.CustomerSheetFragment;
import app.ui.drawer.NavigationDrawerController;
import util.filter.VersionFilterFragment;
import tradein.period.PeriodFragment;
import receiver.LogoutReceiver;

import fr.evvivex.pvo2mobility.data.network.OauthInterceptor;
import fr.evvivex.pvo2mobility.ui.about.AboutActivity;
import fr.evvivex.pvo2mobility.ui.common.camera.CameraActivity;
import fr.evvivex.pvo2mobility.ui.common.error.LoadErrorActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.list.PhotoListActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.share.PhotoShareActivity;
import fr.evvivex.pvo2mobility.ui.common.photo.viewer.PhotoViewerActivity;
import fr.evvivex.pvo2mobility.ui.customer.CustomerActivity;
import fr.evvivex.pvo2mobility.ui.customer.filter.CustomerFilterActivity;
import fr.evvivex.pvo2mobility.ui.customer.sheet.CustomerSheetActivity;
import fr.evvivex.pvo2mobility.ui.help.HelpActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginActivity;
import fr.evvivex.pvo2mobility.ui.login.LoginHelpActivity;
import fr.evvivex.pvo2mobility.ui.login.support.LoginSupportActivity;
import fr.evvivex.pvo2mobility.ui.notification.NotificationActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.filter.TorraLioFilterActivity;
import fr.evvivex.pvo2mobility.ui.torraLio.sheet.TorraLioSheetActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationViewHolder;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;
import fr.evvivex.pvo2mobility.ui.preparation.sheet.PreparationSheetActivity;
import fr.evvivex.pvo2mobility.ui.receive.ReceiveActivity;
import fr.evvivex.pvo2mobility.ui.receive.congrats.ReceiveCongratsActivity;
import fr.evvivex.pvo2mobility.ui.receive.failed.ReceiveFailedActivity;
import fr.evvivex.pvo2mobility.ui.receive.filter.ReceiveFilterActivity;
import fr.evvivex.pvo2mobility.ui.receive.share.ReceiveShareActivity;
import fr.evvivex.pvo2mobility.ui.receive.sheet.ReceiveSheetActivity;
import fr.evvivex.pvo2mobility.ui.receive.timeline.ReceiveTimelineActivity;
import fr.evvivex.pvo2mobility.ui.reporting.ReportingActivity;
import fr.evvivex.pvo2mobility.ui.reporting.filter.ReportingFilterActivity;
import fr.evvivex.pvo2mobility.ui.reporting.seller.SellerPerfActivity;
import fr.evvivex.pvo2mobility.ui.scanVin.ScanVINStockActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;
import fr.evvivex.pvo2mobility.ui.stock.StockViewHolder;
import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;
import fr.evvivex.pvo2mobility.ui.stock.commercial.CommercialActivity;
import fr.evvivex.pvo2mobility.ui.stock.filter.StockFilterActivity;
import fr.evvivex.pvo2mobility.ui.stock.informations.VehicleInformationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceHistory.PriceHistoryActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.PriceSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.priceSheet.margindetail.MarginDetailActivity;
import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;
import fr.evvivex.pvo2mobility.ui.stock.sheet.StockSheetActivity;
import fr.evvivex.pvo2mobility.ui.stock.specifications.VehicleSpecificationsActivity;
import fr.evvivex.pvo2mobility.ui.stock.stockinformations.VehicleStockInformationsActivity;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingActivity;
import fr.evvivex.pvo2mobility.ui.tradein.bidding.BiddingFragment;
import fr.evvivex.pvo2mobility.ui.tradein.filter.TradeInFilterActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsActivity;
import fr.evvivex.pvo2mobility.ui.tradein.identification.IdentificationActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offer.OfferDetailActivity;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorActivity;
import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetAccessoriesActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetEquipmentActivity;
import fr.evvivex.pvo2mobility.ui.tradein.sheet.TradeInSheetUpdateActivity;

/**
 * Methods are told apart by name and parameter type, and their order here has no effect. A new
 * receiver type needs its own method that takes the exact class it fills.
 */
public interface ActivityInjector {

    void injectPreparationSheet(PreparationSheetActivity preparationSheetActivity);

    /**
     * ChatManager is not a screen. Whoever creates it must make this call before using it, as with
     * OauthInterceptor below.
     */
    void injectChatManager(ChatManager chatManager);

    void injectStock(StockActivity stockActivity);

    void injectLoginHelp(LoginHelpActivity loginHelpActivity);

    void injectPreparation(PreparationActivity preparationActivity);

    void injectPhotoShare(PhotoShareActivity photoShareActivity);

    void injectReceiveShare(ReceiveShareActivity receiveShareActivity);

    void injectLoginSupport(LoginSupportActivity loginSupportActivity);

    void injectTradeInSheetEquipment(TradeInSheetEquipmentActivity tradeInSheetEquipmentActivity);

    void injectTradeInSheetAccessories(TradeInSheetAccessoriesActivity tradeInSheetAccessoriesActivity);

    void injectTradeInSheet(TradeInSheetActivity tradeInSheetActivity);

    void injectTradeInSheetUpdate(TradeInSheetUpdateActivity tradeInSheetUpdateActivity);

    void injectTradeIn(TradeInActivity tradeInActivity);

    void injectTradeInFilter(TradeInFilterActivity tradeInFilterActivity);

    /**
     * Written fully qualified because the simple name VehicleIdentificationFragment is already
     * imported from ui.tradein.identification. This is a different class, from
     * app.tradein.vehicle, and it has its own method name, so the same-named fragments never
     * clash.
     */
    void injectVehicleIdentification(app.tradein.vehicle.VehicleIdentificationFragment vehicleIdentificationFragment);

    /**
     * EquipmentSelectionFragment and AccessoriesFragment are separate classes from the
     * TradeInSheetEquipment and TradeInSheetAccessories activities above, and each is filled by
     * its own method on its own instance.
     */
    void injectEquipmentSelectionFragment(EquipmentSelectionFragment equipmentSelectionFragment);

    void injectAccessoriesFragment(AccessoriesFragment accessoriesFragment);

    void injectNotification(NotificationActivity notificationActivity);

    void injectPhotoViewer(PhotoViewerActivity photoViewerActivity);

    void injectPhotoList(PhotoListActivity photoListActivity);

    void injectPriceSheet(PriceSheetActivity priceSheetActivity);

    void injectMarginDetail(MarginDetailActivity marginDetailActivity);

    void injectPriceHistory(PriceHistoryActivity priceHistoryActivity);

    void injectVehicleInformations(VehicleInformationsActivity vehicleInformationsActivity);

    void injectVehicleStockInformations(VehicleStockInformationsActivity vehicleStockInformationsActivity);

    void injectVehicleSpecifications(VehicleSpecificationsActivity vehicleSpecificationsActivity);

    void injectStockFilter(StockFilterActivity stockFilterActivity);

    void injectReceiveCongrats(ReceiveCongratsActivity receiveCongratsActivity);

    void injectTorraLio(TorraLioActivity torraLioActivity);

    void injectTorraLioSheet(TorraLioSheetActivity torraLioSheetActivity);

    void injectTorraLioFilter(TorraLioFilterActivity torraLioFilterActivity);

    void injectPreparationFilter(PreparationFilterActivity preparationFilterActivity);

    void injectAbout(AboutActivity aboutActivity);

    /**
     * One call per PreparationViewHolder instance; the injectPreparation call takes only the
     * activity, so it does not fill the holders.
     */
    void injectPreparationViewHolder(PreparationViewHolder preparationViewHolder);

    void injectCamera(CameraActivity cameraActivity);

    void injectFreDetails(FreDetailsActivity freDetailsActivity);

    void injectLoadError(LoadErrorActivity loadErrorActivity);

    /**
     * A third class named VehicleIdentificationFragment, from app.tradein2, is again fully
     * qualified because of the same import clash. Callers reach it through this method name, which
     * does not follow the class name.
     */
    void injectLabelHelper(app.tradein2.VehicleIdentificationFragment vehicleIdentificationFragment);

    void injectReporting(ReportingActivity reportingActivity);

    void injectLogin(LoginActivity loginActivity);

    void injectReceiveFilter(ReceiveFilterActivity receiveFilterActivity);

    /**
     * Of the three same-named fragments, only this one uses the imported simple name, so changing
     * that import would change which class this method accepts.
     */
    void injectVehicleIdentificationFragment(VehicleIdentificationFragment vehicleIdentificationFragment);

    void injectBidding(BiddingActivity biddingActivity);

    void injectReceive(ReceiveActivity receiveActivity);

    void injectReceiveSheet(ReceiveSheetActivity receiveSheetActivity);

    /**
     * IdentificationFragment and IdentificationActivity further down are separate receivers, and
     * each needs its own call on its own instance.
     */
    void injectIdentificationFragment(IdentificationFragment identificationFragment);

    void injectOfferDetail(OfferDetailActivity offerDetailActivity);

    void injectOfferValidator(OfferValidatorActivity offerValidatorActivity);

    void injectReceiveTimeline(ReceiveTimelineActivity receiveTimelineActivity);

    void injectIdentification(IdentificationActivity identificationActivity);

    void injectPeriodFragment(PeriodFragment periodFragment);

    void injectFre(FreActivity freActivity);

    void injectFreArgus(FreArgusActivity freArgusActivity);

    void injectProFees(ProFeesActivity proFeesActivity);

    /**
     * BiddingActivity above and this fragment are filled independently, with one call each.
     */
    void injectBiddingFragment(BiddingFragment biddingFragment);

    void injectReceiveFailed(ReceiveFailedActivity receiveFailedActivity);

    void injectOauthInterceptor(OauthInterceptor oauthInterceptor);

    void injectStockSheet(StockSheetActivity stockSheetActivity);

    void injectCustomer(CustomerActivity customerActivity);

    void injectScanVinStock(ScanVINStockActivity scanVINStockActivity);

    void injectCustomerFilter(CustomerFilterActivity customerFilterActivity);

    void injectCustomerSheet(CustomerSheetActivity customerSheetActivity);

    /**
     * Takes a plain object rather than a screen; the instance passed in is the one that gets
     * filled.
     */
    void injectNavigationDrawerController(NavigationDrawerController navigationDrawerController);

    void injectHelp(HelpActivity helpActivity);

    void injectCustomerSheetFragment(CustomerSheetFragment customerSheetFragment);

    /**
     * Like the preparation holder, each StockViewHolder instance needs its own call, apart from
     * injectStock for the activity.
     */
    void injectStockViewHolder(StockViewHolder stockViewHolder);

    void injectCommercial(CommercialActivity commercialActivity);

    void injectBuy(BuyActivity buyActivity);

    void injectSale(SaleActivity saleActivity);

    void injectVersionFilterFragment(VersionFilterFragment versionFilterFragment);

    void injectSellerPerf(SellerPerfActivity sellerPerfActivity);

    void injectReportingFilter(ReportingFilterActivity reportingFilterActivity);

    /**
     * Not a screen either; the receiver instance passed in is the one filled, so every new
     * instance needs its own call.
     */
    void injectLogoutReceiver(LogoutReceiver logoutReceiver);

}
