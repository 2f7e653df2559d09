/*
 * Pairs any object with an optional count, where -1 means none, and turns the pair into text.
 */
package fr.evvivex.pvo2mobility.data.app.model;

public class ObjectCount<T> {
    private T object;
    private int count = -1;

    public ObjectCount(T object, int count) {
        this.object = object;
        this.count = count;
    }

    public ObjectCount() {
    }

    public ObjectCount(T object) {
        this.object = object;
    }

    public int getCount() {
        return count;
    }

    public T getObject() {
        return object;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setObject(T object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // For example, object "Diesel" with count 3 gives "Diesel (3)", while the one-argument and
        // no-argument constructors leave count at -1 and yield just "Diesel".
        return count == -1 ?
                object.toString() :
                new StringBuilder(object.toString())
                        .append(" (")
                        .append(count)
                        .append(")")
                        .toString();
    }
}
