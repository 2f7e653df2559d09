/*
 * Records one vehicle event: an id, the site, the event text and its time. The class flattens
 * these four values to a Parcel and rebuilds them from one through CREATOR.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

data class VehicleHistory(var id : Int? = null,
                        var site : Site? = null,
                        var event      : String? = null,
                        var eventDate : Long? = null) : Parcelable {
        /**
         * Reads the four values back in the same order writeToParcel writes them. Changing only
         * one of the two orders would shift every later value. readValue keeps null for id and
         * eventDate, which plain readInt or readLong could not.
         */
        constructor(source: Parcel) : this(
                source.readValue(Int::class.java.classLoader) as Int?,
                source.readParcelable<Site>(Site::class.java.classLoader),
                source.readString(),
                source.readValue(Long::class.java.classLoader) as Long?
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeValue(id)
                // The site is written as a nested Parcelable with flags 0 and read back with
                // Site's class loader, so a null site comes back as null.
                writeParcelable(site, 0)
                writeString(event)
                writeValue(eventDate)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<VehicleHistory> = object : Parcelable.Creator<VehicleHistory> {
                        override fun createFromParcel(source: Parcel): VehicleHistory {
                                return VehicleHistory(source)
                        }

                        override fun newArray(size: Int): Array<VehicleHistory?> {
                                return arrayOfNulls(size)
                        }
                }
        }

}
