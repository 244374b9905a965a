/*
 * Collects edit events from a flow while the activity's lifecycle is at least the given state.
 * repeatOnLifecycle restarts collection on each re-entry and cancels it on leaving. A private
 * collector applies each event to the shop profile or brand list view models, and other event
 * kinds are ignored.
 */
package profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.brands2.BrandListViewModel
import app.brands2.ShopProfileViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import editevents.EditEvent
import jp.co.ixralia.fril.ui.profile.ProfileActivity

class ProfileFlowCollector(
    private val activity: ProfileActivity,
    private val lifecycleState: Lifecycle.State,
    private val flow: Flow<EditEvent>,
    private val contextActivity: ProfileActivity,
) {

    /**
     * Suspends until the activity is destroyed or the calling coroutine is cancelled, so it must
     * run in a coroutine.
     */
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            flow.collect(ProfileEventCollector(contextActivity))
        }
    }

    private class ProfileEventCollector(
        private val activity: ProfileActivity,
    ) : FlowCollector<EditEvent> {

        override suspend fun emit(event: EditEvent) {
            when (event) {
                is EditEvent.EditProfile -> {
                    val viewModel: ShopProfileViewModel = activity.shopProfileViewModel()
                    viewModel.headerState.value = viewModel.headerState.value.copy(
                        shopName = event.shopName,
                        userName = event.userName
                    )
                    // Reload happens when the alias differs from the profile's, a null profile
                    // counting as different unless the event alias is also null, or when either
                    // image changed.
                    if (
                        event.shopAliasName != viewModel.profile?.shopAliasName ||
                        event.profileImageChanged ||
                        event.shopImageChanged
                    ) {
                        viewModel.refreshItems(isFromPullToRefresh = true)
                    }

                    val brandListViewModel: BrandListViewModel = activity.brandListViewModel()
                    brandListViewModel.brandsState.value = brandListViewModel.getState().copy(
                        userBio = event.bio
                    )
                }

                is EditEvent.JalleLix -> {
                    val viewModel2: BrandListViewModel = activity.brandListViewModel()
                    viewModel2.loadUserList(event.brandIds)
                }

                is EditEvent.DeleteItem -> {
                    val viewModel: ShopProfileViewModel = activity.shopProfileViewModel()
                    val targetItemId = event.itemId
                    // Removes only the first item whose itemId matches, and break stops the loop
                    // at once so no index shifts mid-loop. With no match, nothing changes.
                    for (itemIndex in viewModel.items.indices) {
                        val currentItemId = viewModel.items[itemIndex].itemId
                        if (targetItemId == currentItemId) {
                            viewModel.items.removeAt(itemIndex)
                            break
                        }
                    }
                }

                is EditEvent.EditItem -> {
                    // Edited items trigger a refresh without the pull-to-refresh flag.
                    activity.shopProfileViewModel().refreshItems()
                }

                else -> Unit
            }
        }
    }
}
