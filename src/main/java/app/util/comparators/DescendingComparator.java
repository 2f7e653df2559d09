package app.util.comparators;

import j$.util.Comparator$_CC;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import s6.l_2;

/* Orders comparables in reverse of their natural order. */
final class DescendingComparator implements Comparator, j$.util.Comparator {
    /**
     * This is the single shared instance, paired with AscendingComparator.INSTANCE. Each one's
     * reversed() returns the other.
     */
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    private DescendingComparator() {
    }

    public int compareDescending(Comparable a, Comparable b) {
        l_2.f(a, "a");
        l_2.f(b, "b");
        // The arguments are swapped relative to natural order. For example, 3 against 5 gives a
        // positive value, so larger elements sort first.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object a, Object b) {
        // Arguments that are not Comparable fail this cast with ClassCastException.
        return compareDescending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        // Reversing returns the shared ascending instance, so reversing twice gives back this same
        // object.
        return AscendingComparator.INSTANCE;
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
