package editor.activity

import ly.img.android.pesdk.backend.model.state.manager.StateHandler

/**
 * Something bound to an editor's [StateHandler].
 */
interface DraftState {
    fun getStateHandler(): StateHandler
}
