/*
 * Holds the single constant GAGE, with no fields or methods.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

public enum ComplementariesInformations {
	GAGE
}
