/*
 * Handles ranking screen events for the activity: an OpenUri event starts the in-app web view on
 * that URI.
 */
package jp.co.ixralia.fril.ui.search

import android.content.Intent
import jp.co.ixralia.fril.ui.webview.WebViewActivity

class ScreenEventHandlerReference(private val receiver: Any?) : (RankingDetailScreenEvent) -> Unit {
    override fun invoke(event: RankingDetailScreenEvent) {
        val activity = receiver as RankingDetailActivity
        if (event !is RankingDetailScreenEvent.OpenUri) {
            throw NoWhenBranchMatchedException()
        }
        // Opens the URI in the in-app web view
        val intent = WebViewActivity.IntentFactory.createIntent(activity, event.uri.toString())
        // Assignment replaces any flags the factory set, leaving only NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }
}
