/*
 * Holds state for the item image screen: an event flow carrying requests to open a URL, a profile,
 * a review list or verified-badge help, plus a UiState and the current item. The item starts null
 * and is a public var that any holder of the view model can assign.
 */
package jp.co.ixralia.fril.ui.itemdetail

import analytics.Analytics
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.common2.createDropOldestFlow
import app.host.config.ServerEnvHeaderProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import imageviewer.UiState
import javax.inject.Inject
import jp.co.ixralia.fril.R
import model.item.Item

@HiltViewModel
class ItemDetailImageViewModel @Inject constructor(
    @Suppress("UnusedPrivateMember")
    private val ga4Tracker: Analytics,
    @Suppress("UnusedPrivateMember")
    private val serverEnvRepository: ServerEnvHeaderProvider
) : ViewModel() {

    sealed interface Event {
        data class OpenUrlLink(val url: String) : Event
        data class OpenProfile(val userId: Int) : Event
        data class OpenReviewList(val userId: Int) : Event
        /**
         * When a sender passes only the url, stringId defaults to
         * R.string.webview_jnsa_help_url_old.
         */
        data class OpenVerifiedBadgeHelp(val url: String, @StringRes val stringId: Int = R.string.webview_jnsa_help_url_old) : Event
    }

    val events = createDropOldestFlow<Event>()
    val uiState: UiState = UiState()
    var item: Item? = null
}
