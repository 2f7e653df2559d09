/*
 * Describes a customer title tied to a site, with a display label and an enabled flag, and makes
 * it transferable as a Parcel. siteId and enabled are primitives, so the three-argument
 * constructor turns missing values into defaults.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class CustomerTitle implements Parcelable {

  /**
   * The empty defaults only hold for the no-argument constructor; the three-argument one
   * overwrites title with whatever it is given, null included, and leaves label empty.
   */
  private String  title   = "";
  private int     siteId;
  private String  label   = "";
  private boolean enabled;

  public CustomerTitle(String title, Integer siteId, Boolean enabled) {
    this.title = title;
    // Example: new CustomerTitle("x", null, null) gives siteId -1 and enabled false.
    this.siteId = siteId != null ? siteId : -1;
    this.enabled = enabled != null ? enabled : false;
  }

  public String toString() {
    // A null label is shown as an empty string instead of null.
    return label != null ? label : "";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.title);
    dest.writeInt(this.siteId);
    dest.writeString(this.label);
    // Stored as a byte, 1 or 0; on reading, any non-zero byte counts as true.
    dest.writeByte((byte) (this.enabled ? 1 : 0));
  }

  protected CustomerTitle(Parcel in) {
    this.title = in.readString();
    this.siteId = in.readInt();
    this.label = in.readString();
    this.enabled = in.readByte() != 0;
  }

  public static final Parcelable.Creator<CustomerTitle> CREATOR = new Parcelable.Creator<CustomerTitle>() {
    @Override
    public CustomerTitle createFromParcel(Parcel source) {
      return new CustomerTitle(source);
    }

    @Override
    public CustomerTitle[] newArray(int size) {
      return new CustomerTitle[size];
    }
  };
}
