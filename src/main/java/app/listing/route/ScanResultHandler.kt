/*
 * Routes draft dialog actions. The two edit actions become navigation events passed to onEvent,
 * carrying the local draft or the remote draft id. ClearDraftAction instead pops the controller's
 * back stack directly and does not go through the callback.
 */
package app.listing.route

import androidx.navigation.NavHostController
import app.button.NavEvent
import app.draft.DraftsViewModel

// 結果伝達
internal class ScanResultHandler(
    private val navigator: NavHostController,
    private val onEvent: (NavEvent) -> Unit
) : (DraftsViewModel.DraftAction) -> Unit {
    override fun invoke(action: DraftsViewModel.DraftAction) {
        when (action) {
            is DraftsViewModel.DraftAction.EditLocalDraft -> {
                onEvent(NavEvent.ToEditLocalDraft(action.localDraft))
            }
            is DraftsViewModel.DraftAction.EditRemoteDraft -> {
                onEvent(NavEvent.ToEditRemoteDraft(action.draftId))
            }
            DraftsViewModel.DraftAction.ClearDraftAction -> {
                navigator.popBackStack()
            }
        }
    }
}
