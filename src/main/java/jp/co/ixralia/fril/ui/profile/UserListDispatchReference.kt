/*
 * Routes user-list actions to the activity's FeedViewModel. An item click publishes the clicked
 * user's id as a click event. A follow click either asks for registration or updates the item.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.brands2.FeedViewModel
import app.brands2.updateItem

class UserListDispatchReference(private val receiver: UserListActivity) : (UserListAction) -> Unit {
    override operator fun invoke(action: UserListAction) {
        val viewModel = receiver.viewModel
        if (action is UserListAction.ItemClick) {
            viewModel.userItemClickEvent.value = FeedViewModel.UserItem(action.listItem.user.userId)
        } else if (action is UserListAction.FollowClick) {
            val index = action.index
            val item = action.listItem
            // A logged-out user gets a registration event, and the item is left unchanged.
            if (!viewModel.userRegistry.isLoggedIn()) {
                viewModel.openRegistrationEvent.value = FeedViewModel.ResultEvent
            } else {
                // stateChanged is set before the update is launched in viewModelScope, so it is
                // already true when the coroutine starts.
                viewModel.stateChanged = true
                viewModel.viewModelScope.launch { viewModel.updateItem(index, item) }
            }
        }
    }
}
