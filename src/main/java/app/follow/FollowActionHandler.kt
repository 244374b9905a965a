/*
 * Routes each UserListEvent from the followed-users list. Refresh calls onDismiss, user and item
 * clicks send an open-screen ScrollEvent and log a click, and FollowChange marks the user as
 * updating, launches the toggle in viewModelScope and logs unfollows. Every tracked event goes
 * through viewModel.tracker.
 */
package app.follow

import analytics.AnalyticsEvent
import analytics.EventParameter.StringParameter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FollowActionHandler(
    private val onDismiss: () -> Unit,
    private val viewModel: FollowViewModel,
) : (UserListEvent) -> Unit {

    override fun invoke(action: UserListEvent) {
        when (action) {
            UserListEvent.Refresh -> onDismiss()
            is UserListEvent.UserClick -> {
                val userId = action.userId
                val user = action.user
                // Opens the profile of the user's userId, not of the row index carried by the event.
                viewModel.scrollEvents.trySend(ScrollEvent.OpenProfile(user.userId))
                // event_gp2 is the event's userId plus one, as a string, so userId 0 logs "1";
                // seller_user_id is the user's own userId.
                val params = listOf(
                    StringParameter("event_gp2", (userId + 1).toString()),
                    StringParameter("seller_user_id", user.userId.toString()),
                    StringParameter("screen_path_from", "マイリスト")
                )
                val event = AnalyticsEvent.ItemEventFactory.ItemPriceEvent(
                    "click_followed_users_seller_name",
                    "click",
                    params
                )
                viewModel.tracker.trackEvent(event)
            }
            is UserListEvent.FollowChange -> {
                val userId = action.userId
                val user = action.user
                // This is set synchronously, before the launched coroutine runs, so
                // isFollowUpdating is already true when invoke returns.
                user.isFollowUpdating.value = true
                // The toggle runs in viewModelScope, so it outlives this call and is cancelled
                // together with the view model.
                viewModel.viewModelScope.launch {
                    FollowToggleLambda(action.following, viewModel, user)(this)
                }
                // Only unfollows are logged, and the event is tracked right away, before the
                // launched toggle has finished.
                if (!action.following) {
                    val params = listOf(
                        StringParameter("event_gp2", (userId + 1).toString()),
                        StringParameter("seller_user_id", user.userId.toString()),
                        StringParameter("screen_path_from", "マイリスト")
                    )
                    val event = AnalyticsEvent.ItemEventFactory.ReturnCodeEvent(
                        "click_followed_users_unfollow",
                        "click",
                        params
                    )
                    viewModel.tracker.trackEvent(event)
                }
            }
            is UserListEvent.ItemClick -> {
                val index = action.index
                val item = action.item
                viewModel.scrollEvents.trySend(ScrollEvent.OpenItemDetail(item.itemId))
                // Both indices become one-based: index 2 and position 0 give eventGp2 3 and
                // position 1.
                val params = AnalyticsEvent.ItemEventFactory.itemClickParams(
                    position = action.position + 1,
                    item = item,
                    eventGp2 = index + 1
                )
                // The shared item parameters gain screen_path_from, matching the user-click and
                // unfollow events.
                val params2 = params + StringParameter("screen_path_from", "マイリスト")
                val event = AnalyticsEvent.ItemEventFactory.BrandEvent(
                    "click_followed_users_items",
                    "click",
                    params2
                )
                viewModel.tracker.trackEvent(event)
            }
        }
    }
}
