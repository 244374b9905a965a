/*
 * Handles a tap on the comment button in the item detail footer. It reports the tap to three
 * trackers held by the activity, then opens the comments screen.
 */
package app.itemdetail.action

import analytics.ClickEvent
import analytics.AnalyticsEvent
import app.itemdetail.ItemId
import app.auth2.ScreenType
import android.view.View
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item

class CommentButtonClickListener(
    private val activity: ItemDetailActivity,
    private val item: Item,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity

        val item = item
        activity.karteTracker.trackCommentOpen()
        activity.googleAnalyticsTracker.track(
            ClickEvent.ClickItemDetailFooterComment(ItemId(item.itemId), item.name)
        )
        // The event carries the view model's current page screen parameters as its bundle, so it
        // reflects the state at tap time.
        activity.analytics.trackEvent(
            AnalyticsEvent.ItemTapEvent(
                "click_item_detail_footer_comment",
                "click",
                bundle = activity.viewModel.pageScreenParameters,
                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                contentGroup = "\u5546\u54c1\u8a73\u7d30",
            )
        )

        // Navigation comes last, after all three tracking calls have been issued.
        activity.openComments(null, false, ScreenType.Comment, 0)
    }
}
