/*
 * Exposes the view model's loadSearchFeatures as a suspending invoke, callable as action().
 */
package app.filter

internal class ReloadAction(private val viewModel: SearchConditionViewModel) {
    suspend operator fun invoke() {
        viewModel.loadSearchFeatures()
    }
}
