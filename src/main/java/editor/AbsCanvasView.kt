package editor

import android.content.Context
import android.opengl.GLES20
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import gl.thread.GLThread
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLSurface
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils

/**
 * A view the editor renders into with OpenGL on a GL thread of its own. It is a surface view, so
 * what the view draws on its canvas shows above the rendered frame. While attached to a window it
 * is bound to the editor's state handler; the operator that renders is made on the GL thread before
 * the first frame.
 */
abstract class AbsCanvasView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {

    val stateHandler: StateHandler = StateHandler.findInViewContext(context)

    val showState: EditorShowState by lazy { stateHandler.getStateOf(EditorShowState::class.java) }

    var attached = false
        private set

    /** Whether frames render the export chain instead of the preview. */
    open var allowBackgroundRender = false

    @Volatile
    private var glThread: GLThread? = null

    @Volatile
    private var surfaceHolder: SurfaceHolder? = null

    /** The window surface on [surfaceHolder]; made and used on the GL thread only. */
    private var windowSurface: EGLSurface? = null

    @Volatile
    private var operatorReady = false

    @Volatile
    private var renderQueued = false

    init {
        holder.addCallback(this)
        setWillNotDraw(false)
    }

    /** Makes the render operator on the GL thread; false while it can't be made yet. */
    abstract fun createOperator(): Boolean

    /** Renders a frame; runs on the GL thread with the view's surface current. */
    abstract fun onRender()

    open fun onAttach(stateHandler: StateHandler) {
        stateHandler.registerListener(this)
    }

    open fun onDetach(stateHandler: StateHandler) {
        stateHandler.unregisterListener(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        onAttach(stateHandler)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        operatorReady = false
        onDetach(stateHandler)
    }

    /** Renders a frame on the GL thread; with [useQueue] a frame already waiting there is enough. */
    open fun requestRender(useQueue: Boolean) {
        val thread = glThread ?: return
        if (useQueue && renderQueued) return
        renderQueued = true
        thread.queueRunnable { renderOnGlThread(thread) }
    }

    private fun renderOnGlThread(thread: GLThread) {
        renderQueued = false
        val surfaceHolder = surfaceHolder ?: return
        val holder = thread.eglHelper
        val egl = holder.egl ?: return
        val surface = windowSurface
            ?: egl.eglCreateWindowSurface(holder.eglDisplay, holder.eglConfig, surfaceHolder, null)
                .also { windowSurface = it }
        if (surface == null || surface === EGL10.EGL_NO_SURFACE) {
            windowSurface = null
            return
        }
        egl.eglMakeCurrent(holder.eglDisplay, surface, surface, holder.eglContext)
        try {
            if (operatorReady || createOperator().also { operatorReady = it }) {
                GLES20.glViewport(0, 0, width, height)
                onRender()
                egl.eglSwapBuffers(holder.eglDisplay, surface)
            }
        } finally {
            egl.eglMakeCurrent(holder.eglDisplay, holder.eglSurface, holder.eglSurface, holder.eglContext)
        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        glThread = GLThread().also {
            it.start()
            ThreadUtils.currentGlThread = it
        }
        requestRender(false)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        requestRender(false)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        operatorReady = false
        val thread = glThread ?: return
        glThread = null
        if (ThreadUtils.currentGlThread === thread) ThreadUtils.currentGlThread = null
        thread.queueRunnable {
            windowSurface?.let { thread.eglHelper.egl?.eglDestroySurface(thread.eglHelper.eglDisplay, it) }
            windowSurface = null
            thread.quit()
        }
    }
}
