/*
 * Holds a labelled group of site ids and carries it between Android components as a Parcel.
 * writeToParcel and the Parcel constructor handle the fields in the same order (id, label,
 * sitesIds), and CREATOR rebuilds instances from that layout. toString returns the label, so the
 * label is what appears wherever the object is turned into text.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
@NoArgsConstructor
public class Cluster implements Parcelable {

  private Integer       id;
  private String        label;
  private List<String>  sitesIds;

  @Override
  public String toString() {
    // Returns null when no label is set.
    return getLabel();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue tags the boxed Integer, so a null id survives the round trip; writeInt would
    // unbox and throw on null.
    dest.writeValue(this.id);
    dest.writeString(this.label);
    dest.writeStringList(this.sitesIds);
  }

  protected Cluster(Parcel in) {
    // Reads must follow the write order exactly; readValue gives null back when null was written.
    this.id = (Integer) in.readValue(Integer.class.getClassLoader());
    this.label = in.readString();
    // Yields null if a null list was written, otherwise a new ArrayList.
    this.sitesIds = in.createStringArrayList();
  }

  public static final Parcelable.Creator<Cluster> CREATOR = new Parcelable.Creator<Cluster>() {
    @Override
    public Cluster createFromParcel(Parcel source) {
      return new Cluster(source);
    }

    @Override
    public Cluster[] newArray(int size) {
      return new Cluster[size];
    }
  };
}
