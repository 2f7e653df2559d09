/*
 * Holds a selling quotation made of three nullable Integer amounts and an offer string, and
 * carries it between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order (individualTV, bv, total, offer), because a Parcel
 * stores values by position, not by name. CREATOR is what Android calls to rebuild an instance
 * from a Parcel.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Entity bean for SellingQuotation
 *
 */
public class SellingQuotation implements Parcelable
{
    private Integer individualTV;
    private Integer bv;
    private Integer total;
    private String offer;

    public Integer getBv()
    {
        return bv;
    }

    public Integer getIndividualTV()
    {
        return individualTV;
    }

    public String getOffer()
    {
        return offer;
    }

    public Integer getTotal()
    {
        return total;
    }

    public void setBv(Integer bv)
    {
        this.bv = bv;
    }

    public void setIndividualTV(Integer individualTV)
    {
        this.individualTV = individualTV;
    }

    public void setOffer(String offer)
    {
        this.offer = offer;
    }

    public void setTotal(Integer total)
    {
        this.total = total;
    }

    @Override
    public String toString()
    {
        return "SellingQuotation(individualTV=" + this.getIndividualTV() + ", bv=" + this.getBv() + ", total=" + this.getTotal() + ", offer=" + this.getOffer() + ")";
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue is used rather than writeInt because these Integer fields may be null; it
        // stores a type tag with each value, so a null comes back as null instead of causing an
        // unboxing failure.
        dest.writeValue(this.individualTV);
        dest.writeValue(this.bv);
        dest.writeValue(this.total);
        dest.writeString(this.offer);
    }

    public SellingQuotation()
    {
    }

    protected SellingQuotation(Parcel in)
    {
        // Reads must mirror writeToParcel exactly; reordering a line on either side would shift
        // every later field, for example putting the bv amount into individualTV.
        this.individualTV = (Integer)in.readValue(Integer.class.getClassLoader());
        this.bv = (Integer)in.readValue(Integer.class.getClassLoader());
        this.total = (Integer)in.readValue(Integer.class.getClassLoader());
        this.offer = in.readString();
    }

    public static final Parcelable.Creator<SellingQuotation> CREATOR = new Parcelable.Creator<SellingQuotation>()
    {
        @Override
        public SellingQuotation createFromParcel(Parcel source)
        {
            return new SellingQuotation(source);
        }

        @Override
        public SellingQuotation[] newArray(int size)
        {
            return new SellingQuotation[size];
        }
    };
}
