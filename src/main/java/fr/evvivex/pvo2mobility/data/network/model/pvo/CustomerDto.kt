/*
 * Mutable customer record combining person and company fields with a nested contact and site;
 * every field starts null, and as a plain class instances compare by identity.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class CustomerDto {
  var address: String? = null
  var businessPostcode: Boolean? = null
  var cellphone: String? = null
  var city: String? = null
  var companyRegistrationNumber: String? = null
  var consentOptIn: Boolean? = null
  var contact: ContactDto? = null
  var countryCode: String? = null
  var email: String? = null
  var firstName: String? = null
  /**
   * Held as a String, unlike the Int id in ContactDto.
   */
  var id: String? = null
  var lastName: String? = null
  var phone: String? = null
  var site: SiteDto? = null
  var title: String? = null
  var type: String? = null
  var zipCode: String? = null
}
