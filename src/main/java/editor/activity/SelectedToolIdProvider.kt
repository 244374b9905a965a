package editor.activity

import ui.items.DefaultIdItem
import ly.img.android.a_2
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu

class SelectedToolIdProvider(private val editor: EditorScreen) : Function0<String?> {
    override fun invoke(): String? {
        val menuConfig =
            editor.getStateHandler().D(UiConfigMainMenu::class) as UiConfigMainMenu
        val itemList = menuConfig.H()
        val ret =
            if (editor.getStateHandler().b_4.g(a_2.COMPOSITION)) {
                (itemList.i0("imgly_tool_composition", false) as DefaultIdItem?)?.d
                    ?: (itemList.i0("imgly_tool_trim", false) as DefaultIdItem?)?.d
                        ?: "imgly_tool_composition"
            } else {
                "imgly_tool_trim"
            }
        return ret
    }
}
