/*
 * Saves a TextOptionToolPanel target's local state on a state event, but only while the menu's
 * current panel data names that panel's exact class. Any other target type fails the cast.
 */
package ly.img.android.pesdk.ui.panels

import events.StateEventSet
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import app.editor.state.StateEventSetImpl

class OptionPanelSaveStateCallback:  StateEventSet.EventCallHandler {

    override fun call(
        stateEventSet: StateEventSetImpl,
        target: Any
    ) {
        target.let {val optionPanel: AbstractToolPanel = it as TextOptionToolPanel
            val menuState = stateEventSet.getState(UiStateMenu::class.java)
            if (menuState.currentPanelData.panelClass == optionPanel.javaClass) {
                optionPanel.saveLocalState()
            }
        }
    }

}
