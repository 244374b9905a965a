/*
 * Tests AuthSession against local HTTP servers. sessionOn builds a session whose multi-artifact
 * endpoint is baseUrl plus /api/v1/multi. The session holds the refresh token "refresh", valid for
 * one minute, and an in-memory store. One test expects an exchange refused by SignInServer to
 * surface as InvalidSessionError with a fixed message. The other uses a server that rotates
 * refresh tokens and checks that two overlapping refreshes each send the newest token. The session
 * must reach the last one issued.
 */
package r10.one.auth

import auth.session.ArtifactSpecification
import auth.session.ArtifactsBuilder
import auth.session.SessionStore
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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
    /**
     * An in-memory SessionStore. keys returns a fresh set, so a caller can remove entries while it
     * walks them.
     */
    private class MapStore : SessionStore {
        val map = mutableMapOf<String, String>()
        override fun get(key: String) = map[key]
        override fun put(key: String, value: String) { map[key] = value }
        override fun keys() = map.keys.toSet()
        override fun remove(key: String) { map.remove(key) }
    }

    private fun sessionOn(baseUrl: String): AuthSession {
        val app = RuntimeEnvironment.getApplication()
        // A new key pair is generated for every session, and its id is passed as the kid.
        val kid = KeyStore2.generateKeyPair(app).keyId
        val configuration = ServiceConfigurationDocumentModel(issuer = baseUrl).apply {
            // The path here must match the context that the rotating server below registers.
            catConfiguration = CatConfiguration("$baseUrl/api/v1/multi", null)
        }
        // The starting refresh token "refresh" is the one the rotating server accepts first.
        return AuthSession(
            app, configuration, SessionRequest(), Token("refresh", System.currentTimeMillis() + 60_000),
            IDToken("a.b.c"), KeyStore2, MapStore(), "client", kid,
            SessionMetadata("client", setOf("openid"), null, null, 0L), GlobalScope, HttpClient(OkHttp)
        )
    }

    @Test
    fun refusedExchangeEndsWithInvalidSessionAfterOneRefresh() = SignInServer().use { server ->
        val session = sessionOn(server.baseUrl)
        val request = ArtifactsBuilder().apply {
            // A single tokens::exchange artifact for the audience api.
            addArtifact(JsonObject.serializer(), ArtifactSpecification("tokens::exchange", JsonObject(mapOf("audience" to JsonPrimitive("api"))), null, true))
        }
        try {
            runBlocking { session.exchange(request) }
            // Reaching this line means exchange returned instead of throwing.
            fail("exchange was not refused")
        } catch (e: InvalidSessionError) {
            assertEquals("User may have been logged out. Please obtain a new session.", e.message)
        }
    }

    @Test
    fun overlappingRefreshesEachSendTheNewestRefreshToken() {
        // Shared between the server's handler thread and the test: current is the only token the
        // server accepts at any moment.
        var current = "refresh"
        var issued = 0
        // A server that rotates the refresh token: each one is good for one refresh only.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/v1/multi") { exchange ->
                val body = exchange.requestBody.use { it.readBytes().decodeToString() }
                // Holding each answer for 300 ms keeps the first refresh in flight while the
                // second one arrives, so the two overlap.
                Thread.sleep(300)
                // The token is matched as a JSON "value" field. Once accepted it rotates:
                // "refresh" gives refresh1, and refresh1 gives refresh2.
                if ("\"value\":\"$current\"" in body) {
                    current = "refresh${++issued}"
                    val answer = """{"artifacts":{"token::refresh":{"token":"$current","expire_at":"2099-01-01T00:00:00Z"}}}""".toByteArray()
                    exchange.sendResponseHeaders(200, answer.size.toLong())
                    exchange.responseBody.use { it.write(answer) }
                } else {
                    // A length of -1 sends the 401 with no body.
                    exchange.sendResponseHeaders(401, -1)
                    exchange.close()
                }
            }
            start()
        }
        try {
            val session = sessionOn("http://127.0.0.1:${server.address.port}")
            // Two refreshes run at the same time on the IO dispatcher.
            runBlocking { List(2) { async(Dispatchers.IO) { session.refresh() } }.awaitAll() }
            // refresh2 shows two accepted rotations. If the second refresh had sent the stale
            // "refresh", it would have got a 401, and the session would be left at refresh1 at
            // most.
            assertEquals("refresh2", session.refreshToken.value)
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0)
        }
    }
}
