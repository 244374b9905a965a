/*
 * Callback that clears the listing edit view model's inputs when invoked.
 */
package app.imagepicker

class ReloadAction(
    private val fragment: ListingEditFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.clearInputs()
    }
}
