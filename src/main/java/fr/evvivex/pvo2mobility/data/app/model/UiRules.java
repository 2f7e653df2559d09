/*
 * Carries seven nullable Boolean flags and passes them between Android components as a Parcelable,
 * with Lombok generating a getter and a setter for each flag. Because the fields are Boolean
 * objects rather than primitives, each flag can be true, false or null, and the parcel code keeps
 * all three states.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * Entity bean for UiRules
 *
 */
@Getter
@Setter
public class UiRules implements Parcelable
{
    private Boolean adPriceEnabled;
    private Boolean businessActivityChecked;
    private Boolean buyingInformationChecked;
    private Boolean sellingInformationChecked;
    private Boolean sellingPriceChecked;
    private Boolean stockInformationChecked;
    private Boolean vehicleInformationChecked;

    /**
     * Arguments follow the field declaration order, which is also the order the flags are written
     * to the Parcel.
     */
    public UiRules(Boolean adPriceEnabled, Boolean businessActivityChecked, Boolean buyingInformationChecked, Boolean sellingInformationChecked, Boolean sellingPriceChecked, Boolean stockInformationChecked, Boolean vehicleInformationChecked) {
        this.adPriceEnabled = adPriceEnabled;
        this.businessActivityChecked = businessActivityChecked;
        this.buyingInformationChecked = buyingInformationChecked;
        this.sellingInformationChecked = sellingInformationChecked;
        this.sellingPriceChecked = sellingPriceChecked;
        this.stockInformationChecked = stockInformationChecked;
        this.vehicleInformationChecked = vehicleInformationChecked;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue is used instead of a byte write so that a null flag is stored with its own
        // type tag and read back as null rather than false. The flags are written in declaration
        // order.
        dest.writeValue(this.adPriceEnabled);
        dest.writeValue(this.businessActivityChecked);
        dest.writeValue(this.buyingInformationChecked);
        dest.writeValue(this.sellingInformationChecked);
        dest.writeValue(this.sellingPriceChecked);
        dest.writeValue(this.stockInformationChecked);
        dest.writeValue(this.vehicleInformationChecked);
    }

    public UiRules()
    {
    }

    protected UiRules(Parcel in)
    {
        // Reads the seven values in the exact order they were written; a null entry comes back
        // null and the cast keeps it null. Swapping two lines here or in writeToParcel would
        // silently exchange those two flags, for example turning sellingPriceChecked into
        // sellingInformationChecked.
        this.adPriceEnabled = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.businessActivityChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.buyingInformationChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.sellingInformationChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.sellingPriceChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.stockInformationChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
        this.vehicleInformationChecked = (Boolean)in.readValue(Boolean.class.getClassLoader());
    }

    public static final Parcelable.Creator<UiRules> CREATOR = new Parcelable.Creator<UiRules>()
    {
        @Override
        public UiRules createFromParcel(Parcel source)
        {
            return new UiRules(source);
        }

        @Override
        public UiRules[] newArray(int size)
        {
            return new UiRules[size];
        }
    };
}
