/*
 * Filter entry that adds a display label to the parent's id and count and renders itself for
 * display through toString. The Parcel form is the parent's fields followed by the label.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterableItemWithLabel extends FilterableItem implements Parcelable {
    public static final Creator<FilterableItemWithLabel> CREATOR = new Creator<FilterableItemWithLabel>() {
        @Override
        public FilterableItemWithLabel createFromParcel(Parcel in) {
            return new FilterableItemWithLabel(in);
        }

        @Override
        public FilterableItemWithLabel[] newArray(int size) {
            return new FilterableItemWithLabel[size];
        }
    };
    private String label;

    public FilterableItemWithLabel() {
    }

    public FilterableItemWithLabel(String id, String label) {
        // Passes a count of -1, so toString shows only the label.
        this(id, label, -1);
    }

    public FilterableItemWithLabel(String id, String label, int count) {
        super(id, count);
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * A count of -1 prints the bare label; any other count follows in brackets, e.g. label Diesel
     * with count 12 gives "Diesel (12)" and count 0 gives "Diesel (0)".
     */
    public String toString() {
        if (this.count == -1) {
            return this.label;
        }
        return this.label + " (" + this.count + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields are written first because the Parcel constructor calls super(in)
        // before it reads the label.
        super.writeToParcel(dest, flags);
        dest.writeString(this.label);
    }

    protected FilterableItemWithLabel(Parcel in) {
        super(in);
        this.label = in.readString();
    }
}
