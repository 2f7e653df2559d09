/*
 * Carries a trade-in filter's chosen clusters, sites, sellers, free text, a nested filter and an
 * initiated flag between Android components as a Parcel. The Parcel constructor must read fields
 * in the same order that writeToParcel writes them.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel

data class TradeInFilter(
	var clusters: List<FilterableItemWithLabel> = ArrayList(),
	var sites: List<FilterableItemWithLabel> = ArrayList(),
	var sellers: List<FilterableItemWithLabel> = ArrayList(),
	override var textCriterion: String? = null,
	var available: TradeInFilter? = null,
	var initiated: Boolean = false
) : Parcelable, Filter {

	fun getSellerIds(): List<String> {
			return sellers.map { it.id }
		}

	// Site ids plus the ";"-separated site ids of each cluster, without duplicates
	fun getSiteIds(): List<String> = sites.map { it.id }.toMutableList().apply {
			// Sites come first, then each cluster's split ids, then duplicates are dropped: site
			// "b" with cluster "a;b" gives ["b","a","b"], then ["b","a"].
			addAll(clusters.flatMap { it.id.split(";") })
		}.distinct()

	/**
	 * A null typed list becomes an empty list.
	 */
	constructor(source: Parcel) : this(
		source.createTypedArrayList<FilterableItemWithLabel>(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList<FilterableItemWithLabel>(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList<FilterableItemWithLabel>(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.readString(),
		source.readParcelable<TradeInFilter>(TradeInFilter::class.java.classLoader),
		1 == source.readInt()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeTypedList(clusters)
		writeTypedList(sites)
		writeTypedList(sellers)
		writeString(textCriterion)
		// The nested filter is written with this same method and may be null.
		writeParcelable(available, 0)
		// Only a stored 1 reads back as true.
		writeInt((if (initiated) 1 else 0))
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TradeInFilter> = object : Parcelable.Creator<TradeInFilter> {
			override fun createFromParcel(source: Parcel): TradeInFilter = TradeInFilter(source)
			override fun newArray(size: Int): Array<TradeInFilter?> = arrayOfNulls(size)
		}
	}
}
