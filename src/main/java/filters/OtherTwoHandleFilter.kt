package filters

import uh.AdRequestHandler
import uh.GlProgramUtils
import uh.ItemRowUpdate

/**
 * Same handle layout as TwoHandleFilter, kept as a separate type.
 */
class OtherTwoHandleFilter(vertexShader: ItemRowUpdate, fragmentShader: AdRequestHandler) : GlProgramUtils(vertexShader, fragmentShader) {

    var firstHandle: Int = 0
    var secondHandle: Int = 0

    /**
     * Sets both handles to -1 so they are looked up again.
     */
    override fun resetHandles() {
        firstHandle = -1
        secondHandle = -1
    }
}
