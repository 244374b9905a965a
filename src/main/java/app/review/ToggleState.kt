/*
 * Two observable flags: expanded, whether the text shows all lines, and visible, whether the
 * toggle is composed. saver keeps them as an (expanded, visible) pair.
 */
package app.review

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class ToggleState(expandedInit: Boolean = false, visibleInit: Boolean = false) {
    @JvmField
    val expanded: MutableState<Boolean> = mutableStateOf(expandedInit)
    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(visibleInit)

    fun getExpanded(): Boolean =expanded.value

    companion object {
        @JvmField
        val  saver = Saver<ToggleState, Pair<Boolean, Boolean>>(ToggleStateSaver(), ToggleStateRestore())
    }
}
