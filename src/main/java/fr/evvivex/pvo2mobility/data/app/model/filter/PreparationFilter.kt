/*
 * Holds the criteria used to filter preparations and makes them Parcelable so a filter can be
 * passed between Android components. Computed getters turn the selected label, site, cluster and
 * status items into plain id lists. Label ids are split by prefix, and cluster ids are expanded
 * into site ids. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, so a new field has to be added to both at the same position.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel

data class PreparationFilter(
    var initiated: Boolean = false,
    var available: PreparationFilter? = null,
    var sites: List<FilterableItemWithLabel> = mutableListOf(),
    var clusters: List<FilterableItemWithLabel> = mutableListOf(),
    var labels: List<FilterableItemWithLabel> = mutableListOf(),
    var status: List<FilterableItemWithLabel> = mutableListOf(),
    override var textCriterion: String? = null,
    var users: List<String>? = null,
    var idESs: List<String>? = null,
    var late: Boolean = false,
    var types : List<WorkShopType> = mutableListOf()
) : Filter, Parcelable {

    /**
     * Keeps only labels whose id begins with "GROUP_" and strips that prefix, so "GROUP_12" gives
     * "12"; labels with any other id are left out.
     */
    val groupLabelsIds: List<String>
        get() = labels
            .filter { it.id.startsWith("GROUP_") }
            .map { it.id.removePrefix("GROUP_") }

    val manufacturerLabelIds: List<String>
        get() = labels
            .filter { it.id.startsWith("MANUFACTURER_") }
            .map { it.id.removePrefix("MANUFACTURER_") }

    /**
     * Merges directly chosen sites with the sites behind each cluster; e.g. sites [A] and cluster
     * "B;C;" split into [B, C, ""], the trailing empty piece is dropped, and the result is [A, B,
     * C].
     */
    val siteIds: List<String>
        get() {
            val siteIds = sites.map { it.id }.toMutableList()
            // A cluster id holds its site ids separated by ';'
            clusters.forEach { clusterItem ->
                val s = clusterItem.id.split(";")
                siteIds.addAll(s.dropLastWhile { it.isEmpty() })
            }
            // A site picked both directly and through a cluster appears once.
            return siteIds.distinct()
        }

    val statusIds: List<String>
        get() = status.map { it.id }

    /**
     * Missing typed lists fall back to empty lists, while users and idESs can come back null.
     */
    constructor(source: Parcel) : this(
        initiated = source.readInt() == 1,
        available = source.readParcelable(PreparationFilter::class.java.classLoader),
        sites = source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
        clusters = source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
        labels = source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
        status = source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
        textCriterion = source.readString(),
        users = source.createStringArrayList(),
        idESs = source.createStringArrayList(),
        late = source.readInt() == 1,
        types = source.createTypedArrayList(WorkShopType.CREATOR)?: mutableListOf()
    )
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as 1 or 0 and are read back by comparing with 1.
        dest.writeInt(if (initiated) 1 else 0)
        dest.writeParcelable(available, 0)
        dest.writeTypedList(sites)
        dest.writeTypedList(clusters)
        dest.writeTypedList(labels)
        dest.writeTypedList(status)
        dest.writeString(textCriterion)
        dest.writeStringList(users)
        dest.writeStringList(idESs)
        dest.writeInt(if (late) 1 else 0)
        dest.writeTypedList(types)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreparationFilter> = object : Parcelable.Creator<PreparationFilter> {
            override fun createFromParcel(source: Parcel): PreparationFilter = PreparationFilter(source)
            override fun newArray(size: Int) = arrayOfNulls<PreparationFilter>(size)
        }
    }
}
