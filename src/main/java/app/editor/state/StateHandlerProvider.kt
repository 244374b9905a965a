package app.editor.state

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/** Interface for classes providing a [StateHandler]. */
interface StateHandlerProvider {
    /** Get the [StateHandler] that is associated with this [StateHandlerProvider]. */
    fun getStateHandler(): StateHandler
}
