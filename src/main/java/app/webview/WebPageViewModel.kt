/*
 * Backs a web content tab. It picks a URL from the saved subtype id, mirrors web client events
 * into a WebViewState, and forwards navigation requests as commands on the events channel. Loading
 * starts from the no-argument onResume only while the status is still null, after checking the
 * active network; refreshNetworkState also serves retries. The onResume and onStart callbacks that
 * take an owner are passed to the lifecycle dispatcher, and each no-argument onResume logs a
 * screen view.
 */
package app.webview

import analytics.GA4Screen
import analytics.Analytics
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.auth2.FrilHeaders
import app.common2.ContextHolder
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.deeplink.UriRouter
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import app.listing.ListingTab
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

public class WebPageViewModel(serverEnvRepository: ServerEnvHeaderProvider, frilSchemeUriRouterRepository: UriRouter, private val networkAvailabilityChecker: ContextHolder, private val ga4Tracker: Analytics, savedStateHandle: SavedStateHandle) : ViewModel(), LifecycleAwareObserver {
    public val events: Channel<WebViewCommand>
    public val loader: WebViewClientFactory
    public val state: WebViewState
    private val titleForTracking: String
    public val url: String
    public var pageReady: Boolean = false

    init {
        // A missing subtype_id throws. Only 3, 4 and 5 map to a URL; any other id throws below.
        val subTypeId: Int = (savedStateHandle.get<Number>("subtype_id") ?: throw IllegalStateException("Required value was null.")).toInt()
        // A missing title falls back to an empty string.
        this.titleForTracking = savedStateHandle.get<String>("title_for_tracking") ?: ""
        this.url = if (ListingTab.SubType(subTypeId) == ListingTab.SubType(3)) {
            serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/official/rakuma_official?app=true"
        } else if (ListingTab.SubType(subTypeId) == ListingTab.SubType(4)) {
            serverEnvRepository.getServerEnv().hostEnv.sanchokuUrl
        } else if (ListingTab.SubType(subTypeId) == ListingTab.SubType(5)) {
            serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/furusato?app=true"
        } else {
            throw IllegalStateException("Unknown subType: SubType(id=$subTypeId)")
        }

        this.state = WebViewState()
        this.events = createDropOldestFlow()
        this.loader = WebViewClientFactory(serverEnvRepository, frilSchemeUriRouterRepository, subTypeId)
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            // Mirror the web client's loading events into the screen state
            loader.loggingScope.receiveAsFlow().collect { event ->
                when (event) {
                    is WebViewClientFactory.WebViewEvent.ProgressEvent -> {
                        state.progress.intValue = event.progress
                    }
                    WebViewClientFactory.WebViewEvent.PageFinishedEvent -> {
                        // A finished page changes the status only from Refreshing to Loaded.
                        // Loaded, Error and null stay as they are.
                        if (state.getStatus() == EntrySetView.Refreshing) {
                            state.status.value = EntrySetView.Loaded
                        }
                    }
                    WebViewClientFactory.WebViewEvent.MainFrameErrorEvent -> {
                        // A main-frame error also sets the page to BLANK. A later
                        // refreshNetworkState sets the real URL again.
                        state.status.value = EntrySetView.Error
                        state.page.value = WebPage.BLANK
                    }
                    is WebViewClientFactory.WebViewEvent.NavigateEvent -> {
                        // trySend never suspends the collector; if the channel refuses the
                        // command, it is dropped.
                        events.trySend(WebViewCommand.LoadUrlCommand(event.url))
                    }
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)
    }
    override fun onPauseEvent() {
    }
    override fun onDestroy(owner: LifecycleOwner) {
    }
    override fun onPause(owner: LifecycleOwner) {
    }
    override fun onResume(owner: LifecycleOwner) {
        LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    }
    override fun onStart() {
    }
    override fun onStart(owner: LifecycleOwner) {
        LifecycleAwareObserver.LifecycleDispatcher.dispatchOnStart(this, owner)
    }
    override fun onStop(owner: LifecycleOwner) {
    }


    // from LifecycleAwareObserver
    override fun onResume() {
        // Only a resume with no status yet triggers loading. Later resumes keep the current
        // status, and retries from Error go through RetryOnError.
        if (this.state.getStatus() == null) {
            refreshNetworkState()
        }
        // The screen view is logged on every resume, including repeated ones.
        val analyticsEvent = GA4Screen.HomeTimelineScreen(this.titleForTracking)
        this.ga4Tracker.showScreen(analyticsEvent)
    }

    public fun refreshNetworkState() {
        val connectivityManager = networkAvailabilityChecker.context
            .getSystemService(ConnectivityManager::class.java)
        // The network counts only when an active network has Wi-Fi or cellular transport. No
        // service, no active network or no capabilities all give false, so an Ethernet-only
        // connection ends in Error.
        val activeNetworkAvailable = connectivityManager?.activeNetwork
                ?.let { activeNetwork -> connectivityManager.getNetworkCapabilities(activeNetwork) }
                ?.let { capabilities ->
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                }
            ?: false

        if (activeNetworkAvailable) {
            // Loaded is set first, then the page becomes the stored url with the default headers.
            this.state.status.value = EntrySetView.Loaded
            this.state.page.value = WebPage(
                this.url,
                FrilHeaders.defaultHeaders
            )
        } else {
            // Without a network only the status changes, and the page keeps its previous value.
            this.state.status.value = EntrySetView.Error
        }
    }
}
