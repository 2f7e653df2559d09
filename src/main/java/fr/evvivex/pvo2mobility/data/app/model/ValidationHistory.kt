/*
 * Records one validation step: date, status, comments, the sellingPriceAti and tradeInPriceAti
 * prices, the user, offer values kept as one string, and the validator. Every property is nullable
 * and defaults to null. The class implements Parcelable, and its CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package fr.evvivex.pvo2mobility.data.app.model

import android.os.Parcel
import android.os.Parcelable

class ValidationHistory(
        var date : Double? = null,
        var validationStatus : String? = null,
        var comments : List<ValidationComment>? = null,
        var sellingPriceAti : Double? = null,
        var tradeInPriceAti : Double? = null,
        var user :OfferUser? = null,
        var offerValues :String? = null,
        var validator: OfferUser? = null
) : Parcelable{

    constructor(source: Parcel) : this()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValidationHistory> = object : Parcelable.Creator<ValidationHistory> {
            override fun createFromParcel(source: Parcel): ValidationHistory {
                return ValidationHistory(source)
            }

            override fun newArray(size: Int): Array<ValidationHistory?> {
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
