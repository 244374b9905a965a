/*
 * Exposes the view model's loadFavoriteBrands as a suspending invoke, callable as action().
 */
package app.filter

internal class RefreshAction(private val viewModel: SearchConditionViewModel) {
    suspend operator fun invoke() {
        viewModel.loadFavoriteBrands()
    }
}
