// Stand-in for the KARTE push SDK (not served on Maven Central): tells KARTE's own push messages
// from the app's, posts them with their krt_* values as extras, and keeps the registrar that the
// SDK's setup installs: the notifications module is a library that the app's KARTE setup finds
// through ServiceLoader (src/main/resources/META-INF/services/tb.d_2). Called members only.
package io.karte.android.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging

/** A push message's data, read as KARTE reads it. */
class KarteMessage(val data: Map<String, String>) {
    /** True for the messages that KARTE sent, which carry its push flag. */
    val isKartePush: Boolean =
        data["krt_push_notification"] == "true" || data["krt_mass_push_notification"] == "true"
}

class MessageHandler(private val context: Context, private val data: Map<String, String>) {
    /** Posts the message; returns false when it isn't KARTE's, so the app posts it. */
    fun handleMessage(defaultIntent: Intent?): Boolean {
        if (!KarteMessage(data).isKartePush) return false
        val intent = (defaultIntent ?: context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
        data.filterKeys { it.startsWith("krt_") }.forEach { (key, value) -> intent.putExtra(key, value) }
        val notification = NotificationCompat.Builder(context, data["krt_channel"] ?: "other")
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(data["title"])
            .setContentText(data["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .notify(data.hashCode(), notification)
        return true
    }
}

/** Sends the device's token to KARTE. */
class TokenRegistrar {
    var registeredToken: String? = null
        private set

    fun register(token: String) {
        registeredToken = token
    }

    /** Asks Firebase for the current token and registers it; runs off the main thread. */
    fun fetchAndRegister() {
        register(Tasks.await(FirebaseMessaging.getInstance().token))
    }
}

/** The SDK's notifications module; set only when the SDK is set up. */
class Notifications(val tokenRegistrar: TokenRegistrar = TokenRegistrar()) : tb.d_2 {
    override val name: String = "notifications"

    override fun a(): String = "stand-in"

    override fun f(): Boolean = true

    override fun k(app: rb.a_2) {
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: Notifications? = null
    }
}
