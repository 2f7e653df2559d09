/*
 * Holds a paint's id, name and colour names and parcels them in that order; the parcel constructor
 * reads them back in the same order. A null colour list is written as null, and
 * createStringArrayList returns null for it.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A paint offered for a period, with the names of its colours.
 */
@Getter
@AllArgsConstructor
public class Paint implements Parcelable {

    private long id;
    private String name;
    private List<String> colors;

    protected Paint(Parcel in) {
        id = in.readLong();
        name = in.readString();
        // createStringArrayList builds a new ArrayList rather than filling an existing one.
        colors = in.createStringArrayList();
    }

    /**
     * The name, as the paint spinner shows it.
     */
    public String toString() {
        // Returns null when the paint has no name.
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeStringList(colors);
    }

    public static final Creator<Paint> CREATOR = new Creator<Paint>() {
        @Override
        public Paint createFromParcel(Parcel in) {
            return new Paint(in);
        }

        @Override
        public Paint[] newArray(int size) {
            return new Paint[size];
        }
    };
}
