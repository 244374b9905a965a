package app.component

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.e_2
import jp.co.ixralia.fril.FrilApplication
import M7.b_2
import M7.d_2
import M7.h_2
import M7.k_2
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

// Shared by two callbacks: the realtime config stream (client, connection task)
// and the Adjust setup (application, app token).
class StartupTask(val target: Any, val extra: Any):b_2<Any?, Any?>,d_2<Any?> {

    // Opens the realtime config stream, then either schedules a retry or reports the server error.
    override fun a(task: h_2<Any?>): Any? {
        // Target is the realtime config client and extra is the task that opened its HTTP
        // connection.
        val client = target as e_2
        val connectionTask = extra as h_2<*>
        var responseCode: Int? = null
        var connection: HttpURLConnection? = null
        try {
            // A failed connection task is rethrown as IOException, so responseCode stays null and
            // the finally block treats it as retryable.
            if (!connectionTask.q()) {
                throw IOException(connectionTask.l())
            }
            synchronized(client) {
                // Marks the client as connected; the finally block always clears this again.
                client.b = true
            }
            connection = connectionTask.m() as HttpURLConnection
            responseCode = connection.responseCode
            // Only a 200 response resets the client's counter and starts reading the stream.
            if (responseCode == 200) {
                synchronized(client) {
                    client.c = 8
                }
                client.o.d(0, com.google.firebase.remoteconfig.internal.d_2.f)
                client.j(connection).c()
            }
        } catch (e: IOException) {
            Log.d(
                "FirebaseRemoteConfig",
                "Exception connecting to real-time RC backend. Retrying the connection...",
                e
            )
        } finally {
            e_2.b(connection)
            synchronized(client) {
                client.b = false
            }
            val code = responseCode
            // No response code at all counts as retryable, as does any code e_2.d accepts.
            val retryable = code == null || e_2.d(code)
            if (retryable) {
                client.k(Date(System.currentTimeMillis()))
            }
            // A 200 or a retryable code goes to h(); only other codes are reported as errors.
            if (!retryable && code != null && code != 200) {
                val defaultMessage = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code
                )
                // code is non-null only after connection was assigned, so the !! holds; 403 takes
                // its message from the error body.
                val message = if (code == 403) e_2.f(connection!!.errorStream) else defaultMessage
                client.g(FirebaseRemoteConfigServerException(code, 0, message))
            } else {
                client.h()
            }
        }
        return k_2.e(null)
    }

   /**
    * The app instance id, when present, is added before Adjust.onCreate so that session carries
    * it.
    */
   override fun b(task: h_2<Any?>){
        (task.m() as String?)?.let {
            Adjust.addSessionPartnerParameter(
                "app_instance_id",
                it
            )
        }
        val application = target as FrilApplication
        val config = AdjustConfig(
            application,
            extra as String,
            AdjustConfig.ENVIRONMENT_PRODUCTION
        )
        config.setOnAttributionChangedListener(AdjustAttributionListener(application))

        com.adjust.sdk.Adjust.onCreate(config)
   }
}
