/*
 * Runs one EGL context on its own looping thread and carries out GL work that other threads hand
 * to it. Each pass of loop() first tears the context down if releasePending is set. It then builds
 * the display, config, context and a window surface over a SurfaceTexture when none is ready,
 * drains releaseQueue and then reboundQueue, and runs at most one queued Runnable under glLock.
 * When idle it waits up to a second. Producers offer to a queue and call wake(), and runOnGlThread
 * blocks its caller for up to two seconds.
 */
package gl.thread

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLUtils
import android.os.Process
import android.os.SystemClock
import android.util.Log
import app.gl.ContextCallback
import app.gl.EglConfigSpec
import app.gl.GlContextOwner
import java.util.concurrent.locks.ReentrantLock
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import kotlin.concurrent.withLock
import ly.img.android.pesdk.utils.LoopState
import ly.img.android.pesdk.utils.LoopThread
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.WeakCallSet
import java.util.concurrent.ConcurrentLinkedQueue
import render.AbstractOperator
import gl.GlViewport

/**
 * Owns one EGL context on its own looping thread; other threads hand it work through queues and
 * then wake it with wake().
 */
class GLThread @JvmOverloads constructor(size: Int = 0) :
    LoopThread("GLThread-" + SystemClock.elapsedRealtime(), null), GlContextOwner {

  val stopped = false
  /**
   * Operators whose reboundGlContext runs on this thread; it is drained each pass, after the
   * releases.
   */
  val reboundQueue: ConcurrentLinkedQueue<AbstractOperator> = ConcurrentLinkedQueue()
  override val contextState = AbstractOperator.ContextState()
  /**
   * When set, the next pass tears down with graceful=false and, because eglReady is then false,
   * rebuilds the context in the same pass.
   */
  var releasePending = false
  /**
   * Guards callbacks during addCallback and while destroyEgl notifies and clears them.
   */
  val callbackLock = ReentrantLock()
  /**
   * Operators whose releaseGlContext must run here; it is drained each pass and again inside
   * destroyEgl.
   */
  val releaseQueue: ConcurrentLinkedQueue<AbstractOperator> = ConcurrentLinkedQueue()
  /**
   * True only from the end of a successful setup until destroyEgl finishes; it gates both setup
   * and teardown.
   */
  var eglReady = false
  val callbacks: WeakCallSet<ContextCallback> = WeakCallSet()
  /**
   * Filled by queueRunnable; the loop takes at most one per pass.
   */
  val runnables: ConcurrentLinkedQueue<Runnable> = ConcurrentLinkedQueue()
  /**
   * Fair lock held by wake() and by the loop's poll-then-idle step, so a wake cannot fall between
   * an empty poll and setting idle.
   */
  val queueLock = ReentrantLock(true)
  val eglHelper = EglContextHolder()

  init {
    eglHelper.apply {
      // Backs the window surface that loop() creates for the context.
      texture = SurfaceTexture(0)
      eglSurface = EGL10.EGL_NO_SURFACE
      viewport = GlViewport()
      configSpec = EglConfigSpec()
      contextFactory = EglContextFactory()
    }
  }

  /**
   * Registered callbacks are invoked with the context by destroyEgl before it releases anything.
   */
  override fun addCallback(callback: AbstractOperator.RequestCallback) {
    callbackLock.withLock {
      callbacks.add(callback, false)
    }
  }

  override fun getEglContext(): EGLContext {
    return eglHelper.eglContext
  }

  override val running: Boolean
    get() = !state.running

  override fun queueRebound(obj: AbstractOperator) {
    reboundQueue.offer(obj)
    wake()
  }

  /**
   * With immediate set, the caller spins until the queue is empty or the loop state stops running;
   * both paths end with wake().
   */
  override fun queueRelease(obj: AbstractOperator, immediate: Boolean) {
    val queue = releaseQueue
    if (immediate) {
      queue.offer(obj)
      // busy-wait until the queue is drained or the loop has stopped
      while (!running && queue.isNotEmpty()) {
      }
    } else {
      queue.offer(obj)
    }
    wake()
  }

  /**
   * Clearing the running flag and waking makes the loop exit and run its final teardown.
   */
  @Throws(Throwable::class)
  fun finalize() {
    state.running = false
    wake()
  }

  override fun wake() {
    queueLock.withLock {
      super.wake()
    }
  }

  /**
   * Each pass may rebuild EGL, then handles the queues, then sleeps if nothing was pending.
   */
  override fun loop(loop: LoopState) {
    Process.setThreadPriority(Process.THREAD_PRIORITY_VIDEO)
    eglReady = false
    while (loop.running) {
      // A non-graceful teardown keeps the callbacks, so they are notified again at a later
      // teardown.
      if (releasePending) {
        destroyEgl(false)
        releasePending = false
      }
      if (!eglReady) {
        val texture = eglHelper.texture
        eglHelper.egl = EGLContext.getEGL() as EGL10
        val display = eglHelper.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        eglHelper.eglDisplay = display
        if (display === EGL10.EGL_NO_DISPLAY) {
          throw RuntimeException("eglGetDisplay failed")
        }
        val version = IntArray(2)
        if (!eglHelper.egl.eglInitialize(display, version)) {
          throw RuntimeException("eglInitialize failed");
        }
        val egl = eglHelper.egl
        val spec = eglHelper.configSpec
        val numConfig = IntArray(1)
        // This first call passes no array and only counts the matches; for example numConfig[0]=12
        // sizes the array for the second call.
        if (!egl.eglChooseConfig(display, spec.attributes, null, 0, numConfig)) {
          throw IllegalArgumentException("eglChooseConfig failed")
        }
        val numConfigs = numConfig[0]
        if (numConfigs <= 0) {
          throw IllegalArgumentException("No configs match configSpec")
        }
        val configs = arrayOfNulls<EGLConfig>(numConfigs)
        if (!egl.eglChooseConfig(display, spec.attributes, configs, numConfigs, numConfig)) {
          throw IllegalArgumentException("eglChooseConfig#2 failed")
        }
        // pick the first config with enough depth and exactly matching color sizes
        var index = 0
        var config: EGLConfig?
        while (true) {
          // Running past the last config leaves config null, which ends in the exception below.
          if (index >= numConfigs) {
            Log.e("EGL", "config is null")
            config = null
            break
          }
          config = configs[index]
          val depth = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE)
          val stencil = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE)
          if (depth >= spec.depthSize && stencil >= 0) {
            val red = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE)
            val green = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE)
            val blue = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE)
            val alpha = EglConfigSpec.getConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE)
            // For example, with a spec of 8/8/8/8 and depth 16, an RGB565 config is skipped and
            // the first RGBA8888 config with depth 24 is taken.
            if (red == spec.redSize && green == spec.greenSize && blue == spec.blueSize && alpha == spec.alphaSize) {
              break
            }
          }
          index++
        }
        if (config == null) {
          throw IllegalArgumentException("No config chosen")
        }
        eglHelper.eglConfig = config
        // Requests an OpenGL ES 2 context that shares with no other context.
        eglHelper.eglContext = eglHelper.egl.eglCreateContext(
          eglHelper.eglDisplay,
          config,
          EGL10.EGL_NO_CONTEXT,
          intArrayOf(EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE)
        )
        try {
          texture.detachFromGLContext()
          texture.setDefaultBufferSize(100, 100)
        } catch (ex: Exception) {
          // the texture may not be attached to a GL context yet
        }
        val surface = eglHelper.egl.eglCreateWindowSurface(eglHelper.eglDisplay, eglHelper.eglConfig, texture, null)
        eglHelper.eglSurface = surface
        eglHelper.egl.eglMakeCurrent(eglHelper.eglDisplay, eglHelper.eglSurface, eglHelper.eglSurface, eglHelper.eglContext)
        // Checked only after eglMakeCurrent; on failure the field is cleared and the exception
        // leaves loop() with eglReady still false and no final teardown.
        if (eglHelper.eglContext == null || eglHelper.eglContext === EGL10.EGL_NO_CONTEXT) {
          eglHelper.eglContext = null
          throw RuntimeException("createContext failed: " + GLUtils.getEGLErrorString(eglHelper.egl.eglGetError()));
        }
        val viewport: GlViewport = eglHelper.viewport
        // Matches the 100x100 buffer size given to the texture above.
        viewport.setSize(100, 100)
        viewport.enabled = true
        // Operators learn of the new context before eglReady is set.
        AbstractOperator.onGlStart(this)
        eglReady = true
      }
      // Releases run before rebounds, so an operator queued in both is released first and then
      // rebound in the same pass.
      releaseContexts()
      var op: AbstractOperator?
      while ((reboundQueue.poll().also { op = it }) != null) {
        op!!.reboundGlContext(this)
      }
      var runnable: Runnable?
      queueLock.withLock {
        runnable = runnables.poll()
        if (runnable == null) {
          val loopState = state
          if (loopState.running) {
            synchronized(loopState.lock) {
              loopState.idle = true
            }
          }
          runnable = null
        }
      }
      // Runs outside queueLock but under the shared glLock; idle stays unset, so three queued
      // runnables take three passes with no wait between them.
      if (runnable != null) {
        glLock.withLock {
          runnable!!.run()
        }
      }
      // Waits only if idle was set this pass; the one-second timeout bounds the sleep even if no
      // wake arrives.
      synchronized(loop.lock) {
        if (loop.running && loop.idle) {
          try {
            (loop.lock as java.lang.Object).wait(1000)
          } catch (e: InterruptedException) {
            // an interrupt only ends the wait early
          }
        }
      }
    }
    // Graceful teardown also clears the callbacks, and eglReleaseThread frees this thread's EGL
    // state.
    destroyEgl(true)
    EGL14.eglReleaseThread()
  }

  /**
   * Called each pass and from destroyEgl, so operators queued before teardown are released while
   * the context still exists.
   */
  fun releaseContexts() {
    var releasable: AbstractOperator?
    while ((releaseQueue.poll().also { releasable = it }) != null) {
      releasable!!.releaseGlContext()
    }
  }

  fun queueRunnable(r: Runnable) {
    runnables.offer(r)
    wake()
  }

  /**
   * Does nothing unless eglReady. The order is callbacks, onGlStop, pending releases, then
   * surface, context and display, each nulled after it is destroyed.
   */
  fun destroyEgl(graceful: Boolean) {
    if (!eglReady) {
      return
    }
    val list = callbacks
    callbackLock.withLock {
      for (callback in list) {
        callback.callback(getEglContext())
      }
      if (graceful) {
        list.clear()
      }
    }
    AbstractOperator.onGlStop(this, graceful)
    releaseContexts()
    eglHelper.apply {
      val surface = eglSurface
      if (surface != null) {
        egl.eglDestroySurface(eglDisplay, surface)
        eglSurface = null
      }
      val context = eglContext
      if (context != null) {
        val contextDisplay = eglDisplay
        // A failed destroy throws with the EGL error code, leaving eglReady true and the display
        // not terminated.
        if (!egl.eglDestroyContext(contextDisplay, context)) {
          Log.e("DefaultContextFactory", "display:$contextDisplay context: $context")
          throw RuntimeException("eglDestroyContext" + egl.eglGetError())
        }
        Log.i("DefaultContextFactory", "display:$contextDisplay context: $context was destroyed as intended.")
        eglContext = null
      }
      val display = eglDisplay
      if (display != null) {
        egl.eglTerminate(display)
        eglDisplay = null
      }
    }
    eglReady = false
  }


  /**
   * On this thread the block runs inline; from any other thread it is queued as a GlJobRunnable
   * and the caller waits.
   */
  fun <T> runOnGlThread(block: () -> T): T {
    if (Thread.currentThread() == this) {
      return block()
    } else {
      val job = ThreadUtils.Job()
      job.done.set(false)
      queueRunnable(GlJobRunnable(job, block))
      // wait up to two seconds for the job to finish on the GL thread
      val waiter = job.done
      synchronized(waiter.lock) {
        // Waits only if the job is not yet done; the result is read whether or not done was set
        // within the two seconds.
        if (!waiter.value) {
          (waiter.lock as java.lang.Object).wait(2000L)
        }
      }
      val result = job.result
      job.result = null
      @Suppress("UNCHECKED_CAST")
      return result as T
    }
  }

  companion object {
    /**
     * A fair lock in the companion, so it is shared by every GLThread instance and held while each
     * queued runnable runs.
     */
    @JvmField
    val glLock = ReentrantLock(true)
  }
}
