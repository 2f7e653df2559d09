/*
 * Three plain constants carrying no code, resource or label of their own.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration

enum class ValuesOffer {
    ARGUS,
    AUTOVISUAL,
    AUTOVISUAL_BY_ARGUS
}
