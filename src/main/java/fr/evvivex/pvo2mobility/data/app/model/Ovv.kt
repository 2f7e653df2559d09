/*
 * Holds an optional code and contact and lets Android pass them between components as a
 * Parcelable. CREATOR rebuilds each instance through the Parcel constructor, which must read
 * fields in the order writeToParcel writes them.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

data class Ovv(
    var code: String? = null,
    var contact: Contact? = null
) : Parcelable {
    /**
     * Reads code first, then contact, matching the write order; swapping either side corrupts the
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(Contact::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeParcelable(contact, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ovv> = object : Parcelable.Creator<Ovv> {
            override fun createFromParcel(source: Parcel): Ovv = Ovv(source)
            override fun newArray(size: Int): Array<Ovv?> = arrayOfNulls(size)
        }
    }
}
