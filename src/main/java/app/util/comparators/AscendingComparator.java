/*
 * Provides a singleton comparator that orders Comparable values by their own compareTo. It pairs
 * with DescendingComparator: reversed() returns that class's singleton instead of building a
 * wrapper, and DescendingComparator.reversed() returns this one, so reversing twice gives back the
 * same instance. The chaining methods forward to the Comparator defaults.
 */
package app.util.comparators;

import java.util.Comparator;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import kotlin.jvm.internal.Intrinsics;

/* Orders comparables by their natural order. */
final class AscendingComparator implements Comparator {
    /**
     * The single shared instance; the private constructor keeps it the only one.
     */
    public static final AscendingComparator INSTANCE = new AscendingComparator();

    private AscendingComparator() {
    }

    public int compareAscending(Comparable a, Comparable b) {
        // Null arguments are rejected with an exception that names the parameter, instead of
        // failing inside compareTo.
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        return a.compareTo(b);
    }

    @Override
    public int compare(Object a, Object b) {
        // Because of the raw casts, elements that are not Comparable throw ClassCastException. For
        // example, comparing 2 and 5 gives a negative result, so 2 sorts first.
        return compareAscending((Comparable) a, (Comparable) b);
    }

    @Override
    public final Comparator reversed() {
        return DescendingComparator.INSTANCE;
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
