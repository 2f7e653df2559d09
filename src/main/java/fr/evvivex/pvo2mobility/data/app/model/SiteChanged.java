/*
 * An event value carrying the previous and the current site label, parcelable so that it can be
 * passed between Android components. Both labels are written and read as strings, previous first,
 * and either of them may be null. There is no no-argument constructor, so instances come only from
 * the two-label constructor or from CREATOR.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * Site changed event. With the label of the new site and the label of the previous site
 *
 */
@Getter
@Setter
public class SiteChanged implements Parcelable
{
    /**
     * The previous site label
     */
    private String previousSiteLabel;

    /**
     * The actual site label
     */
    private String actualSiteLabel;

    public SiteChanged(String previousSiteLabel, String actualSiteLabel)
    {
        this.previousSiteLabel = previousSiteLabel;
        this.actualSiteLabel = actualSiteLabel;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.previousSiteLabel);
        dest.writeString(this.actualSiteLabel);
    }

    /**
     * Reads the previous label before the actual one, the same order writeToParcel uses; swapping
     * them would reverse the event.
     */
    protected SiteChanged(Parcel in)
    {
        this.previousSiteLabel = in.readString();
        this.actualSiteLabel = in.readString();
    }

    public static final Parcelable.Creator<SiteChanged> CREATOR = new Parcelable.Creator<SiteChanged>()
    {
        @Override
        public SiteChanged createFromParcel(Parcel source)
        {
            return new SiteChanged(source);
        }

        @Override
        public SiteChanged[] newArray(int size)
        {
            return new SiteChanged[size];
        }
    };
}
