/*
 * Holds the help screen's state, a loading flag and an observable list of entries filled by a
 * coroutine launched at construction, plus a stream of one-off events. Row taps reach
 * handleItemClickEvent, which maps each Action to a HelpEvent and sends it on that stream for the
 * screen to act on. Resuming records a screen view.
 */
package jp.co.ixralia.fril.ui.help

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.Screen
import analytics.GoogleAnalyticsTracker
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.support.inquiry.InquiryGroupsRepository
import app.host.config.ServerEnvHeaderProvider
import inquiry.InquiryNode
import kotlinx.coroutines.launch
import user.UserRegistry
import androidx.lifecycle.LifecycleOwner

class HelpViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    internal val serverEnvRepository: ServerEnvHeaderProvider,
    internal val inquiryRepository: InquiryGroupsRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker
) : AndroidViewModel(application), LifecycleAwareObserver {

    /**
     * Starts false; the screen shows its loading bar instead of the list while this is true.
     */
    val loading = mutableStateOf(false)
    val events = createDropOldestFlow<HelpEvent>()

    val items = SnapshotStateList<HelpEntry>()

    init {
        // Runs once per instance and is cancelled with viewModelScope when the model is cleared.
        viewModelScope.launch { loadHelpItems() }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    /**
     * Records a help-menu screen view carrying the current user id.
     */
    override fun onResume() { googleAnalyticsTracker.trackScreen(Screen.HelpMenu(userRegistry.userId)) }

    override fun onPauseEvent() {}

    override fun onStart() {}

    /**
     * Turns a tapped row's action into the event that the screen handles: an inquiry that needs
     * login opens registration for a guest, one with additional info first asks for the
     * transaction's item.
     */
    fun handleItemClickEvent(action: Action) {
        // Each Action case yields one event, except PostInquiryAction, which returns before
        // anything is sent.
        val event = when (action) {
            is Action.UrlAction ->
                if (action.useImplicitIntent) HelpEvent.OpenUrlIntent(action.url)
                else HelpEvent.OpenUrl(action.url, action.title)
            is Action.InquiryGroupAction -> {
                val inquiry = action.inquiryNode.inquiry
                when {
                    // Checked first, so a login-only inquiry tapped by a guest sends RefreshEvent
                    // even if it also needs additional info.
                    inquiry.loginRequired && !userRegistry.isLoggedIn -> HelpEvent.RefreshEvent
                    // Any nonzero additionalInfoType sends OpenTransactionItem instead of
                    // OpenInquiry.
                    inquiry.additionalInfoType != 0 -> HelpEvent.OpenTransactionItem(action.inquiryNode)
                    else -> HelpEvent.OpenInquiry(action.inquiryNode)
                }
            }
            Action.DismissAction -> HelpEvent.DismissEvent
            is Action.PostInquiryAction -> return
        }
        events.trySend(event)
    }

    sealed interface HelpEvent {
        object RefreshEvent : HelpEvent
        data class OpenInquiry(val inquiry: InquiryNode) : HelpEvent
        data class OpenTransactionItem(val inquiry: InquiryNode) : HelpEvent
        data class OpenUrl(
            val url: String,
            val title: String?
        ) : HelpEvent

        data class OpenUrlIntent(
            val url: String
        ) : HelpEvent

        data class ShowToast(
            val message: String
        ) : HelpEvent

        object DismissEvent : HelpEvent
    }
}
