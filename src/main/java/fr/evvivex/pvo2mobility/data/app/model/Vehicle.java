/*
 * Holds one vehicle record with its prices, dates, people, photos, costs and workflow data, so
 * that it can be mapped from JSON by Moshi and passed between Android components as a Parcelable.
 * Lombok generates the no-argument constructor, every getter and setter, and toString.
 * writeToParcel and the protected Parcel constructor define the binary layout together, and
 * CREATOR uses that constructor to rebuild instances. The public constructor fills in only a
 * summary subset of fields and replaces missing numbers with -1.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import com.squareup.moshi.Json;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok generates a getter and a setter for every field below, plus a no-argument constructor
 * that leaves all fields at Java defaults (null, 0 or false) and a toString that prints every
 * field.
 */
@NoArgsConstructor
@Getter
@Setter
@ToString
public class Vehicle implements Parcelable {
    private String id;
    private String argusRepositoryCompliance;
    private Quotation estimatedQuotation;
    /**
     * Moshi reads and writes this field under the singular JSON key given here, so renaming the
     * Java field does not change the JSON, but editing the annotation does.
     */
    @Json(name = "complementariesInformation")
    private List<String> complementariesInformations;
    private Customer customerSeller;
    private Customer customerBuyer;
    /**
     * Boxed date fields such as this one can hold null, which primitive fields cannot, so the
     * parcel code writes them with writeValue and a type tag so that null survives the round trip.
     */
    private Long entryDate;
    private Long buyingDate;
    private Long sellingDate;
    private Long deliveryDate;
    private Long orderDate;
    private String entryNumber;
    private String zone;
    private String classification;
    private List<Equipment> equipments;
    /**
     * Unlike the other dates, this is a primitive long, so it is never null; the summary
     * constructor stores -1 when it receives no value.
     */
    private long firstRegistrationDate;
    private LastEstimateBidding lastEstimateBidding;
    /**
     * Primitive int; -1 is the value the summary constructor stores when it receives a null
     * mileage.
     */
    private int mileage;
    private Model model;
    private List<Photo> photos;
    private String plateNumber;
    private Site site;
    private Place place;
    private String color;
    private String paintColorLabel;
    private Price negotiatedTradeInPrice;
    private Price buyingPrice;
    private Price sellingPrice;
    private Provenance provenance;
    private Long lastMOTDate;
    private Boolean guaranteedMileage;
    private String status;
    /**
     * Primitive int; the summary constructor stores -1 when it receives no value.
     */
    private int daysInStock;
    private String vin;
    private Boolean firstHand;
    private Warranty warranty;
    private String standardColor;
    private String paintLabel;
    /**
     * Mapped to the singular JSON key given here, like complementariesInformations.
     */
    @Json(name = "tradeInsInformation")
    private List<TradeInsInformation> tradeInsInformations;
    private Double originalPrice;
    private SellingQuotation sellingQuotation;
    private double salesmanCommission;
    private double marginTransfer;
    private double reclamationCostsActualTotal;
    private UiRules uiRules;
    private Charge professionalCharges;
    private String origin;
    private String destination;
    private int userBuyerId;
    private int userSellerId;
    private String userBuyerLabel;
    private String userSellerLabel;
    private boolean readyToGo;
    private String cnit;
    private Long registrationCertificateDate;
    private ExpectedReclamationCost expectedReclamationCost;
    private boolean hasLabel;
    private List<ReclamationCost> reclamationCostEstimated;
    private List<ReclamationCost> reclamationCostQuotation;
    private List<ReclamationCost> reclamationCostActual;
    private PhotoPath photoPath;
    private List<BeforeSalePathSteps> beforeSalePathSteps;
    private List<VehicleHistory> vehicleHistories;
    private Long beforeSalePathBeginDate;
    private Long beforeSalePathEndDate;
    private Integer beforeSalePathMaxDaysToFinish;
    private Integer beforeSalePathDaysToFinish;
    private String estimatedFreCategory;
    private String quotationFreCategory;
    private String dashCountry;
    private boolean withoutEstimatedCost;
    private boolean withoutQuotationCost;
    private BodyUV bodyUV;
    private String receiveStatus;
    private Integer userReceiver;
    private String userReceiverLabel;
    private Long receiveDate;
    private Long totalOptionsEquipments;
    /**
     * Unlike the other lists, this one is parcelled with writeList and readArrayList, so each
     * element is written with its own type tag instead of through a typed CREATOR.
     */
    private List<LinkedOffer> linkedOffersTradeIn;
    private String certificateRegistrationNumber;

    /**
     * Builds a partial vehicle from boxed arguments and turns each null number into -1 and a null
     * readyToGo into false. For example, mileage null and daysInStock 12 give mileage -1 and
     * daysInStock 12. A null entryDate becomes a Long of -1, not null. Any field not passed here
     * keeps its Java default.
     */
    public Vehicle(String id, Integer daysInStock, Long entryDate, Long firstRegistrationDate, Integer mileage, Model model, String plateNumber, String status, Boolean readyToGo, Site site) {
        this.id = id;
        this.daysInStock = daysInStock != null ? daysInStock : -1;
        this.entryDate = entryDate != null ? entryDate : -1;
        this.firstRegistrationDate = firstRegistrationDate != null ? firstRegistrationDate : -1;
        this.mileage = mileage != null ? mileage : -1;
        this.model = model;
        this.plateNumber = plateNumber;
        this.status = status;
        this.readyToGo = readyToGo != null ? readyToGo : false;
        this.site = site;
    }

    @Override
    public int describeContents() {
        // Zero means no contents here are flagged for special handling such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the parcel format. Each write must sit at the same position
        // as its matching read in Vehicle(Parcel in), or every later field is read from the wrong
        // bytes. A new field must be added at the same point in both methods.
        dest.writeString(this.id);
        dest.writeString(this.argusRepositoryCompliance);
        // writeParcelable also accepts null, and readParcelable returns null for it, so nested
        // objects may be absent.
        dest.writeParcelable(this.estimatedQuotation, flags);
        dest.writeStringList(this.complementariesInformations);
        dest.writeParcelable(this.customerSeller, flags);
        dest.writeParcelable(this.customerBuyer, flags);
        dest.writeValue(this.entryDate);
        dest.writeValue(this.buyingDate);
        dest.writeValue(this.sellingDate);
        dest.writeValue(this.deliveryDate);
        dest.writeValue(this.orderDate);
        dest.writeString(this.entryNumber);
        dest.writeString(this.zone);
        dest.writeString(this.classification);
        // writeTypedList writes the size and then each element; a null list is written as -1 and
        // createTypedArrayList reads it back as null.
        dest.writeTypedList(this.equipments);
        // Written with writeLong because the field is primitive, so it takes no null marker and
        // must be read back with readLong.
        dest.writeLong(this.firstRegistrationDate);
        dest.writeParcelable(this.lastEstimateBidding, flags);
        dest.writeInt(this.mileage);
        dest.writeParcelable(this.model, flags);
        dest.writeTypedList(this.photos);
        dest.writeString(this.plateNumber);
        dest.writeParcelable(this.site, flags);
        dest.writeParcelable(this.place, flags);
        dest.writeString(this.color);
        dest.writeString(this.paintColorLabel);
        dest.writeParcelable(this.negotiatedTradeInPrice, flags);
        dest.writeParcelable(this.buyingPrice, flags);
        dest.writeParcelable(this.sellingPrice, flags);
        dest.writeParcelable(this.provenance, flags);
        dest.writeValue(this.lastMOTDate);
        dest.writeValue(this.guaranteedMileage);
        dest.writeString(this.status);
        dest.writeInt(this.daysInStock);
        dest.writeString(this.vin);
        dest.writeValue(this.firstHand);
        dest.writeParcelable(this.warranty, flags);
        dest.writeString(this.standardColor);
        dest.writeString(this.paintLabel);
        dest.writeTypedList(this.tradeInsInformations);
        // originalPrice is a boxed Double, so it goes through writeValue, while the three
        // primitive doubles below use writeDouble.
        dest.writeValue(this.originalPrice);
        dest.writeParcelable(this.sellingQuotation, flags);
        dest.writeDouble(this.salesmanCommission);
        dest.writeDouble(this.marginTransfer);
        dest.writeDouble(this.reclamationCostsActualTotal);
        dest.writeParcelable(this.uiRules, flags);
        dest.writeParcelable(this.professionalCharges, flags);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeInt(this.userBuyerId);
        dest.writeInt(this.userSellerId);
        dest.writeString(this.userBuyerLabel);
        dest.writeString(this.userSellerLabel);
        // Booleans take one byte, 1 for true and 0 for false, and the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.readyToGo ? (byte) 1 : (byte) 0);
        dest.writeString(this.cnit);
        dest.writeValue(this.registrationCertificateDate);
        dest.writeParcelable(this.expectedReclamationCost, flags);
        dest.writeByte(this.hasLabel ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.reclamationCostEstimated);
        dest.writeTypedList(this.reclamationCostQuotation);
        dest.writeTypedList(this.reclamationCostActual);
        dest.writeParcelable(this.photoPath, flags);
        dest.writeTypedList(this.beforeSalePathSteps);
        dest.writeTypedList(this.vehicleHistories);
        dest.writeValue(this.beforeSalePathBeginDate);
        dest.writeValue(this.beforeSalePathEndDate);
        dest.writeValue(this.beforeSalePathMaxDaysToFinish);
        dest.writeValue(this.beforeSalePathDaysToFinish);
        dest.writeString(this.estimatedFreCategory);
        dest.writeString(this.quotationFreCategory);
        dest.writeString(this.dashCountry);
        dest.writeByte(this.withoutEstimatedCost ? (byte) 1 : (byte) 0);
        // From here the write order departs from the declaration order, because
        // certificateRegistrationNumber sits between withoutEstimatedCost and bodyUV; the reader
        // follows the order of these writes, not the order of the fields.
        dest.writeString(this.certificateRegistrationNumber);
        dest.writeParcelable(this.bodyUV, flags);
        dest.writeByte(this.withoutQuotationCost ? (byte) 1 : (byte) 0);
        dest.writeString(this.receiveStatus);
        dest.writeValue(this.userReceiver);
        dest.writeString(this.userReceiverLabel);
        dest.writeValue(this.receiveDate);
        dest.writeValue(this.totalOptionsEquipments);
        // writeList writes each element with its own type tag, so every element must be a type
        // Parcel can write as a value.
        dest.writeList(this.linkedOffersTradeIn);
    }

    /**
     * Rebuilds a vehicle by reading fields in exactly the order writeToParcel wrote them. CREATOR
     * calls it, and each class loader passed in lets Parcel find the nested Parcelable classes.
     */
    protected Vehicle(Parcel in) {
        this.id = in.readString();
        this.argusRepositoryCompliance = in.readString();
        this.estimatedQuotation = in.readParcelable(Quotation.class.getClassLoader());
        this.complementariesInformations = in.createStringArrayList();
        this.customerSeller = in.readParcelable(Customer.class.getClassLoader());
        this.customerBuyer = in.readParcelable(Customer.class.getClassLoader());
        // readValue returns a boxed Long or null, matching writeValue, so the cast keeps absent
        // dates as null.
        this.entryDate = (Long) in.readValue(Long.class.getClassLoader());
        this.buyingDate = (Long) in.readValue(Long.class.getClassLoader());
        this.sellingDate = (Long) in.readValue(Long.class.getClassLoader());
        this.deliveryDate = (Long) in.readValue(Long.class.getClassLoader());
        this.orderDate = (Long) in.readValue(Long.class.getClassLoader());
        this.entryNumber = in.readString();
        this.zone = in.readString();
        this.classification = in.readString();
        // Rebuilds each Equipment through its CREATOR, and returns null if writeTypedList was
        // given a null list.
        this.equipments = in.createTypedArrayList(Equipment.CREATOR);
        // Must stay readLong to match the writeLong on the writer side; readValue here would
        // misread the bytes.
        this.firstRegistrationDate = in.readLong();
        this.lastEstimateBidding = in.readParcelable(LastEstimateBidding.class.getClassLoader());
        this.mileage = in.readInt();
        this.model = in.readParcelable(Model.class.getClassLoader());
        this.photos = in.createTypedArrayList(Photo.CREATOR);
        this.plateNumber = in.readString();
        this.site = in.readParcelable(Site.class.getClassLoader());
        this.place = in.readParcelable(Place.class.getClassLoader());
        this.color = in.readString();
        this.paintColorLabel = in.readString();
        this.negotiatedTradeInPrice = in.readParcelable(Price.class.getClassLoader());
        this.buyingPrice = in.readParcelable(Price.class.getClassLoader());
        this.sellingPrice = in.readParcelable(Price.class.getClassLoader());
        this.provenance = in.readParcelable(Provenance.class.getClassLoader());
        this.lastMOTDate = (Long) in.readValue(Long.class.getClassLoader());
        this.guaranteedMileage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.status = in.readString();
        this.daysInStock = in.readInt();
        this.vin = in.readString();
        this.firstHand = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.warranty = in.readParcelable(Warranty.class.getClassLoader());
        this.standardColor = in.readString();
        this.paintLabel = in.readString();
        this.tradeInsInformations = in.createTypedArrayList(TradeInsInformation.CREATOR);
        // Read as a boxed Double, so an absent price stays null instead of becoming 0.
        this.originalPrice = (Double) in.readValue(Double.class.getClassLoader());
        this.sellingQuotation = in.readParcelable(SellingQuotation.class.getClassLoader());
        this.salesmanCommission = in.readDouble();
        this.marginTransfer = in.readDouble();
        this.reclamationCostsActualTotal = in.readDouble();
        this.uiRules = in.readParcelable(UiRules.class.getClassLoader());
        this.professionalCharges = in.readParcelable(Charge.class.getClassLoader());
        this.origin = in.readString();
        this.destination = in.readString();
        this.userBuyerId = in.readInt();
        this.userSellerId = in.readInt();
        this.userBuyerLabel = in.readString();
        this.userSellerLabel = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written for readyToGo.
        this.readyToGo = in.readByte() != 0;
        this.cnit = in.readString();
        this.registrationCertificateDate = (Long) in.readValue(Long.class.getClassLoader());
        this.expectedReclamationCost = in.readParcelable(ExpectedReclamationCost.class.getClassLoader());
        this.hasLabel = in.readByte() != 0;
        // The three reclamation cost lists share ReclamationCost.CREATOR and must stay in
        // estimated, quotation, actual order.
        this.reclamationCostEstimated = in.createTypedArrayList(ReclamationCost.CREATOR);
        this.reclamationCostQuotation = in.createTypedArrayList(ReclamationCost.CREATOR);
        this.reclamationCostActual = in.createTypedArrayList(ReclamationCost.CREATOR);
        this.photoPath = in.readParcelable(PhotoPath.class.getClassLoader());
        this.beforeSalePathSteps = in.createTypedArrayList(BeforeSalePathSteps.CREATOR);
        this.vehicleHistories = in.createTypedArrayList(VehicleHistory.CREATOR);
        this.beforeSalePathBeginDate = (Long) in.readValue(Long.class.getClassLoader());
        this.beforeSalePathEndDate = (Long) in.readValue(Long.class.getClassLoader());
        this.beforeSalePathMaxDaysToFinish = (Integer) in.readValue(Integer.class.getClassLoader());
        this.beforeSalePathDaysToFinish = (Integer) in.readValue(Integer.class.getClassLoader());
        this.estimatedFreCategory = in.readString();
        this.quotationFreCategory = in.readString();
        this.dashCountry = in.readString();
        // This boolean is followed by certificateRegistrationNumber and bodyUV, as in
        // writeToParcel.
        this.withoutEstimatedCost = in.readByte() != 0;
        this.certificateRegistrationNumber = in.readString();
        this.bodyUV = in.readParcelable(BodyUV.class.getClassLoader());
        this.withoutQuotationCost = in.readByte() != 0;
        this.receiveStatus = in.readString();
        // userReceiver is a boxed Integer read with readValue, so it may be null, while
        // userBuyerId and userSellerId are primitive ints.
        this.userReceiver = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userReceiverLabel = in.readString();
        this.receiveDate = (Long) in.readValue(Long.class.getClassLoader());
        this.totalOptionsEquipments = (Long) in.readValue(Long.class.getClassLoader());
        // readArrayList pairs with writeList. The LinkedOffer class loader is used to resolve
        // element classes, and the result is a raw list assigned without an element type check.
        this.linkedOffersTradeIn = in.readArrayList(LinkedOffer.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR by name to rebuild vehicles from a parcel, and newArray
     * lets it allocate typed arrays when a Vehicle array is parcelled.
     */
    public static final Parcelable.Creator<Vehicle> CREATOR = new Parcelable.Creator<Vehicle>() {
        @Override
        public Vehicle createFromParcel(Parcel source) {
            return new Vehicle(source);
        }

        @Override
        public Vehicle[] newArray(int size) {
            return new Vehicle[size];
        }
    };
}
