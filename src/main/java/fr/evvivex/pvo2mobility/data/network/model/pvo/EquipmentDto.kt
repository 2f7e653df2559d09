package fr.evvivex.pvo2mobility.data.network.model.pvo

import java.io.Serializable

/**
 * Mutable equipment entry marked Serializable so Java serialization can write it.
 */
class EquipmentDto : Serializable {
  var category: String? = null
  /**
   * Non-null and 0 by default, as is techId, while the other fields start null.
   */
  var id: Long = 0
  var label: String? = null
  var option: Boolean? = null
  var pack: Boolean? = null
  var selected: Boolean? = null
  var source: String? = null
  var techId: Long = 0
  var type: String? = null
  var typeId: Long? = null
}
