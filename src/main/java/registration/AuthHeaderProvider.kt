/*
 * Builds request headers and decides which URLs are allowed, using the current host environment
 * settings and the signed-in account.
 */
package registration

import android.net.Uri
import app.auth2.FrilHeaders
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry
import java.util.HashMap

class AuthHeaderProvider(
    internal val serverEnvRepository: ServerEnvHeaderProvider,
    private val userRegistry: UserRegistry
) : FrilHeaders {
    override fun buildHeaders(): HashMap<String, String> {
        val headers = HashMap<String, String>()
        // Defaults go in first, so an Authorization value from the registry replaces any default
        // of that name.
        headers.putAll(FrilHeaders.HeaderDefaults.defaultHeaders)
        // With no account id, no Authorization header is added.
        userRegistry.accountId?.let { authToken ->
            headers["Authorization"] = authToken
        }
        return headers
    }

    override fun isAllowedHost(url: Uri): Boolean {
        // The base URLs are read and parsed again on every call, so a change in the host
        // environment applies to the next check.
        val host = url.host
        // Only exact host matches against the web, web view and API base URLs are allowed;
        // subdomains do not match.
        return host == Uri.parse(serverEnvRepository.value.hostEnv.webBaseUrl).host ||
                host == Uri.parse(serverEnvRepository.value.hostEnv.webviewBaseUrl).host ||
                host == Uri.parse(serverEnvRepository.value.hostEnv.apiBaseUrl).host
    }
}
