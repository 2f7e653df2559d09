/*
 * Parcelable filter entry that pairs a string id with a count. Its Parcel form is the id followed
 * by the count, and subclasses append their own fields after these two.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterableItem implements Parcelable {
    public static final Creator<FilterableItem> CREATOR = new Creator<FilterableItem>() {
        @Override
        public FilterableItem createFromParcel(Parcel in) {
            return new FilterableItem(in);
        }

        @Override
        public FilterableItem[] newArray(int size) {
            return new FilterableItem[size];
        }
    };
    /**
     * -1 stands for an unknown count; the no-argument constructor leaves it at -1 and the id at
     * null.
     */
    protected int count = -1;
    protected String id;

    public FilterableItem(String id, int count) {
        this.id = id;
        this.count = count;
    }

    public int getCount() {
        return this.count;
    }

    public String getId() {
        return this.id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String toString() {
        return "FilterableItem(id=" + getId() + ", count=" + getCount() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.count);
    }

    public FilterableItem() {
    }

    /**
     * Reads in the order writeToParcel writes, id then count; a subclass that reads extra fields
     * depends on this constructor taking exactly these two values first.
     */
    protected FilterableItem(Parcel in) {
        this.id = in.readString();
        this.count = in.readInt();
    }
}
