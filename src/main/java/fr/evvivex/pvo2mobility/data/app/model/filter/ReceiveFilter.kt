/*
 * Holds a receive-list filter (selected clusters, sites and statuses, free text and an optional
 * next-days flag) plus a nested filter of the available choices. It travels between Android
 * components as a Parcelable. siteIds merges the site and cluster selections into one id list, and
 * getstatusIds gives the status ids. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel holds no field names.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import java.util.stream.Collectors

data class ReceiveFilter(
    var clusters: List<FilterableItemWithLabel> = mutableListOf(),
    var sites: List<FilterableItemWithLabel> = mutableListOf(),
    var status: List<FilterableItemWithLabel> = mutableListOf(),
    override var textCriterion: String? = null,
    var available: ReceiveFilter? = null,
    var toReceiveNextDays: Boolean? = null,
    var initiated: Boolean = false
) : Parcelable, Filter {

    // Site ids plus the ";"-separated site ids of each cluster, without duplicates
    val siteIds: List<String>
        get() {
            // With site ids 1 and 2 and one cluster id "2;3", the list 1,2 gets 2 and 3 appended.
            // distinct keeps first occurrences in order, giving 1,2,3.
            return sites.stream().map { it.id }.collect(Collectors.toList()).apply {
                this@ReceiveFilter.clusters.stream().forEach { label ->
                    this.addAll(label.id.split(";"))
                }
            }.stream().distinct().collect(Collectors.toList())
        }

    val isToReceiveNextDays: Boolean?
        get() = toReceiveNextDays

    fun getstatusIds(): List<String> {
        return status.map { it.id }
    }

    /**
     * A null list read from the parcel falls back to an empty list. initiated is not a constructor
     * argument, so it is read after the others, matching its last place in writeToParcel.
     */
    constructor(source: Parcel) : this(
            source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            source.readString(),
            source.readParcelable(ReceiveFilter::class.java.classLoader),
            source.readValue(Boolean::class.java.classLoader) as Boolean?
    ) {
        this.initiated = 1 == source.readInt()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(clusters)
        writeTypedList(sites)
        writeTypedList(status)
        writeString(textCriterion)
        // The nested filter writes itself through its own writeToParcel, and a null one reads back
        // as null.
        writeParcelable(available, 0)
        // writeValue, unlike writeInt, keeps the null state of the optional flag, and readValue in
        // the constructor restores it.
        writeValue(toReceiveNextDays)
        writeInt((if (initiated) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveFilter> = object : Parcelable.Creator<ReceiveFilter> {
            override fun createFromParcel(source: Parcel): ReceiveFilter = ReceiveFilter(
             source
            )
            override fun newArray(size: Int): Array<ReceiveFilter?> = arrayOfNulls(size)
        }
    }
}
