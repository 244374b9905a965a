/*
 * Refreshes the inquiry repository once at creation and sets a Compose-observable loading flag
 * around the refresh. On each resume it reports an inquiry screen event tagged with the current
 * user id. The nested Action interface lists the navigation and toast outcomes the help menu can
 * request. Each outcome carries the inquiry, URL or message it needs.
 */
package jp.co.ixralia.fril.ui.help

import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import concurrency.CoroutineScopeFactory
import inquiry.Inquiry
import inquiry.InquiryDataSource
import inquirydata.InquiryRepository
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import serverenv.ServerEnvRepository
import user.UserRegistry

class HelpMenuViewModel(
    application: Application,
    private val userRegistry: UserRegistry,
    private val serverEnvRepository: ServerEnvRepository,
    inquiryRepository: InquiryRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
) : AndroidViewModel(application), LifecycleObserver {
    private val inquiryRepository: InquiryDataSource = inquiryRepository

    private val coroutineScope = CoroutineScopeFactory.create()

    /**
     * Compose state, so readers in composition recompose when the refresh starts and ends.
     */
    private val loading = mutableStateOf(false)

    private val uiEvents = SnapshotStateList<HelpMenuAction>()

    init {
        viewModelScope.launch {
            loading.value = true
            // Suspends until the refresh finishes; the flag returns to false only after this call
            // returns normally.
            inquiryRepository.refresh()
            loading.value = false
        }
    }

    override fun onResume() {
        // userId() is read at each resume, so the event carries the user signed in at that moment.
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Inquiry(userRegistry.userId()))
    }

    /**
     * Sealed, so a when expression over Action must handle all seven cases or add an else branch.
     */
    sealed interface Action {
        data class OpenInquiry(val inquiry: Inquiry) : Action

        object OpenInquiryForm : Action

        object OpenInquiryList : Action

        data class OpenTransactionItem(val inquiry: Inquiry) : Action

        /**
         * Unlike OpenUrlIntent, this case also carries a title, which may be null.
         */
        data class OpenUrl(val url: String, val title: String?) : Action

        data class OpenUrlIntent(val url: String) : Action

        data class ShowToast(val message: String) : Action
    }
}
