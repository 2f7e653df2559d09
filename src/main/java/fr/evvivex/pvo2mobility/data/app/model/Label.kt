/*
 * An immutable id, label and labelType triple that implements Parcelable by hand. The Parcel
 * constructor reads the fields back in the same order that writeToParcel writes them.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val id: Int?,
    val label: String?,
    val labelType: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue is used for the nullable id so that a null is kept, where writeInt could not
        // carry one.
        dest.writeValue(id)
        dest.writeString(label)
        dest.writeString(labelType)
    }

    override fun describeContents(): Int = 0

    /**
     * This reads id, label and labelType in the write order. The id is cast back to Int?, so a
     * null stays null.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = object : Parcelable.Creator<Label> {
            override fun createFromParcel(source: Parcel): Label {
                return Label(source)
            }

            override fun newArray(size: Int): Array<Label?> {
                return arrayOfNulls(size)
            }
        }
    }
}
