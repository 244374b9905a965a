package app.video.export

import gl.GlRect

/**
 * Supplies a new GlRect each time it is invoked.
 */
object RectProvider : () -> GlRect {
    override fun invoke() = GlRect()
}
