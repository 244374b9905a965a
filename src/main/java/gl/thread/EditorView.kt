package gl.thread

import android.content.Context
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.TextureView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLSurface

/**
 * A view the editor draws into with OpenGL: each view has its own [GLThread], and a redraw request
 * runs [drawFrame] on that thread into the view's surface. A crash on the GL thread shuts the
 * view's drawing down; so does the loss of its surface.
 */
abstract class EditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /** Whether the view shows an older state than the editor's; a redraw clears it. */
    @JvmField
    @Volatile
    var dirty = true

    @Volatile
    private var glThread: GLThread? = null

    @Volatile
    private var surfaceTexture: SurfaceTexture? = null

    /** The window surface on [surfaceTexture]; made and used on the GL thread only. */
    private var windowSurface: EGLSurface? = null

    init {
        surfaceTextureListener = this
    }

    /** Whether everything [drawFrame] needs is there. */
    open fun isReadyToDraw(): Boolean = true

    /** Draws the view's frame; runs on the GL thread with the view's surface current. */
    protected abstract fun drawFrame()

    /** Redraws the view on its GL thread; without [force] only a [dirty] view is redrawn. */
    fun requestRedraw(force: Boolean) {
        val thread = glThread ?: return
        if (force || dirty) {
            thread.queueRunnable { drawOnGlThread(thread) }
        }
    }

    private fun drawOnGlThread(thread: GLThread) {
        val texture = surfaceTexture ?: return
        val holder = thread.eglHelper
        val egl = holder.egl ?: return
        val surface = windowSurface
            ?: egl.eglCreateWindowSurface(holder.eglDisplay, holder.eglConfig, texture, null)
                .also { windowSurface = it }
        if (surface == null || surface === EGL10.EGL_NO_SURFACE) {
            windowSurface = null
            return
        }
        egl.eglMakeCurrent(holder.eglDisplay, surface, surface, holder.eglContext)
        try {
            if (isReadyToDraw()) {
                GLES20.glViewport(0, 0, width, height)
                drawFrame()
                dirty = false
                egl.eglSwapBuffers(holder.eglDisplay, surface)
            }
        } finally {
            // The thread's own surface is made current again for the work of other users.
            egl.eglMakeCurrent(holder.eglDisplay, holder.eglSurface, holder.eglSurface, holder.eglContext)
        }
    }

    /**
     * Stops the view's drawing and its GL thread. A graceful finish lets the queued draws run
     * first; otherwise the thread stops after the work it is doing.
     */
    fun finish(graceful: Boolean) {
        val thread = glThread ?: return
        glThread = null
        if (graceful) {
            thread.queueRunnable {
                releaseWindowSurface(thread)
                thread.quit()
            }
        } else {
            // The surface belongs to the stopped thread's EGL; a new thread makes its own.
            windowSurface = null
            thread.quit()
        }
    }

    private fun releaseWindowSurface(thread: GLThread) {
        val surface = windowSurface ?: return
        windowSurface = null
        val holder = thread.eglHelper
        holder.egl?.eglDestroySurface(holder.eglDisplay, surface)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        surfaceTexture = surface
        glThread = GLThread().also {
            it.uncaughtExceptionHandler = CrashHandler(this)
            it.start()
        }
        requestRedraw(true)
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        requestRedraw(true)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        surfaceTexture = null
        ReleaseTask(this).run()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
