package gl

import android.opengl.GLES20

/** GL state the render thread sets before drawing a frame. */
object GlState {
    @JvmStatic
    fun setClearColor(red: Float, green: Float, blue: Float, alpha: Float) {
        GLES20.glClearColor(red, green, blue, alpha)
    }
}
