/*
 * A sub model entry with an integer id, a label and optional start and end dates held as nullable
 * Long values, parcelable for passing between Android components. Lombok generates the accessors,
 * and equality uses only id. toString builds the display text, formatting each date with the
 * pattern MM/yyyy in the application's current locale.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.Pvo2Application;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import app.util.DateHelper;

/**
 * Sub model of a make model
 */

@Getter
@Setter
@EqualsAndHashCode(of = { "id" })
public class SubModel implements Parcelable
{
    private int id;
    private String label;
    private Long startDate;
    private Long endDate;

    @Override
    public String toString()
    {
        // Builds "label (start - end)". With a null label the result is the empty string. With a
        // null startDate only the label appears. A null endDate leaves the range open, so a label
        // "Sport" with only a start date gives "Sport (MM/yyyy - )" with the start month filled
        // in.
        String res = "";
        if (this.label != null)
        {
            res += this.label;
            if (this.startDate != null)
            {
                res += " (" +
                        DateHelper.formatDate(this.startDate,
                                "MM/yyyy", Pvo2Application.getCurrentLocale());
                res += " - ";
                if (this.endDate != null)
                {
                    res += DateHelper.formatDate(this.endDate,
                            "MM/yyyy", Pvo2Application.getCurrentLocale());
                }
                res += ")";
            }
        }
        return res;
    }

    public SubModel(int id, String label, Long startDate, Long endDate) {
        this.id = id;
        this.label = label;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        // The dates go through writeValue because they are nullable Long values. id is a primitive
        // and uses writeInt.
        dest.writeValue(this.startDate);
        dest.writeValue(this.endDate);
    }

    public SubModel()
    {
    }

    protected SubModel(Parcel in)
    {
        // The reads follow the write order exactly: id, label, startDate, endDate.
        this.id = in.readInt();
        this.label = in.readString();
        this.startDate = (Long)in.readValue(Long.class.getClassLoader());
        this.endDate = (Long)in.readValue(Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubModel> CREATOR = new Parcelable.Creator<SubModel>()
    {
        @Override
        public SubModel createFromParcel(Parcel source)
        {
            return new SubModel(source);
        }

        @Override
        public SubModel[] newArray(int size)
        {
            return new SubModel[size];
        }
    };
}
