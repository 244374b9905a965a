/*
 * Exposes the view model's refreshForLoggedInUser as a suspending invoke, callable as action().
 */
package app.filter

internal class SyncAction(private val viewModel: SearchConditionViewModel) {
    suspend operator fun invoke() {
        viewModel.refreshForLoggedInUser()
    }
}
