/*
 * A labelled upsale with a double price, parcelable for passing between Android components, with
 * Lombok supplying the accessors and toString.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Entity bean for Upsales
 *
 */
@Getter
@Setter
@ToString
public class Upsales implements Parcelable
{
    private String label;
    private double price;

    public Upsales(String label, double price) {
        this.label = label;
        this.price = price;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.label);
        // price is a primitive double, so it cannot be null and defaults to 0.0 after the
        // no-argument constructor. The reader takes label and then price, in the same order as
        // here.
        dest.writeDouble(this.price);
    }

    public Upsales()
    {
    }

    protected Upsales(Parcel in)
    {
        this.label = in.readString();
        this.price = in.readDouble();
    }

    public static final Parcelable.Creator<Upsales> CREATOR = new Parcelable.Creator<Upsales>()
    {
        @Override
        public Upsales createFromParcel(Parcel source)
        {
            return new Upsales(source);
        }

        @Override
        public Upsales[] newArray(int size)
        {
            return new Upsales[size];
        }
    };
}
