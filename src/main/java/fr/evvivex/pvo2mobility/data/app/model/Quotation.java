/*
 * Holds a quotation: bv, individualTV, parameterValue, professionalTV and total as ints, a date, a
 * nullable defaultTradeinGapPercent, and the argusValue and offer strings. All of it is parcelled
 * in declaration order. The int fields cannot hold null, while date and the percentage can, so the
 * latter two are parcelled with writeValue.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class Quotation implements Parcelable {

    private int bv;

    private Long date;

    private int individualTV;

    private int parameterValue;

    private int professionalTV;

    private int total;

    private Double defaultTradeinGapPercent;

    private String argusValue;

    private String offer;

    public Quotation(int bv, long date, Integer individualTV, Integer parameterValue, Integer professionalTV, Integer total, Double defaultTradeinGapPercent,
            String argusValue, String offer) {
        this.bv = bv;
        // The constructor takes a primitive long, so a quotation built here always has a date.
        // Only a setter call or a parcel carrying null can leave it null.
        this.date = date;
        // A null argument for any of these four int fields is stored as -1. For example, passing
        // total as null makes getTotal() return -1.
        this.individualTV = individualTV != null ? individualTV : -1;
        this.parameterValue = parameterValue != null ? parameterValue : -1;
        this.professionalTV = professionalTV != null ? professionalTV : -1;
        this.total = total != null ? total : -1;
        this.defaultTradeinGapPercent = defaultTradeinGapPercent;
        this.argusValue = argusValue;
        this.offer = offer;
    }

    protected Quotation(Parcel in) {
        bv = in.readInt();
        // date and the percentage use readValue because they may be null. The int fields use
        // readInt and carry -1 for a missing value instead.
        date = (Long) in.readValue(Long.class.getClassLoader());
        individualTV = in.readInt();
        parameterValue = in.readInt();
        professionalTV = in.readInt();
        total = in.readInt();
        defaultTradeinGapPercent = (Double) in.readValue(Double.class.getClassLoader());
        argusValue = in.readString();
        offer = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bv);
        dest.writeValue(date);
        dest.writeInt(individualTV);
        dest.writeInt(parameterValue);
        dest.writeInt(professionalTV);
        dest.writeInt(total);
        dest.writeValue(defaultTradeinGapPercent);
        dest.writeString(argusValue);
        dest.writeString(offer);
    }

    public static final Creator<Quotation> CREATOR = new Creator<Quotation>() {
        @Override
        public Quotation createFromParcel(Parcel in) {
            return new Quotation(in);
        }

        @Override
        public Quotation[] newArray(int size) {
            return new Quotation[size];
        }
    };
}
