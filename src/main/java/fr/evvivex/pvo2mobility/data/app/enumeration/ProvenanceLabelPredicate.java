package fr.evvivex.pvo2mobility.data.app.enumeration;

import filter.FilterContext;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stream filter that passes each element, uncast, with the held FilterContext to
 * ProvenanceLabel.Companion.invokePredicate to decide whether it is kept.
 */
public final class ProvenanceLabelPredicate implements Predicate {
    public final FilterContext filterContext;

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    public ProvenanceLabelPredicate(FilterContext filterContext) {
        this.filterContext = filterContext;
    }

    @Override
    public final boolean test(Object obj) {
        return ProvenanceLabel.Companion.invokePredicate(this.filterContext, obj);
    }
}
