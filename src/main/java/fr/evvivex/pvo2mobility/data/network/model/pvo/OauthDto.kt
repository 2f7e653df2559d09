/*
 * Holds the access and refresh tokens, mapped from snake_case JSON keys via Moshi, and makes the
 * pair Parcelable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

import com.squareup.moshi.Json
import android.os.Parcel
import android.os.Parcelable

data class OauthDto(@Json(name = "access_token") val token: String?, @Json(name = "refresh_token") val refreshToken: String?) : Parcelable {

    /**
     * Reads in the order writeToParcel writes, token then refreshToken; reordering either side
     * swaps the tokens.
     */
    constructor(`in`: Parcel) : this(`in`.readString(),`in`.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        dest.writeString(refreshToken)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OauthDto> {
        override fun createFromParcel(parcel: Parcel) = OauthDto(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OauthDto?>(size)
    }
}
