package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * All fields start null, and as a plain class instances compare by identity, not value.
 */
class ContactDto {
  var cellphone: String? = null
  var email: String? = null
  var firstName: String? = null
  var id: Int? = null
  var label: String? = null
  var lastName: String? = null
  var phone: String? = null
  var title: String? = null
}
