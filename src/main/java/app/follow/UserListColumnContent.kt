/*
 * Builds the rows of the user LazyColumn. There is one row per followed user, or ten placeholder
 * rows while the skeleton is shown, followed by an optional loading footer and an optional
 * trailing spacer. Each row's callbacks capture its index and user, so parent handlers receive the
 * row index along with the data.
 */
package app.follow

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.PlaceholderState
import app.itemlist.ui.FollowedUsersModel
import app.feed4.FollowingUserItemContent
import app.itemlist.ui.LoadState
import mylist.model.MyListItem

class UserListColumnContent(
    private val uiState: FollowViewState,
    private val modifier: Modifier,
    private val imageLoader: PlaceholderState,
    private val onUserClick: (Int, FollowedUsersModel.Data.User) -> Unit,
    private val onFollowingChange: (Int, FollowedUsersModel.Data.User, Boolean) -> Unit,
    private val onItemClick: (Int, Int, MyListItem) -> Unit,
    private val showSkeleton: Boolean,
    private val showSpacer: Boolean
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // 骨架屏时固定显示 10 个占位项
            val itemCount = if (showSkeleton) 10 else uiState.listItems.size

            // In skeleton mode every row uses the same placeholder user, and clicks on those rows
            // report indices 0 to 9.
            items(itemCount) { index ->

                val user = if (showSkeleton) FollowedUsersModel.Data.User.Placeholder else uiState.listItems[index]
                val finalModifier = if (showSpacer) {
                    modifier.padding(bottom = 8.dp)
                } else {
                    modifier
                }
                // Item clicks look the item up through user.items[position], so position must be a
                // valid index into that user's items.
                FollowingUserItemContent(
                    user = user,
                    loading = showSkeleton,
                    onUserClick = { onUserClick(index, user) },
                    onFollowingChange = { state -> onFollowingChange(index, user, state) },
                    onItemClick = { position -> ItemClickAdapter(onItemClick, index)(position, user.items[position]) },
                    placeholders = imageLoader,
                    modifier = finalModifier,
                )
            }

            // The footer adds one entry after the rows, and UserListContent's bottom check counts
            // it. For example, 20 users while the next page loads give 21 entries, with the last
            // at index 20.
            if (!showSkeleton && uiState.listLoadState == LoadState.LoadingNextPage) {
                item {
                    LoadingFooterItem(modifier)(this)
                }
            }

            if (showSpacer) {
                item {
                    SpacerItem(modifier)(this)
                }
            }
        }
    }
}
