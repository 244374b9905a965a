/*
 * A reusable callback that sets the dialog state's value to null when invoked.
 */
package app.exhibit

internal class HideDialogReference(private val receiver: DialogState) : () -> Unit {
    override fun invoke() {
        receiver.state.value = null
    }
}
