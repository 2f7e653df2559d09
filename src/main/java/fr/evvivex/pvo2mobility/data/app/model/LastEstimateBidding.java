/*
 * Holds the latest estimate bid: comment, date, ovv, price, status and error. date and price are
 * primitives, so the public constructor maps a missing value to -1 rather than keeping null. The
 * Parcel layout follows field order, and Lombok's generated toString lists every field.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LastEstimateBidding implements Parcelable {

  private String comment;
  private long   date;
  private String ovv;
  private double price;
  private String status;
  private String error;

  public LastEstimateBidding(String comment, Long date, String ovv, Double price, String status, String error) {
    this.comment = comment;
    // Example: a null date becomes -1L and a null price becomes -1.0, so readers test for -1
    // instead of null.
    this.date = date != null ? date : -1L;
    this.ovv = ovv;
    this.price = price != null ? price : -1D;
    this.status = status;
    this.error = error;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.comment);
    // Primitives need no null marker, so writeLong and writeDouble are used directly.
    dest.writeLong(this.date);
    dest.writeString(this.ovv);
    dest.writeDouble(this.price);
    dest.writeString(this.status);
    dest.writeString(this.error);
  }

  protected LastEstimateBidding(Parcel in) {
    this.comment = in.readString();
    this.date = in.readLong();
    this.ovv = in.readString();
    this.price = in.readDouble();
    this.status = in.readString();
    this.error = in.readString();
  }

  public static final Parcelable.Creator<LastEstimateBidding> CREATOR = new Parcelable.Creator<LastEstimateBidding>() {
    @Override
    public LastEstimateBidding createFromParcel(Parcel source) {
      return new LastEstimateBidding(source);
    }

    @Override
    public LastEstimateBidding[] newArray(int size) {
      return new LastEstimateBidding[size];
    }
  };
}
