/*
 * Adapts a callback into a FlowCollector, handing each emitted DraftsViewModel.DraftAction
 * straight to onShowDialog.
 */
package app.draft

import kotlinx.coroutines.flow.FlowCollector

class DialogEventCollector(
    val onShowDialog: (DraftsViewModel.DraftAction) -> Unit,
) : FlowCollector<DraftsViewModel.DraftAction> {
    override suspend fun emit(value: DraftsViewModel.DraftAction) {
        onShowDialog(value)
    }
}
