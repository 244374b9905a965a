/*
 * Handles incoming push messages and token refreshes. onMessageReceived first offers a message to
 * Karte's handler. Otherwise it builds a notification from the data payload, falling back to the
 * notification block, and posts it. Then it sends EditEvent.MarkerEvent on the event sink.
 * onNewToken hands the token to Karte's registrar, then registers it with the server for either a
 * logged-in or a guest user.
 */
package jp.co.ixralia.fril.fcm

import app.notification.NotificationGroup
import app.host.config.ServerEnvHeaderProvider
import user.UserRegistry
import app.fcm.FcmTokenRegistry
import app.notification2.BitmapDownloader
import app.notification2.BitmapLoadCallback
import app.notification2.MessagingServiceBase
import app.notification2.NotificationPoster
import app.network.ApiService
import app.network.FrilApi
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import io.karte.android.notifications.KarteMessage
import io.karte.android.notifications.MessageHandler
import io.karte.android.notifications.Notifications
import jp.co.ixralia.fril.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import editevents.EditEvent
import editevents.EventSink
import javax.inject.Inject
import jp.co.ixralia.fril.ds.GuestFcmTokenRegistry
import kotlin.concurrent.thread
import app.support.contract.HelpActions

@AndroidEntryPoint
class FrilFirebaseMessagingService : MessagingServiceBase() {

    @Inject
    lateinit var frilUserService: ApiService
    @Inject
    lateinit var frilService: FrilApi
    @Inject
    lateinit var userRegistry: UserRegistry
    @Inject
    lateinit var encryptedDataStore: HelpActions
    @Inject
    lateinit var serverEnvRepository: ServerEnvHeaderProvider
    @Inject
    lateinit var busEventRepository: EventSink
    @Inject
    lateinit var applicationScope: CoroutineScope
    @Inject
    lateinit var guestFcmTokenRegistry: GuestFcmTokenRegistry

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val context = this@FrilFirebaseMessagingService
        var handled = false
        if (KarteMessage(remoteMessage.data).isKartePush) {
            try {
                Timber.tag("Karte.MessageHandler").d(
                    "handleMessage() context: $context, defaultIntent: null, data: ${remoteMessage.data}"
                )
                handled = MessageHandler(context, remoteMessage.data).handleMessage(null)
            } catch (e: Exception) {
                Timber.tag("Karte.MessageHandler").e(e, "Failed to show notification. $e")
                // A Karte message that throws still counts as handled, so no second, fallback
                // notification is posted.
                handled = true
            }
        }
        if (handled) {
            return
        }

        val data: Map<String, String?> = remoteMessage.data
        val notificationBundle: RemoteMessage.Notification? = remoteMessage.notification
        // A message text is required. Without data["message"] or a notification body, the method
        // returns without posting or sending the event.
        val message = data["message"] ?: notificationBundle?.body ?: return
        val title = data["title"] ?: notificationBundle?.title ?: getString(R.string.app_name)
        // A missing or unknown channel id falls back to NotificationGroup.Other.
        val channel = NotificationGroup.values().firstOrNull { it.channelId == data["channel"] }
            ?: NotificationGroup.Other
        val uri = data["uri"]
        val iconImageUrl = data["icon_image_url"]

        val notificationPoster = NotificationPoster(this, channel)
        // With an icon URL, the download runs on a new thread and posting is left to
        // BitmapLoadCallback. Without one, the notification and its summary are posted at once
        // with a null bitmap.
        iconImageUrl?.let {
            thread(
                block = BitmapDownloader(
                    iconImageUrl,
                    BitmapLoadCallback(notificationPoster, title, message, uri)
                )
            )
        } ?: run {
            notificationPoster.postNotification(title, message, uri, null)
            notificationPoster.postSummaryNotification()
        }

        // Sent right after posting starts, so it may precede a notification still waiting on its
        // icon download.
        busEventRepository.send(EditEvent.MarkerEvent)
    }

    override fun onNewToken(token: String) {
        // If Notifications.instance is null, Karte is skipped and only the server registration
        // below runs.
        Notifications.instance?.let {
            with(it.tokenRegistrar) {
                if (token == null) {
                    thread(name = "io.karte.android.notifications.TokenRegistrar", block = ::fetchAndRegister)
                } else {
                    register(token)
                }
            }
        }

        // Login state at callback time decides which registry gets the token.
        if (userRegistry.isLoggedIn) {
            applicationScope.launch {
                // A new FcmTokenRegistry is built per token. Failures are only logged, in both
                // branches.
                FcmTokenRegistry(
                    this@FrilFirebaseMessagingService,
                    serverEnvRepository,
                    userRegistry,
                    encryptedDataStore
                ).registerToken(token).onFailure {
                    Timber.e(it)
                }
            }
        } else {
            applicationScope.launch {
                guestFcmTokenRegistry.registerToken(token).onFailure {
                    Timber.e(it)
                }
            }
        }
    }
}
