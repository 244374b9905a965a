/*
 * A ViewModel that, when it is created, queues one load request for a fixed login URL, carrying
 * the app's User-Agent and a Convert-Auth-Id header.
 */
package jp.co.ixralia.fril.ui.webview

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import app.common.Labeled
import app.image.SingleLiveEvent
import app.network.UserAgentProvider

class WebViewViewModel(
    application: Application,
    private val rCashConvertAuthIdRepository: Labeled
) : AndroidViewModel(application), LifecycleObserver {

    val loadRequests = SingleLiveEvent<LoadRequest>()

    init {
        // Set in init, so the request is already waiting when a screen starts observing.
        loadRequests.value = LoadRequest.WebViewLoadRequest(
            headers = mapOf(
                "User-Agent" to UserAgentProvider.userAgent(application),
                "Convert-Auth-Id" to rCashConvertAuthIdRepository.label
            )
        )
    }

    sealed class LoadRequest {
        data class WebViewLoadRequest(
            val url: String = "https://cash.example/Convert/ConvertLogin/",
            val headers: Map<String, String>,
        ) : LoadRequest()
    }
}
