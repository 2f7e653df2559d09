/*
 * Holds a period's id and its start and end dates as three longs and parcels them in that order.
 * The parcel constructor must read them in the same order; a swap of startDate and endDate would
 * raise no error, since both are longs, and would only give wrong dates.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A production period of a version; dates in epoch milliseconds, 0 when unknown.
 */
@Getter
@AllArgsConstructor
public class Period implements Parcelable {

    private long id;
    private long startDate;
    private long endDate;

    protected Period(Parcel in) {
        id = in.readLong();
        startDate = in.readLong();
        endDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(startDate);
        dest.writeLong(endDate);
    }

    public static final Creator<Period> CREATOR = new Creator<Period>() {
        @Override
        public Period createFromParcel(Parcel in) {
            return new Period(in);
        }

        @Override
        public Period[] newArray(int size) {
            return new Period[size];
        }
    };
}
