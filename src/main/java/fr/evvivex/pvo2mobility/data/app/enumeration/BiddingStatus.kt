/*
 * Lists bidding statuses, each tied to a string resource, and looks them up by name.
 * values(context) writes each constant's label from its resource. get calls values(context) before
 * matching, so labels are loaded as a side effect of every lookup.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

import android.content.Context
import fr.evvivex.pvo2mobility.R
import java.util.Arrays

/**
 * Enumeration of bidding statuses.
 * This enumeration also provide basic feature as get a human readable label.
 */
enum class BiddingStatus(
    private val resource: Int,
) {

    DEM_EST(R.string.common_bid_dem_est),
    ESTIMEE_OK(R.string.common_bid_estime_ok),
    ESTIMEE_KO(R.string.common_bid_estime_ko);

    /**
     * Stays null until values(context) or get has run. Enum constants are singletons, so a label
     * set once is seen by every later user.
     */
    var label: String? = null
        private set

    override fun toString(): String {
        // Before any label is loaded, this falls back to the constant name, such as "DEM_EST".
        return label ?: name
    }

    companion object {

        fun get(value: String, context: Context): BiddingStatus? {
            return values(context)
                .stream()
                .filter { v: BiddingStatus -> v.name == value }
                .findFirst()
                .orElse(null)
        }

        fun values(context: Context): List<BiddingStatus> {
            val values = Arrays.asList(*values())
            values.stream()
                .forEach { v: BiddingStatus -> v.label = context.getString(v.resource) }
            return values
        }
    }

}
