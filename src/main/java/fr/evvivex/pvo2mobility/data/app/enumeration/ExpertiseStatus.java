/*
 * Lists four plain status constants that carry no data or behavior.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum ExpertiseStatus {
    UNCOMPLETED,
    COMPLETED,
    ACTIVE,
    INACTIVE

}
