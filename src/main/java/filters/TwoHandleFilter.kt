/*
 * Extends GlProgramUtils with caller-supplied shaders and two integer handle slots, which start at
 * 0 and are set to -1 by resetHandles.
 */
package filters

import glcore.GlFragmentShader
import canvas.GlProgramUtils
import glcore.GlVertexShader

class TwoHandleFilter(vertexShader: GlVertexShader, fragmentShader: GlFragmentShader) : GlProgramUtils(vertexShader, fragmentShader) {

    var firstHandle: Int = 0
    var secondHandle: Int = 0

    override fun resetHandles() {
        firstHandle = -1
        secondHandle = -1
    }
}
