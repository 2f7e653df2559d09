/*
 * Mutable comment record with author id, message and timestamp, all nullable.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo

class ValidationCommentDto {
    var userId: Int? = null
    var message: String? = null
    var timestamp: Long? = null
}
