/*
 * Describes a gearbox type by code, label and an automatic flag, made transferable as a Parcel in
 * the order code, auto, label.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
@NoArgsConstructor
public class GearBoxType implements Parcelable {

  private String code;
  private Boolean auto;
  private String label;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.code);
    // writeValue keeps a null auto, meaning unknown, distinct from false.
    dest.writeValue(this.auto);
    dest.writeString(this.label);
  }

  protected GearBoxType(Parcel in) {
    this.code = in.readString();
    this.auto = (Boolean) in.readValue(Boolean.class.getClassLoader());
    this.label = in.readString();
  }

  public static final Parcelable.Creator<GearBoxType> CREATOR = new Parcelable.Creator<GearBoxType>() {
    @Override
    public GearBoxType createFromParcel(Parcel source) {
      return new GearBoxType(source);
    }

    @Override
    public GearBoxType[] newArray(int size) {
      return new GearBoxType[size];
    }
  };
}
