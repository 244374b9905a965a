/*
 * Renders the colour-adjustment step. It fetches the source texture for the request and, when
 * ColorAdjustmentSettings is enabled, draws it through ColorAdjustFilter into an owned framebuffer
 * texture, which it returns. If the settings are disabled, the source passes through. Blacks,
 * whites, temperature, gamma, shadows and highlights go to the filter directly. Exposure,
 * saturation, contrast and brightness are folded into one ColorMatrix by buildColorMatrix. The
 * matrix and the framebuffer are reused on every call.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.ColorMatrix
import android.opengl.GLES20
import filters.ColorAdjustFilter
import kotlin.math.pow
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings
import ly.img.android.pesdk.utils.ColorMatrixFactory
import app.render.RenderRequest
import app.render.RequestParameters
import textures.GlFrameBufferTexture
import textures.GlTexture

/**
 * This operation modifies the image color properties:
 * exposure, brightness, contrast, saturation.
 * Plus it will adjust the blacks, whites, temperature, gamma, shadows and highlights.
 */
class RoxAdjustOperation : RoxGlOperation() {

    override val estimatedMemoryConsumptionFactor: Float = 1.0f

    /**
     * Both the program and the framebuffer are created through SetupInit delegates, not at
     * construction.
     */
    private val adjustProgram: ColorAdjustFilter by SetupDelegates.SetupInit { ColorAdjustFilter() }
    private val frameBufferTexture: GlFrameBufferTexture by SetupDelegates.SetupInit {
        GlFrameBufferTexture(1, 1).apply {
            setFilter(GLES20.GL_LINEAR)
        }
    }

    /**
     * Resolved on first access, so stateHandler only has to be usable by the first doOperation
     * call.
     */
    private val settingsLazy = lazy { stateHandler.getStateOf(ColorAdjustmentSettings::class.java) }
    private val settings by settingsLazy

    /**
     * Shared across frames; buildColorMatrix resets it before refilling it.
     */
    private val colorMatrix = ColorMatrix()

    override fun doOperation(requested: RequestParameters): GlTexture {
        val srcTransform = RenderRequest.obtain(requested)
        val src = requestSourceAsTexture(srcTransform)
        // The request is recycled as soon as the source has been fetched, so srcTransform must not
        // be used after this line.
        srcTransform.recycle()

        // When disabled, the source texture object itself is returned and no draw happens.
        if (!settings.isEnabled) return src

        val active = frameBufferTexture

        active.setSourceTexture(src)

        try {
            active.bind(0, true)
            val program = adjustProgram
            program.use()

            program.setImage(src)

            program.setBlacks(settings.blacks)
            program.setWhites(settings.whites)
            program.setTemperature(settings.temperature)
            program.setGamma(settings.gamma)
            program.setShadows(settings.shadow)
            program.setHighlights(settings.highlight)

            buildColorMatrix(settings, colorMatrix)
            program.setColorMatrix(colorMatrix)

            program.draw()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            active.unbind()
        }

        // The owned framebuffer is returned, so the next call overwrites what it holds.
        return frameBufferTexture
    }

    companion object {
        @JvmStatic
        fun buildColorMatrix(settings: ColorAdjustmentSettings, colorMatrix: ColorMatrix) {
            colorMatrix.reset()

            val exposure = settings.exposure
            val contrast = settings.contrast
            val saturation = settings.saturation
            val brightness = settings.brightness

            // Exposure scales each channel by 2 ^ exposure
            val exposureFactor = 2.0.pow(exposure.toDouble()).toFloat()

            // Build exposure matrix
            val exposureMatrix = floatArrayOf(
                    exposureFactor, 0f, 0f, 0f, 0f,
                    0f, exposureFactor, 0f, 0f, 0f,
                    0f, 0f, exposureFactor, 0f, 0f,
                    0f, 0f, 0f, 1f, 0f)

            // Post concat exposure matrix
            colorMatrix.postConcat(ColorMatrix(exposureMatrix))

            // Post concat saturation matrix
            colorMatrix.postConcat(ColorMatrix().also { matrix -> matrix.setSaturation(1f + saturation) })

            // Post concat contrast matrix
            colorMatrix.postConcat(ColorMatrixFactory.ContrastFactory(contrast))

            // Post concat brightness matrix
            colorMatrix.postConcat(ColorMatrixFactory.BrightnessFactory(brightness))
        }
    }
}
