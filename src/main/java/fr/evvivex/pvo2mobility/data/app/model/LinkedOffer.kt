/*
 * Holds a linked offer's number, status, lock information, creation time, validation status and
 * the assigned user. Every field is nullable. Parceling uses writeValue and readValue for the
 * nullable Int and Long fields, so null values round-trip, and writeString for the strings. The
 * Parcel constructor delegates to the all-arguments constructor, reading its arguments in exactly
 * the order writeToParcel writes them.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class LinkedOffer : Parcelable {
    var id: Int? = null
    var number: Int? = null
    var status: String? = null
    /**
     * lockEndDate and creationDate are nullable Longs and go through the Parcel with writeValue
     * and readValue.
     */
    var lockEndDate: Long? = null
    var lockUserId: Int? = null
    var creationDate: Long? = null
    var validationStatus: String? = null
    var affectedUserId: Int? = null
    var affectedUserLabel: String? = null

    constructor()

    constructor(
        id: Int?,
        number: Int?,
        status: String?,
        lockEndDate: Long?,
        lockUserId: Int?,
        creationDate: Long?,
        validationStatus: String?,
        affectedUserId: Int?,
        affectedUserLabel: String?
    ) {
        this.id = id
        this.number = number
        this.status = status
        this.lockEndDate = lockEndDate
        this.lockUserId = lockUserId
        this.creationDate = creationDate
        this.validationStatus = validationStatus
        this.affectedUserId = affectedUserId
        this.affectedUserLabel = affectedUserLabel
    }

    override fun describeContents() = 0

    /**
     * The write order must match the argument order in the Parcel constructor. A swapped Int and
     * Long, such as lockEndDate and lockUserId, would fail the cast on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeValue(id)
        writeValue(number)
        writeString(status)
        writeValue(lockEndDate)
        writeValue(lockUserId)
        writeValue(creationDate)
        writeString(validationStatus)
        writeValue(affectedUserId)
        writeString(affectedUserLabel)
    }

    /**
     * Kotlin evaluates these arguments left to right, so the Parcel is read in the same order that
     * writeToParcel wrote it.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString(),
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Long::class.java.classLoader) as Long?,
        source.readString(),
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readString()
    )

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LinkedOffer?> = object : Parcelable.Creator<LinkedOffer?> {
            override fun createFromParcel(source: Parcel): LinkedOffer {
                return LinkedOffer(source)
            }

            override fun newArray(size: Int): Array<LinkedOffer?> {
                return arrayOfNulls(size)
            }
        }

    }
}
