/*
 * Holds a version's int id, its label and two dates in epoch milliseconds, and parcels them as
 * int, string, long, long. The parcel constructor reads that exact sequence back, so any change of
 * type or order must be made on both sides.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A version of a submodel in the vehicle catalogue; dates in epoch milliseconds, 0 when unknown.
 */
@Getter
@AllArgsConstructor
public class Version implements Parcelable {

    private int id;
    private String label;
    private long startDate;
    private long endDate;

    protected Version(Parcel in) {
        id = in.readInt();
        label = in.readString();
        startDate = in.readLong();
        endDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
    }

    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel in) {
            return new Version(in);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
