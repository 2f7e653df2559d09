package crash;

/**
 * What a screen may attach to a ManagedError to run once the error is shown.
 */
public interface ManagedErrorCallback {
}
