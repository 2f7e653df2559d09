/*
 * Mutable pair of nullable string fields, both null by default.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class UrlDto {
    var vg: String? = null
    var hd: String? = null
}
