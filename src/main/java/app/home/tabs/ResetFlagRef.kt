/*
 * Callback that clears the view model's back-to-top request flag.
 */
package app.home.tabs

internal class ResetFlagRef(private val viewModel: HomeTabsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.tabState.showBackToTop.value = false
    }
}
