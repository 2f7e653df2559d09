/*
 * Describes one equipment entry, with its flags for option, pack and selection and an optional
 * typesId. Two convenience constructors turn null arguments into defaults: the id becomes -1,
 * strings become "" and booleans become false. isExclusive checks typesId against a fixed list
 * held in the companion. The class is Parcelable, and writeToParcel must stay in step with the
 * Parcel constructor, which reads the fields back in the same order.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class Equipment : Parcelable {

    /**
     * The no-arg constructor leaves techId and id at 0, while both argument constructors turn a
     * null id into -1. So 0 and -1 can both appear as the default id.
     */
    var techId: Long = 0L
    var id: Long = 0
    var category: String? = null
    var label: String? = null
    var option: Boolean = false
    var pack: Boolean = false
    var source: String? = null
    var type: String? = null
    var selected: Boolean = false
    var typesId: Long? = null

    constructor()

    /**
     * category and typesId stay nullable here. label, source and type become "" when null. For
     * example, passing null for every argument gives techId 0, id -1, label "", option false and
     * typesId null.
     */
    constructor(techId: Long?,
                id: Long?,
                category: String?,
                label: String?,
                option: Boolean?,
                pack: Boolean?,
                source: String?,
                type: String?,
                selected: Boolean?,
                typesId: Long?
    ) {
        this.techId = techId ?: 0L
        this.id = id ?: -1
        this.category = category
        this.label = label ?: ""
        this.option = option ?: false
        this.pack = pack ?: false
        this.source = source ?: ""
        this.type = type ?: ""
        this.selected = selected ?: false
        this.typesId = typesId
    }

    /**
     * source and type must not be null in this overload. techId keeps its initial value 0 and
     * category stays null.
     */
    constructor(
            id: Long?,
            label: String?,
            option: Boolean?,
            pack: Boolean?,
            source: String,
            type: String,
            selected: Boolean?,
            typesId: Long?
    ) {
        this.id = id ?: -1
        this.label = label ?: ""
        this.option = option ?: false
        this.pack = pack ?: false
        this.source = source
        this.type = type
        this.selected = selected ?: false
        this.typesId = typesId
    }

    /**
     * This returns true only when typesId is one of EXCLUSIVE_TYPES. A null typesId is never in
     * the list, so it gives false.
     */
    fun isExclusive(): Boolean {
        return EXCLUSIVE_TYPES.contains(typesId)
    }

    /**
     * Each read must come in the same order as writeToParcel, because the Parcel is consumed by
     * position.
     */
    constructor(parcel: Parcel) : this() {
        techId = parcel.readLong()
        id = parcel.readLong()
        category = parcel.readString()
        label = parcel.readString()
        option = parcel.readByte() != 0.toByte()
        pack = parcel.readByte() != 0.toByte()
        source = parcel.readString()
        type = parcel.readString()
        selected = parcel.readByte() != 0.toByte()
        // typesId is written with writeValue so that a null survives the round trip. The safe cast
        // yields null if the value read back is not a Long.
        typesId = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(techId)
            writeLong(id)
            writeString(category)
            writeString(label)
            // The Booleans are stored as 1 or 0 bytes, and the constructor reads any non-zero byte
            // as true.
            writeByte(if (option) 1 else 0)
            writeByte(if (pack) 1 else 0)
            writeString(source)
            writeString(type)
            writeByte(if (selected) 1 else 0)
            writeValue(typesId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * These are the typesId values that isExclusive treats as exclusive.
         */
        private val EXCLUSIVE_TYPES = listOf<Long>(557822110, 558487401, 580734092)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Equipment?> {
            override fun createFromParcel(parcel: Parcel): Equipment? {
                return Equipment(parcel)
            }

            override fun newArray(size: Int): Array<Equipment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
