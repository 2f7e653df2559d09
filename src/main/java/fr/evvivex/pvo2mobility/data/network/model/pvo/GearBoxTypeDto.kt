package fr.evvivex.pvo2mobility.data.network.model.pvo

/**
 * Mutable gearbox type; a null auto flag stays distinct from false.
 */
class GearBoxTypeDto {
  var auto: Boolean? = null
  var code: String? = null
  var label: String? = null
}
