// Kept with the test helpers so every test run compiles it; the classes stand in the framework's package.
package com.google.android.gles_jni

import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface

/**
 * The device's EGL for tests, in place of the framework's native one (the JVM loads javax EGL
 * outside Robolectric's sandbox, so it can't be shadowed): a display with one RGBA8888 config, a
 * context and window surfaces, all made current without a GPU.
 */
class EGLImpl : EGL10 {
    override fun eglGetDisplay(nativeDisplay: Any?): EGLDisplay = object : EGLDisplay() {}

    override fun eglInitialize(display: EGLDisplay?, version: IntArray?) = true

    override fun eglChooseConfig(display: EGLDisplay?, attributes: IntArray?, configs: Array<EGLConfig?>?, size: Int, count: IntArray): Boolean {
        count[0] = 1
        configs?.set(0, object : EGLConfig() {})
        return true
    }

    override fun eglGetConfigAttrib(display: EGLDisplay?, config: EGLConfig?, attribute: Int, value: IntArray): Boolean {
        value[0] = if (attribute in listOf(EGL10.EGL_RED_SIZE, EGL10.EGL_GREEN_SIZE, EGL10.EGL_BLUE_SIZE, EGL10.EGL_ALPHA_SIZE)) 8 else 0
        return true
    }

    override fun eglCreateContext(display: EGLDisplay?, config: EGLConfig?, share: EGLContext?, attributes: IntArray?): EGLContext =
        object : EGLContext() {
            override fun getGL() = null
        }

    override fun eglCreateWindowSurface(display: EGLDisplay?, config: EGLConfig?, window: Any?, attributes: IntArray?): EGLSurface = object : EGLSurface() {}

    override fun eglCreatePbufferSurface(display: EGLDisplay?, config: EGLConfig?, attributes: IntArray?): EGLSurface = object : EGLSurface() {}

    override fun eglCreatePixmapSurface(display: EGLDisplay?, config: EGLConfig?, pixmap: Any?, attributes: IntArray?): EGLSurface = object : EGLSurface() {}

    override fun eglMakeCurrent(display: EGLDisplay?, draw: EGLSurface?, read: EGLSurface?, context: EGLContext?) = true

    override fun eglSwapBuffers(display: EGLDisplay?, surface: EGLSurface?) = true

    override fun eglDestroyContext(display: EGLDisplay?, context: EGLContext?) = true

    override fun eglDestroySurface(display: EGLDisplay?, surface: EGLSurface?) = true

    override fun eglTerminate(display: EGLDisplay?) = true

    override fun eglReleaseThread() = true

    override fun eglGetError() = EGL10.EGL_SUCCESS

    override fun eglCopyBuffers(display: EGLDisplay?, surface: EGLSurface?, pixmap: Any?) = false

    override fun eglGetConfigs(display: EGLDisplay?, configs: Array<EGLConfig?>?, size: Int, count: IntArray?) = false

    override fun eglGetCurrentContext(): EGLContext = EGL10.EGL_NO_CONTEXT

    override fun eglGetCurrentDisplay(): EGLDisplay = EGL10.EGL_NO_DISPLAY

    override fun eglGetCurrentSurface(readdraw: Int): EGLSurface = EGL10.EGL_NO_SURFACE

    override fun eglQueryContext(display: EGLDisplay?, context: EGLContext?, attribute: Int, value: IntArray?) = false

    override fun eglQueryString(display: EGLDisplay?, name: Int): String = ""

    override fun eglQuerySurface(display: EGLDisplay?, surface: EGLSurface?, attribute: Int, value: IntArray?) = false

    override fun eglWaitGL() = true

    override fun eglWaitNative(engine: Int, bindTarget: Any?) = true
}

/** The device's GL entry points for tests, in place of the framework's native ones: EGL's "no context" holds one. */
class GLImpl
