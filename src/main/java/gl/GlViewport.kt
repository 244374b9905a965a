package gl

import android.graphics.Rect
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

    /** The viewport's area. */
    val rect get() = Rect(0, 0, width, height)

    private fun apply() {
        current = this
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferHandle)
        GLES20.glViewport(0, 0, width, height)
    }

    companion object {
        /** The viewport applied last. */
        @JvmStatic
        var current: GlViewport? = null
            private set
    }
}
