/*
 * Chooses the body for one state of the follow list: an ActionBar with a reload action on error,
 * an ActionBar with no action when empty, or the user list for content. UserListScaffoldContent
 * builds one of these for each Crossfade child. So invoke receives that child's animated type,
 * while stateType holds the crossfade's current target. The two differ while a transition is
 * running.
 */
package app.follow

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ActionBar
import app.ui.PlaceholderState
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.MessageType
import mylist.model.MyListItem

class StateBodyContent(
    private val onReload: () -> Unit,
    private val uiState: FollowViewState,
    private val onReachedBottom: () -> Unit,
    private val onUserClick: (Int, FollowedUsersModel.Data.User) -> Unit,
    private val onFollowingChange: (Int, FollowedUsersModel.Data.User, Boolean) -> Unit,
    private val onItemClick: (Int, Int, MyListItem) -> Unit,
    private val hasMore: Boolean,
    private val stateType: MessageType,
    private val imageLoader: PlaceholderState
) {

    @Composable
    operator fun invoke(type: MessageType) {
        when (type) {
            MessageType.ErrorMessage -> {
                ActionBar(
                    2131952450,
                    onReload,
                    Modifier.fillMaxSize(),
                    PaddingValues(vertical = 64.dp)
                )
            }

            MessageType.EmptyMessage -> {
                ActionBar(
                    2131952600,
                    null,
                    Modifier.fillMaxSize(),
                    PaddingValues(vertical = 64.dp)
                )
            }

            MessageType.Content -> {
                // A body still showing Content while the crossfade moves to another state gets
                // hasMore true, so it shows skeleton rows and blocks scrolling. For example, type
                // Content with stateType ErrorMessage and hasMore false gives true.
                UserListContent(
                    uiState = uiState,
                    onReachedBottom = onReachedBottom,
                    onUserClick = onUserClick,
                    onFollowingChange = onFollowingChange,
                    onItemClick = onItemClick,
                    hasMore = hasMore || stateType != MessageType.Content,
                    imageLoader = imageLoader
                )
            }
        }
    }
}
