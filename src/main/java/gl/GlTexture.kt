package gl

import android.opengl.GLES20
import render.AbstractOperator

/** A GL texture the render stages hand on; its name is freed with its context. */
abstract class GlTexture : AbstractOperator() {
    /** The GL texture name; 0 while none is made. */
    var textureHandle = 0
        protected set

    override fun onRelease() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureHandle), 0)
            textureHandle = 0
        }
    }
}
