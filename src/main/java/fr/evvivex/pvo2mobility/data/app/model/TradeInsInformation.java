/*
 * A key/value pair of trade-in information, parcelable for passing between Android components.
 * Lombok generates the accessors and toString, and equals and hashCode use only key, so in a
 * HashSet two entries with the same key but different values count as one.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Key/value information about trade ins
 *
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(of = {"key"})
public class TradeInsInformation implements Parcelable
{
    private String key;
    private String value;

    public TradeInsInformation(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The key is written before the value, and the Parcel constructor reads them back in that
        // order.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public TradeInsInformation()
    {
    }

    protected TradeInsInformation(Parcel in)
    {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<TradeInsInformation> CREATOR = new Parcelable.Creator<TradeInsInformation>()
    {
        @Override
        public TradeInsInformation createFromParcel(Parcel source)
        {
            return new TradeInsInformation(source);
        }

        @Override
        public TradeInsInformation[] newArray(int size)
        {
            return new TradeInsInformation[size];
        }
    };
}
