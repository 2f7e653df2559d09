package functional;

/**
 * Represents a function that accepts seven arguments and produces a result.
 */
public interface Function7 {
    /**
     * Arguments are untyped; implementations cast them to what they expect.
     */
    Object apply(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
}
