/*
 * Requests the next page of users when scrolling reaches the end, only from the Fetched state with
 * more pages left. It switches to FetchingNext first, so repeated calls start no second load.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.brands2.FeedViewModel
import app.brands2.loadPage

class UserListScrollReference(private val receiver: FeedViewModel) : () -> Unit {
    override fun invoke() {
        if (receiver.loadState.value == FeedViewModel.LoadState.Fetched && receiver.hasNext) {
            receiver.loadState.value = FeedViewModel.LoadState.FetchingNext
            // The last loaded item is the cursor for the next page.
            val cursorId = receiver.items.last().user.id
            receiver.viewModelScope.launch { receiver.loadPage(cursorId) }
        }
    }
}
