/*
 * Callback that resets the view model's requested tab index to -1.
 */
package app.home.tabs

internal class ScrollToStartRef(private val viewModel: HomeTabsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.tabState.selectedIndex.intValue = -1
    }
}
