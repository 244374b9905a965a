/*
 * Action that sets the search view model's loading-more flag back to false.
 */
package jp.co.ixralia.fril.ui.search

class ClearLoadingMoreFlagAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        receiver.filterStore.loadingMore.value = false
    }
}
