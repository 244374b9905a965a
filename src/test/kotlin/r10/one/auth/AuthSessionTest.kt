package r10.one.auth

import auth.session.ArtifactSpecification
import auth.session.ArtifactsBuilder
import auth.session.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.KeyStore2
import r10.one.auth.internal.ServiceConfigurationDocumentModel
import stubs.SignInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AuthSessionTest {
    private class MapStore : SessionStore {
        val map = mutableMapOf<String, String>()
        override fun get(key: String) = map[key]
        override fun put(key: String, value: String) { map[key] = value }
        override fun keys() = map.keys.toSet()
        override fun remove(key: String) { map.remove(key) }
    }

    @Test
    fun refusedExchangeEndsWithInvalidSessionAfterOneRefresh() = SignInServer().use { server ->
        val app = RuntimeEnvironment.getApplication()
        val kid = KeyStore2.generateKeyPair(app).keyId
        val configuration = ServiceConfigurationDocumentModel(issuer = server.baseUrl).apply {
            catConfiguration = CatConfiguration("${server.baseUrl}/api/v1/multi", null)
        }
        val session = AuthSession(
            app, configuration, SessionRequest(), Token("refresh", System.currentTimeMillis() + 60_000),
            IDToken("a.b.c"), KeyStore2, MapStore(), "client", kid,
            SessionMetadata("client", setOf("openid"), null, null, 0L), GlobalScope, HttpClient(OkHttp)
        )
        val request = ArtifactsBuilder().apply {
            addArtifact(JsonObject.serializer(), ArtifactSpecification("tokens::exchange", JsonObject(mapOf("audience" to JsonPrimitive("api"))), null, true))
        }
        try {
            runBlocking { session.exchange(request) }
            fail("exchange was not refused")
        } catch (e: InvalidSessionError) {
            assertEquals("User may have been logged out. Please obtain a new session.", e.message)
        }
    }
}
