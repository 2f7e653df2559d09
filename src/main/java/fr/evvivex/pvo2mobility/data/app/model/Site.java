/*
 * Describes a site with its identifier, label, currency and country settings, and moves it between
 * Android components as a Parcelable. Lombok generates the accessors, and equals and hashCode
 * compare only siteId, so two Site objects with the same siteId but different labels are equal.
 * toString returns the label, so converting a Site to text shows only its label. The writer and
 * the Parcel constructor must keep the same field order.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Entity bean for Site
 *
 */

@Getter
@Setter
@EqualsAndHashCode(of = {"siteId"})
public class Site implements Parcelable
{
    private String siteId;
    private String label;
    private boolean main;
    private String make;
    private String currencyCode;
    private String dashCountry;
    private List<String> dashSecondaryCountries;
    private String countryCode;


    public Site(String siteId, String label, boolean main, String make, String currencyCode, String dashCountry, List<String> dashSecondaryCountries, String countryCode) {
        this.siteId = siteId;
        this.label = label;
        this.main = main;
        this.make = make;
        this.currencyCode = currencyCode;
        this.dashCountry = dashCountry;
        this.dashSecondaryCountries = dashSecondaryCountries;
        this.countryCode = countryCode;
    }

    // Leaves main false and every other field null, so a Site built here is parcelled with null
    // make, dashCountry, dashSecondaryCountries and countryCode.
    public Site(String siteId, String label, String currencyCode) {
        this.siteId = siteId;
        this.label = label;
        this.currencyCode = currencyCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String toString()
    {
        // Returns null when no label has been set, for example after the no-argument constructor.
        return getLabel();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.siteId);
        dest.writeString(this.label);
        // The boolean main is stored as a single byte, 1 for true and 0 for false, and the reader
        // treats any non-zero byte as true.
        dest.writeByte(this.main ? (byte)1 : (byte)0);
        dest.writeString(this.make);
        dest.writeString(this.currencyCode);
        dest.writeString(this.dashCountry);
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // the null state of this list survives the round trip.
        dest.writeStringList(this.dashSecondaryCountries);
        dest.writeString(this.countryCode);
    }

    public Site()
    {
    }

    protected Site(Parcel in)
    {
        // Each read must match the write at the same position in writeToParcel, including the byte
        // for main and the string list.
        this.siteId = in.readString();
        this.label = in.readString();
        this.main = in.readByte() != 0;
        this.make = in.readString();
        this.currencyCode = in.readString();
        this.dashCountry = in.readString();
        this.dashSecondaryCountries = in.createStringArrayList();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<Site> CREATOR = new Parcelable.Creator<Site>()
    {
        @Override
        public Site createFromParcel(Parcel source)
        {
            return new Site(source);
        }

        @Override
        public Site[] newArray(int size)
        {
            return new Site[size];
        }
    };
}
