/*
 * Parcelable warranty with a nullable id, a label and a nullable duration. Lombok supplies the
 * accessors and both constructors. The fields are parceled in declaration order. toString is
 * overridden to show only the label.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class Warranty implements Parcelable {
    private Integer id;
    private String label;
    private Integer duration;

    @Override
    public String toString() {
        return label == null ? "" : label;
    }

    protected Warranty(Parcel in) {
        // writeValue/readValue are used for the Integer fields so that null survives the round
        // trip. The read order id, label, duration must match writeToParcel.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        label = in.readString();
        duration = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(label);
        dest.writeValue(duration);
    }

    @SuppressWarnings("unused")
    public static final Creator<Warranty> CREATOR = new Creator<Warranty>() {
        @Override
        public Warranty createFromParcel(Parcel in) {
            return new Warranty(in);
        }

        @Override
        public Warranty[] newArray(int size) {
            return new Warranty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
