/*
 * Holds energy, engine, gearbox, version, period, door count, make, sub-model, equipment list and
 * kind together so they travel between Android components as one Parcelable; nested values are
 * written with writeParcelable and rebuilt with each class's loader. No equals or hashCode is
 * generated, so instances compare by identity.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;
import fr.evvivex.pvo2mobility.data.app.model.Make;
import fr.evvivex.pvo2mobility.data.app.model.SubModel;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Lombok's all-argument constructor takes fields in declaration order: energy, engine, gearbox,
 * version, period, numberOfDoors, make, subModel, equipments, kind.
 */
@Getter
@Setter
@AllArgsConstructor
public class FiltersVersion implements Parcelable {

    public static final Creator<FiltersVersion> CREATOR = new Creator<FiltersVersion>() {
        @Override
        public FiltersVersion createFromParcel(Parcel in) {
            return new FiltersVersion(in);
        }

        @Override
        public FiltersVersion[] newArray(int size) {
            return new FiltersVersion[size];
        }
    };
    public FiltersVersion(){

    }
    private FilterEnergy energy;
    private FilterEngine engine;
    private Boolean gearbox;
    private FilterVersion version;
    private FilterPeriod period;
    private Integer numberOfDoors;

    private Make make;
    private SubModel subModel;
    private List<Equipment> equipments;
    private String kind;

    /**
     * numberOfDoors is read after subModel, not in declaration order, because it must mirror
     * writeToParcel exactly; any reorder must be made on both sides.
     */
    protected FiltersVersion(Parcel in) {
        energy = in.readParcelable(FilterEnergy.class.getClassLoader());
        engine = in.readParcelable(FilterEngine.class.getClassLoader());
        gearbox = (Boolean) in.readValue(Boolean.class.getClassLoader());
        version = in.readParcelable(FilterVersion.class.getClassLoader());
        period = in.readParcelable(FilterPeriod.class.getClassLoader());
        make = in.readParcelable(Make.class.getClassLoader());
        subModel = in.readParcelable(SubModel.class.getClassLoader());
        numberOfDoors = (Integer) in.readValue(Integer.class.getClassLoader());
        equipments = in.createTypedArrayList(Equipment.CREATOR);
        kind = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null nested value is written as a null marker and read back as null; writeValue
        // likewise keeps a null gearbox or numberOfDoors.
        dest.writeParcelable(energy, flags);
        dest.writeParcelable(engine, flags);
        dest.writeValue(gearbox);
        dest.writeParcelable(version, flags);
        dest.writeParcelable(period, flags);
        dest.writeParcelable(make, flags);
        dest.writeParcelable(subModel, flags);
        dest.writeValue(numberOfDoors);
        // A null list comes back from createTypedArrayList as null, and an empty one as an empty
        // list.
        dest.writeTypedList(equipments);
        dest.writeString(kind);
    }

}
