/*
 * Carries the last estimate bid; date and price default to zero when omitted.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

data class LastEstimateBiddingDto(
    val comment : String? ,
    val date: Long = 0,
    val ovv : String? ,
    val price: Double = 0.0 ,
    val status: String? ,
    val error: String?
)
