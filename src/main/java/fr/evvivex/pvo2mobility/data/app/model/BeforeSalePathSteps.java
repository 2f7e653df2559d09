/*
 * Carries one preparation step as four fields and parcels them in the order type, state, late,
 * rank. The parcel constructor reads them back in that same order, so changing one side alone
 * would mix up the fields.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;

/**
 * One step of a vehicle's preparation before sale: its WorkShopType name, its WorkShopState name,
 * whether it is late, and its rank in the path.
 */
@Getter
@Setter
public class BeforeSalePathSteps implements Parcelable {

    private String type;
    private String state;
    private boolean late;
    private int rank;

    public BeforeSalePathSteps(String type, String state, boolean late, int rank) {
        this.type = type;
        this.state = state;
        this.late = late;
        this.rank = rank;
    }

    protected BeforeSalePathSteps(Parcel in) {
        this(in.readString(), in.readString(), in.readInt() != 0, in.readInt());
    }

    /**
     * Lombok names the boolean getter isLate; this adds getLate, which returns the same field.
     */
    public boolean getLate() {
        return late;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(state);
        // late travels as 1 or 0; the reader treats any nonzero int as true.
        dest.writeInt(late ? 1 : 0);
        dest.writeInt(rank);
    }

    public static final Creator<BeforeSalePathSteps> CREATOR = new Creator<BeforeSalePathSteps>() {
        @Override
        public BeforeSalePathSteps createFromParcel(Parcel in) {
            return new BeforeSalePathSteps(in);
        }

        @Override
        public BeforeSalePathSteps[] newArray(int size) {
            return new BeforeSalePathSteps[size];
        }
    };
}
