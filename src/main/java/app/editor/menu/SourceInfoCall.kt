/*
 * Runs one of four state-change reactions, picked by the constructor's kind: 0 schedules a load
 * call for a StateMenuTextView, 1 updates a VideoState's trim range, 2 passes the call on to the
 * audio player event accessor, and any other kind makes a UiStateMenu follow the selected layer.
 * Each branch except kind 2 casts stateObservable to the type it needs, so a handler paired with
 * the wrong observable throws ClassCastException.
 */
package app.editor.menu

import app.editor.state.StateEventSetImpl
import calls.CallRegistry
import ly.img.android.pesdk.backend.decoder.sound.`$AudioSourcePlayer_EventAccessor`
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.model.state.UiStateMenu

internal class SourceInfoCall(private val kind: Int) : CallRegistry.CallHandler {

    override fun call(
        state: StateEventSetImpl,
        stateObservable: Any,
        forBackground: Boolean
    ) {
        when (kind) {
            0 -> {
                // Kind 0 does no work inline: it hands the view and LoadStateCalls.loadCall to the
                // event set's scheduler, so the load runs later.
                state.scheduleEvent(
                    30,
                    stateObservable as StateMenuTextView,
                    LoadStateCalls.loadCall
                )
                return
            }

            1 -> {
                (stateObservable as VideoState).updateTrimRange()
                return
            }

            2 -> {
                `$AudioSourcePlayer_EventAccessor`.a(state, stateObservable, forBackground)
                return
            }

            else -> {
                val stateMenu = stateObservable as UiStateMenu
                // Background deliveries return before any layer or menu state is read, so the menu
                // changes only on foreground deliveries.
                if (forBackground) return
                val stateLayerList = state.getState(LayerListSettings::class.java)
                val selectedLayer = stateLayerList.selectedLayer
                // With no selected layer resetToRoot() runs; a layer whose layerName is null leaves the menu
                // unchanged.
                if (selectedLayer != null) {
                    val layerName = selectedLayer.layerName
                    if (layerName != null) stateMenu.selectTool(layerName)
                } else stateMenu.resetToRoot()
                return
            }
        }
    }
}
