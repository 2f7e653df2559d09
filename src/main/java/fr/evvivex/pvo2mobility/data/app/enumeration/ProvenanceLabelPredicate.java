package fr.evvivex.pvo2mobility.data.app.enumeration;

import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, uncast, with the held Function1 to
 * Function1.invoke to decide whether it is kept.
 */
public final class ProvenanceLabelPredicate implements Predicate {
    public final Function1 filterContext;

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ProvenanceLabelPredicate(Function1 filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final boolean test(Object element) {
        return (Boolean) this.filterContext.invoke(element);
    }
}
