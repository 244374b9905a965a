package jp.co.ixralia.fril.ui.search

class DismissSavedSearchConditionMaxDialogAction(private val receiver: SearchViewModel) : () -> Unit {

    override fun invoke() {
        // Clears both the overwrite details shown and the pending overwrite together.
        receiver.filterStore.overwriteConditionDetails.value = null
        receiver.pendingOverwrite = null
    }
}
