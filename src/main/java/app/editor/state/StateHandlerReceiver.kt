package app.editor.state

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Something that is bound to an editor's [StateHandler] and accepts another one. */
interface StateHandlerReceiver {
    /** The [StateHandler] to be used for this [StateHandlerReceiver]. */
    var stateHandler: StateHandler
}
