/*
 * Holds the description of one vehicle model and moves it across Android Parcels: make, submodel
 * and version with their ids, dimensions, weights, consumption figures, emission, engine, gearbox,
 * kind, and a start and end date. Values come in through the long positional constructor or the
 * setters and go out through plain getters. No field is checked or derived except the original
 * price. writeToParcel and the Model(Parcel) constructor are a matched pair that write and read
 * the same fields in one fixed order, and CREATOR calls the reading constructor when the platform
 * rebuilds a Model. Nested Engine and GearBoxType objects travel as their own parcelables.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.enumeration.Kind;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Engine;

public class Model implements Parcelable {
    private String make;
    private String submodel;
    private String version;
    /**
     * Boxed numeric fields may hold null for an unknown value; the parcel code writes them with
     * writeValue, which tags the type, so null survives a round trip.
     */
    private Integer fiscalHorsepower;
    private Integer numberOfGears;
    private Integer numberOfDoors;
    private Integer numberOfSeats;
    private Integer loadCapacity;
    private String energy;
    private GearBoxType gearBoxType;
    /**
     * Primitive, so it cannot be null: the public constructor stores -1 when given a null price,
     * and that -1 is also what crosses the parcel.
     */
    private double originalPrice;
    private String makeId;
    private String subModelId;
    private String versionId;
    private String periodId;
    private Double urbanConsumption;
    private Double extraUrbanConsumption;
    private Double combinedConsumption;
    private Integer co2emission;
    private String category;
    private Engine engine;
    private Integer length;
    private Integer height;
    private Integer width;
    private Double fuelTankCapacity;
    private Integer kerbWeight;
    private Integer grossVehicleWeight;
    private String country;
    private String language;
    private Kind kind;
    private Long startDate;
    private Long endDate;

    public String getCategory() {
        return category;
    }

    public Integer getCo2emission() {
        return co2emission;
    }

    public Double getCombinedConsumption() {
        return combinedConsumption;
    }

    public String getCountry() {
        return country;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getEnergy() {
        return energy;
    }

    public Engine getEngine() {
        return engine;
    }

    public Double getExtraUrbanConsumption() {
        return extraUrbanConsumption;
    }

    public Integer getFiscalHorsepower() {
        return fiscalHorsepower;
    }

    public Double getFuelTankCapacity() {
        return fuelTankCapacity;
    }

    public GearBoxType getGearBoxType() {
        return gearBoxType;
    }

    public Integer getGrossVehicleWeight() {
        return grossVehicleWeight;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getKerbWeight() {
        return kerbWeight;
    }

    public Kind getKind() {
        return kind;
    }

    public String getLanguage() {
        return language;
    }

    public Integer getLength() {
        return length;
    }

    public Integer getLoadCapacity() {
        return loadCapacity;
    }

    public String getMake() {
        return make;
    }

    public String getMakeId() {
        return makeId;
    }

    public Integer getNumberOfDoors() {
        return numberOfDoors;
    }

    public Integer getNumberOfGears() {
        return numberOfGears;
    }

    public Integer getNumberOfSeats() {
        return numberOfSeats;
    }

    /**
     * Returns -1 when the object was built with a null price; setOriginalPrice stores any value
     * without that mapping, and Model(Parcel) restores whatever double was written.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPeriodId() {
        return periodId;
    }

    public Long getStartDate() {
        return startDate;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public String getSubmodel() {
        return submodel;
    }

    public Double getUrbanConsumption() {
        return urbanConsumption;
    }

    public String getVersion() {
        return version;
    }

    public String getVersionId() {
        return versionId;
    }

    public Integer getWidth() {
        return width;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCo2emission(Integer co2emission) {
        this.co2emission = co2emission;
    }

    public void setCombinedConsumption(Double combinedConsumption) {
        this.combinedConsumption = combinedConsumption;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setEngine(Engine engine) {
        this.engine = engine;
    }

    public void setExtraUrbanConsumption(Double extraUrbanConsumption) {
        this.extraUrbanConsumption = extraUrbanConsumption;
    }

    public void setFiscalHorsepower(Integer fiscalHorsepower) {
        this.fiscalHorsepower = fiscalHorsepower;
    }

    public void setFuelTankCapacity(Double fuelTankCapacity) {
        this.fuelTankCapacity = fuelTankCapacity;
    }

    public void setGearBoxType(GearBoxType gearBoxType) {
        this.gearBoxType = gearBoxType;
    }

    public void setGrossVehicleWeight(Integer grossVehicleWeight) {
        this.grossVehicleWeight = grossVehicleWeight;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setKerbWeight(Integer kerbWeight) {
        this.kerbWeight = kerbWeight;
    }

    public void setKind(Kind kind) {
        this.kind = kind;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLength(Integer length) {
        this.length = length;
    }

    public void setLoadCapacity(Integer loadCapacity) {
        this.loadCapacity = loadCapacity;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public void setNumberOfDoors(Integer numberOfDoors) {
        this.numberOfDoors = numberOfDoors;
    }

    public void setNumberOfGears(Integer numberOfGears) {
        this.numberOfGears = numberOfGears;
    }

    public void setNumberOfSeats(Integer numberOfSeats) {
        this.numberOfSeats = numberOfSeats;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setSubModelId(String subModelId) {
        this.subModelId = subModelId;
    }

    public void setSubmodel(String submodel) {
        this.submodel = submodel;
    }

    public void setUrbanConsumption(Double urbanConsumption) {
        this.urbanConsumption = urbanConsumption;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object that would need the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Arguments are positional, and their order differs from the field order: doors, seats and
     * gears come in that sequence, and so do length, width and height. Several neighbouring
     * arguments share a type, so swapping width and height, for example, still compiles and stores
     * each value in the other's field. All references are stored as given, nulls included.
     */
    public Model(String make, String submodel, String version, String energy, GearBoxType gearBoxType, Double originalPrice, Integer fiscalHorsepower, Integer numberOfDoors, Integer numberOfSeats, Integer numberOfGears, Integer loadCapacity, String makeId, String subModelId, String versionId, String periodId, String category, Engine engine, Double fuelTankCapacity, Integer kerbWeight, Integer grossVehicleWeight, Integer length, Integer width, Integer height, Double urbanConsumption, Double extraUrbanConsumption, Double combinedConsumption, Integer co2emission, String country, String language, Kind kind, Long startDate, Long endDate) {
        this.make = make;
        this.submodel = submodel;
        this.version = version;
        this.energy = energy;
        this.gearBoxType = gearBoxType;
        // A null price becomes -1 because the field is primitive: a null argument gives
        // getOriginalPrice() == -1.0, while 0.0 is kept as 0.0.
        this.originalPrice = originalPrice != null ? originalPrice : -1;
        this.fiscalHorsepower = fiscalHorsepower;
        this.numberOfDoors = numberOfDoors;
        this.numberOfSeats = numberOfSeats;
        this.numberOfGears = numberOfGears;
        this.loadCapacity = loadCapacity;
        this.makeId = makeId;
        this.subModelId = subModelId;
        this.versionId = versionId;
        this.periodId = periodId;
        this.category = category;
        this.engine = engine;
        this.fuelTankCapacity = fuelTankCapacity;
        this.kerbWeight = kerbWeight;
        this.grossVehicleWeight = grossVehicleWeight;
        this.length = length;
        this.width = width;
        this.height = height;
        this.urbanConsumption = urbanConsumption;
        this.extraUrbanConsumption = extraUrbanConsumption;
        this.combinedConsumption = combinedConsumption;
        this.co2emission = co2emission;
        this.country = country;
        this.language = language;
        this.kind = kind;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * The sequence of writes here is the wire format. Model(Parcel) reads the same fields in
     * exactly this order, which matches neither the declaration order nor the constructor order.
     * Adding, removing or moving a field on one side only shifts every later read onto the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.make);
        dest.writeString(this.submodel);
        dest.writeString(this.version);
        // writeValue is used for every boxed field, so a null Integer, Double or Long is written
        // as a null marker instead of failing on unboxing.
        dest.writeValue(this.fiscalHorsepower);
        dest.writeValue(this.numberOfGears);
        dest.writeValue(this.numberOfDoors);
        dest.writeValue(this.numberOfSeats);
        dest.writeValue(this.loadCapacity);
        dest.writeString(this.energy);
        // A nested parcelable is written with its class name and contents, and the reader rebuilds
        // it with that class's loader; a null is written and read back as null.
        dest.writeParcelable(this.gearBoxType, flags);
        // writeDouble carries the primitive price, including the -1 used for a missing one.
        dest.writeDouble(this.originalPrice);
        dest.writeString(this.makeId);
        dest.writeString(this.subModelId);
        dest.writeString(this.versionId);
        dest.writeString(this.periodId);
        dest.writeValue(this.urbanConsumption);
        dest.writeValue(this.extraUrbanConsumption);
        dest.writeValue(this.combinedConsumption);
        dest.writeValue(this.co2emission);
        dest.writeString(this.category);
        dest.writeParcelable(this.engine, flags);
        dest.writeValue(this.length);
        dest.writeValue(this.height);
        dest.writeValue(this.width);
        dest.writeValue(this.fuelTankCapacity);
        dest.writeValue(this.kerbWeight);
        dest.writeValue(this.grossVehicleWeight);
        dest.writeString(this.country);
        dest.writeString(this.language);
        // Ordinal with -1 for null. The reader indexes Kind.values() with this int, so inserting
        // or reordering Kind constants changes which kind an already written parcel decodes to.
        dest.writeInt(this.kind == null ? -1 : this.kind.ordinal());
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
    }

    /**
     * Rebuilds a Model from a parcel written by writeToParcel, reading each field in the identical
     * order; it is called through CREATOR. No constructor defaulting runs here, so originalPrice
     * is whatever double was written.
     */
    protected Model(Parcel in) {
        this.make = in.readString();
        this.submodel = in.readString();
        this.version = in.readString();
        // readValue returns the boxed value or null, and the cast matches the type writeValue
        // recorded for that field; a type change on one side only gives a ClassCastException here.
        this.fiscalHorsepower = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberOfGears = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberOfDoors = (Integer) in.readValue(Integer.class.getClassLoader());
        this.numberOfSeats = (Integer) in.readValue(Integer.class.getClassLoader());
        this.loadCapacity = (Integer) in.readValue(Integer.class.getClassLoader());
        this.energy = in.readString();
        this.gearBoxType = in.readParcelable(GearBoxType.class.getClassLoader());
        this.originalPrice = in.readDouble();
        this.makeId = in.readString();
        this.subModelId = in.readString();
        this.versionId = in.readString();
        this.periodId = in.readString();
        this.urbanConsumption = (Double) in.readValue(Double.class.getClassLoader());
        this.extraUrbanConsumption = (Double) in.readValue(Double.class.getClassLoader());
        this.combinedConsumption = (Double) in.readValue(Double.class.getClassLoader());
        this.co2emission = (Integer) in.readValue(Integer.class.getClassLoader());
        this.category = in.readString();
        this.engine = in.readParcelable(Engine.class.getClassLoader());
        this.length = (Integer) in.readValue(Integer.class.getClassLoader());
        this.height = (Integer) in.readValue(Integer.class.getClassLoader());
        this.width = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fuelTankCapacity = (Double) in.readValue(Double.class.getClassLoader());
        this.kerbWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.grossVehicleWeight = (Integer) in.readValue(Integer.class.getClassLoader());
        this.country = in.readString();
        this.language = in.readString();
        int tmpKind = in.readInt();
        // -1 maps back to null. Any other value indexes Kind.values(), and an ordinal beyond the
        // local enum's size throws ArrayIndexOutOfBoundsException.
        this.kind = tmpKind == -1 ? null : Kind.values()[tmpKind];
        this.startDate = (Long) in.readValue(Long.class.getClassLoader());
        this.endDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * The platform looks up this public static field named CREATOR to unmarshal Model objects;
     * createFromParcel delegates to the protected parcel constructor.
     */
    public static final Parcelable.Creator<Model> CREATOR = new Creator<Model>() {
        @Override
        public Model createFromParcel(Parcel source) {
            return new Model(source);
        }

        @Override
        public Model[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the platform to
            // fill.
            return new Model[size];
        }
    };
}
