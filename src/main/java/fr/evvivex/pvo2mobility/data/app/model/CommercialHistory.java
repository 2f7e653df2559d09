/*
 * Records one commercial event (its date, type and user) together with an optional offer, purchase
 * order, site change and customer list, flattened into a Parcel. Each nested object is written
 * through its own Parcelable code, and the constructor reads the seven fields back in exactly the
 * order writeToParcel wrote them. No no-argument constructor exists, so instances come from the
 * all-arguments constructor or from CREATOR.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class CommercialHistory implements Parcelable {

  private Long                    eventDate;
  private String                  eventType;
  private Offer                   offer;
  private CommercialPurchase      purchaseOrder;
  private String                  user;
  private SiteChanged             siteChanged;
  private List<Customer>          customers;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue keeps a null eventDate distinct from 0.
    dest.writeValue(this.eventDate);
    dest.writeString(this.eventType);
    // writeParcelable writes the class name before the object and a null marker for null, so
    // absent nested objects round-trip as null.
    dest.writeParcelable(this.offer, flags);
    dest.writeParcelable(this.purchaseOrder, flags);
    dest.writeString(this.user);
    dest.writeParcelable(this.siteChanged, flags);
    // writeTypedList stores a count and then each element without class names, so the reader must
    // supply Customer.CREATOR, as the constructor below does.
    dest.writeTypedList(this.customers);
  }

  protected CommercialHistory(Parcel in) {
    this.eventDate = (Long) in.readValue(Long.class.getClassLoader());
    this.eventType = in.readString();
    // The class loader resolves the class name that writeParcelable stored.
    this.offer = in.readParcelable(Offer.class.getClassLoader());
    this.purchaseOrder = in.readParcelable(CommercialPurchase.class.getClassLoader());
    this.user = in.readString();
    this.siteChanged = in.readParcelable(SiteChanged.class.getClassLoader());
    this.customers = in.createTypedArrayList(Customer.CREATOR);
  }

  public static final Parcelable.Creator<CommercialHistory> CREATOR = new Parcelable.Creator<CommercialHistory>() {
    @Override
    public CommercialHistory createFromParcel(Parcel source) {
      return new CommercialHistory(source);
    }

    @Override
    public CommercialHistory[] newArray(int size) {
      return new CommercialHistory[size];
    }
  };
}
