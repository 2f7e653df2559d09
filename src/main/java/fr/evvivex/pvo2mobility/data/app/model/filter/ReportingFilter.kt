/*
 * Holds selected clusters, sites and channels for reporting, with a nested filter of the available
 * choices, and makes them Parcelable. siteIds merges sites with the ";"-split cluster ids and
 * removes duplicates, and channelIds lists channel ids. init replaces the selection with
 * everything available when a nested filter exists. The Parcel constructor reads in the order
 * writeToParcel writes, so the two must change together.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import java.util.stream.Collectors

data class ReportingFilter(
    var clusters: List<FilterableItemWithLabel> = mutableListOf(),
    var sites: List<FilterableItemWithLabel> = mutableListOf(),
    var channels: List<FilterableItemWithLabel> = mutableListOf(),
    var available: ReportingFilter? = null,
    var initiated: Boolean = false
) : Parcelable {

    // Site ids plus the ";"-separated site ids of each cluster, without duplicates
    val siteIds: List<String>
        get() =
            sites.stream().map { it.id }.collect(Collectors.toList()).apply {
                this@ReportingFilter.clusters.stream().forEach { label ->
                    this.addAll(label.id.split(";"))
                }
            }.stream().distinct().collect(Collectors.toList())

    val channelIds: List<String>
        get() =
            channels.stream().map { it.id }.collect(Collectors.toList())


    // Copies the available sites and channels into the current selection
    fun init() {
        // available.sites cannot be null once available exists, so these checks only skip when no
        // available filter is set. In that case the current selection stays unchanged.
        if (this.available?.sites != null) {
            this.sites = this.available?.sites!!
        }
        if (this.available?.channels != null) {
            this.channels = this.available?.channels!!
        }
    }

    /**
     * A missing list becomes empty, and initiated is read from one byte where any non-zero value
     * means true.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
            parcel.readParcelable(ReportingFilter::class.java.classLoader),
            parcel.readByte() != 0.toByte()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(clusters)
        parcel.writeTypedList(sites)
        parcel.writeTypedList(channels)
        // flags are passed on to the nested filter, which writes its own fields recursively.
        parcel.writeParcelable(available, flags)
        parcel.writeByte(if (initiated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ReportingFilter> {
        override fun createFromParcel(parcel: Parcel): ReportingFilter {
            return ReportingFilter(parcel)
        }

        override fun newArray(size: Int): Array<ReportingFilter?> {
            return arrayOfNulls(size)
        }
    }
}
