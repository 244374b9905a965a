package follow

import app.follow.FollowViewState
import app.itemlist.ui.LoadState
import app.itemlist.ui.MessageType

/**
 * Reads a user list's load state: whether it is still loading its first page, and which body the
 * list shows.
 */
object UserListMessageMapper {
    /** Not started yet counts as loading. */
    fun isLoading(state: LoadState?): Boolean = state == null || state == LoadState.Loading

    /** An error and an empty list get their message; a list still loading shows its rows. */
    fun resolveMessage(uiState: FollowViewState, hasMore: Boolean): MessageType = when {
        uiState.itemHolder == LoadState.Error -> MessageType.ErrorMessage
        !hasMore && uiState.itemHolder == LoadState.Loaded && uiState.theme.isEmpty() -> MessageType.EmptyMessage
        else -> MessageType.Content
    }
}
