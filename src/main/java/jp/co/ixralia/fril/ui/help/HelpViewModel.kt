package jp.co.ixralia.fril.ui.help

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.Screen
import analytics.TrackingCallback
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.support.inquiry.InquiryGroupsRepository
import app.host.config.ServerEnvHeaderProvider
import inquiry.InquiryNode
import kotlinx.coroutines.launch
import user.UserRegistry

class HelpViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val inquiryRepository: InquiryGroupsRepository,
    private val googleAnalyticsTracker: TrackingCallback
) : AndroidViewModel(application), LifecycleAwareObserver {

    val loading = mutableStateOf(false)
    /**
     * Events go through a drop-oldest flow, so if no collector keeps up, older events are lost
     * rather than blocking the sender.
     */
    val events = createDropOldestFlow<HelpEvent>()

    /**
     * Filled by the loader; the UI observes this same list instance, so it must be mutated in
     * place, not replaced.
     */
    val items = SnapshotStateList<HelpEntry>()

    init {
        // Loading starts once per view model, in the view model scope, so it is cancelled when the
        // view model is cleared and not rerun on rotation.
        viewModelScope.launch { LoadHelpItems(this@HelpViewModel) }
    }

    /**
     * Tracks the help menu screen on every resume, not just once per creation, with the current
     * user id.
     */
    override fun onResume() { googleAnalyticsTracker.track(Screen.HelpMenu(userRegistry.userId)) }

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
