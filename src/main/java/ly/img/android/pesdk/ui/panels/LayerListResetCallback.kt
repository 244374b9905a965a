/*
 * Clears the layer list's selected layer when the editor's main menu has no single tool active; in
 * the other mode it refreshes the text design panel's quick options. The layer settings come from
 * the event set passed in, while the menu config is read through the activity's own state handler.
 */
package ly.img.android.pesdk.ui.panels

import calls.CallRegistry
import editor.activity.EditorBaseActivity
import ly.img.android.pesdk.ui.activity.EditorActivity
import ly.img.android.pesdk.backend.model.state.LayerListSettings
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu
import app.editor.state.StateEventSetImpl

class LayerListResetCallback(val mode: Int): CallRegistry.CallHandler {
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun call(
        stateEventSet: StateEventSetImpl,
        target: Any,
        isSynchron: Boolean
    ) {
        target.let {

             // Nonzero mode expects an EditorActivity target; zero mode refreshes the text design
             // panel's quick options instead.
             if (mode != 0) { val editorBaseActivity: EditorBaseActivity = it as EditorActivity
                 editorBaseActivity.let {
                     val layerListSettings = stateEventSet.getState(LayerListSettings::class.java)
                     val configMainMenu = (it.getStateHandler().getState(
                         UiConfigMainMenu::class
                     ) as UiConfigMainMenu)
                     // In single-tool mode the current selection is kept untouched.
                     if (!configMainMenu.isSingleToolActive()) {
                         layerListSettings.selectedLayer = null
                     }
                 } }
            else (it as TextDesignOptionToolPanel).updateQuickOptionStates()
        }
    }

}
