package app.util.comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import s6.l_2;

/* Orders comparables by their natural order. */
final class AscendingComparator implements Comparator, j$.util.Comparator {
    /**
     * This is the single shared instance, since the constructor is private. reversed() switches
     * between this instance and DescendingComparator.INSTANCE.
     */
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    private AscendingComparator() {
    }

    public int compareAscending(Comparable a, Comparable b) {
        l_2.f(a, "a");
        l_2.f(b, "b");
        // Returns a negative, zero or positive value as a sorts before, equal to or after b. For
        // example, 3 against 5 gives a negative value.
        return a.compareTo(b);
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be mutually comparable, or the cast or compareTo throws.
        return compareAscending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        // Reversing returns the shared descending instance rather than building a new wrapper.
        return DescendingComparator.INSTANCE;
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator$_CC.$default$thenComparingDouble(this, function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator$_CC.$default$thenComparingInt(this, function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator$_CC.$default$thenComparingLong(this, function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator$_CC.$default$thenComparing(this, function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator$_CC.$default$thenComparing(this, function, comparator);
    }
}
