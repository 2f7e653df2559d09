package numeric;

/**
 * GL enum values held as unsigned handles. The int's bits are kept as they are, so the handle is
 * the GL value itself.
 */
public abstract class GlHandles {

    public static final int fromInt(int value) {
        return value;
    }
}
