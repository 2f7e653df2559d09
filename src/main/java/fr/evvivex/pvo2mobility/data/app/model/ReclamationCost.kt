/*
 * Describes one reclamation cost with every field nullable, and passes it between Android
 * components as a Parcelable. writeToParcel writes the seventeen fields in declaration order, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads them back in that same
 * order. notNullSubmodel gives callers a submodel value that is never null.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

data class ReclamationCost (
    var id: Int? = null,
    var cost: Double? = null,
    var isTireReclamationCost: Boolean? = null,
    var label: String? = null,
    var position: String? = null,
    var operation: String? = null,
    var origin: String? = null,
    var submodel: String? = null,
    var type: String? = null,
    var xposition: Int? = null,
    var yposition: Int? = null,
    var externalReference: String? = null,
    var photos: List<Photo>? = null,
    var side: String? = null,
    var code: String? = null,
    var tireSize: String? = null,
    var comment: String? = null
) : Parcelable {
    /**
     * Every read must line up with the matching write in writeToParcel. For example, inserting a
     * new string field on only one side shifts every later field.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Double::class.java.classLoader) as Double?,
        source.readValue(Boolean::class.java.classLoader) as Boolean?,
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.createTypedArrayList(Photo.CREATOR),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    /**
     * Falls back to "OTHERS" when submodel is null, so grouping by submodel always has a key.
     */
    val notNullSubmodel: String
        get() = if (submodel == null) {
            "OTHERS"
        } else {
            submodel!!
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag before the value, so a null id, cost or flag reads back as
        // null rather than a default.
        dest.writeValue(id)
        dest.writeValue(cost)
        dest.writeValue(isTireReclamationCost)
        dest.writeString(label)
        dest.writeString(position)
        dest.writeString(operation)
        dest.writeString(origin)
        dest.writeString(submodel)
        dest.writeString(type)
        dest.writeValue(xposition)
        dest.writeValue(yposition)
        dest.writeString(externalReference)
        // Pairs with createTypedArrayList(Photo.CREATOR); a null photos list is written as a -1
        // length and reads back as null.
        dest.writeTypedList(photos)
        dest.writeString(side)
        dest.writeString(code)
        dest.writeString(tireSize)
        dest.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReclamationCost> = object : Parcelable.Creator<ReclamationCost> {
            override fun createFromParcel(source: Parcel): ReclamationCost = ReclamationCost(source)
            override fun newArray(size: Int): Array<ReclamationCost?> = arrayOfNulls(size)
        }
    }
}
