/*
 * Generic min/max pair whose bounds start as null and stay mutable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class Range<T> {
    var max: T? = null
    var min: T? = null
}
