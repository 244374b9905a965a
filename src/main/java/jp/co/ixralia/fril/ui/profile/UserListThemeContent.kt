package jp.co.ixralia.fril.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import common.throttleFunction1
import material.LocalColors
import material.Surface
import profile.UserList
import app.brands2.FeedViewModel

@Composable
fun UserListThemeContent(activity: UserListActivity) {
    Surface(color = LocalColors.current.background) {
        val viewModel = activity.viewModel
        // Both loading flags come from one load state, so at most one is true at a time.
        UserList(
            userId = viewModel.account.currentUserId(),
            isLoading = viewModel.loadState.value == FeedViewModel.LoadState.Fetching,
            isFetchingNext = viewModel.loadState.value == FeedViewModel.LoadState.FetchingNext,
            listItems = viewModel.items,
            messageId = viewModel.listType.messageId(),
            onAction = remember(activity) { UserListDispatchReference(activity) }.throttleFunction1(),
            onScrollToEnd = remember(viewModel) { UserListScrollReference(viewModel) },
            null,
        )
    }
}
