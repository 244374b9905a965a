/*
 * Sends a registered call to its receiver based on actionType: 0 passes the current HistoryState
 * to a TextDesignOptionToolPanel, and any other value dismisses the active tool of an
 * EditorActivity.
 */
package ly.img.android.pesdk.ui.panels

import ly.img.android.pesdk.ui.activity.EditorActivity
import calls.CallRegistry
import ly.img.android.pesdk.backend.model.state.HistoryState
import app.editor.state.StateEventSetImpl

class ToolPanelActionListener(private val actionType: Int) : CallRegistry.CallHandler {
    override fun call(stateSet: StateEventSetImpl, receiver: Any, isSynchron: Boolean) {
        when (actionType) {
            // The receiver must be a TextDesignOptionToolPanel here. Otherwise the cast throws
            // ClassCastException.
            0 ->
                (receiver as TextDesignOptionToolPanel).updateHistoryOptionStates(
                    stateSet.getState(HistoryState::class.java)
                )
            else -> {
                // Every non-zero actionType expects an EditorActivity receiver and calls
                // dismissTool(false) on its menu state.
                val editor = receiver as EditorActivity
                val menuState = editor.menuState
                menuState.dismissTool(false)
            }
        }
    }
}
