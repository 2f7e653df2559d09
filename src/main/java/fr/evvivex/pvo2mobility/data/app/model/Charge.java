/*
 * Holds five optional amounts and parcels them with writeValue, which records each Double along
 * with its type, so a null amount comes back as null rather than 0. The order deliveryImpact,
 * fixedCosts, margin, total, professionalCosts must match between writeToParcel and the parcel
 * constructor.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * Professional charges of a trade-in; each amount may be null when the server sent none.
 */
@Getter
@Setter
@AllArgsConstructor
public class Charge implements Parcelable {

    private Double deliveryImpact;
    private Double fixedCosts;
    private Double margin;
    private Double total;
    private Double professionalCosts;

    protected Charge(Parcel in) {
        // readValue(null) uses the default class loader, which is enough for Double; the cast
        // holds because only Doubles or nulls were written.
        deliveryImpact = (Double) in.readValue(null);
        fixedCosts = (Double) in.readValue(null);
        margin = (Double) in.readValue(null);
        total = (Double) in.readValue(null);
        professionalCosts = (Double) in.readValue(null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(deliveryImpact);
        dest.writeValue(fixedCosts);
        dest.writeValue(margin);
        dest.writeValue(total);
        dest.writeValue(professionalCosts);
    }

    public static final Creator<Charge> CREATOR = new Creator<Charge>() {
        @Override
        public Charge createFromParcel(Parcel in) {
            return new Charge(in);
        }

        @Override
        public Charge[] newArray(int size) {
            return new Charge[size];
        }
    };
}
