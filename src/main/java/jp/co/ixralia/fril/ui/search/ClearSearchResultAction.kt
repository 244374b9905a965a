package jp.co.ixralia.fril.ui.search

class ClearSearchResultAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // Clears both the official shop filter and the cached result together.
        receiver.filterStore._officialShopFilter.value = null
        receiver.searchResult = null
    }
}
