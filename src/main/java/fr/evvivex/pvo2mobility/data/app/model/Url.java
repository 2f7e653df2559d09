/*
 * Holds the two strings hd and vg and parcels them for passing between Android components, with
 * Lombok generating the accessors and toString.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Entity bean for Url
 *
 */
@Getter
@Setter
@ToString
public class Url implements Parcelable
{
    private String hd;
    private String vg;

    public Url(String hd, String vg) {
        this.hd = hd;
        this.vg = vg;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // hd is written first and vg second, and the Parcel constructor reads them in the same
        // order. A null string survives the round trip because writeString and readString both
        // handle null.
        dest.writeString(this.hd);
        dest.writeString(this.vg);
    }

    public Url()
    {
    }

    protected Url(Parcel in)
    {
        this.hd = in.readString();
        this.vg = in.readString();
    }

    public static final Parcelable.Creator<Url> CREATOR = new Parcelable.Creator<Url>()
    {
        @Override
        public Url createFromParcel(Parcel source)
        {
            return new Url(source);
        }

        @Override
        public Url[] newArray(int size)
        {
            return new Url[size];
        }
    };
}
