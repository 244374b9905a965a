/*
 * Builds a new GlRect on every call, as a factory function.
 */
package app.video.export

import ly.img.android.opengl.canvas.GlRect

object RectProvider : () -> GlRect {
    override fun invoke() = GlRect()
}
