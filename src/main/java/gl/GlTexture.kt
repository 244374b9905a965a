package gl

import android.opengl.GLES20
import render.AbstractOperator

/** A GL texture the render stages hand on; its name is freed with its context. */
abstract class GlTexture : AbstractOperator() {
    /** The GL texture name; 0 while none is made. */
    var textureHandle = 0
        protected set

    /** Binds the texture to the texture [unit] and points the sampler [uniformHandle] at it. */
    open fun bindTexture(uniformHandle: Int, unit: Int) {
        GLES20.glActiveTexture(unit)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
        GLES20.glUniform1i(uniformHandle, unit - GLES20.GL_TEXTURE0)
    }

    override fun onRelease() {
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureHandle), 0)
            textureHandle = 0
        }
    }

    /** The largest texture side the GL context takes. */
    object MaxSize {
        @JvmStatic
        fun maxSize(): Int = IntArray(1).also { GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, it, 0) }[0]
    }
}
