/*
 * Holds customer filter choices (clusters, sites, customer types, free text) and flattens them
 * into the id lists a query needs. The available property nests a second CustomerFilter and
 * initiated is a flag; both are written to and read from a Parcel with the rest. getSiteIds merges
 * the site ids with the ids packed into each cluster's id.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.enumeration.CustomerType
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import java.util.stream.Collectors

data class CustomerFilter(
    var clusters: List<FilterableItemWithLabel> = ArrayList(),
    var sites: List<FilterableItemWithLabel> = ArrayList(),
    var types: List<CustomerType> = ArrayList(),
    var textCriterion: String? = null,
    var available: CustomerFilter? = null,
    var initiated: Boolean = false
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; swapping any two steps on
     * either side misreads the parcel. A null list read back becomes an empty list.
     */
    constructor(source: Parcel) : this(
        source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        source.createTypedArrayList(CustomerType.CREATOR) ?: ArrayList(),
        source.readString(),
        source.readParcelable(CustomerFilter::class.java.classLoader),
        1 == source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeTypedList(clusters)
        writeTypedList(sites)
        writeTypedList(types)
        writeString(textCriterion)
        writeParcelable(available, 0)
        writeInt((if (initiated) 1 else 0))
    }

    // Site ids plus the ";"-separated ids of every cluster, without duplicates
    fun getSiteIds(): List<String> {
        val ids = sites.stream()
            .map { l -> l.id }
            .collect(Collectors.toList())
        clusters.stream()
            .forEach { s -> ids.addAll(s.id.split(";")) }
        // Distinct keeps the first occurrence in encounter order; for example, sites [A, B] and a
        // cluster with id "B;C" give [A, B, C].
        return ids.stream().distinct().collect(Collectors.toList())
    }

    fun getTypeIds(): List<String> = types.stream()
        .map { l -> l.name }
        .collect(Collectors.toList())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerFilter> = object : Parcelable.Creator<CustomerFilter> {
            override fun createFromParcel(source: Parcel): CustomerFilter = CustomerFilter(source)
            override fun newArray(size: Int): Array<CustomerFilter?> = arrayOfNulls(size)
        }
    }
}
