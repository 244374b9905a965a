package jp.co.ixralia.fril.ui.search

class ClearSearchResultAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // Clears both the official shop filter and the cached result together.
        receiver.filterStore.officialShopFilter.value = null
        receiver.pendingOverwrite = null
    }
}
