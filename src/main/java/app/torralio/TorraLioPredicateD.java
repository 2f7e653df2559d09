package app.torralio;

import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

import r6.l_2;

/**
 * Adapts target to Predicate by forwarding test to TorraLioActivity.testPredicateD; and,
 * negate and or reuse the Predicate$_CC default combinators.
 */
public final class TorraLioPredicateD implements Predicate {
    public final l_2 target;

    public TorraLioPredicateD(l_2 target) {
        this.target = target;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object p1) {
        return TorraLioActivity.testPredicateD(target, p1);
    }
}
