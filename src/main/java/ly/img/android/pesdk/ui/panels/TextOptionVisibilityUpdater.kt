/*
 * On a state event, shows the text option panel's quick option list only while that same panel
 * instance is the menu's current panel. Otherwise the list is made INVISIBLE, so it keeps its
 * layout space.
 */
package ly.img.android.pesdk.ui.panels

import android.view.View
import events.StateEventSet
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import app.editor.state.StateEventSetImpl

class TextOptionVisibilityUpdater: StateEventSet.EventCallHandler {

    override fun call(
        stateEventSet: StateEventSetImpl,
        target: Any
    ) {
        target.let {
            val textOptionPanel = it as TextOptionToolPanel
            val menuState = stateEventSet.getState(UiStateMenu::class.java)
            textOptionPanel.quickOptionListView.visibility = if (menuState.currentPanel === textOptionPanel) { View.VISIBLE } else { View.INVISIBLE }
        }
    }

}
