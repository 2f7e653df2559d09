/*
 * Bundles a purchase order: customer, number, status, trade-in and sold vehicles, and the
 * negotiated selling price, made transferable as a Parcel. Nested objects go through their own
 * Parcelable code, and the constructor mirrors the write order field by field.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class CommercialPurchase implements Parcelable {

  private Customer  customer;
  private Integer   number;
  private String    status;
  private Vehicle   tradeInVehicle;
  private Vehicle   soldVehicle;
  private Price     negotiatedSellingPrice;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.customer, flags);
    dest.writeValue(this.number);
    dest.writeString(this.status);
    // Both vehicles share one type, so reordering these two writes on one side only would not
    // fail; it would silently swap trade-in and sold vehicle.
    dest.writeParcelable(this.tradeInVehicle, flags);
    dest.writeParcelable(this.soldVehicle, flags);
    dest.writeParcelable(this.negotiatedSellingPrice, flags);
  }

  protected CommercialPurchase(Parcel in) {
    this.customer = in.readParcelable(Customer.class.getClassLoader());
    // The cast is safe only because writeToParcel wrote an Integer (or null) in this position.
    this.number = (Integer) in.readValue(Integer.class.getClassLoader());
    this.status = in.readString();
    this.tradeInVehicle = in.readParcelable(Vehicle.class.getClassLoader());
    this.soldVehicle = in.readParcelable(Vehicle.class.getClassLoader());
    this.negotiatedSellingPrice = in.readParcelable(Price.class.getClassLoader());
  }

  public static final Parcelable.Creator<CommercialPurchase> CREATOR = new Parcelable.Creator<CommercialPurchase>() {
    @Override
    public CommercialPurchase createFromParcel(Parcel source) {
      return new CommercialPurchase(source);
    }

    @Override
    public CommercialPurchase[] newArray(int size) {
      return new CommercialPurchase[size];
    }
  };
}
