/*
 * Holds one entry of a reclamation cost referential: two integer identifiers, a custom cost and
 * descriptive text such as family, category, operation, position, label, tire size and code. All
 * fields are nullable and mutable. Instances are built empty or with every value at once, and the
 * class carries the Parcelable contract with its CREATOR.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class ReclamationCostReferential() : Parcelable {

    var id: Int? = null
    var siteId: Int? = null
    var family: String? = null
    var customCost: Double? = null
    var category: String? = null
    var operation: String? = null
    var position: String? = null
    var label: String? = null
    var tireSize: String? = null
    var code: String? = null

    /**
     * Copies each argument onto the field of the same name after the empty primary constructor has
     * set every field to null.
     */
    constructor(
        id: Int?,
        siteId: Int?,
        family: String?,
        customCost: Double?,
        category: String?,
        operation: String?,
        position: String?,
        label: String?,
        tireSize: String?,
        code: String?
    ) : this() {
        this.id = id
        this.siteId = siteId
        this.family = family
        this.customCost = customCost
        this.category = category
        this.operation = operation
        this.position = position
        this.label = label
        this.tireSize = tireSize
        this.code = code
    }

    constructor(source: Parcel) : this()

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android looks up by that name to
        // recreate instances.
        @JvmField
        val CREATOR: Parcelable.Creator<ReclamationCostReferential> = object : Parcelable.Creator<ReclamationCostReferential> {
            override fun createFromParcel(source: Parcel): ReclamationCostReferential {
                return ReclamationCostReferential(source)
            }

            // Returns an array of the requested size with every slot null, as the Creator contract
            // requires.
            override fun newArray(size: Int): Array<ReclamationCostReferential?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
