package gl

import android.opengl.GLES20

/**
 * The viewport of one framebuffer (0 is the EGL surface's own): its size, applied to GL while it is
 * enabled.
 */
class GlViewport @JvmOverloads constructor(val frameBufferHandle: Int = 0) {
    var width = 0
        private set
    var height = 0
        private set

    var enabled = false
        set(value) {
            field = value
            if (value) apply()
        }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
        if (enabled) apply()
    }

    private fun apply() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle)
        GLES20.glViewport(0, 0, width, height)
    }
}
