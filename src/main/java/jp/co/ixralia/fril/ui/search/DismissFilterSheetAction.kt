package jp.co.ixralia.fril.ui.search

class DismissFilterSheetAction(private val receiver: SearchViewModel) : () -> Unit {
    override fun invoke(): Unit {
        // Only the filter sheet's section is reset; other filter state is left unchanged.
        receiver.filterStore.queryResult.value = null
    }
}
