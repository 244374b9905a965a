package filters

import uh.AdRequestHandler
import uh.GlProgramUtils
import uh.ItemRowUpdate

/**
 * A generic program holding two handles that the caller fills in.
 */
class TwoHandleFilter(vertexShader: ItemRowUpdate, fragmentShader: AdRequestHandler) : GlProgramUtils(vertexShader, fragmentShader) {

    var firstHandle: Int = 0
    var secondHandle: Int = 0

    /**
     * Marks both handles as not looked up.
     */
    override fun resetHandles() {
        firstHandle = -1
        secondHandle = -1
    }
}
