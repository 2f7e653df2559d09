/*
 * Mutable user record that owns a nullable list of SiteDto; id defaults to 0 when unset.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class UserDto {
    var id: Int = 0
    var login: String? = null
    var label: String? = null
    var photo: String? = null
    var email: String? = null
    var emailSignature: String? = null
    var sites: List<SiteDto>? = null
    var notificationToken: String? = null
}
