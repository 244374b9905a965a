package ly.img.android.pesdk.ui.panels

import events.StateEventSet
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import app.editor.state.StateEventSetImpl

class TextDesignMenuListener : StateEventSet.EventCallHandler {

    override fun call(stateSet: StateEventSetImpl, receiver: Any) {
        val panel = receiver as TextDesignOptionToolPanel
        val menuState = stateSet.getState(UiStateMenu::class.java)
        // The panel saves its state only when the menu's current entry is this same panel class.
        val isAttachedPanel = menuState.currentPanelData.panelClass == panel.javaClass

        if (isAttachedPanel) {
            panel.saveLocalState()
        }
    }
}
