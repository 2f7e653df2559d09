/*
 * Wraps one OpenGL ES texture name together with the unit and target it is bound to. When no id is
 * given, construction generates a new name and, with it bound, sets nearest magnification, linear
 * minification and clamp-to-edge wrapping. It allocates storage only if size, format, internal
 * format and type are all known; a supplied id is used as is. bind and unbind activate the unit
 * and bind or clear the target, and delete releases the name with glDeleteTextures.
 */
package app.texture;

import android.opengl.GLES20;

import com.otaliastudios.opengl.internal.GlKt;
import com.otaliastudios.opengl.core.GlBindable;
import com.otaliastudios.opengl.core.Egloo;
import com.otaliastudios.opengl.core.GlBindableKt;

import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

/**
 * create a new Texture
 * @param textureUnit target texture activation
 * @param target texture type
 * @param id if not null, set textureId with it, if null, generate a new one
 * @param width texture width
 * @param height texture height
 * @param format RGB RGBA ALPHA ...
 * @param internalFormat internalFormat
 * @param type texture type
 */

public final class GlTexture implements GlBindable {
    private final int textureUnit;
    private final int target;
    private final Integer width;
    private final Integer height;
    private final Integer format;
    private final Integer type;
    private final int textureId;

    /**
     * Mask 4 keeps the given unit and target but replaces the id with null, so a new texture is
     * generated.
     */
    public GlTexture(int textureUnit, int target) {
        this(textureUnit, target, null, 4, null);
    }

    @Override
    public void unbind() {
        // Clears the binding on this texture's unit before making GL_TEXTURE0 active again, since
        // binding acts on the active unit.
        GLES20.glBindTexture(target, 0);
        GLES20.glActiveTexture(GlKt.getGL_TEXTURE0());
        Egloo.checkGlError("unbind");
    }

    @Override
    public void bind() {
        // Order matters: glBindTexture applies to whichever unit is active, so the unit is
        // selected first.
        GLES20.glActiveTexture(textureUnit);
        GLES20.glBindTexture(target, textureId);
        Egloo.checkGlError("bind");
    }

    public final Integer getFormat() {
        return format;
    }

    public final Integer getHeight() {
        return height;
    }

    public final int getTextureId() {
        return textureId;
    }

    public final int getTarget() {
        return target;
    }

    public final Integer getType() {
        return type;
    }

    public final Integer getWidth() {
        return width;
    }

    /**
     * The GL name is released, but textureId keeps its value.
     */
    public final void delete() {
        int[] handles = {textureId};
        int size = handles.length;
        int[] textures = new int[size];
        for (int index = 0; index < size; index++) {
            textures[index] = handles[index];
        }
        GLES20.glDeleteTextures(1, textures, 0);
        handles[0] = textures[0];
    }

    private GlTexture(final int textureUnit, final int target, final Integer id, final Integer width, final Integer height, final Integer format, final Integer internalFormat, final Integer type) {
        super();
        this.textureUnit = textureUnit;
        this.target = target;
        this.width = width;
        this.height = height;
        this.format = format;
        this.type = type;
        int textureId;
        // Only a generated texture is configured here. A supplied id keeps whatever storage and
        // parameters it already has.
        if (id == null) {
            int[] handles = new int[1];
            int size = handles.length;
            int[] textures = new int[size];
            for (int index = 0; index < size; index++) {
                textures[index] = handles[index];
            }
            GLES20.glGenTextures(1, textures, 0);
            handles[0] = textures[0];
            Egloo.checkGlError("glGenTextures");
            textureId = handles[0];
        } else {
            textureId = id;
        }
        this.textureId = textureId;
        if (id == null) {
            // Allocates storage (when the size is known) and sets the texture parameters while bound
            final class TextureSetup extends Lambda implements Function0 {
                TextureSetup() {
                    super(0);
                }

                public final void allocate() {
                    // The public constructors pass null for all five values, so through them no
                    // storage is allocated here and only parameters are set. The null data pointer
                    // leaves any allocated storage uninitialized.
                    if (GlTexture.this.getWidth() != null && GlTexture.this.getHeight() != null && GlTexture.this.getFormat() != null && internalFormat != null && GlTexture.this.getType() != null) {
                        GLES20.glTexImage2D(GlTexture.this.getTarget(), 0, internalFormat, GlTexture.this.getWidth(), GlTexture.this.getHeight(), 0, GlTexture.this.getFormat(), GlTexture.this.getType(), null);
                    }
                    GLES20.glTexParameterf(GlTexture.this.getTarget(), GlKt.getGL_TEXTURE_MAG_FILTER(), GlKt.getGL_NEAREST());
                    GLES20.glTexParameterf(GlTexture.this.getTarget(), GlKt.getGL_TEXTURE_MIN_FILTER(), GlKt.getGL_LINEAR());
                    GLES20.glTexParameteri(GlTexture.this.getTarget(), GlKt.getGL_TEXTURE_WRAP_S(), GlKt.getGL_CLAMP_TO_EDGE());
                    GLES20.glTexParameteri(GlTexture.this.getTarget(), GlKt.getGL_TEXTURE_WRAP_T(), GlKt.getGL_CLAMP_TO_EDGE());
                    Egloo.checkGlError("glTexParameter");
                }

                @Override
                public Object invoke() {
                    allocate();
                    return Unit.INSTANCE;
                }
            }
            // GlBindableKt.use binds this texture around TextureSetup, so the glTexParameter calls
            // reach this texture rather than whatever was bound before.
            GlBindableKt.use(this, new TextureSetup());
        }
    }

    public GlTexture(int textureUnit, int target, Integer textureId, int mask, DefaultConstructorMarker marker) {
        // Each mask bit substitutes a default: bit 1 uses GL_TEXTURE0 as the unit, bit 2 uses
        // GL_TEXTURE_EXTERNAL_OES as the target, and bit 4 uses a null id. Mask 7 therefore
        // generates an external texture on unit 0.
        this((mask & 1) != 0 ? GlKt.getGL_TEXTURE0() : textureUnit, (mask & 2) != 0 ? GlKt.getGL_TEXTURE_EXTERNAL_OES() : target, (mask & 4) != 0 ? null : textureId);
    }

    public GlTexture(int textureUnit, int target, Integer textureId) {
        this(textureUnit, target, textureId, (Integer)null, (Integer)null, (Integer)null, (Integer)null, (Integer)null);
    }
}
