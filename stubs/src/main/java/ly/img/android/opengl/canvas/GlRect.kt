package ly.img.android.opengl.canvas

import app.geometry.MultiRect
import canvas.GlProgramUtils
import ly.img.android.opengl.programs.GlProgramShapeDraw
import textures.GlFrameBufferTexture

/**
 * Stand-in for the editor SDK's GL rectangle shape (its GL layer is not in the tree): it draws
 * nothing; a draw hands the pixels of the shape program's texture to the bound frame buffer texture.
 */
class GlRect {
    private var program: GlProgramUtils? = null

    fun setup(rect: MultiRect, textureRect: MultiRect?, viewportWidth: Int, viewportHeight: Int) {
    }

    fun useProgram(program: GlProgramUtils) {
        this.program = program
    }

    fun draw() {
        GlFrameBufferTexture.blit((program as? GlProgramShapeDraw)?.texture)
    }

    fun disable() {
    }
}
