/*
 * Describes a vehicle make by int id and label. Equality and hashCode use only the id, and
 * toString is overridden to return the label alone.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Example: new Make(3, "A").equals(new Make(3, "B")) is true because labels are ignored.
 */
@EqualsAndHashCode(of = "id")
@Data
@NoArgsConstructor
public class Make implements Parcelable {

  private int id;
  private String label;

  public Make(Integer id, String label) {
    // A null id becomes -1, so all Makes built from null ids are equal to each other.
    this.id = id != null ? id : -1;
    this.label = label;
  }

  public String toString() {
    // Returns null when the label is unset.
    return this.label;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.label);
  }

  protected Make(Parcel in) {
    this.id = in.readInt();
    this.label = in.readString();
  }

  public static final Parcelable.Creator<Make> CREATOR = new Parcelable.Creator<Make>() {
    @Override
    public Make createFromParcel(Parcel source) {
      return new Make(source);
    }

    @Override
    public Make[] newArray(int size) {
      return new Make[size];
    }
  };
}
