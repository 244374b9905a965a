package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.render.RenderAnswer
import app.render.RenderRequest
import app.render.RequestParameters
import app.render.ReusableResult
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.state.LoadSettings
import textures.GlFrameBufferTexture

/**
 * Stand-in for the editor SDK's source loader stage (its GL decoder is not in the tree): it decodes
 * the editor's source image and hands the requested region's pixels on as the chain's first texture.
 */
class RoxLoadOperation : RoxOperation() {
    override val estimatedMemoryConsumptionFactor = 1f

    private var source: Bitmap? = null

    override fun setup() {
    }

    fun onImageRectChanged() {
        source = null
        flagAsDirty()
    }

    override fun doOperation(requested: RequestParameters, result: ReusableResult) {
        val image = source ?: stateHandler.getStateOf(LoadSettings::class.java).source?.let { uri ->
            AppEnvironment.getContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }?.also { source = it } ?: return
        val region = (requested as? RenderRequest)?.region
        val pixels = if (region == null) image else Bitmap.createBitmap(image,
            region.left.toInt(), region.top.toInt(), region.width().toInt().coerceAtLeast(1), region.height().toInt().coerceAtLeast(1))
        result.result = GlFrameBufferTexture(pixels.width, pixels.height, pixels)
        result.state = RenderAnswer.AnswerState.Done
    }
}
