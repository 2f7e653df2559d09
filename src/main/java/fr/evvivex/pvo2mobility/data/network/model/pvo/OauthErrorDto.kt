package fr.evvivex.pvo2mobility.data.network.model.pvo

import com.squareup.moshi.Json

/**
 * Error body of the OAuth server; the description may start with a code ER1# to ER7#.
 */
data class OauthErrorDto(@Json(name = "error_description") val errorDescription: String?)
