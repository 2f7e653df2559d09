/*
 * Holds a filter selection of clusters, sites, statuses and affected users, plus an optional text
 * criterion and a nested filter, and can be passed between Android components as a Parcelable. The
 * id getters turn the selected items into plain string lists. getSiteIds also merges in the site
 * ids packed inside each cluster id. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, or values land in the wrong properties.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel
import java.util.ArrayList
import java.util.stream.Collectors

data class TorraLioFilter(
    var clusters: List<FilterableItemWithLabel> = ArrayList(),
    var sites: List<FilterableItemWithLabel> = ArrayList(),
    var statuses: List<FilterableItemWithLabel> = ArrayList(),
    var affectedUsers: List<FilterableItemWithLabel> = ArrayList(),
    var textCriterion: String? = null,
    var available: TorraLioFilter? = null,
    var initiated: Boolean = false
) : Parcelable {
    /**
     * Reads the four lists, the text, the nested filter and the flag in writeToParcel's order; a
     * null list becomes an empty one and the int 1 becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        parcel.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: ArrayList(),
        parcel.readString(),
        parcel.readParcelable(TorraLioFilter::class.java.classLoader),
        parcel.readInt() == 1
    )

    fun getAffectedUserIds(): List<String> {
        return this.affectedUsers.stream().map { obj: FilterableItemWithLabel -> obj.id }
            .collect(Collectors.toList())
    }

    fun getSiteIds(): List<String> {
        // This collected list is appended to below before duplicates are removed.
        val siteIds =
            this.sites.stream().map { obj: FilterableItemWithLabel -> obj.id }
                .collect(
                    Collectors.toList()
                )
        // A cluster id holds the ids of its sites, separated by ";"
        this.clusters.stream().forEach { cl: FilterableItemWithLabel ->
            siteIds.addAll(
                cl.id.split(";")
            )
        }
        // Example: sites [a] and clusters ["a;b"] give [a, a, b], then [a, b], keeping first-seen
        // order.
        return siteIds.stream().distinct().collect(Collectors.toList())
    }

    fun getStatusIds(): List<String> {
        return this.statuses.stream().map { obj: FilterableItemWithLabel -> obj.id }
            .collect(Collectors.toList())
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(this.clusters)
        dest.writeTypedList(this.sites)
        dest.writeTypedList(this.statuses)
        dest.writeTypedList(this.affectedUsers)
        dest.writeString(this.textCriterion)
        // The nested filter is written recursively and may be null, which reads back as null.
        dest.writeParcelable(this.available, 0)
        dest.writeInt(if (this.initiated) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists compare element by element, so the same items in a different order are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TorraLioFilter) return false

        if (this.clusters != other.clusters) return false
        if (this.sites != other.sites) return false
        if (this.statuses != other.statuses) return false
        if (this.affectedUsers != other.affectedUsers) return false
        if (this.textCriterion != other.textCriterion) return false
        if (this.available != other.available) return false
        return this.initiated == other.initiated
    }

    /**
     * Combines the same fields in the same order as equals, with null fields counting as 0, so
     * equal filters hash equally.
     */
    override fun hashCode(): Int {
        var result =
            this.clusters.hashCode() * 31 + this.sites.hashCode()
        result =
            result * 31 + this.statuses.hashCode()
        result =
            result * 31 + this.affectedUsers.hashCode()
        result =
            result * 31 + (this.textCriterion?.hashCode() ?: 0)
        result =
            result * 31 + (this.available?.hashCode() ?: 0)
        result =
            result * 31 + this.initiated.hashCode()
        return result
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorraLioFilter> = object : Parcelable.Creator<TorraLioFilter> {
            override fun createFromParcel(parcel: Parcel): TorraLioFilter {
                return TorraLioFilter(parcel)
            }

            override fun newArray(size: Int): Array<TorraLioFilter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
