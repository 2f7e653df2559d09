/*
 * Holds a mutable set of stock search criteria and carries it between Android components through a
 * Parcel. Chosen items are kept as lists of FilterableItemWithLabel, and the derived id properties
 * flatten them into plain id strings, splitting labels by prefix and expanding clusters into site
 * ids. writeToParcel and the Parcel constructor must keep the same field order and encodings,
 * because Parcel reads are positional.
 */
package fr.evvivex.pvo2mobility.data.app.model.filter

import android.os.Parcel
import android.os.Parcelable
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel

/**
 * The available field nests a further StockFilter, which is written and read recursively as a
 * Parcelable.
 */
data class StockFilter(
	var initiated: Boolean = false,
	var available: StockFilter? = null,
	var sites: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var clusters: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var labels: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var status: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var classifications: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var channels: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var makes: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var models: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var gearBoxes: MutableList<FilterableItemWithLabel> = mutableListOf(),
	var sellingPriceMax: Int? = null,
	var sellingPriceMin: Int? = null,
	var mileageMax: Int? = null,
	var mileageMin: Int? = null,
	var firstRegistrationYearMax: Int? = null,
	var firstRegistrationYearMin: Int? = null,
	override var textCriterion: String? = null,
	var users: MutableList<String>? = null,
	var readyToGo: Boolean? = false,
	var idESs: MutableList<String>? = null,
	var stockTaskGroups: MutableList<String>? = null
) : Parcelable, Filter {


	val channelsIds: List<String>
		get() {
			return this.channels.map { it.id }
		}

	val classificationsIds: List<String>
		get() {
			return this.classifications.map { it.id }
		}

	val gearBoxesIds: List<String>
		get() {
			return this.gearBoxes.map { it.id }
		}

	val groupLabelsIds: List<String>
		get() {
			// Keeps labels whose id contains "GROUP_" anywhere, but removePrefix strips it only
			// when leading: "GROUP_12" gives "12". Labels matching neither this nor the
			// manufacturer prefix appear in neither list.
			return this.labels.filter { it.id.contains("GROUP_") }.map { it.id.removePrefix("GROUP_") }
		}

	val makesIds: List<String>
		get() {
			return this.makes.map { it.id }
		}

	val manufacturerLabelIds: List<String>
		get() {
			// Same scheme as the group labels: "MANUFACTURER_7" gives "7".
			return this.labels.filter { it.id.contains("MANUFACTURER_") }.map { it.id.removePrefix("MANUFACTURER_") }
		}

	val modelsIds: List<String>
		get() {
			return this.models.map { it.id }
		}

	val siteIds: List<String>
		get() {

			// Directly chosen site ids come first, followed by each cluster's sites in cluster
			// order, and duplicates are not removed.
			val items = this.sites.map { it.id }.toMutableList()
			// A cluster id holds its site ids separated by ';'
			this.clusters.forEach {
				// Split with limit 0, then dropLastWhile removes only trailing empty parts: "a;b;"
				// gives ["a","b"], while "a;;b" still yields an empty middle id.
				val clusterSites = it.id.split(";".toRegex(), 0).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
				items.addAll(listOf(*clusterSites))
			}

			return items.toList()
		}

	val statusIds: List<String>
		get() {
			return this.status.map { it.id }
		}


	/**
	 * Reads fields in exactly the order writeToParcel writes them. A null typed list falls back to
	 * an empty mutable list, while the string lists stay null.
	 */
	constructor(source: Parcel) : this(
		source.readInt() == 1,
		source.readParcelable<StockFilter>(StockFilter::class.java.classLoader),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.createTypedArrayList(FilterableItemWithLabel.CREATOR) ?: mutableListOf(),
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readValue(Int::class.java.classLoader) as Int?,
		source.readString(),
		source.createStringArrayList(),
		source.readValue(Boolean::class.java.classLoader) as Boolean?,
		source.createStringArrayList(),
		source.createStringArrayList()
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// The Boolean is stored as an int and restored by comparing readInt() with 1.
		writeInt((if (initiated) 1 else 0))
		writeParcelable(available, 0)
		writeTypedList(sites)
		writeTypedList(clusters)
		writeTypedList(labels)
		writeTypedList(status)
		writeTypedList(classifications)
		writeTypedList(channels)
		writeTypedList(makes)
		writeTypedList(models)
		writeTypedList(gearBoxes)
		// writeValue keeps a null bound distinct from a number, which is why the constructor reads
		// these back with readValue and casts to Int?.
		writeValue(sellingPriceMax)
		writeValue(sellingPriceMin)
		writeValue(mileageMax)
		writeValue(mileageMin)
		writeValue(firstRegistrationYearMax)
		writeValue(firstRegistrationYearMin)
		writeString(textCriterion)
		writeStringList(users)
		// readyToGo is nullable, so it goes through writeValue like the bounds rather than the int
		// encoding used for initiated.
		writeValue(readyToGo)
		writeStringList(idESs)
		writeStringList(stockTaskGroups)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StockFilter> = object : Parcelable.Creator<StockFilter> {
			// Delegates to the Parcel constructor, so any new field must be added to both the
			// constructor and writeToParcel in matching positions.
			override fun createFromParcel(source: Parcel): fr.evvivex.pvo2mobility.data.app.model.filter.StockFilter = StockFilter(source)
			override fun newArray(size: Int): Array<StockFilter?> = arrayOfNulls(size)
		}
	}

}
