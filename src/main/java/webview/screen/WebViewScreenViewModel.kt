/*
 * Builds a web view screen's UI state from SavedStateHandle arguments and keeps it in step with
 * navigator effects. At construction it reads the route arguments and restores or creates the UI
 * state through the saveable delegate. It then creates a WebViewNavigator and starts collecting
 * that navigator's effects in viewModelScope. Each effect either changes UI state fields or
 * becomes a Close on this view model's own effects channel. onResume raises a reload flag when the
 * screen was opened with refresh_when_back.
 */
package webview.screen

import analytics.Analytics
import analytics.KarteTracker
import androidx.compose.runtime.saveable.Saver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.deeplink.UriRouter
import app.deeplink.handler.EnvUriHandler
import app.deeplink.handler.PayAppLauncher
import app.host.config.ServerEnvHeaderProvider
import jp.co.ixralia.fril.ui.webview.WebViewJsInterface
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import registration.AuthHeaderProvider

class WebViewScreenViewModel(
    javascriptInterfaceFactory: WebViewJsInterface.JsBridgeConfig,
    frilSchemeUriRouterRepository: UriRouter,
    rakutenPayRouter: PayAppLauncher,
    rakutenPointRouter: EnvUriHandler,
    webViewAuthorizationRepository: AuthHeaderProvider,
    serverEnvRepository: ServerEnvHeaderProvider,
    karteTracker: KarteTracker,
    private val ga4Tracker: Analytics,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), LifecycleAwareObserver {

    /**
     * Each missing argument falls back to a default rather than throwing.
     */
    private val url: String = savedStateHandle.get<String>("url") ?: ""
    private val title: String = savedStateHandle.get<String>("title") ?: ""
    private val refreshButtonVisible: Boolean = savedStateHandle.get<Boolean>("refresh_button_visible") ?: false
    private val actionButtonUrl: String = savedStateHandle.get<String>("action_button_url") ?: ""
    private val refreshWhenBack: Boolean = savedStateHandle.get<Boolean>("refresh_when_back") ?: false

    /**
     * Must stay below the argument fields, because property initializers run top to bottom and
     * both the saver and the lambda read them. The lambda runs only when nothing was saved;
     * otherwise the saved URL and title are restored.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    private val _uiState: WebViewScreenUiStateImpl by savedStateHandle.saveable(
        saver = Saver(
            save = UiStateSaver(),
            restore = UiStateRestorer(
                refreshButtonVisible = refreshButtonVisible,
                actionButtonUrl = actionButtonUrl,
            ),
        ),
    ) {
        WebViewScreenUiStateImpl(
            actionButtonUrl = actionButtonUrl,
            initialWebPageUrl = url,
            initialTitle = title,
            initialRefreshButtonShown = refreshButtonVisible,
        )
    }

    /**
     * Effects for the host screen stack; only Close is ever sent here.
     */
    val effects = createDropOldestFlow<WebViewScreenStackEffect>()

    /**
     * Declared before the init block, which reads it; a later declaration would leave it unset
     * when the collector starts.
     */
    private val navigator = WebViewNavigator(
        frilSchemeUriRouterRepository = frilSchemeUriRouterRepository,
        rakutenPayRouter = rakutenPayRouter,
        rakutenPointRouter = rakutenPointRouter,
        webViewAuthorizationRepository = webViewAuthorizationRepository,
        serverEnvRepository = serverEnvRepository,
        karteTracker = karteTracker,
        initialUrl = url,
    )

    /**
     * Collection lives in viewModelScope, so it stops when the view model is cleared.
     */
    init {
        viewModelScope.launch {
            navigator.effects
                .receiveAsFlow()
                .collect { effect ->
                    when (effect) {
                        WebViewNavigator.WebViewEffect.Close -> {
                            // trySend never suspends the collector, and its result is ignored.
                            effects.trySend(WebViewScreenStackEffect.Close)
                        }

                        is WebViewNavigator.WebViewEffect.ClearTitle -> {
                            _uiState.title.value = effect.title
                        }

                        is WebViewNavigator.WebViewEffect.ResetProgress -> {
                            _uiState.progress.intValue = effect.progress
                        }

                        is WebViewNavigator.WebViewEffect.ClearWebPage -> {
                            // Loading a new page also hides the reload button and cancels any
                            // pending reload on resume, so flags from the previous page do not
                            // carry over.
                            _uiState.webPageUrl.value = effect.url
                            _uiState.refreshButtonShown.value = false

                            _uiState.refreshOnResume.value = false
                        }
                    }
                }
        }
    }

    /**
     * Only ever sets the flag to true; within this code, the ClearWebPage effect is the only thing
     * that sets it back to false.
     */
    override fun onResume() {
        if (refreshWhenBack) {
            _uiState.refreshOnResume.value = true
        }
    }
}
