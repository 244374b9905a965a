/*
 * Groups the EGL display, config, surface and context, a SurfaceTexture, the config spec, viewport
 * and context factory in public mutable fields with no methods, so they travel as one object.
 * Every field stays null until assigned.
 */
package gl.thread;

import android.graphics.SurfaceTexture;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import app.gl.EglConfigSpec;
import gl.GlViewport;

public final class EglContextHolder {
  public EGL10 egl;
  public EGLDisplay eglDisplay;
  public EGLConfig eglConfig;
  public EGLSurface eglSurface;
  public EGLContext eglContext;
  public SurfaceTexture texture;
  public EglConfigSpec configSpec;
  public GlViewport viewport;
  public EglContextFactory contextFactory;
}
