package editor.activity

class CompositionMenuCallback(private val editor: EditorScreen) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        if (value) {
            val menu = editor.menuState
            // Opens the composition tool only when the callback receives true.
            menu.G("imgly_tool_composition")
        }
    }
}
