/*
 * Groups the nullable lists of filter choices; every field defaults to null, so an empty instance
 * can be built and then filled in.
 */
package fr.evvivex.pvo2mobility.data.app.model.pagination

/**
 * Only userBuyers and affectedUsers use the labelled item type, and data-class equality compares
 * all eleven lists.
 */
data class Filterable(
    var userBuyers: List<FilterableItemWithLabel>? = null,
    var schemaSites: List<FilterableItem>? = null,
    var statuses: List<FilterableItem>? = null,
    var classifications: List<FilterableItem>? = null,
    var channels: List<FilterableItem>? = null,
    var makes: List<FilterableItem>? = null,
    var models: List<FilterableItem>? = null,
    var gearBoxes: List<FilterableItem>? = null,
    var affectedUsers: List<FilterableItemWithLabel>? = null,
    var manufacturerLabels: List<FilterableItem>? = null,
    var groupLabels: List<FilterableItem>? = null,
)
