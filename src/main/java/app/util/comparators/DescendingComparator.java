/*
 * Provides a singleton comparator that sorts Comparable values from largest to smallest by
 * swapping the operands of compareTo. Its reversed() hands back the AscendingComparator singleton,
 * which in turn reverses to this one, so no wrapper objects pile up. The chaining methods forward
 * to the Comparator defaults.
 */
package app.util.comparators;

import java.util.Comparator;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.internal.Intrinsics;

/* Orders comparables in reverse of their natural order. */
final class DescendingComparator implements Comparator {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final DescendingComparator INSTANCE = new DescendingComparator();

    private DescendingComparator() {
    }

    public int compareDescending(Comparable a, Comparable b) {
        // Nulls are rejected up front, with the parameter name in the exception.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // Swapping the operands, unlike negating a.compareTo(b), cannot overflow when compareTo
        // returns Integer.MIN_VALUE. With a = 2 and b = 5 the result is positive, so 5 sorts
        // before 2.
        return b.compareTo(a);
    }

    @Override
    public int compare(Object a, Object b) {
        return compareDescending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return AscendingComparator.INSTANCE;
    }

    @Override
    public Comparator thenComparing(Comparator comparator) {
        return Comparator.super.thenComparing(comparator);
    }

    @Override
    public Comparator thenComparingDouble(ToDoubleFunction function) {
        return Comparator.super.thenComparingDouble(function);
    }

    @Override
    public Comparator thenComparingInt(ToIntFunction function) {
        return Comparator.super.thenComparingInt(function);
    }

    @Override
    public Comparator thenComparingLong(ToLongFunction function) {
        return Comparator.super.thenComparingLong(function);
    }

    @Override
    public Comparator thenComparing(Function function) {
        return Comparator.super.thenComparing(function);
    }

    @Override
    public Comparator thenComparing(Function function, Comparator comparator) {
        return Comparator.super.thenComparing(function, comparator);
    }
}
