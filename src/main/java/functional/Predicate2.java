package functional;

/**
 * Represents a predicate (boolean-valued function) of one argument.
 */
public interface Predicate2 {
    /**
     * The argument is untyped; implementations cast it to what they expect.
     */
    boolean test(Object test);
}
