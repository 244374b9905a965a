package app.gl

import javax.microedition.khronos.egl.EGLContext
import render.AbstractOperator

/**
 * A thread that owns an EGL context and the GL objects made on it (gl.thread.GLThread).
 */
interface GlContextOwner {
    val contextState: AbstractOperator.ContextState
    val running: Boolean

    fun addCallback(callback: AbstractOperator.RequestCallback)

    fun getEglContext(): EGLContext

    /** Has the object bound again to this owner's context on the owner's thread. */
    fun queueRebound(obj: AbstractOperator)

    /** Has the object's GL resources freed on the owner's thread. */
    fun queueRelease(obj: AbstractOperator, immediate: Boolean)
}
