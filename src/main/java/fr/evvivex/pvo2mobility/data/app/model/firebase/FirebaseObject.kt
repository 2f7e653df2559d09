/*
 * Holds nullable fields with defaults, so it can be built without arguments.
 */
package fr.evvivex.pvo2mobility.data.app.model.firebase

data class FirebaseObject(
	var idObject: String? = null,
	var event: String? = null,
	var seen: Boolean? = null,
	var date: Long? = null
)
