/*
 * Routes each image section event to navigation from the item detail activity. URLs open in the
 * activity's web view, and a user id starts either the profile activity or the review list
 * activity.
 */
package itemdetail

import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageViewModel.Event
import kotlinx.coroutines.flow.FlowCollector
import jp.co.ixralia.fril.ui.profile.ReviewListActivity

/** The image section's events: links and help pages in the web view, the seller's pages. */
class ImageEffectCollector(private val activity: ItemDetailActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        // A plain link passes 0 as the title string, while the verified badge help passes its own
        // string id.
        when (value) {
            is Event.OpenUrlLink -> activity.openWebView(value.url, 0)
            is Event.OpenVerifiedBadgeHelp -> activity.openWebView(value.url, value.stringId)
            is Event.OpenProfile -> activity.startActivity(ProfileActivity.IntentFactory.createIntent(activity, value.userId))
            is Event.OpenReviewList -> activity.startActivity(
                ReviewListActivity.IntentBuilder.createIntent(activity, value.userId)
            )
        }
    }
}
