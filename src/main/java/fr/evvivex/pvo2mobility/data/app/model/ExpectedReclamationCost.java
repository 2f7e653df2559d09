/*
 * Holds an expected reclamation cost as four nullable Doubles: a value, a minimum, a maximum and a
 * probability. The class keeps them as given and does not relate them to each other. Each one
 * passes through the Parcel on its own, so any of them can be absent.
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
public class ExpectedReclamationCost implements Parcelable {

  private Double value;
  private Double min;
  private Double max;
  private Double probability;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // One writeValue per field lets each Double be null independently; the constructor reads four
    // values back in this same order.
    dest.writeValue(this.value);
    dest.writeValue(this.min);
    dest.writeValue(this.max);
    dest.writeValue(this.probability);
  }

  protected ExpectedReclamationCost(Parcel in) {
    this.value = (Double) in.readValue(Double.class.getClassLoader());
    this.min = (Double) in.readValue(Double.class.getClassLoader());
    this.max = (Double) in.readValue(Double.class.getClassLoader());
    this.probability = (Double) in.readValue(Double.class.getClassLoader());
  }

  public static final Parcelable.Creator<ExpectedReclamationCost> CREATOR = new Parcelable.Creator<ExpectedReclamationCost>() {
    @Override
    public ExpectedReclamationCost createFromParcel(Parcel source) {
      return new ExpectedReclamationCost(source);
    }

    @Override
    public ExpectedReclamationCost[] newArray(int size) {
      return new ExpectedReclamationCost[size];
    }
  };
}
