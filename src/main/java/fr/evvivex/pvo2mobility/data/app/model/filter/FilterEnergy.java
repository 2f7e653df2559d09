/*
 * Energy filter option made of an id, a label and a code, passed between Android components as a
 * Parcelable. Equality and hashing ignore id, so entries with the same label and code are equal
 * even when their ids differ, while sorting uses code alone.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(exclude = "id")
@AllArgsConstructor
@NoArgsConstructor
public class FilterEnergy implements Comparable<FilterEnergy>, Parcelable {

    public static final Parcelable.Creator<FilterEnergy> CREATOR = new Parcelable.Creator<FilterEnergy>() {
        @Override
        public FilterEnergy createFromParcel(Parcel source) {
            return new FilterEnergy(source);
        }

        @Override
        public FilterEnergy[] newArray(int size) {
            return new FilterEnergy[size];
        }
    };
    private int id = -1;
    private String label = "";
    private String code = "";

    /**
     * Reads id, label and code in the same order writeToParcel writes them; changing one order
     * without the other shifts every field.
     */
    protected FilterEnergy(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.code = in.readString();
    }

    @Override
    public int compareTo(FilterEnergy filterEnergy) {
        // Orders by code with String.compareTo, so "A" sorts before "B" and upper case before
        // lower case; code must be non-null on both sides.
        return this.code.compareTo(filterEnergy.getCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.code);
    }

}
