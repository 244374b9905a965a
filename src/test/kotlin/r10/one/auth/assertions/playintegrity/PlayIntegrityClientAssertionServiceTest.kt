/*
 * Starts PlayIntegrityClientAssertionService with a request intent that carries a config map
 * (timeout "1") and a nonce. It then waits up to 15 s for the service's response broadcast. The
 * test checks that a failed integrity request still gets an answer, and that this answer carries
 * no client assertion.
 */
package r10.one.auth.assertions.playintegrity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.HashMap
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import r10.one.auth.ClientAssertion

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayIntegrityClientAssertionServiceTest {
    @Test
    fun failedIntegrityRequestAnswersWithoutAssertion() {
        val app = RuntimeEnvironment.getApplication()
        var response: Intent? = null
        // The receiver keeps the last response broadcast, which the wait below polls.
        app.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { response = intent }
        }, IntentFilter("r10.one.auth.assertions.playintegrity.action.response"), Context.RECEIVER_NOT_EXPORTED)
        val request = Intent("r10.one.auth.assertions.playintegrity.action.request")
            .putExtra("r10.one.auth.assertions.playintegrity.extra.config", HashMap(mapOf("timeout" to "1")))
            .putExtra("nonce", "bm9uY2Utbm9uY2Utbm9uY2U")
        Robolectric.buildService(PlayIntegrityClientAssertionService::class.java, request).create().startCommand(0, 1)
        // Polls the response for up to 15 000 ms. Without this the assertion could run before the
        // service answers.
        testing.waitFor(15_000, frameMillis = 0) { response != null }
        // No Play Store here: the integrity task fails and the waiting receiver gets no assertion.
        assertNull(response!!.getParcelableExtra<ClientAssertion>("r10.one.auth.assertions.playintegrity.extra.client_assertion"))
    }
}
