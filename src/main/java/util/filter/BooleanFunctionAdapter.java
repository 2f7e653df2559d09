package util.filter;

import j$.util.function.Function$_CC;

import java.util.function.Function;

/**
 * Maps each Boolean to a label via VersionFilterFragment.getGearString, bound to one fragment.
 */
public final class BooleanFunctionAdapter implements Function {
    public final VersionFilterFragment fragment;

    public BooleanFunctionAdapter(VersionFilterFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Chained functions still call apply here first or last.
     */
    public Function andThen(Function function) {
        return Function$_CC.$default$andThen(this, function);
    }

    @Override
    public final Object apply(Object obj) {
        return VersionFilterFragment.getGearString(this.fragment, (Boolean) obj);
    }

    public Function compose(Function function) {
        return Function$_CC.$default$compose(this, function);
    }
}
