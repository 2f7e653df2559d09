/*
 * Null-safe emptiness checks and an append that keeps a single copy of an element, over raw Lists.
 */
package app.util;

import java.util.List;

public abstract class ListUtils {
    public static void addUnique(List list, Object o) {
        // remove(o) drops only the first equal element, so an existing item moves to the end of
        // the list.
        if (list.contains(o)) list.remove(o);
        list.add(o);
    }

    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotEmpty(List list) {
        return !isNullOrEmpty(list);
    }
}
