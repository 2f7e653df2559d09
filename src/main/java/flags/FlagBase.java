package flags;

/**
 * Common parent of the typed flag readers; each reads one type of value from the flag
 * preferences.
 */
public abstract class FlagBase {
}
