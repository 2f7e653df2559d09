/*
 * A raw Function that maps a Boolean gearbox value through VersionFilterFragment.getGearString for
 * the fragment it holds; andThen and compose forward to the Function defaults.
 */
package util.filter;

import java.util.function.Function;

import java.util.function.Function;

public final class BooleanFunctionAdapter implements Function {
    public final VersionFilterFragment fragment;

    public BooleanFunctionAdapter(VersionFilterFragment fragment) {
        this.fragment = fragment;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object gearbox) {
        // Casting to Boolean means non-Boolean input throws ClassCastException.
        return VersionFilterFragment.getGearString(this.fragment, (Boolean) gearbox);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
