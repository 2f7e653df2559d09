/*
 * Converts the server's response objects into the app's in-memory models, and some of them (users,
 * credentials, sites, countries, Argus values, damage photo views) into database entities. Most
 * converters return null for a null input and build the result field by field, calling smaller
 * converters for nested objects, so one vehicle or offer response fans out through many of the
 * methods below. Paged responses (PvoDto) become Pvo objects that carry the mapped content, the
 * filter facets with their counts, and the pageable total. User ids are turned into display labels
 * through UserDao, and sites sent without a label are read back through SiteDao, so the result
 * depends on what the local database holds when the call is made. Apart from the two injected DAOs
 * the class keeps no state between calls.
 */
package fr.evvivex.pvo2mobility.data.network;

import android.annotation.SuppressLint;

import app.util.ListUtils;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.model.AccountSettings;
import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.data.app.model.BiddingResponse;
import fr.evvivex.pvo2mobility.data.app.model.BodyUV;
import fr.evvivex.pvo2mobility.data.app.model.Charge;
import fr.evvivex.pvo2mobility.data.app.model.City;
import fr.evvivex.pvo2mobility.data.app.model.CommercialHistory;
import fr.evvivex.pvo2mobility.data.app.model.CommercialPurchase;
import fr.evvivex.pvo2mobility.data.app.model.Contact;
import fr.evvivex.pvo2mobility.data.app.model.Customer;
import fr.evvivex.pvo2mobility.data.app.model.CustomerTitle;
import fr.evvivex.pvo2mobility.data.app.model.DoubleRange;
import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.ExpectedReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.GearBoxType;
import fr.evvivex.pvo2mobility.data.app.model.IntRange;
import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.LastEstimateBidding;
import fr.evvivex.pvo2mobility.data.app.model.LinkedOffer;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.Model;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferUser;
import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.data.app.model.Ovv;
import fr.evvivex.pvo2mobility.data.app.model.Pageable;
import fr.evvivex.pvo2mobility.data.app.model.Paint;
import fr.evvivex.pvo2mobility.data.app.model.Period;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPath;
import fr.evvivex.pvo2mobility.data.app.model.PhotoPathView;
import fr.evvivex.pvo2mobility.data.app.model.Place;
import fr.evvivex.pvo2mobility.data.app.model.PlateNumberIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Price;
import fr.evvivex.pvo2mobility.data.app.model.PriceConfig;
import fr.evvivex.pvo2mobility.data.app.model.PriceHistory;
import fr.evvivex.pvo2mobility.data.app.model.Provenance;
import fr.evvivex.pvo2mobility.data.app.model.Quotation;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.data.app.model.SellerPerfMonth;
import fr.evvivex.pvo2mobility.data.app.model.SellingQuotation;
import fr.evvivex.pvo2mobility.data.app.model.Site;
import fr.evvivex.pvo2mobility.data.app.model.SiteChanged;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;
import fr.evvivex.pvo2mobility.data.app.model.TestDrive;
import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.data.app.model.UiRules;
import fr.evvivex.pvo2mobility.data.app.model.Upsales;
import fr.evvivex.pvo2mobility.data.app.model.Url;
import fr.evvivex.pvo2mobility.data.app.model.ValidationComment;
import fr.evvivex.pvo2mobility.data.app.model.ValidationHistory;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.app.model.VehicleHistory;
import fr.evvivex.pvo2mobility.data.app.model.VehicleList;
import fr.evvivex.pvo2mobility.data.app.model.Version;
import fr.evvivex.pvo2mobility.data.app.model.VinIdentification;
import fr.evvivex.pvo2mobility.data.app.model.Warranty;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEnergy;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterEngine;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterPeriod;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterVersion;
import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Engine;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Pvo;
import fr.evvivex.pvo2mobility.data.database.dao.SiteDao;
import fr.evvivex.pvo2mobility.data.database.dao.UserDao;
import fr.evvivex.pvo2mobility.data.database.model.ArgusValueDb;
import fr.evvivex.pvo2mobility.data.database.model.ClusterDb;
import fr.evvivex.pvo2mobility.data.database.model.ClusterSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.CountryDb;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.DamagePhotoViewDb;
import fr.evvivex.pvo2mobility.data.database.model.PluginDb;
import fr.evvivex.pvo2mobility.data.database.model.PluginSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.RightDb;
import fr.evvivex.pvo2mobility.data.database.model.RightSiteDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteCredentialDb;
import fr.evvivex.pvo2mobility.data.database.model.SiteDb;
import fr.evvivex.pvo2mobility.data.database.model.UserDb;
import fr.evvivex.pvo2mobility.data.network.model.dash.ColorDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.FiltersVersionDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.KindDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.MakeDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PaintDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PeriodDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.PlateNumberIdentificationDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.SubModelDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.VersionDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.VinIdentificationDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterEnergyDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterEngineDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterPeriodDto;
import fr.evvivex.pvo2mobility.data.network.model.dash.filter.FilterVersionDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.AccountSettingsDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ActivityHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ArgusValueDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.BeforeSalePathStepsDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.BiddingResponseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ChargeDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CityDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ClusterDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CommercialPurchaseDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ContactDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CountryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.CustomerDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.DamagePhotoViewDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.EquipmentDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ExpectedReclamationCostDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.GearBoxTypeDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.LabelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.LastEstimateBiddingDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.LinkedOfferDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ModelDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OfferValidatorDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.OvvDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PhotoPathViewDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PlaceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PluginDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceConfigDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.PriceHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ProvenanceDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.QuotationDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.Range;
import fr.evvivex.pvo2mobility.data.network.model.pvo.RangesDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ReclamationCostReferentialDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.RightDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.SellerPerfMonthDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.SellingQuotationDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.SiteChangedDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.SiteDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.TestDriveDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.TitleDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.TradeInValueConfigDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.TradeInsInformationDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UiRulesDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UpsalesDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UrlDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.UserDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ValidationCommentDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.ValidationHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.VehicleHistoryDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.WarrantyDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.EngineDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.FilterableItemDto;
import fr.evvivex.pvo2mobility.data.network.model.pvo.pagination.PvoDto;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Single mapper handed out by dependency injection; the methods read only their arguments and the
 * two DAOs, so repeated calls with the same input and the same database content give equal
 * results.
 */
public class NetworkMapper {

    /**
     * Read only by toAppSite, which looks up a site locally when the response gives a site id but
     * no label.
     */
    private final SiteDao siteDao;
    /**
     * Turns numeric user ids in responses into labels, photos and logins by looking them up in the
     * local user table; a user missing locally leaves the label empty or null rather than failing
     * the mapping.
     */
    private final UserDao userDao;

    @Inject
    NetworkMapper(SiteDao siteDao, UserDao userDao) {
        this.siteDao = siteDao;
        this.userDao = userDao;
    }

    /**
     * Copies only the facet value and its count; used for the site facet of the vehicle list built
     * by toAppPvoVehicle.
     */
    private static FilterableItem toAppVehicleFilterItem(FilterableItemDto filterableItemDto) {
        return new FilterableItem(filterableItemDto.getId(), filterableItemDto.getCount());
    }

    /**
     * Same copy of id and count as the vehicle variant, kept separate for the customer list's site
     * facet in toAppPvoCustomer.
     */
    private static FilterableItem toAppCustomerFilterItem(FilterableItemDto filterableItemDto) {
        return new FilterableItem(filterableItemDto.getId(), filterableItemDto.getCount());
    }

    /**
     * Same id-and-count copy again, used for the site facet of the offer list in
     * toAppTorraLioList.
     */
    private static FilterableItem toAppTorraLioFilterItem(FilterableItemDto filterableItemDto) {
        return new FilterableItem(filterableItemDto.getId(), filterableItemDto.getCount());
    }

    /**
     * The seller account goes through toAppAccountSettings, so a missing account gives a null
     * account inside an otherwise filled SellerPerfMonth; the three counts and the margin average
     * are copied as sent.
     */
    SellerPerfMonth toAppSellerPerfMonthItem(SellerPerfMonthDto sellerPerfMonth) {
        return new SellerPerfMonth(toAppAccountSettings(sellerPerfMonth.getSellerAccount()),
                sellerPerfMonth.getOngoingOffersCount(),
                sellerPerfMonth.getSoldVehiclesCount(),
                sellerPerfMonth.getPurchaseOrdersCount(),
                sellerPerfMonth.getMarginsAverage());
    }

    /**
     * Only ids made of digits are looked up: "42" reads user 42 from UserDao, while "abc" or an
     * empty id returns null straight away. A known user gives an item labelled with the user's
     * label and the server's count; an unknown user also gives null. A digit string longer than an
     * int holds, such as "99999999999", still passes the pattern and makes Integer.parseInt throw
     * NumberFormatException.
     */
    FilterableItemWithLabel toAppUserBuyerLabelItem(FilterableItemDto userBuyer) {
        if (userBuyer.getId().matches("[0-9]+")) {
            UserDb user = userDao.findUser(Integer.parseInt(userBuyer.getId()));
            return user != null ? new FilterableItemWithLabel(userBuyer.getId(), user.getLabel(), userBuyer.getCount()) : null;
        }
        return null;
    }

    /**
     * Same lookup as toAppUserBuyerLabelItem, applied to the affected-user facet of the offer
     * list; the nulls it returns for non-numeric ids or unknown users are removed afterwards by
     * hasPositiveLabelCount.
     */
    FilterableItemWithLabel toAppTorraLioLabelItem(FilterableItemDto userBuyer) {
        if (userBuyer.getId().matches("[0-9]+")) {
            UserDb user = userDao.findUser(Integer.parseInt(userBuyer.getId()));
            return user != null ? new FilterableItemWithLabel(userBuyer.getId(), user.getLabel(), userBuyer.getCount()) : null;
        }
        return null;
    }

    /**
     * Resolves the kind code through Kind.get with the application context taken from the static
     * Pvo2Application.instance, so the application object must already exist when a kind list is
     * mapped.
     */
    private static Kind toAppKindItem(KindDto kindDto) {
        return Kind.get(kindDto.getCode(), Pvo2Application.instance.getApplicationContext());
    }

    /**
     * Copies the period id and its start and end dates unchanged.
     */
    private static Period toAppPeriodItem(PeriodDto periodDto) {
        return new Period(periodDto.getId(), periodDto.getStartDate(), periodDto.getEndDate());
    }

    /**
     * Copies id, label and validity dates; toAppVersion calls it after the DTOs have been sorted
     * by label.
     */
    private static Version toAppVersionItem(VersionDto versionDto) {
        return new Version(versionDto.getId(), versionDto.getLabel(), versionDto.getStartDate(), versionDto.getEndDate());
    }

    /**
     * Unlike toAppEquipment, the id and technical id are copied as they come instead of going
     * through Long.valueOf, and option, pack, source and type are left at the Equipment defaults.
     */
    private static Equipment toAppAccessoryItem(EquipmentDto equipmentDto) {
        Equipment equipment = new Equipment();
        // Accessories all get the fixed category "A"; their ids name them when a trade-in is saved.
        equipment.setCategory("A");
        equipment.setLabel(equipmentDto.getLabel());
        equipment.setId(equipmentDto.getId());
        equipment.setTechId(equipmentDto.getTechId());
        return equipment;
    }

    /**
     * Used by both toAppEquipments overloads and, through them, by toAppFiltersVersion for the
     * equipment attached to each identified version.
     */
    private static Equipment toAppDashEquipmentItem(fr.evvivex.pvo2mobility.data.network.model.dash.EquipmentDto equipmentDto) {
        // A dash equipment's technical id, by which a trade-in is saved with it, is its id; selected
        // is false. Its category is "O" when flagged as option and "S" otherwise.
        return new Equipment(Long.valueOf(equipmentDto.getId()), Long.valueOf(equipmentDto.getId()), equipmentDto.isOption() ? "O" : "S",
                equipmentDto.getLabel(), equipmentDto.isOption(), equipmentDto.isPack(),
                equipmentDto.getSource(), equipmentDto.getType(), false, equipmentDto.getTypeId());
    }

    /**
     * Returns null when the vehicle has no model, because make, sub-model and version are read
     * from it; toAppPvoVehicle keeps such nulls in its content list.
     */
    private static VehicleList toAppVehicleListItem(VehicleDto vehicleDto) {
        if (vehicleDto.getModel() != null)
            return new VehicleList(vehicleDto.getId(), vehicleDto.getModel().getMake(), vehicleDto.getModel().getSubmodel(),
                    vehicleDto.getArgusRepositoryCompliance(), vehicleDto.getModel().getVersion(),
                    vehicleDto.getPlateNumber(), vehicleDto.getMileage(), vehicleDto.getReadyToGo());
        else
            return null;
    }

    /**
     * Same eight fields as toAppVehicleListItem, but the model is read without a check, so every
     * vehicle handed to toAppVehicleListTradeIn needs a model or the call fails with a
     * NullPointerException.
     */
    private static VehicleList toAppTradeInVehicleItem(VehicleDto vehicleDto) {
        return new VehicleList(vehicleDto.getId(), vehicleDto.getModel().getMake(), vehicleDto.getModel().getSubmodel(),
                vehicleDto.getArgusRepositoryCompliance(), vehicleDto.getModel().getVersion(),
                vehicleDto.getPlateNumber(), vehicleDto.getMileage(), vehicleDto.getReadyToGo());
    }

    /**
     * Builds the row of the reception list; vehicles without a model give null, which
     * toAppReceiveVehicle keeps in its list.
     */
    private static VehicleList toAppReceiveVehicleItem(VehicleDto vehicleDto) {
        if (vehicleDto.getModel() != null) {
            String id = vehicleDto.getId();
            String status = vehicleDto.getStatus();
            // A missing site leaves the site label null instead of failing.
            String site = vehicleDto.getSite() != null ? vehicleDto.getSite().getLabel() : null;
            String make = vehicleDto.getModel().getMake();
            String model = vehicleDto.getModel().getSubmodel();
            String fre = vehicleDto.getArgusRepositoryCompliance();
            String version = vehicleDto.getModel().getVersion();
            String plateNumber = vehicleDto.getPlateNumber();
            Long entryDate = vehicleDto.getEntryDate();
            Integer mileage = vehicleDto.getMileage();
            String preparationStatus = vehicleDto.getReceiveStatus();
            String vin = vehicleDto.getVin();
            // Seller names are joined as last name, a space, then first name: last name "L" and
            // first name "F" give "L F". A missing seller gives an empty string; a null name part
            // shows up as the text "null" through string concatenation.
            String customerSeller = vehicleDto.getCustomerSeller() != null ? vehicleDto.getCustomerSeller().getLastName() + " " + vehicleDto.getCustomerSeller().getFirstName() : "";
            String coCustomerSeller = vehicleDto.getCoCustomerSeller() != null ? vehicleDto.getCoCustomerSeller().getLastName() + " " + vehicleDto.getCoCustomerSeller().getFirstName() : "";
            // The estimated reclamation total stays a nullable Double, so a vehicle with no
            // estimate keeps null here rather than 0.
            Double reclamationCostsEstimatedTotal = vehicleDto.getReclamationCostsEstimatedTotal();

            return new VehicleList(id, status, site, make, model, fre, version, plateNumber, entryDate, mileage, preparationStatus, vin, customerSeller, coCustomerSeller, reclamationCostsEstimatedTotal);
        }
        return null;
    }

    /**
     * Copies id and count for the site facet of the reception list.
     */
    private static FilterableItem toAppReceiveFilterItem(FilterableItemDto vehicleDto) {
        return new FilterableItem(vehicleDto.getId(), vehicleDto.getCount());
    }

    /**
     * Copies id and count for the status facet of the reception list.
     */
    private static FilterableItem toAppReceiveOtherFilterItem(FilterableItemDto vehicleDto) {
        return new FilterableItem(vehicleDto.getId(), vehicleDto.getCount());
    }

    /**
     * Validators from the server list always get true as the third constructor argument; only id
     * and label come from the response.
     */
    private static OfferValidator toAppOfferValidatorItem(OfferValidatorDto offerValidatorDto) {
        return new OfferValidator(offerValidatorDto.getId(), offerValidatorDto.getLabel(), true);
    }

    /**
     * Copies the five layout fields of a photo path view without conversion.
     */
    private static PhotoPathView toAppPhotoPathViewItem(PhotoPathViewDto photoPathView) {
        return new PhotoPathView(photoPathView.getCategory(), photoPathView.getLogoPosition(), photoPathView.getRank(),
                photoPathView.getSubcategory(), photoPathView.getSubcategoryLabel());
    }

    /**
     * Filter for label items: drops the nulls left by an unknown or non-numeric user id and any
     * item whose count is 0 or below, so a buyer with count 0 never appears in the facet.
     */
    static boolean hasPositiveCount(FilterableItemWithLabel o) {
        return o != null && o.getCount() > 0;
    }

    /**
     * Same test as hasPositiveCount, used for the offer list's affected users.
     */
    static boolean hasPositiveLabelCount(FilterableItemWithLabel o) {
        return o != null && o.getCount() > 0;
    }

    /**
     * The affected user's label starts as an empty string and is replaced only when the id is
     * present and UserDao knows that user, so the label is never null.
     */
    LinkedOffer toAppLinkedOfferItem(LinkedOfferDto linkedOfferDto) {
        String affectedUser = "";
        if (linkedOfferDto.getAffectedUserId() != null) {
            UserDb user = userDao.findUser(linkedOfferDto.getAffectedUserId());
            if (user != null)
                affectedUser = user.getLabel();
        }

        return new LinkedOffer(linkedOfferDto.getId(), linkedOfferDto.getNumber(),
                linkedOfferDto.getStatus(), linkedOfferDto.getLockEndDate(), linkedOfferDto.getLockUserId()
                , linkedOfferDto.getCreationDate(), linkedOfferDto.getValidationStatus(), linkedOfferDto.getAffectedUserId(),
                affectedUser);
    }

    /**
     * Sets the suggested flag of one identified version to whether its id appears in the plate
     * response's suggested list; with suggestions [12, 40], version 40 is flagged true and version
     * 7 false. Both the version and the suggested list must be non-null.
     */
    static void markSuggestedVersion(PlateNumberIdentification plateNumberIdentification, FiltersVersion version) {
        version.getVersion().setSuggested(plateNumberIdentification.getSuggestedVersions().contains(version.getVersion().getId()));
    }

    /**
     * Like the other has* predicates, returns true for any non-null value; each serves as a stream
     * filter that removes the nulls produced by a converter.
     */
    static boolean hasOffer(Offer offer) {
        return offer != null;
    }

    static boolean hasSteps(BeforeSalePathSteps beforeSalePathSteps) {
        return beforeSalePathSteps != null;
    }

    /**
     * hasListVersion, hasFiltersVersion, hasPlateVersion and hasVinVersion share the same null
     * test; each belongs to one caller: the list overload and the paged overload of
     * toAppFiltersVersions, plate identification and VIN identification.
     */
    static boolean hasListVersion(FiltersVersion filtersVersion) {
        return filtersVersion != null;
    }

    static boolean hasFiltersVersion(FiltersVersion filtersVersion) {
        return filtersVersion != null;
    }

    static boolean hasHistory(VehicleHistory item) {
        return item != null;
    }

    static boolean hasOvv(Ovv ovv) {
        return ovv != null;
    }

    static boolean hasVehicleList(VehicleList item) {
        return item != null;
    }

    static boolean hasPlateVersion(FiltersVersion filtersVersion) {
        return filtersVersion != null;
    }

    static boolean hasVinVersion(FiltersVersion filtersVersion) {
        return filtersVersion != null;
    }

    /**
     * Public so that callers outside the package can convert an account on its own;
     * toAppSellerPerfMonthItem also relies on it to accept a missing seller account.
     */
    public AccountSettings toAppAccountSettings(AccountSettingsDto accountSettingsDto) {
        if (accountSettingsDto == null) {
            return null;
        }
        return new AccountSettings(accountSettingsDto.getId(), accountSettingsDto.getLabel(),
                accountSettingsDto.getAvatar(), accountSettingsDto.getRole());
    }

    /**
     * Shared by toAppOvv and toAppCustomer; all eight fields are copied as sent.
     */
    private Contact toAppContact(ContactDto contactDto) {
        if (contactDto == null) {
            return null;
        }
        return new Contact(contactDto.getId(), contactDto.getTitle(), contactDto.getFirstName(),
                contactDto.getLastName(), contactDto.getCellphone(), contactDto.getEmail(),
                contactDto.getLabel(), contactDto.getPhone());
    }

    /**
     * Converts both the technical id and the id with Long.valueOf, while category, option, pack,
     * source, type and the selected flag come from the server as they are; toAppVehicle uses it
     * for the vehicle's own equipment list.
     */
    Equipment toAppEquipment(EquipmentDto equipmentsDto) {
        if (equipmentsDto == null) {
            return null;
        }
        return new Equipment(Long.valueOf(equipmentsDto.getTechId()), Long.valueOf(equipmentsDto.getId()),
                equipmentsDto.getCategory(), equipmentsDto.getLabel(),
                equipmentsDto.getOption(), equipmentsDto.getPack(),
                equipmentsDto.getSource(), equipmentsDto.getType(),
                equipmentsDto.getSelected(), equipmentsDto.getTypeId());
    }

    /**
     * Paged entry point that unwraps the content and hands it to the list overload, which turns
     * null content into a null result.
     */
    public List<Equipment> toAppEquipments(PvoDto<fr.evvivex.pvo2mobility.data.network.model.dash.EquipmentDto> equipmentsDto) {
        if (equipmentsDto == null) {
            return null;
        }
        return toAppEquipments(equipmentsDto.getContent());
    }

    /**
     * Maps each dash equipment through toAppDashEquipmentItem; elements are not null-filtered, so
     * a null element would fail inside the item converter.
     */
    public List<Equipment> toAppEquipments(List<fr.evvivex.pvo2mobility.data.network.model.dash.EquipmentDto> equipmentsDto) {
        if (equipmentsDto == null) {
            return null;
        }
        return equipmentsDto.stream().map(NetworkMapper::toAppDashEquipmentItem).collect(Collectors.toList());
    }

    /**
     * Paged entry point for accessories; null content passes to the list overload and gives null.
     */
    public List<Equipment> toAppAccessories(PvoDto<EquipmentDto> accessoriesDto) {
        if (accessoriesDto == null) {
            return null;
        }
        return toAppAccessories(accessoriesDto.getContent());
    }

    /**
     * Each accessory is mapped through toAppAccessoryItem, which sets the fixed category.
     */
    private List<Equipment> toAppAccessories(List<EquipmentDto> accessoriesDto) {
        if (accessoriesDto == null) {
            return null;
        }
        return accessoriesDto.stream().map(NetworkMapper::toAppAccessoryItem).collect(Collectors.toList());
    }

    /**
     * Keeps the two URL variants the response offers, hd and vg, in that order.
     */
    private Url toAppUrl(UrlDto urlsDto) {
        if (urlsDto == null) {
            return null;
        }
        return new Url(urlsDto.getHd(), urlsDto.getVg());
    }

    /**
     * Only the maximum power of the engine is carried over.
     */
    private Engine toAppEngine(EngineDto engine) {
        if (engine == null) {
            return null;
        }
        return new Engine(engine.getMaxPower());
    }

    /**
     * Copies id, label and duration; used both for the warranty list and for a vehicle's own
     * warranty.
     */
    Warranty toAppWarranty(WarrantyDto warrantyDto) {
        if (warrantyDto == null) {
            return null;
        }
        return new Warranty(warrantyDto.getId(), warrantyDto.getLabel(), warrantyDto.getDuration());
    }

    /**
     * Returns null both for a missing page and for a page without content, so callers get null
     * rather than an empty list in either case.
     */
    public List<Warranty> toAppWarranties(PvoDto<WarrantyDto> warranties) {
        if (warranties == null || warranties.getContent() == null) {
            return null;
        }
        return warranties.getContent().stream().map(this::toAppWarranty).collect(Collectors.toList());
    }

    /**
     * The contact is converted through toAppContact, so an OVV without contact keeps a null
     * contact.
     */
    Ovv toAppOvv(OvvDto ovvDto) {
        if (ovvDto == null) {
            return null;
        }
        return new Ovv(ovvDto.getCode(), toAppContact(ovvDto.getContact()));
    }

    /**
     * A non-null page must carry content, since getContent is streamed without a check; null OVVs
     * are then removed with hasOvv.
     */
    public List<Ovv> toAppOvvs(PvoDto<OvvDto> ovvs) {
        if (ovvs == null) {
            return null;
        }
        return ovvs.getContent().stream()
                .map(this::toAppOvv)
                .filter(NetworkMapper::hasOvv)
                .collect(Collectors.toList());
    }

    /**
     * Both the displayed URL and the original URL go through toAppUrl; used for vehicle photos and
     * for photos attached to reclamation costs.
     */
    public Photo toAppPhoto(PhotoDto photoDto) {
        if (photoDto == null) {
            return null;
        }
        return new Photo(photoDto.getId(), toAppUrl(photoDto.getUrl()), toAppUrl(photoDto.getUrlOriginal()),
                photoDto.getCategory(), photoDto.getSubcategory(), photoDto.getSubcategoryLabel(), photoDto.getRank(),
                photoDto.getDamage(), photoDto.getType());
    }

    /**
     * Copies delivery impact, fixed costs, margin, total and professional costs; feeds both offers
     * and vehicles.
     */
    private Charge toAppCharge(ChargeDto chargeDto) {
        if (chargeDto == null) {
            return null;
        }
        return new Charge(chargeDto.getDeliveryImpact(), chargeDto.getFixedCosts(), chargeDto.getMargin(),
                chargeDto.getTotal(), chargeDto.getProfessionalCosts());
    }

    /**
     * Copies the nine quotation values in the order the Quotation constructor expects, with no
     * computation of its own.
     */
    private Quotation toAppQuotation(QuotationDto estimatedQuotation) {
        if (estimatedQuotation == null) {
            return null;
        }
        return new Quotation(estimatedQuotation.getBv(), estimatedQuotation.getDate(),
                estimatedQuotation.getIndividualTV(), estimatedQuotation.getParameterValue(),
                estimatedQuotation.getProfessionalTV(), estimatedQuotation.getTotal(),
                estimatedQuotation.getDefaultTradeinGapPercent(), estimatedQuotation.getArgusValue(),
                estimatedQuotation.getOffer());
    }

    /**
     * Keeps the estimated reclamation value together with its min, max and probability.
     */
    private ExpectedReclamationCost toAppExpectedReclamationCost(ExpectedReclamationCostDto expectedReclamationCost) {
        if (expectedReclamationCost == null) {
            return null;
        }
        return new ExpectedReclamationCost(expectedReclamationCost.getValue(), expectedReclamationCost.getMin(),
                expectedReclamationCost.getMax(), expectedReclamationCost.getProbability());
    }

    /**
     * Copies comment, date, OVV, price, status and error of the latest bidding estimate as sent.
     */
    private LastEstimateBidding toAppLastEstimateBidding(LastEstimateBiddingDto lastEstimateBidding) {
        if (lastEstimateBidding == null) {
            return null;
        }
        return new LastEstimateBidding(lastEstimateBidding.getComment(), lastEstimateBidding.getDate(),
                lastEstimateBidding.getOvv(), lastEstimateBidding.getPrice(), lastEstimateBidding.getStatus(),
                lastEstimateBidding.getError());
    }

    /**
     * Copies id and dates of the period attached to an identified version.
     */
    private FilterPeriod toAppFilterPeriod(FilterPeriodDto filterPeriod) {
        if (filterPeriod == null) {
            return null;
        }
        return new FilterPeriod(filterPeriod.getId(), filterPeriod.getStartDate(), filterPeriod.getEndDate());
    }

    /**
     * Keeps the gearbox code, its automatic flag and label; toAppModel uses it for the model's
     * gearbox.
     */
    private GearBoxType toAppGearBoxType(GearBoxTypeDto gearboxDto) {
        if (gearboxDto == null) {
            return null;
        }
        return new GearBoxType(gearboxDto.getCode(), gearboxDto.getAuto(), gearboxDto.getLabel());
    }

    /**
     * Builds a full Model, converting only the gearbox, the engine and the kind; every other field
     * is copied from the response in constructor order.
     */
    private Model toAppModel(ModelDto model) {
        if (model == null) {
            return null;
        }
        // A null kind is replaced by the text of Kind.VOID before Kind.valueOf, so a model without
        // kind comes back with Kind.VOID instead of failing on a null name.
        return new Model(model.getMake(),
                model.getSubmodel(),
                model.getVersion(),
                model.getEnergy(),
                toAppGearBoxType(model.getGearBoxType()),
                model.getOriginalPrice(),
                model.getFiscalHorsepower(),
                model.getNumberOfDoors(),
                model.getNumberOfSeats(),
                model.getNumberOfGears(),
                model.getLoadCapacity(),
                model.getMakeId(),
                model.getSubmodelId(),
                model.getVersionId(),
                model.getPeriodId(),
                model.getCategory(),
                toAppEngine(model.getEngine()),
                model.getFuelTankCapacity(),
                model.getKerbWeight(),
                model.getGrossVehicleWeight(),
                model.getLength(),
                model.getWidth(),
                model.getHeight(),
                model.getUrbanConsumption(),
                model.getExtraUrbanConsumption(),
                model.getCombinedConsumption(),
                model.getCo2emission(),
                model.getCountry(),
                model.getLanguage(),
                Kind.valueOf(model.getKind() == null ? String.valueOf(Kind.VOID) : model.getKind()),
                model.getStartDate(),
                model.getEndDate());
    }

    /**
     * Short vehicle used inside offers: the site goes through toAppSiteWithLabel, which never
     * queries SiteDao, unlike toAppVehicle which uses toAppSite.
     */
    private Vehicle toAppOfferShortVehicle(VehicleDto shortVehicleDto) {
        if (shortVehicleDto == null) {
            return null;
        }
        return new Vehicle(shortVehicleDto.getId(),
                shortVehicleDto.getDaysInStock(),
                shortVehicleDto.getEntryDate(),
                shortVehicleDto.getFirstRegistrationDate(),
                shortVehicleDto.getMileage(),
                toAppModel(shortVehicleDto.getModel()),
                shortVehicleDto.getPlateNumber(),
                shortVehicleDto.getStatus(), shortVehicleDto.getReadyToGo(),
                toAppSiteWithLabel(shortVehicleDto.getSite()));
    }

    /**
     * Keeps the value and its VAT rate together.
     */
    private Price toAppPrice(PriceDto price) {
        if (price == null) {
            return null;
        }
        return new Price(price.getValue(), price.getVatRate());
    }

    /**
     * Returns null when the id is null and also when UserDao has no such user, so offer users
     * appear only for users already stored locally.
     */
    private OfferUser toAppOfferUser(Integer offerUser) {
        if (offerUser == null) {
            return null;
        }
        OfferUser offerusr = null;
        UserDb user = userDao.findUser(offerUser);
        if (user != null) {
            // User id, label, photo and login all come from the local user row, not from the
            // response.
            offerusr = new OfferUser(user.getUserId(), user.getLabel(), user.getPhoto(), user.getLogin());
        }
        return offerusr;
    }

    /**
     * Copies the upsale label and price.
     */
    Upsales toAppUpsale(UpsalesDto up) {
        if (up == null) {
            return null;
        }
        return new Upsales(up.getLabel(), up.getPrice());
    }

    /**
     * Upsales are mapped one for one; no null filtering is applied.
     */
    private List<Upsales> toAppUpsales(List<UpsalesDto> upsalesDto) {
        if (upsalesDto == null) {
            return null;
        }
        return upsalesDto.stream().map(this::toAppUpsale).collect(Collectors.toList());
    }

    /**
     * Copies title text, site id and enabled flag.
     */
    CustomerTitle toAppTitle(TitleDto title) {
        if (title == null) {
            return null;
        }
        return new CustomerTitle(title.getTitle(), title.getSiteId(), title.getEnabled());
    }

    /**
     * A non-null page must carry content, which is streamed without a check.
     */
    public List<CustomerTitle> toAppTitles(PvoDto<TitleDto> titles) {
        if (titles == null) {
            return null;
        }
        return titles.getContent().stream().map(this::toAppTitle).collect(Collectors.toList());
    }

    /**
     * Chooses between two sources: a site with a label is built from the response, a site without
     * one is read from the local database.
     */
    private Site toAppSite(SiteDto site) {
        if (site == null) {
            return null;
        } else {
            // An empty label counts like a missing one; if there is also no id, the site is
            // dropped as null.
            if (site.getLabel() == null || site.getLabel().isEmpty()) {
                if (site.getId() == null){
                    return null;
                } else {
                    // Without a label the site is taken from the local database
                    return SiteDao.mapToSite((SiteCredentialDb) siteDao.findBySiteId(site.getId()));
                }
            } else {
                // Only id, label, currency code and secondary countries are filled; other Site
                // fields keep their defaults.
                Site site1 = new Site();
                site1.setSiteId(site.getId());
                site1.setLabel(site.getLabel());
                if (site.getCurrency() != null) {
                    site1.setCurrencyCode(site.getCurrency().getCode());
                }
                site1.setDashSecondaryCountries(site.getDashSecondaryCountries());
                return site1;
            }
        }
    }

    /**
     * Always builds the site from the response, even when the label is missing or empty, and never
     * looks up the database.
     */
    private Site toAppSiteWithLabel(SiteDto site) {
        if (site == null) {
            return null;
        }
        return new Site(site.getId(), site.getLabel(), site.getCurrency() != null ? site.getCurrency().getCode() : null);
    }

    /**
     * Keeps the previous and current site labels of a site change event.
     */
    private SiteChanged toAppSiteChanged(SiteChangedDto siteChanged) {
        if (siteChanged == null) {
            return null;
        }
        return new SiteChanged(siteChanged.getPreviousSiteLabel(), siteChanged.getActualSiteLabel());
    }

    /**
     * Maps a customer field by field; the contact and the site go through their own converters.
     */
    public Customer toAppCustomer(CustomerDto customer) {
        if (customer == null) {
            return null;
        }
        Customer customerr = new Customer();
        customerr.setId(customer.getId());
        customerr.setTitle(customer.getTitle());
        customerr.setLastName(customer.getLastName());
        customerr.setFirstName(customer.getFirstName());
        customerr.setContact(toAppContact(customer.getContact()));
        customerr.setPhone(customer.getPhone());
        customerr.setCellPhone(customer.getCellphone());
        customerr.setAddress(customer.getAddress());
        customerr.setCity(customer.getCity());
        customerr.setEmail(customer.getEmail());
        customerr.setType(customer.getType());
        customerr.setZipCode(customer.getZipCode());
        customerr.setCompanyRegistrationNumber(customer.getCompanyRegistrationNumber());
        // toAppSite may read the site from SiteDao when the customer's site arrives without a
        // label.
        customerr.setSite(toAppSite(customer.getSite()));
        customerr.setCountryCode(customer.getCountryCode());
        // A missing business-postcode flag becomes false, so the setter never receives null.
        customerr.setBusinessPostcode(customer.getBusinessPostcode() != null ? customer.getBusinessPostcode() : false);
        // A missing consent flag is stored as false.
        customerr.setConsentOptIn(customer.getConsentOptIn() != null ? customer.getConsentOptIn() : false);
        return customerr;
    }

    /**
     * Each validator goes through toAppOfferValidatorItem; the page must have content.
     */
    public List<OfferValidator> toAppOfferValidator(PvoDto<OfferValidatorDto> offerValidators) {
        if (offerValidators == null) {
            return null;
        }
        return offerValidators.getContent().stream().map(NetworkMapper::toAppOfferValidatorItem).collect(Collectors.toList());
    }

    /**
     * Copies the two fields of the bidding response as they are named by the server.
     */
    public BiddingResponse toAppBiddingResponse(BiddingResponseDto bidding) {
        if (bidding == null) {
            return null;
        }
        return new BiddingResponse(bidding.getAnnulerDemande(), bidding.getMessageErreur());
    }

    /**
     * Copies the ten referential fields unchanged.
     */
    ReclamationCostReferential toAppReclamationCostReferential(ReclamationCostReferentialDto reclamationCostReferential) {
        if (reclamationCostReferential == null) {
            return null;
        }
        return new ReclamationCostReferential(reclamationCostReferential.getId(), reclamationCostReferential.getSiteId(),
                reclamationCostReferential.getFamily(), reclamationCostReferential.getCustomCost(),
                reclamationCostReferential.getCategory(), reclamationCostReferential.getOperation(),
                reclamationCostReferential.getPosition(), reclamationCostReferential.getLabel(),
                reclamationCostReferential.getTireSize(), reclamationCostReferential.getCode());
    }

    /**
     * Despite its name, returns referential entries, one per element of the page content.
     */
    public List<ReclamationCostReferential> toAppExpectedReclamationCosts(PvoDto<ReclamationCostReferentialDto> reclamationCostReferentialDto) {
        if (reclamationCostReferentialDto == null) {
            return null;
        }
        return  reclamationCostReferentialDto.getContent().stream().map(this::toAppReclamationCostReferential).collect(Collectors.toList());

    }

    /**
     * Has no null check of its own; callers pass elements of a non-null list. Photos are set only
     * when present, otherwise the ReclamationCost default stays.
     */
    public ReclamationCost toAppReclamationCost(ReclamationCostDto reclamationCostDto) {
        ReclamationCost reclamationCost = new ReclamationCost();
        reclamationCost.setId(reclamationCostDto.getId());
        reclamationCost.setCost(reclamationCostDto.getCost());
        reclamationCost.setComment(reclamationCostDto.getComment());
        reclamationCost.setPosition(reclamationCostDto.getPosition());
        reclamationCost.setLabel(reclamationCostDto.getLabel());
        reclamationCost.setOperation(reclamationCostDto.getOperation());
        reclamationCost.setOrigin(reclamationCostDto.getOrigin());
        reclamationCost.setSubmodel(reclamationCostDto.getSubmodel());
        reclamationCost.setTireReclamationCost(reclamationCostDto.isTireReclamationCost());
        reclamationCost.setType(reclamationCostDto.getType());
        reclamationCost.setXposition(reclamationCostDto.getXposition());
        reclamationCost.setYposition(reclamationCostDto.getYposition());
        if (reclamationCostDto.getPhotos() != null) {
            reclamationCost.setPhotos(reclamationCostDto.getPhotos().stream().map(this::toAppPhoto).collect(Collectors.toList()));
        }
        reclamationCost.setSide(reclamationCostDto.getSide());
        reclamationCost.setCode(reclamationCostDto.getCode());
        reclamationCost.setTireSize(reclamationCostDto.getTireSize());
        return reclamationCost;
    }

    /**
     * Keeps id, label and code of the provenance; toAppVehicle always calls it, so a missing
     * provenance ends as null on the vehicle.
     */
    Provenance toAppProvenance(ProvenanceDto provenance) {
        if (provenance == null) {
            return null;
        }
        return new Provenance(provenance.getId(), provenance.getLabel(), provenance.getCodeEnum());
    }

    /**
     * The page content is mapped one for one without filtering.
     */
    public List<Provenance> toAppProvenances(PvoDto<ProvenanceDto> provenances) {
        if (provenances == null) {
            return null;
        }
        return provenances.getContent().stream().map(this::toAppProvenance).collect(Collectors.toList());
    }

    /**
     * Keeps the place id and label.
     */
    private Place toAppPlace(PlaceDto place) {
        if (place == null) {
            return null;
        }
        return new Place(place.getId(), place.getLabel());
    }

    /**
     * Used for label lists and for the grouping label of a photo path.
     */
    Label toAppLabel(LabelDto label) {
        if (label == null) {
            return null;
        }
        return new Label(label.getId(), label.getLabel(), label.getLabelType());
    }

    /**
     * Has no null check; toAppVehicle calls it only when the vehicle has a photo path.
     */
    private PhotoPath toAppPhotoPath(PhotoPathDto photoPath) {
        PhotoPath photoPathApp = new PhotoPath();
        photoPathApp.setId(photoPath.getId());
        // A missing grouping label stays null through toAppLabel.
        photoPathApp.setGroupingLabel(toAppLabel(photoPath.getGroupingLabel()));
        photoPathApp.setLabel(photoPath.getLabel());
        photoPathApp.setPhotoPathViews(toAppPhotoPathViews(photoPath.getPhotoPathViews()));
        return photoPathApp;
    }

    /**
     * Views are mapped in server order with no sorting or filtering.
     */
    private List<PhotoPathView> toAppPhotoPathViews(List<PhotoPathViewDto> photoPathViews) {
        if (photoPathViews == null) {
            return null;
        }
        return photoPathViews.stream().map(NetworkMapper::toAppPhotoPathViewItem).collect(Collectors.toList());
    }

    /**
     * The trade-in and sold vehicles go through the full toAppVehicle, so mapping a purchase order
     * also runs that method's user lookups.
     */
    private CommercialPurchase toAppCommercialPurchase(CommercialPurchaseDto commercialPurchase) {
        if (commercialPurchase == null) {
            return null;
        }
        return new CommercialPurchase(toAppCustomer(commercialPurchase.getCustomer()),
                commercialPurchase.getNumber(),
                commercialPurchase.getStatus(),
                toAppVehicle(commercialPurchase.getTradeInVehicle()),
                toAppVehicle(commercialPurchase.getSoldVehicle()),
                toAppPrice(commercialPurchase.getNegotiatedSellingPrice()));
    }

    /**
     * Used for the customers of a commercial history event.
     */
    private List<Customer> toAppCustomers(List<CustomerDto> customers) {
        if (customers == null) {
            return null;
        }
        return customers.stream().map(this::toAppCustomer).collect(Collectors.toList());
    }

    /**
     * Two user lookups are made: one for the author of the step and one for the validator; either
     * is null when not in UserDao.
     */
    public ValidationHistory toAppValidationHistory(ValidationHistoryDto validationHistory) {
        if (validationHistory == null) {
            return null;
        }
        return new ValidationHistory(validationHistory.getDate(), validationHistory.getValidationStatus(),
                toAppValidationComments(validationHistory.getComments()), validationHistory.getSellingPriceAti(),
                validationHistory.getTradeInPriceAti(), toAppOfferUser(validationHistory.getUserId()),
                validationHistory.getOfferValues(), toAppOfferUser(validationHistory.getValidatorId()));
    }

    /**
     * Converts every comment; the overload below does the per-comment work.
     */
    public List<ValidationComment> toAppValidationComments(List<ValidationCommentDto> comments) {
        if (comments == null) {
            return null;
        }
        return comments.stream().map(this::toAppValidationComments).collect(Collectors.toList());
    }

    /**
     * The comment author is resolved through toAppOfferUser, so a user unknown locally gives a
     * comment with a null author.
     */
    public ValidationComment toAppValidationComments(ValidationCommentDto comment) {
        if (comment == null) {
            return null;
        }
        return new ValidationComment(toAppOfferUser(comment.getUserId()),
                comment.getTimestamp(), comment.getMessage());
    }

    /**
     * Keeps one key/value pair of trade-in information.
     */
    TradeInsInformation toAppTradeInsInformation(TradeInsInformationDto tradeInsInformationDto) {
        if (tradeInsInformationDto == null) {
            return null;
        }
        return new TradeInsInformation(tradeInsInformationDto.getKey(), tradeInsInformationDto.getValue());
    }

    /**
     * Copies type, state, late flag and rank of one step.
     */
    public BeforeSalePathSteps toAppBeforeSalePathSteps(BeforeSalePathStepsDto beforeSalePathStepsDto) {
        if (beforeSalePathStepsDto == null) {
            return null;
        }
        return new BeforeSalePathSteps(beforeSalePathStepsDto.getType(), beforeSalePathStepsDto.getState(),
                beforeSalePathStepsDto.getLate(), beforeSalePathStepsDto.getRank());
    }

    /**
     * Nulls from the single-item converter are dropped, so only steps from non-null DTOs remain.
     */
    public List<BeforeSalePathSteps> toAppBeforeSalePathSteps(List<BeforeSalePathStepsDto> beforeSalePathStepsDto) {
        if (beforeSalePathStepsDto == null) {
            return null;
        }
        return beforeSalePathStepsDto.stream()
                .map(this::toAppBeforeSalePathSteps)
                .filter(NetworkMapper::hasSteps)
                .collect(Collectors.toList());
    }

    /**
     * The site may be read from SiteDao when the history entry carries a site without label.
     */
    public VehicleHistory toAppVehicleHistory(VehicleHistoryDto vehicleHistoryDto) {
        if (vehicleHistoryDto == null) {
            return null;
        }
        return new VehicleHistory(vehicleHistoryDto.getId(), toAppSite(vehicleHistoryDto.getSite()),
                vehicleHistoryDto.getEvent(), vehicleHistoryDto.getEventDate());
    }

    /**
     * Null entries are removed with hasHistory after mapping.
     */
    public List<VehicleHistory> toAppVehicleHistory(List<VehicleHistoryDto> vehicleHistoryDto) {
        if (vehicleHistoryDto == null) {
            return null;
        }
        return vehicleHistoryDto.stream()
                .map(this::toAppVehicleHistory)
                .filter(NetworkMapper::hasHistory)
                .collect(Collectors.toList());
    }

    /**
     * Copies the seven UI rule flags in constructor order.
     */
    private UiRules toAppUiRules(UiRulesDto uiRules) {

        if (uiRules == null) {
            return null;
        }
        return new UiRules(uiRules.getAdPriceEnabled(), uiRules.getBusinessActivityChecked(),
                uiRules.getBuyingInformationChecked(), uiRules.getSellingInformationChecked(),
                uiRules.getSellingPriceChecked(), uiRules.getStockInformationChecked(),
                uiRules.getVehicleInformationChecked());
    }

    /**
     * Returns the makes in server order, except that the make whose label equals vehicleMake
     * ignoring case moves to the front.
     */
    public List<Make> toAppMake(PvoDto<MakeDto> make, String vehicleMake) {
        if (make == null) {
            return null;
        }
        // partitioningBy always yields both the true and false lists, so the map.get calls below
        // never return null.
        Map<Boolean, List<Make>> map = make.getContent().stream().map(this::toAppMake)
                .collect(Collectors.partitioningBy(i -> isMakeMatching(vehicleMake, i)));
        // The make matching the vehicle's one is moved to the front of the list
        if (!map.get(true).isEmpty()) {
            // Only the first matching make is moved; with makes [Audi, BMW, Renault] and
            // vehicleMake "bmw" the result is [BMW, Audi, Renault]. A null vehicleMake matches
            // nothing, and any further matches beyond the first are not in the result.
            map.get(false).add(0, map.get(true).get(0));
        }
        // The false partition, with the match inserted at index 0, is the returned list.
        return map.get(false);
    }

    /**
     * The make id is parsed with Integer.valueOf, so an id that is not an integer makes the call
     * throw.
     */
    public Make toAppMake(MakeDto make) {
        if (make == null) {
            return null;
        }
        return new Make(Integer.valueOf(make.getId()), make.getLabel());
    }

    /**
     * Sub-models are sorted by label with String's natural order, which is case-sensitive: "Zoe"
     * comes before "clio" because capitals sort before lower case.
     */
    public List<SubModel> toAppSubModel(PvoDto<SubModelDto> subModel) {
        if (subModel == null) {
            return null;
        }
        return subModel.getContent().stream().sorted(Comparator.comparing(SubModelDto::getLabel))
                .map(this::toAppSubModel).collect(Collectors.toList());
    }

    /**
     * Copies id, label and validity dates of the sub-model.
     */
    public SubModel toAppSubModel(SubModelDto subModel) {
        if (subModel == null) {
            return null;
        }
        return new SubModel(subModel.getId(), subModel.getLabel(), subModel.getStartDate(), subModel.getEndDate());
    }

    /**
     * Each period is copied through the static item converter; the page must have content.
     */
    public List<Period> toAppPeriod(PvoDto<PeriodDto> periodDto) {
        if (periodDto == null) {
            return null;
        }
        return periodDto.getContent().stream().map(NetworkMapper::toAppPeriodItem).collect(Collectors.toList());
    }

    /**
     * Each kind code is resolved through toAppKindItem, which needs the application context.
     */
    public List<Kind> toAppKind(PvoDto<KindDto> kindDto) {
        if (kindDto == null) {
            return null;
        }
        return kindDto.getContent().stream().map(NetworkMapper::toAppKindItem).collect(Collectors.toList());
    }

    /**
     * Versions are sorted ignoring case by comparing upper-cased labels: "allure", "Active" and
     * "GT" come out as "Active", "allure", "GT".
     */
    public List<Version> toAppVersion(PvoDto<VersionDto> versionDto) {
        if (versionDto == null) {
            return null;
        }
        return versionDto.getContent().stream().sorted((o1, o2) -> o1.getLabel().toUpperCase().compareTo(o2.getLabel().toUpperCase()))
                .map(NetworkMapper::toAppVersionItem).collect(Collectors.toList());
    }

    /**
     * Builds the offer list with its site facet and affected-user facet; missing facet data gives
     * empty lists rather than null.
     */
    public Pvo<Offer> toAppTorraLioList(PvoDto<OfferDto> offers) {
        if (offers == null) {
            return null;
        }
        // Offers that map to null are dropped before the list is stored.
        List<Offer> torraLioList = offers.getContent().stream().map(this::toAppOffer)
                .filter(NetworkMapper::hasOffer).collect(Collectors.toList());
        Pvo<Offer> offer = new Pvo<>();
        offer.setFilterable(new Filterable());
        offer.setContent(torraLioList);
        List<FilterableItem> siteItems = new ArrayList<>();
        // Each level of meta, filterable and schemaSites is checked, so a response without facets
        // keeps the empty site list.
        if (offers.getMeta() != null && offers.getMeta().getFilterable() != null && offers.getMeta().getFilterable().getSchemaSites() != null) {
            siteItems = offers.getMeta().getFilterable().getSchemaSites().stream()
                    .map(NetworkMapper::toAppTorraLioFilterItem)
                    .collect(Collectors.toList());
        }
        offer.getFilterable().setSchemaSites(siteItems);
        List<FilterableItemWithLabel> users = new ArrayList<>();
        // Affected users are resolved to labels through UserDao; items for unknown users or with a
        // count of 0 are dropped.
        if (offers.getMeta() != null && offers.getMeta().getFilterable() != null && offers.getMeta().getFilterable().getAffectedUsers() != null) {
            users = offers.getMeta().getFilterable().getAffectedUsers().stream()
                    .map(this::toAppTorraLioLabelItem)
                    .filter(NetworkMapper::hasPositiveLabelCount)
                    .collect(Collectors.toList());
        }
        offer.getFilterable().setAffectedUsers(users);
        offer.setPageable(new Pageable());
        // The total is copied from the server pageable, so it counts all matching offers, not only
        // those on this page.
        offer.getPageable().setTotal(offers.getPageable().getTotal());
        return offer;
    }

    /**
     * Maps a full offer; both vehicles use the short form and the customer the full form.
     */
    public Offer toAppOffer(OfferDto offer) {
        if (offer == null) {
            return null;
        }
        // The validation status stays null when absent; otherwise TorraLioStatus.valueOf converts
        // its text, so the text must name one of that type's constants.
        return new Offer(offer.getId(),
                toAppOfferUser(offer.getAffectedUserId()),
                offer.getCreationDate(),
                toAppPrice(offer.getNegotiatedSellingPrice()),
                toAppPrice(offer.getNegotiatedTradeInPrice()),
                offer.getNumber(),
                toAppCharge(offer.getProfessionalCharges()),
                toAppOfferShortVehicle(offer.getSoldVehicle()),
                toAppOfferShortVehicle(offer.getTradeInVehicle()),
                offer.getStatus(),
                offer.getSuggestedTradeInPrice(),
                toAppUpsales(offer.getUpsales()),
                toAppCustomer(offer.getCustomer()),
                toAppSite(offer.getSite()),
                offer.getVisibility(),
                offer.getValidationStatus() == null ? null : TorraLioStatus.valueOf(offer.getValidationStatus()),
                offer.getLastValidationStatusDate(),
                offer.getLastValidationStatusUserLabel(),
                toAppValidationHistory(offer.getValidationHistory()),
                offer.getValidators(),
                offer.getCancellationCause());
    }

    /**
     * Null page or null content gives null; items are mapped one for one.
     */
    public List<PriceHistory> toAppPriceHistories(PvoDto<PriceHistoryDto> priceHistories) {
        if (priceHistories == null || priceHistories.getContent() == null) {
            return null;
        }
        return priceHistories.getContent().stream().map(this::toAppPriceHistory).collect(Collectors.toList());
    }

    /**
     * Copies value, bv, date, user, vehicle status and days in stock of one price change.
     */
    PriceHistory toAppPriceHistory(PriceHistoryDto priceHistoryDto) {
        if (priceHistoryDto == null) {
            return null;
        }
        return new PriceHistory(priceHistoryDto.getValue(), priceHistoryDto.getBv(), priceHistoryDto.getDate(),
                priceHistoryDto.getUser(), priceHistoryDto.getVehicleStatus(), priceHistoryDto.getDaysInStock());
    }

    /**
     * Copies the pricing parameters, including both the single VAT rate and the list of VAT rates.
     */
    public PriceConfig toAppPriceConfig(PriceConfigDto priceConfig) {
        if (priceConfig == null) {
            return null;
        }
        return new PriceConfig(priceConfig.getCommission(),
                priceConfig.getFixedCharges(),
                priceConfig.getMarginTransfer(),
                priceConfig.getMarginVat(),
                priceConfig.getNegativeMarginVat(),
                priceConfig.getReclamationCostsActual(),
                priceConfig.getVatRate(),
                priceConfig.getVatRates());
    }

    /**
     * Vehicle and customer use the full converters, so the vehicle's user lookups also run here.
     */
    public TestDrive toAppTestDrive(TestDriveDto testDriveDtoItem) {
        if (testDriveDtoItem == null) {
            return null;
        }
        return new TestDrive(testDriveDtoItem.getId(), testDriveDtoItem.getTestDriveDate(), toAppVehicle(testDriveDtoItem.getVehicle()),
                toAppCustomer(testDriveDtoItem.getCustomer()));
    }

    /**
     * Builds one activity entry; the user label is looked up locally and the offer, purchase
     * order, site change and customers are converted through their own methods.
     */
    public CommercialHistory toAppCommercialHistory(ActivityHistoryDto history) {
        if (history == null) {
            return null;
        }
        // The label stays an empty string when the event has no user id or UserDao does not know
        // the user.
        String key = "";
        UserDb user;
        if (history.getUserId() != null) {
            user = userDao.findUser(history.getUserId());
            if (user != null) {
                key = user.getLabel();
            }
        }
        return new CommercialHistory(history.getEventDate(),
                history.getEventType(),
                toAppOffer(history.getOffer()),
                toAppCommercialPurchase(history.getPurchaseOrder()),
                key,
                toAppSiteChanged(history.getSiteChanged()),
                toAppCustomers(history.getCustomers()));
    }

    /**
     * The second check repeats survey != null and only adds the test for missing content; entries
     * are not null-filtered.
     */
    public List<CommercialHistory> toAppCommercialHistories(PvoDto<ActivityHistoryDto> survey) {
        if (survey == null || (survey != null && survey.getContent() == null))
            return null;

        return survey.getContent().stream()
                .map(this::toAppCommercialHistory)
                .collect(Collectors.toList());
    }

    /**
     * A non-null page must carry content; labels are mapped one for one.
     */
    public List<Label> toAppLabels(PvoDto<LabelDto> label) {
        if (label == null) {
            return null;
        }
        return label.getContent().stream()
                .map(this::toAppLabel)
                .collect(Collectors.toList());
    }

    /**
     * Builds the paged customer list with only a site facet; other facets are not filled.
     */
    public Pvo<Customer> toAppPvoCustomer(PvoDto<CustomerDto> customerDto) {
        if (customerDto == null) {
            return null;
        }
        List<Customer> customers = customerDto.getContent().stream().map(this::toAppCustomer).collect(Collectors.toList());

        // The site facet defaults to an empty list when meta, filterable or schemaSites is absent.
        List<FilterableItem> siteItems = new ArrayList<>();
        if (customerDto.getMeta() != null && customerDto.getMeta().getFilterable() != null && customerDto.getMeta().getFilterable().getSchemaSites() != null) {
            siteItems = customerDto.getMeta().getFilterable().getSchemaSites().stream()
                    .map(NetworkMapper::toAppCustomerFilterItem)
                    .collect(Collectors.toList());
        }
        Pvo<Customer> pvo = new Pvo<>();
        pvo.setContent(customers);
        pvo.setFilterable(new Filterable());
        pvo.getFilterable().setSchemaSites(siteItems);
        pvo.setPageable(new Pageable());
        // The total comes from the server pageable, so it counts all matching customers, not just
        // this page.
        pvo.getPageable().setTotal(customerDto.getPageable().getTotal());
        return pvo;
    }

    /**
     * Builds the VIN identification; the filter list is mapped only when present, and the
     * remaining fields are copied unchanged.
     */
    public VinIdentification toAppVinIdentification(VinIdentificationDto vinIdentificationDto) {
        if (vinIdentificationDto == null) {
            return null;
        }
        VinIdentification vinIdentification = new VinIdentification();
        // Each proposed version goes through toAppFiltersVersion and nulls are dropped with
        // hasVinVersion.
        if (vinIdentificationDto.getFilter() != null)
            vinIdentification.setFiltersVersionList(vinIdentificationDto.getFilter().
                stream().map(this::toAppFiltersVersion).filter(NetworkMapper::hasVinVersion).collect(Collectors.toList()));
        vinIdentification.setFirstRegistrationDate(vinIdentificationDto.getFirstRegistrationDate());
        vinIdentification.setVin(vinIdentificationDto.getVin());
        vinIdentification.setEquipmentsData(vinIdentificationDto.getEquipmentsData());
        vinIdentification.setModelData(vinIdentificationDto.getModelData());
        vinIdentification.setModelInformation(vinIdentificationDto.getModelInformation());
        vinIdentification.setOptionEquipmentsInformation(vinIdentificationDto.getOptionEquipmentsInformation());
        vinIdentification.setMercedesService(vinIdentificationDto.getMercedesService());
        return vinIdentification;
    }

    /**
     * Converts one identified version; the gearbox and the version must be present because their
     * auto flag and door count are read without checks.
     */
    public FiltersVersion toAppFiltersVersion(FiltersVersionDto filtersVersion) {
        if (filtersVersion == null) {
            return null;
        }
        // The equipments go through the dash converter, so their categories are "O" or "S"
        // according to the option flag.
        return new FiltersVersion(toAppEnergyFilter(filtersVersion.getEnergy()),
                toAppEngineFilter(filtersVersion.getEngine()),
                filtersVersion.getGearbox().getAuto(),
                toAppVersionFilter(filtersVersion.getVersion()),
                toAppFilterPeriod(filtersVersion.getPeriod()),
                filtersVersion.getVersion().getNumberOfDoors(),
                toAppMake(filtersVersion.getMake()),
                toAppSubModel(filtersVersion.getSubmodel()),
                toAppEquipments(filtersVersion.getEquipments()),
                filtersVersion.getKind());
    }

    /**
     * Copies id, label, door count and the two quote fields of the version filter.
     */
    private FilterVersion toAppVersionFilter(FilterVersionDto version) {
        if (version == null) {
            return null;
        }
        return new FilterVersion(version.getId(), version.getLabel(), version.getNumberOfDoors(),
                version.getQuoteRatio(), version.getQuotePosition());
    }

    /**
     * Keeps the energy id, label and code.
     */
    private FilterEnergy toAppEnergyFilter(FilterEnergyDto energy) {
        if (energy == null) {
            return null;
        }
        return new FilterEnergy(energy.getId(), energy.getLabel(), energy.getCode());
    }

    /**
     * Keeps the engine label, code and fiscal horsepower.
     */
    private FilterEngine toAppEngineFilter(FilterEngineDto engine) {
        if (engine == null) {
            return null;
        }
        return new FilterEngine(engine.getLabel(), engine.getCode(), engine.getFiscalHorsepower());
    }

    /**
     * Builds the plate identification; unlike the VIN variant, the filter list is streamed without
     * a null check, so a plate response must carry one.
     */
    public PlateNumberIdentification toAppPlateNumberIdentification(PlateNumberIdentificationDto plateNumberIdentificationDto){
        if (plateNumberIdentificationDto == null) {
            return null;
        }
        PlateNumberIdentification plateNumberIdentification = new PlateNumberIdentification();
        // Versions are mapped first so that markSuggestedVersion can flag them afterwards.
        plateNumberIdentification.setFiltersVersionList(plateNumberIdentificationDto.getFilter().
                stream().map(this::toAppFiltersVersion).filter(NetworkMapper::hasPlateVersion).collect(Collectors.toList()));
        plateNumberIdentification.setCnit(plateNumberIdentificationDto.getCnit());
        plateNumberIdentification.setColor(plateNumberIdentificationDto.getColor());
        plateNumberIdentification.setFirstRegistrationDate(plateNumberIdentificationDto.getFirstRegistrationDate());
        plateNumberIdentification.setRegistrationCertificationDate(plateNumberIdentificationDto.getRegistrationCertificationDate());
        plateNumberIdentification.setVin(plateNumberIdentificationDto.getVin());
        // The suggested ids are stored before the flags are set because markSuggestedVersion reads
        // them back from the app object.
        plateNumberIdentification.setSuggestedVersions(plateNumberIdentificationDto.getSuggestedVersions());
        // With no suggestions the versions' suggested flags are left untouched.
        if (plateNumberIdentification.getSuggestedVersions() != null && !plateNumberIdentification.getSuggestedVersions().isEmpty()) {
            plateNumberIdentification.getFiltersVersionList().stream().forEach(item -> markSuggestedVersion(plateNumberIdentification, item));
        }
        return plateNumberIdentification;
    }

    /**
     * Null page or null content gives null.
     */
    public List<Paint> toAppPaints(PvoDto<PaintDto> paints) {
        if (paints == null || (paints != null && paints.getContent() == null)) {
            return null;
        }
        return paints.getContent().stream().map(this::toAppPaint)
                .collect(Collectors.toList());
    }

    /**
     * Only the colour names of the paint are kept; the paint must carry a colour list.
     */
    Paint toAppPaint(PaintDto paint) {
        if (paint == null) {
            return null;
        }
        // Colours are reduced to their names in server order.
        return new Paint(paint.getId(), paint.getName(), paint.getColors().stream().map(ColorDto::getName).collect(Collectors.toList()));
    }

    /**
     * Paged overload: nulls are removed with hasFiltersVersion.
     */
    public List<FiltersVersion> toAppFiltersVersions(PvoDto<FiltersVersionDto> filtersVersions) {
        if (filtersVersions == null) {
            return null;
        }
        return filtersVersions.getContent().stream()
                .map(this::toAppFiltersVersion)
                .filter(NetworkMapper::hasFiltersVersion)
                .collect(Collectors.toList());
    }

    /**
     * List overload: same mapping, nulls removed with hasListVersion.
     */
    public List<FiltersVersion> toAppFiltersVersions(List<FiltersVersionDto> filtersVersions) {
        if (filtersVersions == null) {
            return null;
        }
        return filtersVersions.stream()
                .map(this::toAppFiltersVersion)
                .filter(NetworkMapper::hasListVersion)
                .collect(Collectors.toList());
    }

    /**
     * Despite its name, returns database user rows built by toDbUser, one per element of the page.
     */
    public List<UserDb> toAppUser(PvoDto<UserDto> user) {
        if (user == null) {
            return null;
        }
        return user.getContent().stream()
                .map(this::toDbUser)
                .collect(Collectors.toList());
    }

    /**
     * Returns only colour names; null page or content gives null.
     */
    public List<String> toAppColors(PvoDto<ColorDto> colors) {
        if (colors == null || (colors != null && colors.getContent() == null)) {
            return null;
        }
        return colors.getContent().stream()
                .map(ColorDto::getName)
                .collect(Collectors.toList());
    }

    /**
     * A non-null page must carry content; cities are mapped one for one.
     */
    public List<City> toAppCity(PvoDto<CityDto> cities) {
        if (cities == null) {
            return null;
        }
        return cities.getContent().stream()
                .map(this::toAppCity)
                .collect(Collectors.toList());
    }

    /**
     * Has no null check; called only for elements of a non-null page.
     */
    private City toAppCity(CityDto city) {
        return new City(city.getLabel(), city.getZipCode(), city.getCountryCode());
    }

    /**
     * Maps the full vehicle: most fields are set only when present, so a missing field keeps the
     * value from Vehicle's no-argument constructor.
     */
    public Vehicle toAppVehicle(VehicleDto vehicle) {
        if (vehicle == null) {
            return null;
        }
        // A fresh object per call, so repeated mappings never share state.
        Vehicle vehicleV2 = new Vehicle();
        if (vehicle.getId() != null)
            vehicleV2.setId(vehicle.getId());
        if (vehicle.getEstimatedQuotation() != null)
            vehicleV2.setEstimatedQuotation(toAppQuotation(vehicle.getEstimatedQuotation()));
        if (vehicle.getExpectedReclamationCost() != null)
            vehicleV2.setExpectedReclamationCost(toAppExpectedReclamationCost(vehicle.getExpectedReclamationCost()));
        if (vehicle.getComplementariesInformations() != null)
            vehicleV2.setComplementariesInformations(vehicle.getComplementariesInformations());
        if (vehicle.getCustomerSeller() != null)
            vehicleV2.setCustomerSeller(toAppCustomer(vehicle.getCustomerSeller()));
        if (vehicle.getCustomerBuyer() != null)
            vehicleV2.setCustomerBuyer(toAppCustomer(vehicle.getCustomerBuyer()));
        if (vehicle.getEntryDate() != null)
            vehicleV2.setEntryDate(vehicle.getEntryDate());
        if (vehicle.getEquipments() != null)
            vehicleV2.setEquipments(vehicle.getEquipments().stream().map(this::toAppEquipment).collect(Collectors.toList()));
        if (vehicle.getFirstRegistrationDate() != null)
            vehicleV2.setFirstRegistrationDate(vehicle.getFirstRegistrationDate());
        if (vehicle.getLastEstimateBidding() != null)
            vehicleV2.setLastEstimateBidding(toAppLastEstimateBidding(vehicle.getLastEstimateBidding()));
        // A missing mileage is stored as -1 so that the int field can mark the absence; 0 would
        // read as a real value.
        int mileage = vehicle.getMileage() != null
                ? vehicle.getMileage() : -1;
        vehicleV2.setMileage(mileage);
        if (vehicle.getModel() != null)
            vehicleV2.setModel(toAppModel(vehicle.getModel()));
        if (vehicle.getBodyUV() != null)
            vehicleV2.setBodyUV(new BodyUV(vehicle.getBodyUV().getTypeCode(), vehicle.getBodyUV().getVolume()));
        if (vehicle.getPhotos() != null)
            vehicleV2.setPhotos(vehicle.getPhotos().stream().map(this::toAppPhoto).collect(Collectors.toList()));
        if (vehicle.getPlateNumber() != null)
            vehicleV2.setPlateNumber(vehicle.getPlateNumber());
        if (vehicle.getSite() != null)
            vehicleV2.setSite(toAppSite(vehicle.getSite()));
        if (vehicle.getNegotiatedTradeInPrice() != null)
            vehicleV2.setNegotiatedTradeInPrice(toAppPrice(vehicle.getNegotiatedTradeInPrice()));
        if (vehicle.getSellingPrice() != null)
            vehicleV2.setSellingPrice(toAppPrice(vehicle.getSellingPrice()));
        if (vehicle.getBuyingPrice() != null)
            vehicleV2.setBuyingPrice(toAppPrice(vehicle.getBuyingPrice()));
        if (vehicle.getTradeInsInformations() != null) {
            vehicleV2.setTradeInsInformations(vehicle.getTradeInsInformations().stream().map(this::toAppTradeInsInformation).collect(Collectors.toList()));
        }
        if (vehicle.getArgusRepositoryCompliance() != null)
            vehicleV2.setArgusRepositoryCompliance(vehicle.getArgusRepositoryCompliance());
        if (vehicle.getColor() != null)
            vehicleV2.setColor(vehicle.getColor());
        if (vehicle.getPaintColorLabel() != null)
            vehicleV2.setPaintColorLabel(vehicle.getPaintColorLabel());
        // Set without a check, so a missing date is written as null.
        vehicleV2.setLastMOTDate(vehicle.getLastMOTDate());
        if (vehicle.getStatus() != null)
            vehicleV2.setStatus(vehicle.getStatus());
        if (vehicle.getDaysInStock() != null)
            vehicleV2.setDaysInStock(vehicle.getDaysInStock());
        // Always set; toAppProvenance turns a missing provenance into null.
        vehicleV2.setProvenance(toAppProvenance(vehicle.getProvenance()));
        if (vehicle.getFirstHand() != null)
            vehicleV2.setFirstHand(vehicle.getFirstHand());
        if (vehicle.getPlace() != null)
            vehicleV2.setPlace(toAppPlace(vehicle.getPlace()));
        if (vehicle.getZone() != null)
            vehicleV2.setZone(vehicle.getZone());
        if (vehicle.getGuaranteedMileage() != null)
            vehicleV2.setGuaranteedMileage(vehicle.getGuaranteedMileage());
        if (vehicle.getVin() != null)
            vehicleV2.setVin(vehicle.getVin());
        if (vehicle.getWarranty() != null)
            vehicleV2.setWarranty(toAppWarranty(vehicle.getWarranty()));
        if (vehicle.getStandardColor() != null)
            vehicleV2.setStandardColor(vehicle.getStandardColor());
        if (vehicle.getPaintLabel() != null)
            vehicleV2.setPaintLabel(vehicle.getPaintLabel());
        if (vehicle.getClassification() != null)
            vehicleV2.setClassification(vehicle.getClassification());
        if (vehicle.getEntryNumber() != null) {
            vehicleV2.setEntryNumber(vehicle.getEntryNumber());
        }
        // The selling quotation is rebuilt field by field; only its non-null values overwrite the
        // defaults of the new SellingQuotation.
        SellingQuotationDto sellingQuotation = vehicle.getSellingQuotation();
        if (sellingQuotation != null) {
            vehicleV2.setSellingQuotation(new SellingQuotation());
            if(sellingQuotation.getIndividualTV()!=null) {
                vehicleV2.getSellingQuotation().setIndividualTV(sellingQuotation.getIndividualTV());
            }
            if(sellingQuotation.getBv()!=null) {
                vehicleV2.getSellingQuotation().setBv(sellingQuotation.getBv());
            }
            if(sellingQuotation.getTotal()!=null) {
                vehicleV2.getSellingQuotation().setTotal(sellingQuotation.getTotal());
            }
            if(sellingQuotation.getOffer()!=null) {
                vehicleV2.getSellingQuotation().setOffer(sellingQuotation.getOffer());
            }
        }
        if (vehicle.getSalesmanCommission() != null)
            vehicleV2.setSalesmanCommission(vehicle.getSalesmanCommission());
        if (vehicle.getMarginTransfer() != null)
            vehicleV2.setMarginTransfer(vehicle.getMarginTransfer());
        if (vehicle.getBuyingDate() != null)
            vehicleV2.setBuyingDate(vehicle.getBuyingDate());
        if (vehicle.getSellingDate() != null) {
            vehicleV2.setSellingDate(vehicle.getSellingDate());
        }
        if (vehicle.getOrderDate() != null) {
            vehicleV2.setOrderDate(vehicle.getOrderDate());
        }
        if (vehicle.getDeliveryDate() != null) {
            vehicleV2.setDeliveryDate(vehicle.getDeliveryDate());
        }
        if (vehicle.getOrigin() != null) {
            vehicleV2.setOrigin(vehicle.getOrigin());
        }
        if (vehicle.getDestination() != null) {
            vehicleV2.setDestination(vehicle.getDestination());
        }
        if (vehicle.getReclamationCostsActualTotal() != null) {
            vehicleV2.setReclamationCostsActualTotal(vehicle.getReclamationCostsActualTotal());
        }
        // A present buyer id is kept and its label looked up; a missing one is stored as -1. The
        // label stays null when UserDao does not know the user.
        if (vehicle.getUserBuyerId() != null) {
            vehicleV2.setUserBuyerId(vehicle.getUserBuyerId());
            UserDb user = userDao.findUser(vehicle.getUserBuyerId());
            vehicleV2.setUserBuyerLabel(user != null ? user.getLabel() : null);
        } else {
            vehicleV2.setUserBuyerId(-1);
        }
        // Same rule for the seller: -1 when absent, label null when the user is not stored
        // locally.
        if (vehicle.getUserSellerId() != null) {
            vehicleV2.setUserSellerId(vehicle.getUserSellerId());
            UserDb user = userDao.findUser(vehicle.getUserSellerId());
            vehicleV2.setUserSellerLabel(user != null ? user.getLabel() : null);
        } else {
            vehicleV2.setUserSellerId(-1);
        }

        // UI rules and professional charges are set unconditionally; their converters return null
        // for missing data.
        vehicleV2.setUiRules(toAppUiRules(vehicle.getUiRules()));
        vehicleV2.setProfessionalCharges(toAppCharge(vehicle.getProfessionalCharges()));
        if (vehicle.getCnit() != null) {
            vehicleV2.setCnit(vehicle.getCnit());
        }
        if (vehicle.getRegistrationCertificateDate() != null) {
            vehicleV2.setRegistrationCertificateDate(vehicle.getRegistrationCertificateDate());
        }
        if (vehicle.getReadyToGo() != null) {
            vehicleV2.setReadyToGo(vehicle.getReadyToGo());
        }
        // The estimated, quotation and actual reclamation cost lists are each mapped only when
        // present, through toAppReclamationCost.
        if (vehicle.getReclamationCostsEstimated() != null) {
            vehicleV2.setReclamationCostEstimated(vehicle.getReclamationCostsEstimated().stream().map(this::toAppReclamationCost).collect(Collectors.toList()));
        }
        if (vehicle.getReclamationCostsQuotation() != null) {
            vehicleV2.setReclamationCostQuotation(vehicle.getReclamationCostsQuotation().stream().map(this::toAppReclamationCost).collect(Collectors.toList()));
        }
        if (vehicle.getReclamationCostsActual() != null) {
            vehicleV2.setReclamationCostActual(vehicle.getReclamationCostsActual().stream().map(this::toAppReclamationCost).collect(Collectors.toList()));
        }
        if (vehicle.getHasLabel() != null) {
            vehicleV2.setHasLabel(vehicle.getHasLabel());
        }
        // The photo path converter has no null check, so this guard is what keeps a missing path
        // from failing.
        if (vehicle.getPhotoPath() != null) {
            vehicleV2.setPhotoPath(toAppPhotoPath(vehicle.getPhotoPath()));
        }
        if (vehicle.getCertificateRegistrationNumber() != null) {
            vehicleV2.setCertificateRegistrationNumber(vehicle.getCertificateRegistrationNumber());
        }
        // Step and history lists are filtered of nulls by their converters.
        if (vehicle.getBeforeSalePathSteps() != null) {
            vehicleV2.setBeforeSalePathSteps(toAppBeforeSalePathSteps(vehicle.getBeforeSalePathSteps()));
        }
        if (vehicle.getVehicleHistory() != null) {
            vehicleV2.setVehicleHistories(toAppVehicleHistory(vehicle.getVehicleHistory()));
        }
        // These before-sale and reception fields are copied even when null, overwriting any
        // default.
        vehicleV2.setBeforeSalePathBeginDate(vehicle.getBeforeSalePathBeginDate());
        vehicleV2.setBeforeSalePathDaysToFinish(vehicle.getBeforeSalePathDaysToFinish());
        vehicleV2.setBeforeSalePathEndDate(vehicle.getBeforeSalePathEndDate());
        vehicleV2.setBeforeSalePathMaxDaysToFinish(vehicle.getBeforeSalePathMaxDaysToFinish());
        vehicleV2.setEstimatedFreCategory(vehicle.getEstimatedFreCategory());
        vehicleV2.setQuotationFreCategory(vehicle.getQuotationFreCategory());
        vehicleV2.setReceiveStatus(vehicle.getReceiveStatus());
        vehicleV2.setReceiveDate(vehicle.getReceiveDate());
        vehicleV2.setUserReceiver(vehicle.getUserReceiver());
        // The receiver label is set only when UserDao knows the user; otherwise it keeps its
        // default.
        if (vehicle.getUserReceiver() != null) {
            UserDb user = userDao.findUser(vehicle.getUserReceiver());
            if (user != null)
                vehicleV2.setUserReceiverLabel(user.getLabel());

        }

        if (vehicle.getDashCountry() != null) {
            vehicleV2.setDashCountry(vehicle.getDashCountry());
        }

        if (vehicle.getWithoutEstimatedCost() != null) {
            vehicleV2.setWithoutEstimatedCost(vehicle.getWithoutEstimatedCost());
        }

        if (vehicle.getWithoutQuotationCost() != null) {
            vehicleV2.setWithoutQuotationCost(vehicle.getWithoutQuotationCost());
        }

        // Linked trade-in offers resolve their affected users through UserDao as well.
        if (vehicle.getLinkedOffersTradeIn() != null) {
            vehicleV2.setLinkedOffersTradeIn(toAppLinkedOffers(vehicle.getLinkedOffersTradeIn()));
        }

        if (vehicle.getTotalOptionsEquipments() != null) {
            vehicleV2.setTotalOptionsEquipments(vehicle.getTotalOptionsEquipments());
        }

        return vehicleV2;
    }

    /**
     * Each linked offer is mapped one for one, with no null filtering.
     */
    private List<LinkedOffer> toAppLinkedOffers(List<LinkedOfferDto> linkedOffersTradeIn) {
        if (linkedOffersTradeIn == null) {
            return null;
        }
        return linkedOffersTradeIn.stream().map(this::toAppLinkedOfferItem).collect(Collectors.toList());
    }

    /**
     * Builds a stock list row. With no model, make, sub-model and version become empty strings and
     * the automatic flag becomes false; a missing site gives null label, id and currency code, and
     * a missing price gives a null value.
     */
    VehicleList toAppVehicleListStock(VehicleDto vehicleDto) {
        if (vehicleDto == null) {
            return null;
        }
        return new VehicleList(vehicleDto.getId(),
                vehicleDto.getModel() != null
                        ? vehicleDto.getModel().getMake()
                        : "", vehicleDto.getModel() != null
                ? vehicleDto.getModel().getSubmodel()
                : "",
                vehicleDto.getArgusRepositoryCompliance(), vehicleDto.getModel() != null
                ? vehicleDto.getModel().getVersion()
                : "",
                vehicleDto.getMileage(),
                vehicleDto.getPaintColorLabel(),
                vehicleDto.getModel() != null && vehicleDto.getModel().getGearBoxType() != null
                        && vehicleDto.getModel().getGearBoxType().getAuto() != null
                        ? vehicleDto.getModel().getGearBoxType().getAuto()
                        : false,
                vehicleDto.getClassification(),
                vehicleDto.getDaysInStock(),
                vehicleDto.getSite() != null
                        ? vehicleDto.getSite().getLabel()
                        : null,
                vehicleDto.getSite() != null
                        ? vehicleDto.getSite().getId()
                        : null,
                vehicleDto.getSellingPrice() != null
                        ? vehicleDto.getSellingPrice().getValue()
                        : null,
                vehicleDto.getMerchantPrice() != null
                        ? vehicleDto.getMerchantPrice().getValue()
                        : null,
                vehicleDto.getDestructionPrice() != null
                        ? vehicleDto.getDestructionPrice().getValue()
                        : null,
                vehicleDto.getStatus(),
                vehicleDto.getNumberOfPhotos(),
                vehicleDto.getPlateNumber(),
                vehicleDto.getEntryNumber(),
                vehicleDto.getReadyToGo(),
                vehicleDto.getPrivatePersonChannel(),
                vehicleDto.getMerchantChannel(),
                vehicleDto.getBiddingChannel(),
                vehicleDto.getDestructionChannel(),
                vehicleDto.getHasLabel(),
                toAppBeforeSalePathSteps(vehicleDto.getBeforeSalePathSteps()),
                vehicleDto.getDashCountry(),
                vehicleDto.getBodyUV() != null ? new BodyUV(vehicleDto.getBodyUV().getTypeCode(), vehicleDto.getBodyUV().getVolume()) : null,
                vehicleDto.getSite() != null && vehicleDto.getSite().getCurrency() != null ? vehicleDto.getSite().getCurrency().getCode() : null
        );
    }

    /**
     * Builds the stock list with eight facets, each sorted by facet id as a string, plus mileage,
     * selling price and registration year ranges taken from the meta.
     */
    @SuppressLint("DefaultLocale")
    public Pvo<VehicleList> toAppVehicleListStocks(PvoDto<VehicleDto> vehicleDto) {
        // An absent response gives a bare new Pvo, not null. An empty page goes through like any
        // other, so its pageable (a total of 0) reaches the list.
        if (vehicleDto == null) {
            return new Pvo<>();
        }
        // toAppVehicleListStock returns null only for a null element, and those are dropped here.
        List<VehicleList> vehicleList = vehicleDto.getContent().stream().map(this::toAppVehicleListStock)
                .filter(NetworkMapper::hasVehicleList)
                .collect(Collectors.toList());
        Pvo<VehicleList> vehicleListV2 = new Pvo<>();
        vehicleListV2.setFilterable(new Filterable());
        vehicleListV2.setContent(vehicleList);
        List<FilterableItem> siteItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getSchemaSites() != null) {
            // Ids are strings, so the sort is lexicographic: sites "10", "9" and "2" come out as
            // "10", "2", "9".
            siteItems = vehicleDto.getMeta().getFilterable().getSchemaSites().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setSchemaSites(siteItems);
        List<FilterableItem> statusItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getStatuses() != null) {
            statusItems = vehicleDto.getMeta().getFilterable().getStatuses().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setStatuses(statusItems);
        List<FilterableItem> classificationsItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getClassifications() != null) {
            classificationsItems = vehicleDto.getMeta().getFilterable().getClassifications().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setClassifications(classificationsItems);
        List<FilterableItem> channelsItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getChannels() != null) {
            channelsItems = vehicleDto.getMeta().getFilterable().getChannels().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setChannels(channelsItems);
        List<FilterableItem> makesItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getMakes() != null) {
            makesItems = vehicleDto.getMeta().getFilterable().getMakes().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setMakes(makesItems);
        List<FilterableItem> submodelItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getSubmodels() != null) {
            submodelItems = vehicleDto.getMeta().getFilterable().getSubmodels().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        // The sub-model facet is stored as the models facet of the app filter.
        vehicleListV2.getFilterable().setModels(submodelItems);
        List<FilterableItem> gearBoxTypeItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getGearBoxTypes() != null) {
            gearBoxTypeItems = vehicleDto.getMeta().getFilterable().getGearBoxTypes().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        // Gearbox types are stored as the gearboxes facet.
        vehicleListV2.getFilterable().setGearBoxes(gearBoxTypeItems);
        List<FilterableItem> groupLabelItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getGroupLabels() != null) {
            groupLabelItems = vehicleDto.getMeta().getFilterable().getGroupLabels().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setGroupLabels(groupLabelItems);
        List<FilterableItem> manufacturerItems = new ArrayList<>();
        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null && vehicleDto.getMeta().getFilterable().getManufacturerLabels() != null) {
            manufacturerItems = vehicleDto.getMeta().getFilterable().getManufacturerLabels().stream()
                    .sorted(Comparator.comparing(FilterableItemDto::getId))
                    .map(o -> new FilterableItem(o.getId(), o.getCount()))
                    .collect(Collectors.toList());
        }
        vehicleListV2.getFilterable().setManufacturerLabels(manufacturerItems);

        // Without meta no range is set, and the Pvo's range fields keep their defaults.
        if (vehicleDto.getMeta() != null) {
            RangesDto range = vehicleDto.getMeta().getRange();
            if (range != null) {
                // Ranges with an infinite bound are not kept
                Range<String> mileageRange = range.getMileage();
                // Bounds arrive as numeric text and are truncated to int: min "0.0" and max
                // "250000.7" give IntRange(0, 250000). The check looks for "infinity" ignoring
                // case, so "-Infinity" is caught as well.
                if (mileageRange != null && !mileageRange.getMin().toLowerCase().contains("infinity") && !mileageRange.getMax().toLowerCase().contains("infinity")) {
                    Double firstMileage = Double.valueOf(mileageRange.getMin());
                    Double lastMileage = Double.valueOf(mileageRange.getMax());
                    vehicleListV2.setMileage(new IntRange(firstMileage.intValue(), lastMileage.intValue()));
                }

                Range<String> sellingPriceRange = range.getSellingPrice();
                if (sellingPriceRange != null && !sellingPriceRange.getMin().toLowerCase().contains("infinity") && !sellingPriceRange.getMax().toLowerCase().contains("infinity")) {
                    // Price bounds stay as doubles, so "999.99" keeps its decimals.
                    vehicleListV2.setSellingPrice(new DoubleRange(Double.valueOf(sellingPriceRange.getMin()), Double.valueOf(sellingPriceRange.getMax())));
                }

                Range<String> firstRegistrationYear = range.getFirstRegistrationYear();
                // Like mileage and price, the year range is not kept when a bound is infinite, and
                // it is also checked for null bounds. Years arrive as numeric strings and are
                // truncated, so "2015.0" gives 2015.
                if (firstRegistrationYear != null && firstRegistrationYear.getMin() != null && firstRegistrationYear.getMax() != null
                        && !firstRegistrationYear.getMin().toLowerCase().contains("infinity")
                        && !firstRegistrationYear.getMax().toLowerCase().contains("infinity")) {
                    Double firstYear = Double.valueOf(firstRegistrationYear.getMin());
                    Double lastYear = Double.valueOf(firstRegistrationYear.getMax());
                    vehicleListV2.setFirstRegistrationYear(new IntRange(firstYear.intValue(), lastYear.intValue()));
                }
            }
        }

        vehicleListV2.setPageable(new Pageable());
        // The pageable total is copied from the server even when the page content is empty.
        vehicleListV2.getPageable().setTotal(vehicleDto.getPageable().getTotal());
        return vehicleListV2;
    }

    /**
     * Each vehicle goes through toAppTradeInVehicleItem, which needs a model on every vehicle.
     */
    List<VehicleList> toAppVehicleListTradeIn(List<VehicleDto> vehicleDto) {
        if (vehicleDto == null) {
            return null;
        }
        return vehicleDto.stream().map(NetworkMapper::toAppTradeInVehicleItem).collect(Collectors.toList());
    }

    /**
     * Builds the vehicle list with buyer and site facets only.
     */
    public Pvo<VehicleList> toAppPvoVehicle(PvoDto<VehicleDto> vehicleDto) {
        if (vehicleDto == null) {
            return null;
        }
        // Vehicles without a model map to null and stay in the list, unlike the stock mapping,
        // which filters them out.
        List<VehicleList> vehicleList = vehicleDto.getContent().stream()
                .map(NetworkMapper::toAppVehicleListItem)
                .collect(Collectors.toList());

        List<FilterableItemWithLabel> userBuyersItems = new ArrayList<>();
        List<FilterableItem> sitesItems = new ArrayList<>();

        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null) {
            if (vehicleDto.getMeta().getFilterable().getUserBuyers() != null) {
                // Buyers are resolved to labels through UserDao, then entries with no known user
                // or a count of 0 are dropped.
                userBuyersItems = vehicleDto.getMeta().getFilterable().getUserBuyers().stream()
                        .map(this::toAppUserBuyerLabelItem)
                        .filter(NetworkMapper::hasPositiveCount)
                        .collect(Collectors.toList());
            }

            if (vehicleDto.getMeta().getFilterable().getSchemaSites() != null) {
                sitesItems = vehicleDto.getMeta().getFilterable().getSchemaSites().stream()
                        .map(NetworkMapper::toAppVehicleFilterItem)
                        .collect(Collectors.toList());
            }
        }

        Pvo<VehicleList> vehicleListV2 = new Pvo<>();
        vehicleListV2.setContent(vehicleList);
        vehicleListV2.setFilterable(new Filterable());
        vehicleListV2.getFilterable().setUserBuyers(userBuyersItems);
        vehicleListV2.getFilterable().setSchemaSites(sitesItems);
        vehicleListV2.setPageable(new Pageable());
        // The total is the server's count of all matching vehicles.
        vehicleListV2.getPageable().setTotal(vehicleDto.getPageable().getTotal());
        return vehicleListV2;
    }

    /**
     * Builds the reception list with site and status facets.
     */
    public Pvo<VehicleList> toAppReceiveVehicle(PvoDto<VehicleDto> vehicleDto) {
        if (vehicleDto == null) {
            return null;
        }
        // Vehicles without a model become null entries in the list.
        List<VehicleList> vehicleList = vehicleDto.getContent().stream()
                .map(NetworkMapper::toAppReceiveVehicleItem)
                .collect(Collectors.toList());

        List<FilterableItem> sitesItems = new ArrayList<>();
        List<FilterableItem> statusesItems = new ArrayList<>();

        if (vehicleDto.getMeta() != null && vehicleDto.getMeta().getFilterable() != null) {
            if (vehicleDto.getMeta().getFilterable().getSchemaSites() != null) {
                sitesItems = vehicleDto.getMeta().getFilterable().getSchemaSites().stream()
                        .map(NetworkMapper::toAppReceiveFilterItem)
                        .collect(Collectors.toList());
            }

            if (vehicleDto.getMeta().getFilterable().getStatuses() != null) {
                statusesItems = vehicleDto.getMeta().getFilterable().getStatuses().stream()
                        .map(NetworkMapper::toAppReceiveOtherFilterItem)
                        .collect(Collectors.toList());
            }
        }

        // Facets missing in the response end as empty lists, never null.
        Pvo<VehicleList> vehicleListV2 = new Pvo<>();
        vehicleListV2.setContent(vehicleList);
        vehicleListV2.setFilterable(new Filterable());
        vehicleListV2.getFilterable().setSchemaSites(sitesItems);
        vehicleListV2.getFilterable().setStatuses(statusesItems);
        vehicleListV2.setPageable(new Pageable());
        vehicleListV2.getPageable().setTotal(vehicleDto.getPageable().getTotal());
        return vehicleListV2;
    }

    /**
     * A non-null page must carry content; each entry maps through toAppSellerPerfMonthItem.
     */
    public List<SellerPerfMonth> toAppSellerPerf(PvoDto<SellerPerfMonthDto> sellerPerfMonth) {
        if (sellerPerfMonth == null) {
            return null;
        }
        return sellerPerfMonth.getContent().stream().map(this::toAppSellerPerfMonthItem).collect(Collectors.toList());
    }

    /**
     * Builds database rows for Argus values, one per page element.
     */
    public List<ArgusValueDb> toDbDArgusValue(PvoDto<ArgusValueDto> argusValues) {
        if (argusValues == null) {
            return null;
        }
        return argusValues.getContent().stream().map(this::toDbDArgusValue).collect(Collectors.toList());
    }

    /**
     * Copies id, code, label, default flag, offer and type into the database row.
     */
    ArgusValueDb toDbDArgusValue(ArgusValueDto argusValue) {
        if (argusValue == null) {
            return null;
        }
        return new ArgusValueDb(argusValue.getId(), argusValue.getCode(), argusValue.getLabel(), argusValue.isDefault(), argusValue.getOffer(), argusValue.getType());
    }

    /**
     * One database row per damage photo view in the page.
     */
    public List<DamagePhotoViewDb> toDbDamagePhotoViews(PvoDto<DamagePhotoViewDto> damagePhotoViews) {
        if (damagePhotoViews == null) {
            return null;
        }
        return damagePhotoViews.getContent().stream().map(this::toDbDamagePhotoView).collect(Collectors.toList());
    }

    /**
     * Only the key comes from the response; the second constructor argument is a fixed empty
     * string.
     */
    DamagePhotoViewDb toDbDamagePhotoView(DamagePhotoViewDto damagePhotoView) {
        if (damagePhotoView == null) {
            return null;
        }
        return new DamagePhotoViewDb(damagePhotoView.getKey(), "");
    }

    /**
     * Builds the stored credential of the logged-in user; its sites are converted with
     * toDbSiteCredential, so rights, clusters and plugins come along.
     */
    public CredentialDb toDbCredential(UserDto user) {
        if (user == null) {
            return null;
        }
        CredentialDb credentialDb = new CredentialDb();
        credentialDb.setUserId(user.getId());
        credentialDb.setEmail(user.getEmail());
        credentialDb.setLogin(user.getLogin());
        credentialDb.setLabel(user.getLabel());
        credentialDb.setEmailSignature(user.getEmailSignature());
        credentialDb.setPhoto(user.getPhoto());
        credentialDb.setNotificationToken(user.getNotificationToken());
        // Without sites in the response the credential keeps its default site list.
        if (user.getSites() != null)
            credentialDb.setSites(user.getSites().stream().map(this::toDbSiteCredential).collect(Collectors.toList()));
        return credentialDb;
    }

    /**
     * Keeps only id, login, label and photo; these are the fields the user lookups elsewhere in
     * this class read back.
     */
    public UserDb toDbUser(UserDto user) {
        if (user == null) {
            return null;
        }
        UserDb userDb = new UserDb();
        userDb.setUserId(user.getId());
        userDb.setLogin(user.getLogin());
        userDb.setLabel(user.getLabel());
        userDb.setPhoto(user.getPhoto());
        return userDb;
    }

    /**
     * The parameter is a site despite its name. A SiteCredentialDb is created so that
     * toDbSiteCredential's cast succeeds.
     */
    private SiteDb toDbSite(SiteDto user) {
        if (user == null) {
            return null;
        }
        SiteDb siteDb = new SiteCredentialDb();
        siteDb.setMain(user.getMain());
        siteDb.setRole(user.getRole());
        siteDb.setSiteId(user.getId());
        siteDb.setState(user.getState());
        siteDb.setLabel(user.getLabel());
        siteDb.setMake(user.getMake());
        siteDb.setCountry(user.getCountry());
        siteDb.setCountryCode(user.getCountryCode());
        // Missing secondary countries are stored as an empty list rather than null.
        if (user.getDashSecondaryCountries() != null) {
            siteDb.setDashSecondaryCountries(user.getDashSecondaryCountries());
        } else {
            siteDb.setDashSecondaryCountries(new ArrayList<>());
        }
        siteDb.setValuesOffer(user.getValuesOffer());
        if (user.getCurrency() != null) {
            siteDb.setCurrencyCode(user.getCurrency().getCode());
        }
        // Trade-in settings are copied only when the config exists; a missing trade-in margin flag
        // becomes false.
        TradeInValueConfigDto tradeInValueConfig = user.getTradeInValueConfig();
        if (tradeInValueConfig != null) {
            siteDb.setTradeInReferenceValueLabel(user.getTradeInValueConfig().getReferenceValueLabel());
            siteDb.setProfessionalCost(user.getTradeInValueConfig().getProfessionalCost());
            siteDb.setFixedCosts(user.getTradeInValueConfig().getFixedCosts());
            siteDb.setTradeInMarginValue(user.getTradeInValueConfig().getMargin());
            siteDb.setInfluenceDeliveryDate(user.getTradeInValueConfig().getInfluenceDeliveryDate());
            siteDb.setTradeInMargin(user.getTradeInValueConfig().getTradeInMargin() != null ?
                    user.getTradeInValueConfig().getTradeInMargin() : false);
            siteDb.setTradeInMarginNegative(user.getTradeInValueConfig().getTradeInMarginNegative());
            siteDb.setTradeInMarginPositive(user.getTradeInValueConfig().getTradeInMarginPositive());
        }

        // Selling settings are copied only when present, with a missing selling margin flag stored
        // as false.
        if (user.getSellingValueConfig() != null) {
            siteDb.setSellingMargin(user.getSellingValueConfig().getSellingMargin() != null ?
                    user.getSellingValueConfig().getSellingMargin() : false);
            siteDb.setSellingMarginNegative(user.getSellingValueConfig().getSellingNegMargin());
            siteDb.setSellingMarginPositive(user.getSellingValueConfig().getSellingPosMargin());
        }

        // Rights, clusters and plugins each go through their *Site converter, which casts to the
        // subtype the private builder creates.
        if (user.getRights() != null) {
            siteDb.setRights(user.getRights().stream().map(this::toDbRightSite).collect(Collectors.toList()));
        }
        if (user.getClusters() != null) {
            siteDb.setClusters(user.getClusters().stream().map(this::toDbClusterSite).collect(Collectors.toList()));
        }
        if (user.getPlugins() != null) {
            siteDb.setPlugins(user.getPlugins().stream().map(this::toDbPluginSite).collect(Collectors.toList()));
        }
        // Only the two site config flags are read, and only when non-null, so absent values keep
        // the SiteDb defaults.
        if (user.getSiteConfig() != null) {
            if (user.getSiteConfig().getOfferTradeInEntryDate() != null) {
                siteDb.setOfferTradeInEntryDate(user.getSiteConfig().getOfferTradeInEntryDate());
            }
            if (user.getSiteConfig().getExcludeExpertise() != null) {
                siteDb.setExcludeExpertise(user.getSiteConfig().getExcludeExpertise());
            }
        }

        return siteDb;
    }


    /**
     * Despite its name, returns database country rows.
     */
    public List<CountryDb> toAppCountry(PvoDto<CountryDto> countryDto) {
        if (countryDto == null) {
            return null;
        }
        return countryDto.getContent().stream().
                map(NetworkMapper::toDbCountryItem).collect(Collectors.toList());
    }

    /**
     * Keeps label, code and active flag of one country.
     */
    private static CountryDb toDbCountryItem(CountryDto city) {
        return new CountryDb(city.getLabel(), city.getCode(), city.getActive());
    }

    /**
     * Instantiates RightSiteDb so that toDbRightSite can cast the result.
     */
    private RightDb toDbRight(RightDto rightDto) {
        if (rightDto == null) {
            return null;
        }
        RightDb rightDb = new RightSiteDb();
        rightDb.setName(rightDto.getName());
        rightDb.setValue(rightDto.getValue());
        return rightDb;
    }

    /**
     * The cast holds because toDbRight creates a RightSiteDb; a null DTO passes through as null.
     */
    RightSiteDb toDbRightSite(RightDto rightDto) {
        return (RightSiteDb) toDbRight(rightDto);
    }

    /**
     * Instantiates ClusterSiteDb so that toDbClusterSite can cast the result.
     */
    private ClusterDb toDbCluster(ClusterDto clusterDto) {
        if (clusterDto == null) {
            return null;
        }
        ClusterDb clusterDb = new ClusterSiteDb();
        clusterDb.setLabel(clusterDto.getLabel());
        // The numeric cluster id is stored as text: id 42 becomes "42".
        clusterDb.setValue(Integer.toString(clusterDto.getId()));
        return clusterDb;
    }

    /**
     * The cast holds because toDbCluster creates a ClusterSiteDb; null passes through.
     */
    ClusterSiteDb toDbClusterSite(ClusterDto clusterDto) {
        return (ClusterSiteDb) toDbCluster(clusterDto);
    }

    /**
     * Instantiates PluginSiteDb so that toDbPluginSite can cast the result.
     */
    private PluginDb toDbPlugin(PluginDto pluginDto) {
        if (pluginDto == null) {
            return null;
        }
        PluginDb pluginDb = new PluginSiteDb();
        pluginDb.setCategory(pluginDto.getCategory());
        pluginDb.setValue(pluginDto.getValue());
        pluginDb.setLabel(pluginDto.getLabel());
        return pluginDb;
    }

    /**
     * The cast holds because toDbPlugin creates a PluginSiteDb; null passes through.
     */
    PluginSiteDb toDbPluginSite(PluginDto pluginDto) {
        return (PluginSiteDb) toDbPlugin(pluginDto);
    }

    /**
     * The parameter is a site; the cast holds because toDbSite creates a SiteCredentialDb.
     */
    SiteCredentialDb toDbSiteCredential(SiteDto pluginDto) {
        return (SiteCredentialDb) toDbSite(pluginDto);
    }

    /**
     * Compares labels ignoring case, so "Bmw" matches "BMW"; a null makeName never matches.
     */
    static boolean isMakeMatching(String makeName, Make make) {
        return make.getLabel().equalsIgnoreCase(makeName);
    }
}
