/*
 * Carries a selected position, a page count and a scroll offset through a Parcel alongside a
 * view's superclass saved state. Setters fill the three ints after the public constructor runs,
 * writeToParcel flattens them, and CREATOR rebuilds an instance through the private Parcel
 * constructor.
 */
package app.ui.state;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding three integer values.
 */
public class ScrollSavedState extends View.BaseSavedState {

    private int selectedPosition;
    private int pageCount;
    private int scrollOffset;

    /**
     * Wraps the superclass state, and the three ints stay 0 until their setters are called.
     */
    public ScrollSavedState(Parcelable superState) {
        super(superState);

    }

    // required field that makes Parcelables from a Parcel
    public static final Parcelable.Creator<ScrollSavedState> CREATOR =
            new Creator<ScrollSavedState>() {

        @Override
        public ScrollSavedState createFromParcel(Parcel in) {
            // Parcel restoration enters here and delegates to the private constructor, which
            // consumes the superclass state and then the ints.
            return new ScrollSavedState(in);
        }

        @Override
        public ScrollSavedState[] newArray(int size) {
            return new ScrollSavedState[size];
        }
    };

    public int getScrollOffset() {
        return scrollOffset;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The superclass state is written first because super(in) in the Parcel constructor
        // consumes it before the ints are read.
        super.writeToParcel(out, flags);
        // The write order is selectedPosition, pageCount, scrollOffset; with 3, 5 and 120 the
        // reads return 3, 5 and 120, but reading pageCount first would give it 3.
        out.writeInt(selectedPosition);
        out.writeInt(pageCount);
        out.writeInt(scrollOffset);
    }

    // private constructor that reads the values back in the order they were written
    private ScrollSavedState(Parcel in){
        super(in);
        this.selectedPosition = in.readInt();
        this.pageCount = in.readInt();
        this.scrollOffset = in.readInt();
    }
}
