package app.review

import runtime.MutableState
import runtime.SnapshotStateFactory
import saveable.Saver

/**
 * Both flags are snapshot state, so writing either one recomposes whatever reads it.
 */
class ToggleState(expandedInit: Boolean = false, visibleInit: Boolean = false) {
    @JvmField
    val expanded: MutableState<Boolean> = SnapshotStateFactory.mutableStateOf(expandedInit)
    @JvmField
    val visible: MutableState<Boolean> = SnapshotStateFactory.mutableStateOf(visibleInit)

    fun getExpanded(): Boolean =expanded.value

    companion object {
        /**
         * Lets the expanded and visible flags survive recreation as a pair of booleans.
         */
        @JvmField
        val  saver = Saver<ToggleState, Pair<Boolean, Boolean>>(ToggleStateRestore(), ToggleStateSaver())
    }
}
