/*
 * Holds a list of FiltersVersion entries, the vin, cnit and color strings, two nullable Long dates
 * and a list of suggested version numbers, and parcels them in declaration order. The dates are
 * written with writeValue so that null survives the round trip. The two lists use different calls,
 * writeTypedList and writeList, so each read must use the matching call: createTypedArrayList with
 * FiltersVersion.CREATOR, and readList.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.model.filter.FiltersVersion;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@Getter
@Setter
public class PlateNumberIdentification implements Parcelable {

    private List<FiltersVersion> filtersVersionList;

    private String vin;

    private String cnit;

    private String color;

    private Long registrationCertificationDate;

    private Long firstRegistrationDate;

    private List<Integer> suggestedVersions;

    protected PlateNumberIdentification(Parcel in) {
        filtersVersionList = in.createTypedArrayList(FiltersVersion.CREATOR);
        vin = in.readString();
        cnit = in.readString();
        color = in.readString();
        registrationCertificationDate = (Long) in.readValue(Long.class.getClassLoader());
        firstRegistrationDate = (Long) in.readValue(Long.class.getClassLoader());
        // readList fills an existing list rather than returning a new one, so an empty ArrayList
        // is created first. Each element comes back with the type tag that writeList recorded for
        // it.
        suggestedVersions = new ArrayList<Integer>();
        in.readList(suggestedVersions, Long.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(filtersVersionList);
        dest.writeString(vin);
        dest.writeString(cnit);
        dest.writeString(color);
        dest.writeValue(registrationCertificationDate);
        dest.writeValue(firstRegistrationDate);
        dest.writeList(suggestedVersions);
    }

    public static final Creator<PlateNumberIdentification> CREATOR = new Creator<PlateNumberIdentification>() {
        @Override
        public PlateNumberIdentification createFromParcel(Parcel in) {
            return new PlateNumberIdentification(in);
        }

        @Override
        public PlateNumberIdentification[] newArray(int size) {
            return new PlateNumberIdentification[size];
        }
    };
}
