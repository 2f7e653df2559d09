/*
 * Holds a body type code and a volume as two strings and parcels them in that order. The parcel
 * constructor must read them in the same order, since a parcel stores values by position, not by
 * name.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Body type code and load volume of a utility vehicle.
 */
@Getter
@AllArgsConstructor
public class BodyUV implements Parcelable {

    private String typeCode;
    private String volume;

    /**
     * Either string may be null; readString returns null for a null that was written.
     */
    protected BodyUV(Parcel in) {
        typeCode = in.readString();
        volume = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeCode);
        dest.writeString(volume);
    }

    public static final Creator<BodyUV> CREATOR = new Creator<BodyUV>() {
        @Override
        public BodyUV createFromParcel(Parcel in) {
            return new BodyUV(in);
        }

        @Override
        public BodyUV[] newArray(int size) {
            return new BodyUV[size];
        }
    };
}
