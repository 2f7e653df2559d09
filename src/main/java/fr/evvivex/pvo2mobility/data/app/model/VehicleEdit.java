/*
 * Mutable vehicle record that Android can pass between components by flattening it into a Parcel.
 * Lombok generates the getters, setters, toString and no-arg constructor. writeToParcel writes
 * every field in one fixed order, and the protected Parcel constructor, reached through CREATOR,
 * reads them back in that same order. Nested objects such as Make, Period, Place and Warranty are
 * written with their own Parcelable code. Both enums travel as ordinals, with -1 standing for
 * null.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.enumeration.StockStatus;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@ToString
public class VehicleEdit implements Parcelable {
    private String id;
    private String siteId;
    private Long entryDate;
    private List<Equipment> equipments;
    private Long firstRegistrationDate;
    private Boolean guaranteedMileage;
    /**
     * A primitive, so it is never null and starts at 0; it goes through the parcel with writeInt
     * and readInt, unlike the boxed numeric fields.
     */
    private int mileage;
    private Make make;
    private SubModel subModel;
    private Version version;
    private String plateNumber;
    private String vin;
    private Integer doorsNumber;
    private String body;
    private String energy;
    private String motorization;
    private Boolean gearBoxAuto;
    private String finishing;
    private Period period;
    private Provenance provenance;
    private String classification;
    /**
     * This default applies only to instances built with the no-arg constructor; the Parcel
     * constructor overwrites it, including with null when -1 was written.
     */
    private StockStatus stockStatus = StockStatus.PO;
    private Long lastMOTDate;
    private String entryNumber;
    private String standardColor;
    private Place place;
    private String zone;
    private Paint paint;
    private Warranty warranty;
    private List<TradeInsInformation> tradeInsInformations;
    /**
     * Also a primitive that defaults to 0, so "no buyer" cannot be told apart from an id of 0.
     */
    private int userBuyerId;
    private String cnit;
    private Long registrationCertificateDate;
    private String language;
    private String country;
    private Kind kind;
    private String certificateRegistrationNumber;
    private Integer fiscalHorsepower;

    /**
     * Every read must match writeToParcel in both position and type, because a Parcel has no field
     * names. Adding, removing or reordering a field on only one side shifts every later value.
     */
    protected VehicleEdit(Parcel in) {
        id = in.readString();
        siteId = in.readString();
        // readValue returns the boxed Long or null, which matches the writeValue call and keeps
        // the difference between "unset" and 0.
        entryDate = (Long) in.readValue(Long.class.getClassLoader());
        equipments = in.createTypedArrayList(Equipment.CREATOR);
        firstRegistrationDate = (Long) in.readValue(Long.class.getClassLoader());
        guaranteedMileage = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mileage = in.readInt();
        make = in.readParcelable(Make.class.getClassLoader());
        subModel = in.readParcelable(SubModel.class.getClassLoader());
        version = in.readParcelable(Version.class.getClassLoader());
        plateNumber = in.readString();
        vin = in.readString();
        doorsNumber = (Integer) in.readValue(Integer.class.getClassLoader());
        body = in.readString();
        energy = in.readString();
        motorization = in.readString();
        gearBoxAuto = (Boolean) in.readValue(Boolean.class.getClassLoader());
        finishing = in.readString();
        period = in.readParcelable(Period.class.getClassLoader());
        provenance = in.readParcelable(Provenance.class.getClassLoader());
        classification = in.readString();
        // The enum arrives as its ordinal. For example, 0 maps to StockStatus.values()[0] and -1
        // maps to null. Reordering the enum constants changes what previously written ordinals
        // decode to.
        int tmpStockStatus = in.readInt();
        stockStatus = tmpStockStatus != -1 ? StockStatus.values()[tmpStockStatus] : null;
        lastMOTDate = (Long) in.readValue(Long.class.getClassLoader());
        entryNumber = in.readString();
        standardColor = in.readString();
        place = in.readParcelable(Place.class.getClassLoader());
        zone = in.readString();
        paint = in.readParcelable(Paint.class.getClassLoader());
        warranty = in.readParcelable(Warranty.class.getClassLoader());
        tradeInsInformations = in.createTypedArrayList(TradeInsInformation.CREATOR);
        userBuyerId = in.readInt();
        cnit = in.readString();
        registrationCertificateDate = (Long) in.readValue(Long.class.getClassLoader());
        language = in.readString();
        country = in.readString();
        int tmpKind = in.readInt();
        kind = tmpKind != -1 ? Kind.values()[tmpKind] : null;
        certificateRegistrationNumber = in.readString();
        fiscalHorsepower = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * The write order here is the contract the Parcel constructor reads against, and the two must
     * be changed together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(siteId);
        dest.writeValue(entryDate);
        dest.writeTypedList(equipments);
        dest.writeValue(firstRegistrationDate);
        dest.writeValue(guaranteedMileage);
        dest.writeInt(mileage);
        dest.writeParcelable(make, flags);
        dest.writeParcelable(subModel, flags);
        dest.writeParcelable(version, flags);
        dest.writeString(plateNumber);
        dest.writeString(vin);
        dest.writeValue(doorsNumber);
        dest.writeString(body);
        dest.writeString(energy);
        dest.writeString(motorization);
        dest.writeValue(gearBoxAuto);
        dest.writeString(finishing);
        dest.writeParcelable(period, flags);
        dest.writeParcelable(provenance, flags);
        dest.writeString(classification);
        // Writes -1 for null so that the reader can restore null, since a real ordinal is never
        // negative.
        dest.writeInt(stockStatus == null ? -1 : stockStatus.ordinal());
        dest.writeValue(lastMOTDate);
        dest.writeString(entryNumber);
        dest.writeString(standardColor);
        dest.writeParcelable(place, flags);
        dest.writeString(zone);
        dest.writeParcelable(paint, flags);
        dest.writeParcelable(warranty, flags);
        dest.writeTypedList(tradeInsInformations);
        dest.writeInt(userBuyerId);
        dest.writeString(cnit);
        dest.writeValue(registrationCertificateDate);
        dest.writeString(language);
        dest.writeString(country);
        // Same ordinal encoding as stockStatus, with the null check written the other way round
        // but producing the same result.
        dest.writeInt(kind != null ? kind.ordinal() : -1);
        dest.writeString(certificateRegistrationNumber);
        dest.writeValue(fiscalHorsepower);
    }

    @SuppressWarnings("unused")
    public static final Creator<VehicleEdit> CREATOR = new Creator<VehicleEdit>() {
        @Override
        public VehicleEdit createFromParcel(Parcel in) {
            return new VehicleEdit(in);
        }

        @Override
        public VehicleEdit[] newArray(int size) {
            return new VehicleEdit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
