/*
 * An empty abstract base class with no members or behaviour.
 */
package fr.evvivex.pvo2mobility.ui.base;

public abstract class AbstractUiBase {
}
