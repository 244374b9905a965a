/*
 * Runs one of four state-change reactions, picked by kind. Kind 0 checks which init states the
 * event set holds and posts runnables to the main thread. Kind 1 updates the trim range and kind 2
 * passes the call to the audio accessor. Any other kind copies the current menu panel id into a
 * UiState.
 */
package app.editor.menu

import app.editor.state.StateEventSetImpl
import calls.CallRegistry
import ly.img.android.pesdk.backend.decoder.sound.`$AudioSourcePlayer_EventAccessor`
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.ui.model.state.UiState
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import ly.img.android.pesdk.utils.ThreadUtils

internal class TrimMinTimeCall(private val kind: Int) : CallRegistry.CallHandler {

    override fun call(
        state: StateEventSetImpl,
        stateObservable: Any,
        forBackground: Boolean
    ) {
        when (kind) {
            0 -> {
                val loadState = stateObservable as StateMenuTextView

                // The two checks are independent. When source info and a tool transition are both
                // present, two runnables are posted, the visibility one first.
                if (state.hasInitState("LoadState.SOURCE_INFO")) {
                    ThreadUtils.runOnMainThread(SourceVisibilityRunnable(loadState, state))
                }
                // Any one of the three tool transitions (enter, leave, leave-and-revert) posts
                // exactly one LoadDispatchRunnable.
                if (state.hasInitState("UiStateMenu.ENTER_TOOL")
                    || state.hasInitState("UiStateMenu.LEAVE_TOOL")
                    || state.hasInitState("UiStateMenu.LEAVE_AND_REVERT_TOOL")
                ) {
                    ThreadUtils.runOnMainThread(LoadDispatchRunnable(loadState, state))
                }
                return
            }

            1 -> {
                (stateObservable as VideoState).updateTrimRange()
                return
            }

            2 -> {
                `$AudioSourcePlayer_EventAccessor`.c(state, stateObservable, forBackground)
                return
            }

            else -> {
                val uiState = stateObservable as UiState
                // Skipped for background deliveries, so currentToolId is only written from the foreground
                // path.
                if (forBackground) return
                // The menu is read at delivery time, so currentToolId gets whichever panel is
                // current when the event arrives.
                val menu = state.getState(UiStateMenu::class.java)
                uiState.currentToolId = menu.currentPanelData.id
                return
            }
        }
    }
}
