/*
 * Engine filter option with a label, a code and an optional fiscal horsepower, passed between
 * Android components as a Parcelable; equality and hashing ignore fiscalHorsepower, and sorting
 * uses label.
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
@EqualsAndHashCode(exclude = "fiscalHorsepower")
@AllArgsConstructor
@NoArgsConstructor
public class FilterEngine implements Comparable<FilterEngine>, Parcelable {

    public static final Creator<FilterEngine> CREATOR = new Creator<FilterEngine>() {
        @Override
        public FilterEngine createFromParcel(Parcel in) {
            return new FilterEngine(in);
        }

        @Override
        public FilterEngine[] newArray(int size) {
            return new FilterEngine[size];
        }
    };
    private String label = "";
    private String code = "";
    /**
     * Nullable: writeValue and readValue carry a null across the parcel, which writeInt could not.
     */
    private Integer fiscalHorsepower;

    /**
     * Reads label, code and horsepower in the same order writeToParcel writes them; changing one
     * order without the other shifts every field.
     */
    protected FilterEngine(Parcel in) {
        label = in.readString();
        code = in.readString();
        fiscalHorsepower = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int compareTo(FilterEngine filterEngine) {
        // Sorts by label with String.compareTo, e.g. "A" before "B"; a null label on either side
        // throws.
        return this.label.compareTo(filterEngine.getLabel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(code);
        dest.writeValue(fiscalHorsepower);
    }

}
