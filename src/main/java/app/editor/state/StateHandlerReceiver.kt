package app.editor.state

import editor.activity.DraftState
import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Interface when a [DraftState] is accepting a [StateHandler]. */
interface StateHandlerReceiver : DraftState {
    /**
     * Set the [StateHandler] to be used for this [StateHandlerReceiver].
     *
     * @param stateHandler - The [StateHandler].
     */
    fun setStateHandler(stateHandler: StateHandler)
}
