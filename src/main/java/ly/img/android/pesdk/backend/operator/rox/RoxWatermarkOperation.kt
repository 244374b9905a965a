/*
 * Overlays an image on the rendered output as a GL operation step, and redraws that image as the
 * output rectangle changes size. doOperation gets the source texture and, when the settings hold
 * an ImageSource, reads a rectangle from the requested transformation. When the rectangle's size
 * has moved by at least resizeThreshold, it triggers WatermarkRenderer to decode a bitmap sized to
 * it. It then places the watermark rectangle at the centre or a corner with a margin and draws it
 * into a frame buffer, which becomes the result. The renderer and doOperation share bitmapReady,
 * renderPending, lastWidth, lastHeight and sourceSize, and glSetup resets them so the next pass
 * renders again.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.RectF
import android.opengl.GLES20.GL_LINEAR
import canvas.GlRect
import ly.img.android.pesdk.backend.operator.rox.SetupInit
import dimensions.ImageSize
import app.geometry.MultiRect
import app.geometry.PooledHolder
import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.WatermarkSettings
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.opengl.programs.GlProgramShapeDraw
import app.render.RenderRequest
import app.render.RequestParameters
import textures.GlFrameBufferTexture
import textures.GlImageTexture
import textures.GlTexture
import app.gl.GlContextOwner
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

open class RoxWatermarkOperation : RoxGlOperation() {

  private val watermarkSettings by lazy { stateHandler.getStateOf(WatermarkSettings::class.java) }
  private val transformSettings by lazy { stateHandler.getStateOf(TransformSettings::class.java) }

  val shapeDrawProgram by SetupInit { GlProgramShapeDraw() }
  val watermarkTexture by SetupInit { GlImageTexture.LINEAR() }
  val watermarkRect by SetupInit { GlRect() }

  /**
   * Created at 1x1 and resized to the source texture with adjustSize before each draw.
   */
  private val frameBufferTexture by SetupInit {
    GlFrameBufferTexture(1, 1).apply {
      setFilter(GL_LINEAR)
    }
  }

  /**
   * Set by the renderer once a bitmap has reached watermarkTexture; until then each pass is
   * flagged incomplete.
   */
  private var bitmapReady = false
  private var renderPending = false
  /**
   * -1 means nothing has been rendered yet, which forces the first render.
   */
  private var lastWidth = -1f
  private var lastHeight = -1f
  private var sourceSize: ImageSize? = null
  private var forceUpdate = false

  /**
   * Reported as 1.5.
   */
  final override val estimatedMemoryConsumptionFactor: Float = 1.5f

  final override fun glSetup(): Boolean {
    bitmapReady = false
    renderPending = false
    lastWidth = -1f
    lastHeight = -1f
    sourceSize = null

    return true
  }

  final override fun doOperation(requested: RequestParameters): GlTexture {

    // Every rect chained to this holder through alsoRecycle is released by the single recycle call
    // at the end.
    val rectHolder = PooledHolder.pool.obtain()
    val sourceRequest = RenderRequest.pool.obtain(requested)
    var currentTexture = requestSourceAsTexture(sourceRequest)
    // The request is recycled straight away; only the returned texture is used after this.
    sourceRequest.recycle()

    val watermarkSettings = watermarkSettings
    if (watermarkSettings.r.b(watermarkSettings, WatermarkSettings.v[0]) as ImageSource? != null) {
      val origCropRect = transformSettings.m0(requested.transformation)
      // Chain the rect so it is recycled together with the holder
      rectHolder.last.alsoRecycle(origCropRect)
      rectHolder.last = origCropRect

      val checkWidth = origCropRect.width()
      val checkHeight = origCropRect.height()

      // Runs at most once, so the break skips all work while a render is still pending. Example:
      // lastWidth 1000 and a new width of 1100 give a difference of 100, below 128, so nothing
      // re-renders. A width of 1130 gives 130 and does.
      do {
        if (renderPending) break
        if (forceUpdate ||
            lastWidth == -1f || lastHeight == -1f ||
            abs(origCropRect.width() - lastWidth) >= resizeThreshold ||
            abs(origCropRect.height() - lastHeight) >= resizeThreshold) {

          renderPending = true
          forceUpdate = false
          lastWidth = checkWidth
          lastHeight = checkHeight
          // Outside preview mode, run() executes here on the calling thread, so bitmapReady can
          // already be true at the check below.
          if (requested.isPreviewMode) {
            renderer.b()
          } else {
            renderer.run()
          }
        }
      } while (false)

      if (!bitmapReady) {
        flagAsIncomplete()
      } else {
        val region = requested.region

        // The margin and size scale with the shorter side. For a 1000x800 rect and a factor of
        // 0.1, the margin is 80.
        val min = Math.min(origCropRect.width(), origCropRect.height())
        val margin = (watermarkSettings.t.b(watermarkSettings, WatermarkSettings.v[2]) as Number).toFloat() * min
        val size = (watermarkSettings.s.b(watermarkSettings, WatermarkSettings.v[1]) as Number).toFloat().toDouble() * min

        // Uses the cached source dimensions for the aspect ratio when they exist, and falls back
        // to the texture size.
        val watermarkRectBounds = MultiRect.generateCenteredRect(
            (sourceSize?.width ?: watermarkTexture.width).toDouble(),
            (sourceSize?.height ?: watermarkTexture.height).toDouble(),
            size,
            size)

        // CENTER passes a null corner, so the rect is placed by its centre; every other case moves
        // the named corner inward by the margin.
        val (x, y, corner) = when (watermarkSettings.u.b(watermarkSettings, WatermarkSettings.v[3]) as WatermarkSettings.a) {
          WatermarkSettings.a.CENTER -> Triple(origCropRect.centerX(), origCropRect.centerY(), null)
          WatermarkSettings.a.TOP_LEFT -> Triple(origCropRect.left + margin, origCropRect.top + margin, ly.img.android.pesdk.backend.model.constant.f.TOP_LEFT)
          WatermarkSettings.a.TOP_RIGHT -> Triple(origCropRect.right - margin, origCropRect.top + margin, ly.img.android.pesdk.backend.model.constant.f.TOP_RIGHT)
          WatermarkSettings.a.BOTTOM_LEFT -> Triple(origCropRect.left + margin, origCropRect.bottom - margin, ly.img.android.pesdk.backend.model.constant.f.BOTTOM_LEFT)
          WatermarkSettings.a.BOTTOM_RIGHT -> Triple(origCropRect.right - margin, origCropRect.bottom - margin, ly.img.android.pesdk.backend.model.constant.f.BOTTOM_RIGHT)
        }

        watermarkRectBounds.moveEdgeTo(corner, x, y)
        watermarkRectBounds.applyAspect(corner)
        rectHolder.last.alsoRecycle(watermarkRectBounds)
        rectHolder.last = watermarkRectBounds

        // Drawing is skipped when the watermark lies outside the requested region, and the source
        // texture is returned unchanged.
        if (RectF.intersects(region, watermarkRectBounds)) {
          // Operation is in the current visible region
          watermarkRect.setShape(watermarkRectBounds, visibleRegion = region)

          frameBufferTexture.adjustSize(currentTexture)
          // Any exception is printed; stopRecording still runs, so the frame buffer never stays
          // bound.
          try {
            frameBufferTexture.startRecording(0, false)
            watermarkRect.enable(shapeDrawProgram)
            shapeDrawProgram.setUniformImage(watermarkTexture)
            watermarkRect.draw()
            watermarkRect.disable()
          } catch (e: Exception) {
            e.printStackTrace()
          } finally {
            frameBufferTexture.stopRecording()
          }
          currentTexture = frameBufferTexture
        }
      }
    }

    // Releases the holder together with both chained rects.
    rectHolder.recycle()

    return currentTexture
  }

  private val renderer = WatermarkRenderer()

  private inner class WatermarkRenderer : ThreadUtils.g("WatermarkRenderer${System.identityHashCode(this@RoxWatermarkOperation)}") {
    override fun run() {
      val watermarkSettings = this@RoxWatermarkOperation.watermarkSettings
      val imageSource = watermarkSettings.r.b(watermarkSettings, WatermarkSettings.v[0]) as ImageSource? ?: return

      val imageAspect: Float = sourceSize?.aspect()
          ?: imageSource.getSize().also { sourceSize = it }.aspect()

      // Uses the sizes stored by doOperation, so doOperation must set lastWidth and lastHeight
      // before this runs.
      val sizePixels = (watermarkSettings.s.b(watermarkSettings, WatermarkSettings.v[1]) as Number).toFloat() * min(lastWidth, lastHeight)

      // The longer side gets sizePixels. With 200 pixels and aspect 2 the result is 200x100; with
      // aspect 0.5 it is 100x200.
      val (w, h) = if (imageAspect > 1f) {
        sizePixels to sizePixels / imageAspect
      } else {
        imageAspect * sizePixels to sizePixels
      }

      imageSource.getBitmap(
          w.roundToInt(),
          h.roundToInt(),
          true)?.let { bitmap ->
        if (Thread.currentThread() is GlContextOwner) {
          watermarkTexture.setBitmap(bitmap)
        } else {
          watermarkTexture.queueBitmap(bitmap)
        }
        bitmapReady = true
        // Asks for another pass so the ready bitmap is drawn.
        flagAsDirty()
      }

      // Cleared even when no bitmap was returned, so a later size change can try again.
      renderPending = false
    }
  }

  companion object {
    @JvmField
    val resizeThreshold: Long = 128
  }
}
