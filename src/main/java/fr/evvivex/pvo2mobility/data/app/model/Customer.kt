/*
 * Holds a customer's identity, address and contact data as mutable nullable properties, and lets
 * the object travel through an Android Parcel. The three getVisible methods choose between the
 * customer's own phone, cell phone and email and those of the nested Contact, based on the type
 * string. writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * because a Parcel is read back by position. The nested Contact and Site are written as
 * Parcelables.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class Customer : Parcelable {
    var id: String? = null
    var title: String? = null
    var lastName: String? = null
    var firstName: String? = null
    var contact: Contact? = null
    var phone: String? = null
    var cellPhone: String? = null
    var address: String? = null
    var city: String? = null
    var email: String? = null
    var type: String? = null
    var zipCode: String? = null
    var companyRegistrationNumber: String? = null
    var site: Site? = null
    var countryCode: String? = null
    /**
     * Both flags default to false and go through the Parcel as a single byte each, written after
     * countryCode.
     */
    var businessPostcode: Boolean = false
    var consentOptIn: Boolean = false

    constructor()

    // Private persons carry their own contact details; others use those of their contact
    fun getVisibleCellPhone(): String {
        // The constant sits on the left of the comparison, so a null type is not an error and
        // simply takes the contact branch. For example, a null type with a null contact gives "".
        return if ("PRIVATE_PERSON" == type) {
            cellPhone ?: ""
        } else {
            contact?.cellPhone ?: ""
        }
    }

    /**
     * The result is never null. A missing email, or a missing contact for non-private types,
     * becomes an empty string.
     */
    fun getVisibleEmail(): String {
        return if ("PRIVATE_PERSON" == type) {
            email ?: ""
        } else {
            contact?.email ?: ""
        }
    }

    /**
     * This follows the same rule as the cell phone and email getters, so all three read from the
     * same source for a given type.
     */
    fun getVisiblePhone(): String {
        return if ("PRIVATE_PERSON" == type) {
            phone ?: ""
        } else {
            contact?.phone ?: ""
        }
    }

    override fun describeContents() = 0

    /**
     * Each write here pairs with a read at the same position in the Parcel constructor. Adding,
     * removing or reordering a field must change both places, or every later field reads the wrong
     * data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(lastName)
        writeString(firstName)
        // writeParcelable accepts a null contact, and readParcelable then restores it as null.
        writeParcelable(contact, flags)
        writeString(phone)
        writeString(cellPhone)
        writeString(address)
        writeString(city)
        writeString(email)
        writeString(type)
        writeString(zipCode)
        writeString(companyRegistrationNumber)
        writeParcelable(site, flags)
        writeString(countryCode)
        // A boolean is stored as 1 or 0. When read back, any non-zero byte counts as true.
        writeByte(if (businessPostcode) 1.toByte() else 0.toByte())
        writeByte(if (consentOptIn) 1.toByte() else 0.toByte())
    }

    protected constructor(parcel: Parcel) {
        id = parcel.readString()
        title = parcel.readString()
        lastName = parcel.readString()
        firstName = parcel.readString()
        // The Contact class loader is passed so the nested Parcelable can be rebuilt.
        contact = parcel.readParcelable(Contact::class.java.classLoader)
        phone = parcel.readString()
        cellPhone = parcel.readString()
        address = parcel.readString()
        city = parcel.readString()
        email = parcel.readString()
        type = parcel.readString()
        zipCode = parcel.readString()
        companyRegistrationNumber = parcel.readString()
        site = parcel.readParcelable(Site::class.java.classLoader)
        countryCode = parcel.readString()
        businessPostcode = parcel.readByte() != 0.toByte()
        consentOptIn = parcel.readByte() != 0.toByte()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer?> = object : Parcelable.Creator<Customer?> {
            override fun createFromParcel(source: Parcel): Customer {
                return Customer(source)
            }

            override fun newArray(size: Int): Array<Customer?> {
                return arrayOfNulls(size)
            }
        }

    }
}
