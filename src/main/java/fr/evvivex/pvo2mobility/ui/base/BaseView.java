package fr.evvivex.pvo2mobility.ui.base;

/**
 * What every presenter's view is: the screen or fragment that shows the presenter's results.
 */
public interface BaseView {
}
