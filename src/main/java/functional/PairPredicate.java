package functional;

/**
 * Represents a predicate (boolean-valued function) of two arguments.
 */
public interface PairPredicate {
    /**
     * Arguments are untyped; implementations cast them to what they expect.
     */
    boolean test(Object arg1, Object arg2);
}
