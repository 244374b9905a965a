/*
 * Sets the expanded flag to true, then requests a section reload.
 */
package app.feed4

class EnableFlagReference(
    private val receiver: MyListTabViewModel
) : () -> Unit {
    
    override fun invoke() {
        receiver.uiState.expandedState.value = true
        receiver.refreshSections(reload = true)
    }
}
