/*
 * Builds a new GlViewport with argument 0 on every call.
 */
package app.video.export

import gl.GlViewport

object ViewportProvider : () -> GlViewport {
    override fun invoke() = GlViewport(0)
}
