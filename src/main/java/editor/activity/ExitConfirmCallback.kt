package editor.activity

class ExitConfirmCallback(private val editor: EditorScreen) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            // Acts only on a true result.
            editor.onConfirmed()
        }
    }
}
