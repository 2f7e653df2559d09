/*
 * Parcelable filter holding an enum id, a display label and a list of string choices. Lombok
 * provides the accessors, both constructors and toString. The id is written as its ordinal, with
 * -1 for null, and is read back through VehicleVersionEnum.values(). That makes parceled data
 * depend on the enum's declaration order. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.data.app.enumeration.VehicleVersionEnum;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class VehicleVersionFilter implements Parcelable {
    private VehicleVersionEnum id;
    private String label;
    private List<String> choices;

    protected VehicleVersionFilter(Parcel in) {
        int tmpId = in.readInt();
        // The -1 sentinel gives back null. Any other value is used as an array index, so an
        // ordinal outside the enum's range would throw.
        id = tmpId == -1 ? null : VehicleVersionEnum.values()[tmpId];
        label = in.readString();
        choices = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id == null ? -1 : id.ordinal());
        dest.writeString(label);
        // A null list is written so that createStringArrayList on the reading side returns null
        // again.
        dest.writeStringList(choices);
    }

    @SuppressWarnings("unused")
    public static final Creator<VehicleVersionFilter> CREATOR = new Creator<VehicleVersionFilter>() {
        @Override
        public VehicleVersionFilter createFromParcel(Parcel in) {
            return new VehicleVersionFilter(in);
        }

        @Override
        public VehicleVersionFilter[] newArray(int size) {
            return new VehicleVersionFilter[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
