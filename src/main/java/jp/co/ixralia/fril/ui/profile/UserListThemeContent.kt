/*
 * Renders the user list for a UserListActivity inside a background-colored Surface. The current
 * user, load state, items and empty-list message all come from the activity's view model.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import app.common2.throttleFunction1
import profile.UserList
import app.brands2.FeedViewModel

@Composable
fun UserListThemeContent(activity: UserListActivity) {
    Surface(color = MaterialTheme.colors.background) {
        val viewModel = activity.viewModel
        // Only Fetching sets isLoading and only FetchingNext sets isFetchingNext, so any other
        // state sets both to false. Actions are throttled and go to UserListDispatchReference.
        // Scroll-to-end goes to UserListScrollReference, and the last argument is passed as null.
        UserList(
            userId = viewModel.userRegistry.currentUserId(),
            isLoading = viewModel.loadState.value == FeedViewModel.LoadState.Fetching,
            isFetchingNext = viewModel.loadState.value == FeedViewModel.LoadState.FetchingNext,
            listItems = viewModel.items,
            messageId = viewModel.followType.emptyTextResId,
            onAction = throttleFunction1(remember(activity) { UserListDispatchReference(activity) }),
            onScrollToEnd = remember(viewModel) { UserListScrollReference(viewModel) },
            null,
        )
    }
}
