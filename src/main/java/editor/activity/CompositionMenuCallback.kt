/*
 * Callback that, when called with true, switches the editor's menu to the composition tool; false
 * does nothing.
 */
package editor.activity

import ly.img.android.pesdk.ui.activity.EditorActivity
class CompositionMenuCallback(private val editor: EditorActivity) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            val menu = editor.menuState
            menu.selectTool("imgly_tool_composition")
        }
    }
}
