package jp.co.ixralia.fril.ui.search

class DismissSaveConditionSheetAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // Only hides the save-condition sheet; other state is untouched.
        receiver.filterStore.saveConditionSheetVisible.value = false
    }
}
