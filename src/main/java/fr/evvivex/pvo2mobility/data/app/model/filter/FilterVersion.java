/*
 * Version filter option with an id, label, door count, suggestion flag and quote data, sent
 * between Android components as a Parcelable; equality and hashing use only id, while sorting uses
 * label.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(of = "id")
public class FilterVersion implements Comparable<FilterVersion>, Parcelable {

    public static final Creator<FilterVersion> CREATOR = new Creator<FilterVersion>() {
        @Override
        public FilterVersion createFromParcel(Parcel in) {
            return new FilterVersion(in);
        }

        @Override
        public FilterVersion[] newArray(int size) {
            return new FilterVersion[size];
        }
    };
    /**
     * Both constructors overwrite id and label, so these defaults do not survive construction.
     */
    private int id = -1;
    private String label = "";
    private Integer numberOfDoors;
    /**
     * The public constructor leaves this false; only the setter or a parcel can set it.
     */
    private boolean suggested;
    private String quoteRatio;
    private Integer quotePosition;

    public FilterVersion(int id, String label, Integer numberOfDoors, String quoteRatio, Integer quotePosition) {
        this.id = id;
        this.label = label;
        this.numberOfDoors = numberOfDoors;
        this.quoteRatio = quoteRatio;
        this.quotePosition = quotePosition;
    }

    protected FilterVersion(Parcel in) {
        id = in.readInt();
        label = in.readString();
        numberOfDoors = (Integer) in.readValue(Integer.class.getClassLoader());
        suggested = in.readByte() != 0;
        quoteRatio = in.readString();
        quotePosition = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeValue(numberOfDoors);
        // The flag is stored as a byte, 1 for true and 0 for false; the reader maps any non-zero
        // byte back to true.
        dest.writeByte((byte) (suggested ? 1 : 0));
        dest.writeString(quoteRatio);
        dest.writeValue(quotePosition);
    }

    @Override
    public int compareTo(FilterVersion filterVersion) {
        // Label order via String.compareTo; label must be non-null.
        return this.label.compareTo(filterVersion.getLabel());
    }
}
