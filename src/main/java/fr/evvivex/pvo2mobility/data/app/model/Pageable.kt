/*
 * Mutable paging counters starting at zero, plus an optional sort string.
 */
package fr.evvivex.pvo2mobility.data.app.model

class Pageable {
    var total = 0
    var pageNumber = 0
    var pageSize = 0
    var sort: String? = null
}
