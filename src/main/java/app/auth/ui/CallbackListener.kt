/*
 * Adapts a plain callback to a ClickListener and ignores the click event.
 */
package app.auth.ui

class CallbackListener(
    private val callback: () -> Unit,
) : interaction.ClickListener {
    override fun onClick(event: interaction.ClickEvent) {
        callback()
    }
}
