/*
 * Pairs a list of items with one nullable selected item of the same type.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination

class PvoSelectable<T> {
    var content: List<T>? = null
    var selectable: T? = null
}
