package functional;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 */
public interface Consumer2 {
    /**
     * Untyped value; implementations cast it, so a wrong type throws ClassCastException.
     */
    void accept(Object value);
}
