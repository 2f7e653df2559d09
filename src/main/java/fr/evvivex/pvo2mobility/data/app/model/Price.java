/*
 * Holds a price value and a VAT rate as primitive doubles, and parcels them in that order.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class Price implements Parcelable {

    private double value;

    private double vatRate;

    /**
     * The fields are primitive, so a null argument is stored as -1. For example, new Price(12.5,
     * null) keeps value 12.5 and vatRate -1.0.
     */
    public Price(Double value, Double vatRate) {
        this.value = value != null ? value : -1;
        this.vatRate = vatRate != null ? vatRate : -1;
    }

    /**
     * Reads value, then vatRate, the same order writeToParcel writes them.
     */
    protected Price(Parcel in) {
        value = in.readDouble();
        vatRate = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(value);
        dest.writeDouble(vatRate);
    }

    public static final Creator<Price> CREATOR = new Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel in) {
            return new Price(in);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
