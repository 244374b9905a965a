/*
 * Runs as a started Android service: it turns a request intent into a Play Integrity token request
 * and broadcasts the resulting ClientAssertion, or null, back to the same app package.
 * onStartCommand reads the timeout and cloud project number from a string map extra and the nonce
 * from a separate extra. It then launches a coroutine in the service's IO scope that suspends
 * until a shared callback resumes it. A per-second tick flow and the task's success and failure
 * listeners all receive the same callback, the same aborted flag and, for the listeners, the same
 * collector job. onDestroy cancels only the service's own scope.
 */
package r10.one.auth.assertions.playintegrity

import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import android.app.Service
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.onEach
import playintegrity.ActionConsumer
import playintegrity.ClientAssertionConfig
import playintegrity.ContinuationResumer
import playintegrity.FailureListener
import playintegrity.IntegrityRequestCollector
import playintegrity.SuccessHandler
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.suspendCoroutine
import kotlin.ranges.IntRange
import r10.one.auth.ClientAssertion

/**
 * A [Service] that requests a Play Integrity token and broadcasts the resulting [ClientAssertion].
 */
class PlayIntegrityClientAssertionService : Service(), CoroutineScope {

    /**
     * The scope backing [coroutineContext], running on [Dispatchers.IO].
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The coroutine context of [scope].
     */
    override val coroutineContext get() = scope.coroutineContext

    /**
     * [IBinder]s aren't supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * Cancels the coroutines of this service.
     */
    override fun onDestroy() {
        super.onDestroy()
        // This is CoroutineScope.cancel on the service itself, so it cancels the Job in scope's
        // context.
        cancel()
    }

    /**
     * - Parses the contents of the given [Intent].
     * - Launches the assertion request in this service's scope and broadcasts the result,
     *   or `null` when the request carries no nonce.
     *
     * @param intent An [Intent] with the assertion request.
     * @return [START_NOT_STICKY].
     */
    @Suppress("UNCHECKED_CAST")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        if (intent != null) {
            when (action) {
                "r10.one.auth.assertions.playintegrity.action.request" -> {
                    // The request intent must carry this extra as a map of strings; the cast does
                    // not check the entries.
                    val config = intent.getSerializableExtra("r10.one.auth.assertions.playintegrity.extra.config") as Map<String, String>
                    // A missing, non-numeric or negative value becomes 0u, for example "30" gives
                    // 30u and "-5" gives 0u.
                    val timeout = config["timeout"]?.toUIntOrNull() ?: 0u
                    launch {
                        // Without a nonce no integrity request is made and the broadcast carries a
                        // null assertion.
                        val clientAssertion = intent.getStringExtra("nonce")?.let { localNonce ->
                            val cloudProjectNumber = config["cloud_project_number"]?.toLongOrNull()
                            val assertionConfig = ClientAssertionConfig(
                                this@PlayIntegrityClientAssertionService,
                                localNonce,
                                cloudProjectNumber,
                                timeout.toInt()
                            )
                            // The coroutine stays suspended until the ContinuationResumer resumes
                            // it, so the broadcast below waits for the collector or one of the
                            // task listeners.
                            suspendCoroutine<ClientAssertion?> {
                                val callback = ContinuationResumer(it)
                                val integrityManager = IntegrityManagerFactory.create(this@PlayIntegrityClientAssertionService)
                                val task = integrityManager.requestIntegrityToken(
                                    IntegrityTokenRequest.builder().setNonce(localNonce)
                                        .apply { cloudProjectNumber?.let { setCloudProjectNumber(it) } }.build()
                                )
                                val aborted = AtomicBoolean(false)
                                // Counts from 1 up to the timeout, or emits a single 0 when no timeout is set.
                                val ticks = IntRange(if (timeout == 0u) 0 else 1, timeout.toInt()).asSequence().asFlow().onEach {
                                    delay(1000)
                                }.cancellable()
                                // This collector job is launched in a new IO scope, not in this
                                // service's scope.
                                val job = CoroutineScope(Dispatchers.IO).launch {
                                    IntegrityRequestCollector(ticks, assertionConfig, task, aborted, callback)(this)
                                }
                                val successHandler = SuccessHandler(job, aborted, callback)
                                task.addOnSuccessListener(ActionConsumer(successHandler))
                                task.addOnFailureListener(FailureListener(job, aborted, callback))
                            }
                        }
                        // setPackage limits delivery of the response broadcast to receivers in
                        // this app's own package.
                        val response = Intent("r10.one.auth.assertions.playintegrity.action.response").apply {
                            putExtra("r10.one.auth.assertions.playintegrity.extra.client_assertion", clientAssertion)
                            setPackage(this@PlayIntegrityClientAssertionService.packageName)
                        }
                        this@PlayIntegrityClientAssertionService.sendBroadcast(response)
                    }
                }

                else -> {}
            }
        }
        // After the system kills the process, it does not restart the service to redeliver this
        // intent.
        return START_NOT_STICKY
    }

    companion object {

        const val VERSION = 0

    }
}
