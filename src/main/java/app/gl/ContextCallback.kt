package app.gl

import javax.microedition.khronos.egl.EGLContext

/**
 * Told of a GL thread's live EGL context just before the thread tears the context down.
 */
fun interface ContextCallback {
    fun callback(context: EGLContext)
}
