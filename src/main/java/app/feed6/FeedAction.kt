/*
 * Lists the one-off events the view model sends to the feed screen: opening URLs, links or
 * referrers, showing messages or errors, and asking for a refresh or retry.
 */
package app.feed6

import android.net.Uri
import app.messaging.UiString

/**
 * ViewModelからフィード画面へ通知するイベント。
 */
sealed interface FeedAction {
    class OpenUrl(val url: String) : FeedAction
    class OpenLink(val uri: Uri) : FeedAction
    class OpenReferrer(val itemId: Long, val refererUrl: String, val category: String?) : FeedAction
    class ShowMessage(val message: UiString) : FeedAction
    class ShowError(val message: UiString) : FeedAction
    object Refresh : FeedAction
    object Retry : FeedAction
}
