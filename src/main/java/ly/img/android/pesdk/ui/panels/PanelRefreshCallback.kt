package ly.img.android.pesdk.ui.panels

import calls.CallRegistry
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.backend.model.state.HistoryState
import app.editor.state.StateEventSetImpl

/**
 * Routes a registered call to one of two targets chosen by mode: nonzero means an EditorActivity,
 * zero a TextDesignOptionToolPanel; a mismatched target fails the cast.
 */
class PanelRefreshCallback(val mode: Int) : CallRegistry.CallHandler {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun call(
        stateEventSet: StateEventSetImpl,
        target: Any,
        isSynchron: Boolean
    ) {
        target.let {
             if (mode != 0) (it as EditorActivity).menuState.dismissTool(true)
             else (it as TextDesignOptionToolPanel).updateHistoryOptionStates(stateEventSet.getState(HistoryState::class.java))
        }
    }

}
