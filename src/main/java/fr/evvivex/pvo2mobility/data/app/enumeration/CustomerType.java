/*
 * Lists customer types backed by string resources, with localized labels cached on the shared
 * constants. The type is Parcelable and writes only its ordinal, so CREATOR turns that number back
 * into the constant with the same position.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import fr.evvivex.pvo2mobility.R;

import java.util.Collection;
import java.util.Optional;

import java.util.Arrays;
import java.util.List;

public enum CustomerType implements Parcelable {
    PRIVATE_PERSON(R.string.private_person),
    COMPANY(R.string.company),
    AUTOMOTIVE_PRO(R.string.automotive_pro);

    /**
     * Parcelable requires this CREATOR to rebuild instances; it reverses writeToParcel.
     */
    public static final Creator<CustomerType> CREATOR = new Creator<CustomerType>() {
        @Override
        public CustomerType createFromParcel(Parcel in) {
            // Indexes by the stored ordinal, so inserting or reordering constants changes what
            // already-parceled values turn into. A number outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return CustomerType.values()[in.readInt()];
        }

        @Override
        public CustomerType[] newArray(int size) {
            return new CustomerType[size];
        }
    };

    private int resource;

    private String label;

    CustomerType(int resource) {
        this.resource = resource;
    }

    static public void loadLabel(Context context, CustomerType vehicleCustomerType) {
        vehicleCustomerType.label = context.getString(vehicleCustomerType.resource);
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label == null ? name() : label;
    }

    /**
     * Loads every label and then returns the fixed-size list wrapping a fresh values() array.
     */
    static public List<CustomerType> values(Context context) {
        List<CustomerType> r = Arrays.asList(values());
        r.stream().forEach(vehicleCustomerType -> loadLabel(context, vehicleCustomerType));

        return r;
    }

    /**
     * Returns null when CustomerTypeFilter accepts no constant for code.
     */
    static public CustomerType get(String code, Context context) {
        Optional<CustomerType> item = values(context).stream()
                .filter(new CustomerTypeFilter(code))
                .findFirst();
        if (item.isPresent())
            return item.get();
        return null;
    }

    public static boolean nameMatches(final String name, final CustomerType customerType) {
        return customerType.name().equals(name);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the ordinal alone; for example COMPANY is written as 1 and read back through
        // values()[1].
        parcel.writeInt(ordinal());
    }
}
