/*
 * Applies the clarity (local contrast) step from ColorAdjustmentSettings. When clarity is nonzero,
 * the source is drawn through ClarityFilter into an owned framebuffer texture. The filter gets the
 * pixel size and a colour matrix that scales saturation and contrast with the clarity value. A
 * clarity of zero returns the source unchanged.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20
import filters.ClarityFilter
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.utils.ColorMatrixFactory
import app.render.RenderRequest
import app.render.RequestParameters
import textures.GlFrameBufferTexture
import textures.GlTexture

/**
 * This operation modifies the image local contrast
 */
class RoxClarityOperation : RoxGlOperation() {
    override val estimatedMemoryConsumptionFactor: Float = 1.0f

    private val clarityProgram: ClarityFilter by SetupDelegates.SetupInit { ClarityFilter() }
    private val frameBufferTexture: GlFrameBufferTexture by SetupDelegates.SetupInit {
        GlFrameBufferTexture(1, 1).apply {
            setFilter(GLES20.GL_LINEAR)
        }
    }

    private val settingsLazy = lazy { stateHandler.getStateOf(ColorAdjustmentSettings::class.java) }
    private val settings by settingsLazy

    private val colorMatrix = ColorMatrix()

    override fun doOperation(requested: RequestParameters): GlTexture {
        val srcTransform = RenderRequest.obtain(requested)
        val src = requestSourceAsTexture(srcTransform)
        srcTransform.recycle()

        // This is an exact comparison, so any nonzero value, including a negative one, runs the
        // pass.
        if (settings.clarity == 0f) return src

        val active = frameBufferTexture
        active.setSourceTexture(src)

        try {
            active.bind(0, true)

            val clarityValue = settings.clarity

            val program = clarityProgram
            program.use()
            program.setImage(src)
            // One pixel as a fraction of the output: a 1000x500 request gives 0.001 and 0.002.
            program.setPixelDimension(1.0f / requested.width, 1.0f / requested.height)
            program.setClarity(clarityValue)

            // Lower the saturation and add a slight contrast in proportion to the clarity.
            colorMatrix.reset()
            // Clarity 1 gives setSaturation(0.7) and contrast 0.1. Clarity -1 gives
            // setSaturation(1.3) and contrast -0.1.
            colorMatrix.postConcat(ColorMatrix().apply {
                setSaturation(1.0f - 0.3f * clarityValue)
            })

            colorMatrix.postConcat(ColorMatrixFactory.ContrastFactory(0.1f * clarityValue))

            program.setColorMatrix(colorMatrix)

            program.draw()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            active.unbind()
        }

        // Returns the owned framebuffer, which the next call overwrites.
        return frameBufferTexture
    }
}
