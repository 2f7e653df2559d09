/*
 * Holds one seller's monthly figures: offer, sale and purchase order counts plus the margin
 * average, each defaulting to zero.
 */
package fr.evvivex.pvo2mobility.data.app.model

data class SellerPerfMonth (
        val sellerAccount: AccountSettings? = null,
        val ongoingOffersCount: Long = 0,
        val soldVehiclesCount: Long = 0,
        val purchaseOrdersCount: Long = 0,
        val marginsAverage: Double = 0.0
)
