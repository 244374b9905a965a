/*
 * Builds a new GlProgramShapeDraw on every call, as a factory function.
 */
package app.video.export

import ly.img.android.opengl.programs.GlProgramShapeDraw

object ShapeDrawProgramProvider : () -> GlProgramShapeDraw {
    override fun invoke() = GlProgramShapeDraw()
}
