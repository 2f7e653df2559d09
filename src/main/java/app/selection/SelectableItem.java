/*
 * Abstract base for items whose subclasses store and report a selected flag.
 */
package app.selection;

public abstract class SelectableItem {


    public abstract boolean isSelected();

    public abstract void setSelected(boolean selected);

}
