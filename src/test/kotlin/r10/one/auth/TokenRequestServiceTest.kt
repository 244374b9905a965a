/*
 * Drives TokenRequestService under Robolectric. startIntent builds a start intent carrying a
 * mutable broadcast PendingIntent for "test.result" and the SessionRequest as JSON. Extras then
 * add either an authorization response aimed at a token endpoint or a forwarded authorization
 * exception. resultOf registers a receiver, starts the service and pumps the main looper for up to
 * 10 s. While it waits, it runs any PlayIntegrityClientAssertionService the service starts. It
 * then returns the broadcast, whose "r10.error" extra the tests inspect. Together the tests check
 * refused token requests with and without Play Integrity, a refused service start, two overlapping
 * starts, a token answer without expiry and the mapping of forwarded error codes.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import android.app.Application
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import auth.integrity.usePlayIntegrity
import auth.session.SessionRequestBuilder
import r10.one.auth.assertions.playintegrity.PlayIntegrityClientAssertionService
import r10.one.auth.internal.KeyStore2
import stubs.SignInServer

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TokenRequestServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * A getter, so each use builds a fresh SessionRequest whose client assertion provider comes
     * from a builder set up for Play Integrity with this package name.
     */
    private val playIntegrityRequest get() =
        SessionRequest(clientAssertionProvider = SessionRequestBuilder().apply { usePlayIntegrity(app.packageName) }.clientAssertionProvider)

    private fun startIntent(request: SessionRequest, extras: Intent.() -> Unit) = Intent(app, TokenRequestService::class.java).apply {
        // Mutable so the service can add its result extras when it sends the intent. The explicit
        // package keeps the broadcast inside the app.
        putExtra("key_pending_intent", PendingIntent.getBroadcast(app, 0, Intent("test.result").setPackage(app.packageName), PendingIntent.FLAG_MUTABLE))
        putExtra("json", Json.encodeToString(SessionRequest.serializer(), request))
        extras()
    }

    private fun resultOf(request: SessionRequest = SessionRequest(), startRefused: Boolean = false, extras: Intent.() -> Unit): Intent {
        val intent = startIntent(request, extras)
        // Written by the receiver on the main thread while the loop below polls it.
        var result: Intent? = null
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, received: Intent) { result = received }
        }, IntentFilter("test.result"), Context.RECEIVER_NOT_EXPORTED)
        // create and then startCommand with flags 0 and start id 1, as the system would deliver a
        // first start.
        Robolectric.buildService(TokenRequestService::class.java, intent).create().apply {
            // The system refuses the service's own service starts, as it does for an app in the background.
            if (startRefused) ReflectionHelpers.setField(get(), "mBase", object : ContextWrapper(get().baseContext) {
                override fun startService(service: Intent): ComponentName? = throw IllegalStateException("Not allowed to start service $service: app is in background")
            })
        }.startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        // Both conditions matter: stop once a result arrives, or fail after 10 s instead of
        // hanging.
        while (result == null && System.currentTimeMillis() < deadline) {
            // A started assertion service runs the way the system would start it.
            shadowOf(app).nextStartedService?.let { Robolectric.buildService(PlayIntegrityClientAssertionService::class.java, it).create().startCommand(0, 1) }
            // Idling the main looper delivers broadcasts and posted work. The sleep gives the
            // service's background threads time to make progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return result ?: throw AssertionError("no result")
    }

    private fun Intent.tokenRequestTo(server: SignInServer) = tokenRequestTo(server.tokenEndpoint)

    /**
     * Sets the client id, the id of a freshly generated ephemeral key and an AuthorizationResponse
     * JSON. That JSON sets both the authorization and token endpoints to tokenEndpoint and carries
     * the code c0de.
     */
    private fun Intent.tokenRequestTo(tokenEndpoint: String) {
        putExtra("key_client_id", "client")
        putExtra("key_ephemeral_kid", KeyStore2.generateKeyPair(app).keyId)
        putExtra(
            "r10.one.auth.internal.openid.authorization.AuthorizationResponse",
            """{"request":{"configuration":{"authorizationEndpoint":"$tokenEndpoint","tokenEndpoint":"$tokenEndpoint"},""" +
                """"clientId":"client","redirectUri":"app://localhost/oauth-callback","nonce":"bm9uY2U"},"code":"c0de"}"""
        )
    }

    /**
     * Shared by three tests: whatever the assertion path, the token request must reach the sign-in
     * server and come back as InvalidClientError with exactly this message.
     */
    private fun refusedTokenRequest(request: SessionRequest, startRefused: Boolean = false) = SignInServer().use { server ->
        val result = resultOf(request, startRefused) { tokenRequestTo(server) }
        val error = result.getSerializableExtra("r10.error") as Error
        assertEquals(InvalidClientError::class.java, error.javaClass)
        assertEquals("invalid_client: Invalid client", error.message)
    }

    @Test
    fun refusedTokenRequestReportsInvalidClient() = refusedTokenRequest(SessionRequest())

    @Test
    fun playIntegrityRequestWithoutAssertionStillAsksForTokens() = refusedTokenRequest(playIntegrityRequest)

    @Test
    fun refusedAssertionServiceStartStillAsksForTokens() = refusedTokenRequest(playIntegrityRequest, startRefused = true)

    @Test
    fun aStartThatReportsFirstLeavesTheServiceToTheOneStillRunning() = SignInServer().use { server ->
        val errors = mutableListOf<Error>()
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, received: Intent) { errors += received.getSerializableExtra("r10.error") as Error }
        }, IntentFilter("test.result"), Context.RECEIVER_NOT_EXPORTED)
        // Pumps the main looper until count reports arrive or 10 s pass, then requires exactly
        // count.
        fun awaitReports(count: Int) {
            val deadline = System.currentTimeMillis() + 10_000
            while (errors.size < count && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(count, errors.size)
        }
        // The first start waits for its client assertion while the second one reports at once.
        val service = Robolectric.buildService(TokenRequestService::class.java, startIntent(playIntegrityRequest) { tokenRequestTo(server) })
            .create().startCommand(0, 1)
        // A second start on the same service instance, with start id 2. Its forwarded
        // login_required error lets it report without any network call.
        service.withIntent(startIntent(SessionRequest()) {
            putExtra("r10.one.auth.internal.openid.authorization.AuthorizationException", """{"error":"login_required"}""")
        }).startCommand(0, 2)
        awaitReports(1)
        // One request is still waiting for its assertion, so the earlier report must not have
        // stopped the service.
        assertFalse(shadowOf(service.get()).isStoppedBySelf)
        val deadline = System.currentTimeMillis() + 10_000
        // peek leaves the intent queued, so the next line can still take it with
        // nextStartedService.
        while (shadowOf(app).peekNextStartedService() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        Robolectric.buildService(PlayIntegrityClientAssertionService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        awaitReports(2)
        assertEquals(InvalidClientError::class.java, errors[1].javaClass)
        // Only after the last pending request reports does the service stop itself.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
    }

    @Test
    fun tokensWithoutExpiryAreReportedAsAnInvalidServerResponse() {
        // The token endpoint issues an ID token and an access token but leaves out expires_in.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/token") { exchange ->
                exchange.requestBody.use { it.readBytes() }
                // The answer has no expires_in field.
                val body = """{"access_token":"at","id_token":"h.p.s","token_type":"Bearer"}""".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            // The token endpoint points at this server's /token context.
            val result = resultOf { tokenRequestTo("http://127.0.0.1:${server.address.port}/token") }
            val error = result.getSerializableExtra("r10.error") as Error
            assertEquals(InvalidServerResponseError::class.java, error.javaClass)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun forwardedAuthorizationErrorIsMappedByItsCode() {
        val result = resultOf {
            putExtra(
                "r10.one.auth.internal.openid.authorization.AuthorizationException",
                """{"error":"login_required","errorDescription":"sign in"}"""
            )
        }
        val error = result.getSerializableExtra("r10.error") as Error
        // login_required maps to MediationRequiredError. The message joins the code and the
        // description as "code: description".
        assertEquals(MediationRequiredError::class.java, error.javaClass)
        assertEquals("login_required: sign in", error.message)
    }
}
