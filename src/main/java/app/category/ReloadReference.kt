/*
 * Reload action for the multiple-child picker: sets the load state to Loading before the view
 * model loads categories again.
 */
package app.category

class ReloadReference(private val receiver: SelectMultipleChildCategoriesViewModel) :
        Function0<Unit> {

    override fun invoke() {
        with(receiver as BaseSelectCategoryViewModel<*>) {
            uiState.loadState = LoadState.Loading
        }
        receiver.loadCategories()
    }
}
