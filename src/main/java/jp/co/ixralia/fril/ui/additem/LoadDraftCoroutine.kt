/*
 * Opens the entry form from a coroutine: a logged-in user gets the member form with no draft, and
 * a guest gets the stored guest draft, which may be null, without the listing pre-page.
 */
package jp.co.ixralia.fril.ui.additem

import kotlinx.coroutines.CoroutineScope
import jp.co.ixralia.fril.ui.additem.AddItemViewModel.NavigationEvent

/**
 * 下書きを読み込む際に呼ばれる非同期処理
 */
suspend fun CoroutineScope.loadDraftCoroutine(viewModel: AddItemViewModel) {
    val navigationEvents = viewModel.navigationEvents

    if (viewModel.userRegistry.isLoggedIn()) {
        navigationEvents.trySend(NavigationEvent.ItemFragmentWithDraft(viewModel.screenPath))
    } else {
        val draft = viewModel.guestDraftRepository.getDraft()
        navigationEvents.trySend(NavigationEvent.GuestItemFragmentWithDraft(draft, false))
    }
}
