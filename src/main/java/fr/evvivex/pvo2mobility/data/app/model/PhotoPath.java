/*
 * Groups a list of PhotoPathView entries under a label, a grouping Label and a nullable id, and
 * makes the group parcelable. The Parcel constructor reads id, label, groupingLabel and the view
 * list in exactly the order writeToParcel writes them. That order differs from the field
 * declaration order.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@NoArgsConstructor
@Getter
@Setter
@ToString
public class PhotoPath implements Parcelable {
    private String label;

    private Label groupingLabel;

    private List<PhotoPathView> photoPathViews;

    private Integer id;

    protected PhotoPath(Parcel in) {
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        label = in.readString();
        groupingLabel = in.readParcelable(Label.class.getClassLoader());
        // createTypedArrayList rebuilds each element with PhotoPathView.CREATOR, matching
        // writeTypedList. A null list written by writeTypedList reads back as null.
        photoPathViews = in.createTypedArrayList(PhotoPathView.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(label);
        dest.writeParcelable(groupingLabel, flags);
        dest.writeTypedList(photoPathViews);
    }

    public static final Creator<PhotoPath> CREATOR = new Creator<PhotoPath>() {
        @Override
        public PhotoPath createFromParcel(Parcel in) {
            return new PhotoPath(in);
        }

        @Override
        public PhotoPath[] newArray(int size) {
            return new PhotoPath[size];
        }
    };
}
