/*
 * Applies the sharpness colour adjustment on the GPU. The upstream texture is fetched first and
 * returned unchanged when sharpness2 is zero. Otherwise it is drawn through the sharpness program
 * into a reused framebuffer texture sized to the source, which becomes the result.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.opengl.GLES20
import app.render.RenderRequest
import app.render.RequestParameters
import filters.GlProgramSharpness
import ly.img.android.opengl.textures.GlFrameBufferTexture
import ly.img.android.opengl.textures.GlTexture
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings

/**
 * GPU sharpness operator
 *
 * @see [RoxGlOperation]
 */
class RoxSharpnessOperation : RoxGlOperation() {
  private val estimatedMemoryConsumptionFactor = 1f

  private val sharpnessProgram by SetupInit { GlProgramSharpness() }

  /**
   * Created at 1x1 and resized to the source on every pass through setSize, with linear filtering.
   */
  private val frameBufferTexture by SetupInit {
    GlFrameBufferTexture(1, 1).also {
      GlTexture.setFilter(it, GLES20.GL_LINEAR)
    }
  }
  private val colorSettings: ColorAdjustmentSettings by lazy { stateHandler.getState(ColorAdjustmentSettings::class.java) }

  override fun doOperation(requested: RequestParameters): GlTexture? {
    val srcTexture: GlTexture
    run {
      val request = RenderRequest.pool.obtainFrom(requested)
      srcTexture = requestSourceAsTexture(request)
      request.recycle()
    }
    // A zero strength skips the framebuffer entirely, so no extra GPU pass is made.
    if (colorSettings.sharpness2.toDouble() == 0.0) {
      return srcTexture
    }

    val fbo = frameBufferTexture
    fbo.setSize(srcTexture)

    try {
      fbo.bind(0, true)
      val shader = sharpnessProgram
      shader.apply {
        use()

        image = srcTexture
        // One texel step in texture coordinates; for example, a width of 1000 gives 0.001.
        setPixelDimension(1f / requested.width, 1f / requested.height)
        sharpness = colorSettings.sharpness2
        draw()
      }
      shader.unbind()
    } catch (exception: Exception) {
      exception.printStackTrace()
    } finally {
      // Runs even if drawing throws, so the framebuffer is never left bound.
      fbo.unbind()
    }
    return frameBufferTexture
  }

  override fun getEstimatedMemoryConsumptionFactor(): Float {
    return estimatedMemoryConsumptionFactor
  }
}
