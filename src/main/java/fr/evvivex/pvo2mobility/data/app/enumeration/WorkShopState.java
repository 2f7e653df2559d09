/*
 * Four plain workshop states with no fields; ordinal follows declaration order.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum WorkShopState {
    UNSTARTED_ENTRY,
    UNSTARTED,
    STARTED,
    COMPLETED
}
