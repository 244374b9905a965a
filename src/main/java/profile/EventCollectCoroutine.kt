/*
 * Runs as a suspend function that collects review-list navigation events and starts an activity
 * for each one. repeatOnLifecycle suspends until the owner is destroyed, so the call does not
 * return while the screen lives.
 */
package profile

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.brands2.UserReviewViewModel.NavigationEvent
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.profile.ReviewListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The review list's navigation: while owner is at least minActiveState, each event opens the
 * reviewer's profile or the review's page.
 */
class EventCollectCoroutine(
    private val owner: LifecycleOwner,
    private val minActiveState: Lifecycle.State,
    private val events: Flow<NavigationEvent>,
    private val activity: ReviewListActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(minActiveState) {
            // Collection is cancelled when the owner drops below minActiveState and restarts when
            // it reaches that state again. Events emitted in between are only seen if the flow
            // keeps them.
            events.collect { event ->
                when (event) {
                    is NavigationEvent.OpenProfile ->
                        activity.startActivity(ProfileActivity.IntentFactory.createIntent(activity, event.userId))
                    is NavigationEvent.OpenUrl -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
                }
            }
        }
    }
}
