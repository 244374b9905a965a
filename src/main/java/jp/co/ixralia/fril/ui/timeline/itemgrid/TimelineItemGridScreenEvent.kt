package jp.co.ixralia.fril.ui.timeline.itemgrid

import android.net.Uri
import app.messaging.UiString

/**
 * What the item-grid tabs of the home timeline ask their host (app.hilt.TimelineFragment) to do.
 */
sealed interface TimelineItemGridScreenEvent {
    data object OpenRegistration : TimelineItemGridScreenEvent
    data class OpenItemDetail(val itemId: Long, val imageUrl: String?) : TimelineItemGridScreenEvent
    data class OpenExternalBrowser(val uri: Uri) : TimelineItemGridScreenEvent
    data class OpenInAppWebView(val url: String) : TimelineItemGridScreenEvent
    data class ShowToast(val message: UiString) : TimelineItemGridScreenEvent
    data class ShowAlertDialog(val message: UiString) : TimelineItemGridScreenEvent
}
