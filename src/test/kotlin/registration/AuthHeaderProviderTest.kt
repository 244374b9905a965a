/*
 * Checks AuthHeaderProvider against a fixed local server environment. The Authorization header
 * carries the registry's account id only while the user is logged in, and isAllowedHost accepts
 * only the hosts of the API and web base URLs.
 */
package registration

import android.net.Uri
import app.host.config.HostEnv
import app.host.config.HostType
import app.host.config.ServerEnv
import app.host.config.ServerEnvHeaderProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import user.UserRegistry

@RunWith(RobolectricTestRunner::class)
class AuthHeaderProviderTest {
    private val env = object : ServerEnvHeaderProvider {
        // The API and web base URLs use different hosts and ports, so the test can check each of
        // them.
        override val value = ServerEnv(
            "", HostEnv(hostType = HostType.Local, apiBaseUrl = "http://127.0.0.1:8080", webBaseUrl = "http://localhost:8081"), "",
        )
        override val flow: Flow<ServerEnv> = flowOf(value)
        override fun provideEnvHeaders() = HashMap<String, String>()
        override fun provideCanaryHeader() = HashMap<String, String>()
    }

    /**
     * A null token means logged out. Otherwise the token is both the account id and the
     * Authorization value.
     */
    private fun registry(token: String?) = object : UserRegistry {
        override fun getAccountId() = token
        override fun getUserId() = token?.let { 1 }
        override fun isLoggedIn() = token != null
        override fun getAuthenticationState() = emptyFlow<UserRegistry.AuthenticationState>()
    }

    @Test
    fun theTokenGoesOnlyToTheAppsOwnHostsAndOnlyWhenLoggedIn() {
        // Logged out, the only header is the version one.
        assertEquals(mapOf("X-Fril-Version" to "8.38.0"), AuthHeaderProvider(env, registry(null)).buildHeaders())
        val provider = AuthHeaderProvider(env, registry("token-1"))
        assertEquals("token-1", provider.buildHeaders()["Authorization"])
        assertTrue(provider.isAllowedHost(Uri.parse("http://localhost:8081/info/policy")))
        assertTrue(provider.isAllowedHost(Uri.parse("http://127.0.0.1:8080/v3/items")))
        // A subdomain of an allowed host is refused.
        assertFalse(provider.isAllowedHost(Uri.parse("http://sub.localhost:8081/")))
    }
}
