/*
 * Holds a contact's id and seven text fields, and parcels them as one int followed by the strings
 * in declaration order; the parcel constructor reads them back in that order through the main
 * constructor. The id stays -1 whenever none is known: the field initializer covers the
 * no-argument constructor, and the main constructor maps a null id to -1.
 */
package fr.evvivex.pvo2mobility.data.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The contact person of a company customer or of an OVV. An id of -1 marks a contact that the
 * server does not know yet.
 */
@Getter
@Setter
@NoArgsConstructor
public class Contact implements Parcelable {

    private int id = -1;
    private String title;
    private String firstName;
    private String lastName;
    private String cellPhone;
    private String email;
    private String label;
    private String phone;

    public Contact(Integer id, String title, String firstName, String lastName, String cellPhone,
                   String email, String label, String phone) {
        // Example: new Contact(null, ...) gets id -1, and new Contact(42, ...) gets 42.
        this.id = id != null ? id : -1;
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.cellPhone = cellPhone;
        this.email = email;
        this.label = label;
        this.phone = phone;
    }

    protected Contact(Parcel in) {
        // readInt is boxed into the Integer parameter, so it is never null here, and a -1 written
        // earlier comes back as -1.
        this(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(),
                in.readString(), in.readString(), in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(cellPhone);
        dest.writeString(email);
        dest.writeString(label);
        dest.writeString(phone);
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
