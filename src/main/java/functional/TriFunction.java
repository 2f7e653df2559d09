package functional;

/**
 * Represents a function that accepts three arguments and produces a result.
 */
public interface TriFunction {
    /**
     * Arguments are untyped; implementations cast them to what they expect.
     */
    Object apply(Object arg1, Object arg2, Object arg3);
}
