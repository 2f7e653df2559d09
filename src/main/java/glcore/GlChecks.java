package glcore;

import com.otaliastudios.opengl.core.Egloo;

public abstract class GlChecks {

    /**
     * Throws when GL reports an error after the named operation.
     */
    public static final void checkGlError(String operation) {
        Egloo.checkGlError(operation);
    }
}
