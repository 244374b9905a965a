/*
 * Builds a single load request for a fixed conversion login URL and emits it from init, so it is
 * emitted once per ViewModel instance. Its headers carry the app's user agent and an auth id kept
 * in preferences. On first use the id is generated and stored, and later launches read back the
 * same value.
 */
package jp.co.ixralia.fril.ui.webview

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.o_2
import jz.UserAgentProvider
import qv.EventLiveData
import yu.RCashConvertAuthIdRepository
import java.util.UUID

class RCashWebViewViewModel(
    application: Application,
    rCashConvertAuthIdRepository: RCashConvertAuthIdRepository
) : AndroidViewModel(application), o_2 {

    sealed class LoadRequest {
        class UrlLoadRequest(val headers: Map<String, String>) : LoadRequest() {
            /**
             * The URL is a constant rather than a constructor value, so two requests differ only
             * by their headers.
             */
            val url = "https://cash.valvilio.co.jp/Convert/ConvertLogin/"

            /**
             * Because url is the same for every instance, equals holds exactly when the header
             * maps are equal, and hashCode is built to match.
             */
            override fun equals(other: Any?): kotlin.Boolean {
                if (this === other) return true
                if (other !is UrlLoadRequest) return false

                if (url != other.url) return false
                if (headers != other.headers) return false

                return true
            }

            override fun hashCode(): Int {
                var result = url.hashCode()
                result = 31 * result + headers.hashCode()
                return result
            }

            override fun toString(): String {
                return "WebViewLoadRequest(url=$url, headers=$headers)"
            }
        }
    }

    val loadRequest = EventLiveData<LoadRequest>()

    init {
        val userAgent = UserAgentProvider.create(getApplication<Application>())
        val convertAuthId = RCashConvertAuthIdRepository.preferences(rCashConvertAuthIdRepository.context).run {
            getString("convert-auth-id", null) ?: run {
                // The random UUID is prefixed with "fril-" and Base64-encoded with NO_WRAP so the
                // header value has no line breaks.
                val uuid = "fril-${UUID.randomUUID()}"
                val encoded = Base64.encodeToString(uuid.encodeToByteArray(), Base64.NO_WRAP)

                RCashConvertAuthIdRepository.preferences(rCashConvertAuthIdRepository.context).edit().apply {
                    putString("convert-auth-id", encoded)
                }.apply()

                encoded
            }
        }

        val headers = mapOf(
            "User-Agent" to userAgent,
            "Convert-Auth-Id" to convertAuthId
        )

        loadRequest.emit(LoadRequest.UrlLoadRequest(headers))
    }
}
