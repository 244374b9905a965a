/*
 * Resolves which body the follow list should show and crossfades to it with a spring animation
 * whenever that choice changes. Each crossfade child builds a StateBodyContent with its own
 * animated type plus the current target. This lets outgoing content tell that it is leaving.
 */
package app.follow

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import app.ui.PlaceholderState
import app.itemlist.ui.FollowedUsersModel
import app.itemlist.ui.resolveMessage
import mylist.model.MyListItem

class UserListScaffoldContent(
    private val uiState: FollowViewState,  // 数据流
    private val hasMore: Boolean,
    private val onReloadWhenError: () -> Unit,  // 出错时重新加载回调
    private val onReachedBottom: () -> Unit,  // 上拉事件回调
    private val onUserClick: (Int, FollowedUsersModel.Data.User) -> Unit,  // 点击回调
    private val onFollowingChange: (Int, FollowedUsersModel.Data.User, Boolean) -> Unit,  // 关注状态改变
    private val onItemClick: (Int, Int, MyListItem) -> Unit,  // 列表项点击回调
    private val imageLoader: PlaceholderState
) {

    @Composable
    operator fun invoke() {
        // 决定如何渲染（列表或错误）
        val stateType = uiState.resolveMessage(hasMore)
        Crossfade(
            targetState = stateType,
            animationSpec = spring()
        ) { type ->
            StateBodyContent(
                onReload = onReloadWhenError,
                uiState = uiState,
                onReachedBottom = onReachedBottom,
                onUserClick = onUserClick,
                onFollowingChange = onFollowingChange,
                onItemClick = onItemClick,
                hasMore = hasMore,
                stateType = stateType,
                imageLoader = imageLoader
            ).invoke(type)
        }
    }
}
