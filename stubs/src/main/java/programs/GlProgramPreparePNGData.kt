package programs

import textures.GlFrameBufferTexture

/**
 * Stand-in for the editor SDK's GL program that prepares PNG pixel data (its GL layer is not in the
 * tree): it has no shader; a blit hands the input texture's pixels to the bound texture.
 */
class GlProgramPreparePNGData {
    var uniformImageHandle = -1

    fun useProgram() {
    }

    fun getUniform(name: String): Int = 0

    fun blitToViewPort() {
        GlFrameBufferTexture.blit()
    }
}
