/*
 * Lists workshop step types, each with a filteredType flag and a string resource whose text is
 * resolved into the shared enum constant. values(context) loads every label through a
 * WorkShopTypeLabelLoader, and get searches that list, falling back to EMPTY. Constants travel in
 * a Parcel as their ordinal and are read back through CREATOR.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collection;

import java.util.Arrays;
import java.util.List;

public enum WorkShopType implements Parcelable {
    /**
     * EMPTY uses -1 as a no-resource marker, which resolveLabel turns into an empty label instead
     * of calling getString.
     */
    EMPTY(true, -1),

    ADMIN_ENTRY(false, 2131886598),

    MECHANICAL_PREPARATION(true, 2131886602),

    BODY_PREPARATION(true, 2131886599),

    ESTHETIC_PREPARATION(true, 2131886600),

    TAKE_PRESENTATION_PICTURE(true, 2131886603),

    EXHIBITION(true, 2131886601);

    public static final Creator<WorkShopType> CREATOR = new Creator<WorkShopType>() {
        @Override
        public WorkShopType createFromParcel(Parcel in) {
            // Indexes values() with the ordinal written by writeToParcel, so constant order is the
            // parcel format; reordering constants changes what a parcel decodes to, and an
            // out-of-range int throws ArrayIndexOutOfBoundsException.
            return WorkShopType.values()[in.readInt()];
        }

        @Override
        public WorkShopType[] newArray(int size) {
            return new WorkShopType[size];
        }
    };
    private int resource;
    private String label;
    private boolean filteredType;

    WorkShopType(boolean filteredType, int resource) {
        this.filteredType = filteredType;
        this.resource = resource;
    }

    public static WorkShopType get(String code, Context context) {
        // Unlike Title.get, a miss yields EMPTY rather than null; the cast undoes the raw
        // matcher's erasure, and every call reloads all labels.
        return (WorkShopType) values(context).stream().filter(new WorkShopTypeNameMatcher(code)).findFirst().orElse(EMPTY);
    }

    public static boolean isNamed(String name, WorkShopType workShopType) {
        return workShopType.name().equals(name);
    }

    private static void resolveLabel(Context context, WorkShopType workShopType) {
        // -1 is checked first because getString throws Resources.NotFoundException for an id that
        // does not exist.
        workShopType.label = workShopType.resource != -1 ? context.getString(workShopType.resource) : "";
    }

    public String getLabel() {
        return label;
    }

    public boolean isFilteredType() {
        return filteredType;
    }

    /**
     * filteredType lives on a shared enum constant, so setting it changes the flag for every user
     * of that constant in the process.
     */
    public void setFilteredType(boolean filteredType) {
        this.filteredType = filteredType;
    }

    public static void loadLabel(Context context, WorkShopType workShopType) {

        resolveLabel(context, workShopType);

    }

    /**
     * A label set here is overwritten by the next loadLabel or values(context) call.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public static List<WorkShopType> values(Context context) {
        List<WorkShopType> workShopTypes = Arrays.asList(values());
        workShopTypes.stream().forEach(new WorkShopTypeLabelLoader(context));
        return workShopTypes;
    }

    @Override
    public String toString() {
        return this.label == null ? this.name() : label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the ordinal is written; label and filteredType are not carried and come from the
        // constant already present on the reading side.
        parcel.writeInt(this.ordinal());
    }
}
