/*
 * Holds a place's id and label as two strings and parcels them in that order; the parcel
 * constructor reads them back in the same order, and a null string comes back as null. Both are
 * strings, so reading them swapped would raise no error and would only give wrong values.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Where a vehicle stands on its site.
 */
@Getter
@AllArgsConstructor
public class Place implements Parcelable {

    private String id;
    private String label;

    protected Place(Parcel in) {
        id = in.readString();
        label = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(label);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            return new Place(in);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
