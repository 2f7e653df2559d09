/*
 * Holds a list of items of type T together with one separate item of the same type in selectable;
 * nothing here checks that this item belongs to the list.
 */
package fr.evvivex.pvo2mobility.data.network.model.pvo.pagination;

import java.util.List;

public class PvoSelectableDto<T> {
    private List<T> content;
    private T selectable;

    public List<T> getContent() {
        return this.content;
    }

    public T getSelectable() {
        return this.selectable;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setSelectable(T selectable) {
        this.selectable = selectable;
    }

    public String toString() {
        return "PvoSelectableDto(content=" + getContent() + ", selectable=" + getSelectable() + ")";
    }
}
