/*
 * Turns item-detail navigation events into screen changes: URLs go through UrlLauncher with the
 * activity's server environment repository, review lists and profiles open for the event's user
 * id, and verified badge help opens in a web view. collect() works like the effect collector,
 * reading events only while the owner is at least minActiveState.
 */
package app.itemdetail.action

import app.fragment.UrlLauncher
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailNavigation.NavigationEvent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailNavigation.NavigationEvent.*
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.ReviewListActivity
import androidx.lifecycle.Lifecycle.State as LifecycleState
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class ItemDetailNavigationCollector(
    private val owner: ItemDetailActivity,
    private val minActiveState: LifecycleState,
    private val events: Flow<NavigationEvent>,
    private val activity: ItemDetailActivity,
) {
    suspend fun collect() {
        // Suspends until the owner is destroyed, and handling is cancelled whenever the lifecycle
        // drops below minActiveState.
        owner.lifecycle.repeatOnLifecycle(minActiveState) {
            events.collect { event ->
                when (event) {
                    is OpenUrlLink -> UrlLauncher.openUrlLink(activity, event.url, activity.serverEnvRepository)

                    is OpenReviewList -> activity.startActivity(
                        ReviewListActivity.createIntent(
                            activity,
                            event.userId
                        )
                    )

                    is OpenProfile ->
                        activity.startActivity(
                            ProfileActivity.createIntentWithUserId(
                                activity,
                                event.userId
                            )
                        )

                    is OpenVerifiedBadgeHelp -> ItemDetailActivity.run {
                        // Called with the ItemDetailActivity companion as implicit receiver,
                        // titled with the verification string.
                        activity.openWebView(
                            event.url,
                            R.string.verification,
                        )
                    }
                }
            }
        }
    }
}
