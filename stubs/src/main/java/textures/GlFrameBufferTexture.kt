package textures

import android.graphics.Bitmap
import gl.GlTexture

/**
 * Stand-in for the editor SDK's frame buffer texture (its GL layer is not in the tree). It holds
 * pixels instead of GL memory: a blit while it is bound takes the pixels of the texture bound as
 * input, scaled to its size, and the readback hands them on.
 */
class GlFrameBufferTexture @JvmOverloads constructor(
    var width: Int = 1,
    var height: Int = 1,
    /** The pixels the texture holds. */
    var bitmap: Bitmap? = null
) : GlTexture() {

    class Readback(val buffer: IntArray)

    fun filterNearest(filter: Int) {
    }

    fun setSize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun bind(unit: Int, clear: Boolean) {
        target = this
    }

    fun unbind() {
        if (target === this) target = null
    }

    override fun bindTexture(uniformHandle: Int, unit: Int) {
        input = this
    }

    fun createReadback(): Readback {
        val pixels = IntArray(width * height)
        bitmap?.let { Bitmap.createScaledBitmap(it, width, height, true).getPixels(pixels, 0, width, 0, 0, width, height) }
        return Readback(pixels)
    }

    companion object {
        private var target: GlFrameBufferTexture? = null
        private var input: GlFrameBufferTexture? = null

        /** Hands the pixels of [source] (by default the input texture) to the bound one. */
        @JvmStatic
        @JvmOverloads
        fun blit(source: GlTexture? = input) {
            target?.bitmap = (source as? GlFrameBufferTexture)?.bitmap
        }
    }
}
