package jp.co.ixralia.fril.ui.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.brands2.FeedViewModel
import app.brands2.ItemUpdateCoroutine

class UserListDispatchReference(private val receiver: UserListActivity) : (UserListAction) -> Unit {
    override operator fun invoke(action: UserListAction) {
        val viewModel = receiver.viewModel
        if (action is UserListAction.ItemClick) {
            viewModel.openUserEvent.post(FeedViewModel.UserClicked(action.listItem.user.id))
        } else if (action is UserListAction.FollowClick) {
            val index = action.index
            val item = action.listItem
            // Logged-out users get a login prompt instead of a follow request.
            if (!viewModel.account.isLoggedIn()) {
                viewModel.loginRequiredEvent.post(FeedViewModel.ResultEvent)
            } else {
                // Set before launching so the flag is already up while the request runs.
                viewModel.isFollowRequesting = true
                viewModel.viewModelScope.launch(
                    block = ItemUpdateCoroutine(viewModel, index, item, null),
                )
            }
        }
    }
}
