/*
 * Parcelable holder for a nullable maximum-power value, so an Engine can be passed between Android
 * components in a Parcel; CREATOR rebuilds it through the Parcel constructor.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

public class Engine implements Parcelable {
    public static final Creator<Engine> CREATOR = new Creator<Engine>() {
        @Override
        public Engine createFromParcel(Parcel in) {
            return new Engine(in);
        }

        @Override
        public Engine[] newArray(int size) {
            return new Engine[size];
        }
    };
    private Integer maxPower;

    public Engine() {

    }

    public Integer getMaxPower() {
        return this.maxPower;
    }

    public void setMaxPower(Integer maxPower) {
        this.maxPower = maxPower;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used rather than writeInt so that a null maxPower survives the round trip;
        // the Parcel constructor reads it back with readValue from the same slot.
        dest.writeValue(this.maxPower);
    }

    public Engine(Integer maxPower) {
        this.maxPower = maxPower;
    }

    protected Engine(Parcel in) {
        this.maxPower = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
