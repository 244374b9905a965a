package itemdetail

import android.content.Intent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.profile.ProfileActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

/** The image section's events: links and help pages in the web view, the seller's pages. */
class ImageEffectCollector(private val activity: ItemDetailActivity) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.OpenUrlLink -> activity.openWebView(value.url, 0)
            is Event.OpenVerifiedBadgeHelp -> activity.openWebView(value.url, value.stringId)
            is Event.OpenProfile -> activity.startActivity(ProfileActivity.IntentFactory.createIntent(activity, value.userId))
            // The review list belongs to the profile part, which opens it by name.
            is Event.OpenReviewList -> activity.startActivity(
                Intent().setClassName(activity, "jp.co.ixralia.fril.ui.profile.ReviewListActivity").putExtra("user_id", value.userId)
            )
        }
    }
}
