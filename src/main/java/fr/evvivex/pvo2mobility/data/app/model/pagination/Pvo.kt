/*
 * Wraps one page of items with its paging data, filter choices and price, mileage and year ranges;
 * all fields start null.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination

import fr.evvivex.pvo2mobility.data.app.model.DoubleRange
import fr.evvivex.pvo2mobility.data.app.model.IntRange
import fr.evvivex.pvo2mobility.data.app.model.Pageable

class Pvo<T> {
    var content: List<T>? = null
    var pageable: Pageable? = null
    var filterable: Filterable? = null
    var sellingPrice: DoubleRange? = null
    var mileage: IntRange? = null
    var firstRegistrationYear: IntRange? = null
}
