package app.follow

import B0.m0_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import common.PlaceholderState
import common.PullRefreshBox
import common.ReachedBottomEffect
import common.listStyle
import app.itemlist.ui.FollowedUsersModel
import follow.LoadState
import follow.UserListMessageMapper
import jp.co.ixralia.fril.ui.components.listScrollbar
import layoutinfo.currentLayoutType
import layoutinfo.currentListStyle
import layoutinfo.shouldShowSpacer
import mylist.model.MyListItem

/**
 * Top-level follow list with pull-to-refresh.
 */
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
    // Pulling is disabled while loading so a refresh cannot start on top of an ongoing load.
    val isLoading = UserListMessageMapper.isLoading(uiState.loadState)
    val refreshing = uiState.loadState == LoadState.Refreshing
    PullRefreshBox(
        modifier = modifier,
        refreshing = refreshing,
        onRefresh = onRefresh,
        enablePullToLoad = !isLoading
    ) {
        // The loading flag is passed as hasMore, so "has more" here means the list is still
        // loading and the skeleton should show.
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

/**
 * Lays out the user rows in a LazyColumn bound to the state's list state.
 */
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
    // Every row shares this style and background; the list itself is not styled.
    val itemModifier = Modifier
        .listStyle(currentListStyle())
        .background(m0_2.a_5.current.g(), RectangleShape)
    val showSpacer = shouldShowSpacer(currentLayoutType())
    LazyColumn(
        modifier = modifier.fillMaxSize().listScrollbar(uiState.listState),
        state = uiState.listState,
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
    uiState.listState.ReachedBottomEffect(onReachedBottom = onReachedBottom)
}
