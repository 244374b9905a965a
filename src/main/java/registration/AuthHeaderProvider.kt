package registration

import android.net.Uri
import app.auth2.FrilHeaders
import app.host.config.SourceProvider
import user.UserRegistry
import java.util.HashMap

class AuthHeaderProvider(
    internal val serverEnvRepository: SourceProvider,
    private val userRegistry: UserRegistry
) : FrilHeaders {
    /**
     * Returns a new map each call, so callers may change it without touching the defaults.
     */
    override fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        headers.putAll(FrilHeaders.HeaderDefaults.defaultHeaders)
        // With no access token the Authorization header is left out rather than sent empty.
        userRegistry.accessToken()?.let { authToken ->
            headers["Authorization"] = authToken
        }
        return headers
    }

    override fun isAllowedHost(url: Uri): Boolean {
        val host = url.host
        // Only exact host matches against the base, CDN and media URLs are allowed; subdomains do
        // not match.
        return host == Uri.parse(serverEnvRepository.sourceEnv.hostEnv.baseUrl).host ||
                host == Uri.parse(serverEnvRepository.sourceEnv.hostEnv.cdnUrl).host ||
                host == Uri.parse(serverEnvRepository.sourceEnv.hostEnv.mediaUrl).host
    }
}
