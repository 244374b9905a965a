/*
 * Chooses the id of the tool to select. For editors that support composition it is the composition
 * item's key from the main-menu tool list, else the trim item's key, else
 * "imgly_tool_composition"; other editors always get "imgly_tool_trim".
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
import ui.items.DefaultIdItem
import ly.img.android.ToolType
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu

class SelectedToolIdProvider(private val editor: EditorActivity) : Function0<String?> {
    override fun invoke(): String? {
        val menuConfig =
            editor.getStateHandler().getState(UiConfigMainMenu::class)
        val itemList = menuConfig.getToolList()
        val ret =
            if (editor.getStateHandler().getEditorType().supports(ToolType.COMPOSITION)) {
                (itemList.findById("imgly_tool_composition", false) as DefaultIdItem?)?.key
                    ?: (itemList.findById("imgly_tool_trim", false) as DefaultIdItem?)?.key
                        ?: "imgly_tool_composition"
            } else {
                "imgly_tool_trim"
            }
        return ret
    }
}
