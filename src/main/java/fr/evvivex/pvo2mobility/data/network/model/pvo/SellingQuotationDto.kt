/*
 * A mutable holder whose nullable properties all start null and are set after construction. Being
 * a plain class, its instances compare by identity.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class SellingQuotationDto {

  var offer: String? = null
  var bv: Int? = null
  var total: Int? = null
  var individualTV: Int? = null

}
