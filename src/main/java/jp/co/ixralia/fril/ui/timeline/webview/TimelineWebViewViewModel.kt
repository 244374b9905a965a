/*
 * Picks a web page URL from the subtype id in the saved navigation arguments and publishes either
 * an error or a load request through a WebViewUiState. The URL is fixed once in init, so
 * updateState only decides between offline and loaded. onResume loads only while the UI state
 * reports no current request, and it logs a GA4 screen view on every resume.
 */
package jp.co.ixralia.fril.ui.timeline.webview

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import ar.NetworkAvailabilityChecker
import ar.NetworkAvailabilityCheckerImpl
import ar.ResumeObserver

import at.FrilSchemeUriRouterRepository

import ct.ServerEnv
import ct.ServerEnvRepository

import ft.SubType

import gt.GA4Tracker
import gt.TrackingEvent

import qy.WebViewLoadRequest
import qy.WebViewLoadingState
import qy.WebViewUiState

import ur.WebViewHeaders

class TimelineWebViewViewModel(
    private val serverEnvRepository: ServerEnvRepository,
    frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository,
    networkAvailabilityChecker: NetworkAvailabilityCheckerImpl,
    private val ga4Tracker: GA4Tracker,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ResumeObserver {
    private val frilSchemeUriRouterRepository: FrilSchemeUriRouterRepository
    private val networkAvailabilityChecker: NetworkAvailabilityChecker

    var initialized: Boolean = false
    val uiState: WebViewUiState = WebViewUiState()

    private val url: String
    private val subType: Int
    private val titleForTracking: String

    init {
        this.frilSchemeUriRouterRepository = frilSchemeUriRouterRepository
        this.networkAvailabilityChecker = networkAvailabilityChecker

        // checkNotNull throws IllegalStateException when "subtype_id" is absent, so the ViewModel
        // cannot be built without it.
        this.subType = checkNotNull(savedStateHandle.get<Int>("subtype_id"))
        this.titleForTracking = savedStateHandle.get<String>("title_for_tracking") ?: ""
        // An unmatched subtype throws, which makes construction fail. For example, a subtype
        // matching 3 yields the current env's webUrl followed by
        // "/official/rakuma_official?app=true".
        url = when {
            SubType.matches(subType, 3) -> {
                "${(serverEnvRepository.currentEnv() as ServerEnv).urls.webUrl}/official/rakuma_official?app=true"
            }
            SubType.matches(subType, 4) -> {
                (serverEnvRepository.currentEnv() as ServerEnv).urls.timelineUrl
            }
            SubType.matches(subType, 5) -> {
                "${(serverEnvRepository.currentEnv() as ServerEnv).urls.webUrl}/furusato?app=true"
            }
            else -> throw IllegalStateException("Unknown subType: ${SubType(id = subType)}")
        }
    }

    fun updateState() {
        // When offline, the state becomes Error and this method sets no load request.
        if (!networkAvailabilityChecker.isAvailable()) {
            uiState.loadingState.value = WebViewLoadingState.Error
            return
        }

        uiState.apply {
            loadingState.value = WebViewLoadingState.Loaded

            loadRequest.value = WebViewLoadRequest(
                url,
                WebViewHeaders.defaultHeaders,
            )
        }
    }

    override fun onResume() {
        // The page is requested only while currentLoadRequest() is null, so resuming again after a
        // request exists does not reload it. The screen view is still tracked every time.
        if (uiState.currentLoadRequest() == null) updateState()
        ga4Tracker.track(
            TrackingEvent.ScreenView(titleForTracking)
        )
    }
}
