package app.torralio;

import java.util.function.Predicate;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/**
 * Adapts target to Predicate by forwarding test to its invoke; and,
 * negate and or reuse the Predicate$_CC default combinators.
 */
public final class TorraLioPredicateK implements Predicate {
    public final Function1 target;

    public TorraLioPredicateK(Function1 target) {
        this.target = target;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    @Override
    public final boolean test(Object p1) {
        return (Boolean) target.invoke(p1);
    }
}
