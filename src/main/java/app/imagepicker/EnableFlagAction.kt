/*
 * Callback that sets the view model's dialog isEnabled state to true.
 */
package app.imagepicker

class EnableFlagAction(
    private val fragment: ListingEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.uiState.dialogs.isEnabled.value = true
    }
}
