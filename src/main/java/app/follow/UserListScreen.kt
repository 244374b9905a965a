/*
 * Lays out the follow list screen: a pull-to-refresh container wraps the state-dependent body, and
 * that body shows the scrolling user list for content. The load state drives three things: the
 * refresh indicator, whether pulling is allowed, and a loading flag passed down as hasMore.
 * Downstream, that flag becomes skeleton rows and a locked scroll. The list reports reaching its
 * last entry through onReachedBottom.
 */
package app.follow

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.ui.PlaceholderState
import app.ui.PullRefreshContainer
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.LoadState
import app.itemlist.ui.isLoadingState
import mylist.model.MyListItem

@Composable
fun UserListScreen(
    uiState: FollowViewState,
    onReachedBottom: () -> Unit,
    onRefresh: () -> Unit,
    onReloadWhenError: () -> Unit,
    onUserClick: (Int, FollowedUsersModel.Data.User) -> Unit,
    onFollowingChange: (Int, FollowedUsersModel.Data.User, Boolean) -> Unit,
    onItemClick: (Int, Int, MyListItem) -> Unit,
    modifier: Modifier = Modifier,
    imageLoader: PlaceholderState,
) {
    val isLoading = isLoadingState(uiState.listLoadState)
    // Only the Refreshing state shows the pull indicator. Any other state that isLoadingState
    // counts as loading still disables pulling without showing the indicator.
    val refreshing = uiState.listLoadState == LoadState.Refreshing
    PullRefreshContainer(
        modifier = modifier,
        refreshing = refreshing,
        onRefresh = onRefresh,
        enabled = !isLoading
    ) {
        UserListScaffoldContent(
            uiState = uiState,
            hasMore = isLoading,
            onReloadWhenError = onReloadWhenError,
            onReachedBottom = onReachedBottom,
            onUserClick = onUserClick,
            onFollowingChange= onFollowingChange,
            onItemClick = onItemClick,
            imageLoader = imageLoader
        )()
    }
}

@Composable
fun UserListContent(
    uiState: FollowViewState,
    onReachedBottom: () -> Unit,
    onUserClick: (Int, FollowedUsersModel.Data.User) -> Unit,
    onFollowingChange: (Int,FollowedUsersModel.Data.User,Boolean) -> Unit,
    onItemClick: (Int, Int, MyListItem) -> Unit,
    modifier: Modifier = Modifier,
    hasMore: Boolean,
    imageLoader: PlaceholderState
) {
    // Every row gets a surface-colored rectangular background, and the same modifier is also
    // handed to the footer and spacer items.
    val itemModifier = Modifier
        .background(MaterialTheme.colors.surface, RectangleShape)
    // Because this is false, rows get no bottom padding and no trailing spacer item is added.
    val showSpacer = false
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = uiState.layoutState,
        userScrollEnabled = !hasMore,
        content = UserListColumnContent(
            uiState,
            itemModifier,
            imageLoader,
            onUserClick = onUserClick,
            onFollowingChange = onFollowingChange,
            onItemClick = onItemClick,
            showSkeleton = hasMore,
            showSpacer = showSpacer
        )
    )
    // 滚动到底部时触发 onReachedBottom
    val reachedBottom by remember(uiState) {
        // True when the last visible entry is the final one, footer included. An empty list
        // compares null with -1, so it yields false. remember(uiState) rebuilds the derived state
        // when a new state object arrives.
        derivedStateOf { uiState.layoutState.layoutInfo.visibleItemsInfo.lastOrNull()?.index == uiState.layoutState.layoutInfo.totalItemsCount - 1 }
    }
    // Keyed on the boolean, so the callback runs once each time the bottom is reached, not on
    // every scroll frame while the list stays there.
    LaunchedEffect(reachedBottom) { if (reachedBottom) onReachedBottom() }
}
