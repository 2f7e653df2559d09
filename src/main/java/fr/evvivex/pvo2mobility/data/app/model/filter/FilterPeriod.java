/*
 * Period filter option made of an id and two long bounds, sent between Android components as a
 * Parcelable; two periods are equal when their ids match, whatever their bounds.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Besides the Parcel constructor, Lombok adds only the constructor taking id, startDate and
 * endDate in that order, so there is no no-argument constructor.
 */
@Getter
@Setter
@EqualsAndHashCode(of = "id")
@AllArgsConstructor
public class FilterPeriod implements Parcelable {

    public static final Creator<FilterPeriod> CREATOR = new Creator<FilterPeriod>() {
        @Override
        public FilterPeriod createFromParcel(Parcel in) {
            return new FilterPeriod(in);
        }

        @Override
        public FilterPeriod[] newArray(int size) {
            return new FilterPeriod[size];
        }
    };
    private long id;
    private long startDate;
    private long endDate;

    protected FilterPeriod(Parcel in) {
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

}
