/*
 * Parcelable result of a VIN identification. It carries the VIN, a first registration date, a list
 * of FiltersVersion entries, equipment and model data strings, option equipment strings and a
 * nullable Boolean flag. Lombok generates only the getters and setters. writeToParcel and the
 * protected Parcel constructor share one field order that differs from the declaration order.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class VinIdentification implements Parcelable {
    private List<FiltersVersion> filtersVersionList;
    private String vin;
    private Long firstRegistrationDate;
    private String equipmentsData;
    private List<String> optionEquipmentsInformation;
    private String modelData;
    private String modelInformation;
    private Boolean mercedesService;

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one
     * restores it.
     */
    public VinIdentification() {
        // Default constructor
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(filtersVersionList);
        dest.writeString(vin);
        dest.writeValue(firstRegistrationDate);
        dest.writeString(equipmentsData);
        dest.writeString(modelData);
        dest.writeString(modelInformation);
        dest.writeStringList(optionEquipmentsInformation);
        // The Lombok getter returns the Boolean field, and writeValue keeps null distinct from
        // false.
        dest.writeValue(getMercedesService());
    }

    protected VinIdentification(Parcel in) {
        filtersVersionList = in.createTypedArrayList(FiltersVersion.CREATOR);
        vin = in.readString();
        firstRegistrationDate = (Long) in.readValue(Long.class.getClassLoader());
        equipmentsData = in.readString();
        modelData = in.readString();
        modelInformation = in.readString();
        optionEquipmentsInformation = in.createStringArrayList();
        mercedesService = (Boolean) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<VinIdentification> CREATOR = new Creator<VinIdentification>() {
        @Override
        public VinIdentification createFromParcel(Parcel in) {
            return new VinIdentification(in);
        }

        @Override
        public VinIdentification[] newArray(int size) {
            return new VinIdentification[size];
        }
    };
}
