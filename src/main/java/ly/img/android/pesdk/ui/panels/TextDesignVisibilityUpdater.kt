package ly.img.android.pesdk.ui.panels

import android.view.View
import events.StateEventSet
import ly.img.android.pesdk.ui.model.state.UiStateMenu
import app.editor.state.StateEventSetImpl

class TextDesignVisibilityUpdater: StateEventSet.EventCallHandler {
    override fun call(stateEventSet: StateEventSetImpl, target: Any) {
        target.let {
            val textDesignPanel = it as TextDesignOptionToolPanel
            val menuState = stateEventSet.getState(UiStateMenu::class.java)
            // Compared by identity, so only this exact panel instance showing as current keeps the
            // quick list visible; INVISIBLE keeps its layout space.
            textDesignPanel.quickListView?.visibility = if (menuState.currentPanel === textDesignPanel)
            { View.VISIBLE } else { View.INVISIBLE }
        }
    }

}
