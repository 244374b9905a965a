/*
 * Shows a paged list of users as rows of avatar, name and follow button inside one box. UserList
 * picks its state in order: loading wins over everything, then the empty message, then the list.
 * The list watches its scroll position, calls onScrollToEnd when the last row is visible, and adds
 * a spinner row while the next page loads. Each row is drawn by UserRow, whose taps reach onAction
 * through ItemClickCallback and FollowClickCallback.
 */
package profile

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.LoadingIndicator
import coil.compose.AsyncImage
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.FollowClickCallback
import jp.co.ixralia.fril.ui.profile.ItemClickCallback
import jp.co.ixralia.fril.ui.profile.UserListAction

/**
 * A follow / follower list (UserListActivity): each user with a follow button (none on the
 * signed-in user's own row), the empty text messageId when there is nobody, and the next page
 * asked for when the list reaches its end.
 */
@Composable
fun UserList(
    userId: Int?,
    isLoading: Boolean,
    isFetchingNext: Boolean,
    listItems: List<UserListItem>,
    @StringRes messageId: Int,
    onAction: (UserListAction) -> Unit,
    onScrollToEnd: () -> Unit,
    modifier: Modifier? = null,
) {
    Box(modifier ?: Modifier.fillMaxSize()) {
        when {
            isLoading -> LoadingIndicator()
            // With no items and no load running, only the messageId text is shown, not an empty
            // column.
            listItems.isEmpty() -> Text(stringResource(messageId), Modifier.fillMaxWidth().padding(32.dp))
            else -> {
                val listState = rememberLazyListState()
                // Remembered per list state; derivedStateOf changes its value only when the end
                // condition flips, not on every scroll frame.
                val atEnd = remember(listState) {
                    derivedStateOf {
                        val last = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        // True when the last visible row is the last counted row; with 10 users
                        // plus the loading row, totalItemsCount is 11, so index 10 must be
                        // visible.
                        last != null && last.index >= listState.layoutInfo.totalItemsCount - 1
                    }
                }
                // Keyed on listItems.size as well, so a page that arrives while the end is still
                // visible runs the effect again and asks for the next page.
                LaunchedEffect(atEnd.value, listItems.size) {
                    if (atEnd.value) onScrollToEnd()
                }
                LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by user.id, which must not repeat in the list; the follow
                    // button is hidden only where user.userId equals userId, so a null userId
                    // shows it on every row.
                    itemsIndexed(listItems, key = { _, item -> item.user.id }) { index, item ->
                        UserRow(item, item.user.userId != userId, ItemClickCallback(onAction, item), FollowClickCallback(onAction, index, item))
                    }
                    if (isFetchingNext) item { LoadingIndicator() }
                }
            }
        }
    }
}

@Composable
private fun UserRow(item: UserListItem, showFollow: Boolean, onClick: () -> Unit, onFollowClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(item.user.profileImageUrl, contentDescription = null, modifier = Modifier.size(40.dp).clip(CircleShape))
        Text(item.user.screenName, Modifier.weight(1f).padding(horizontal = 12.dp))
        if (showFollow) {
            // Following shows as an outlined button and Follow as a filled one; item.enabled false
            // disables either.
            if (item.user.isFollowing) {
                OutlinedButton(onClick = onFollowClick, enabled = item.enabled) { Text(stringResource(R.string.following)) }
            } else {
                Button(onClick = onFollowClick, enabled = item.enabled) { Text(stringResource(R.string.follow)) }
            }
        }
    }
    // Drawn after every row, the last one included.
    Divider()
}
