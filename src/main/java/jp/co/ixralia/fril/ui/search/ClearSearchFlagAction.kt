package jp.co.ixralia.fril.ui.search

class ClearSearchFlagAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // Only resets the searching flag; other state is untouched.
        receiver.filterStore.searching.value = false
    }
}
