package jp.co.ixralia.fril.fcm

import Cc.NotificationGroup
import Fd.ServerEnvHeaderProvider
import user.UserRegistry
import Oc.FcmTokenRegistry
import Qc.BitmapDownloader
import Qc.BitmapLoadCallback
import Qc.MessagingServiceBase
import Qc.NotificationPoster
import Qd.ApiService
import Qd.FrilApi
import Zg.c
import dagger.hilt.android.AndroidEntryPoint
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
    lateinit var applicationScope: Zg.J_2
    @Inject
    lateinit var guestFcmTokenRegistry: GuestFcmTokenRegistry

    override fun d(remoteMessage: O9.I_2) {
        val context = this@FrilFirebaseMessagingService
        var handled = false
        // Messages passing this check go to the external handler first; when it handles them or
        // throws, no app notification is posted.
        if (Lb.d_2(remoteMessage.z()).e) {
            try {
                ub.d_2.c(
                    "Karte.MessageHandler",
                    "handleMessage() context: $context, defaultIntent: null, data: ${remoteMessage.z()}"
                )
                handled = Hb.b_2.a(Hb.b_2(context, remoteMessage.z()), null)
            } catch (e: Exception) {
                ub.d_2.b("Karte.MessageHandler", "Failed to show notification. $e", e)
                // A failure counts as handled, so the same message is not posted a second time.
                handled = true
            }
        }
        if (handled) {
            return
        }

        val data: Map<String, String?> = remoteMessage.z()
        if (remoteMessage.c == null && Cg.J_2.k(remoteMessage.a)) {
            remoteMessage.c = O9.I_2.a_2(Cg.J_2(remoteMessage.a))
        }
        val notificationBundle: O9.I_2.a_2? = remoteMessage.c
        // Without a message in data or the notification part, nothing is posted and no event is
        // sent.
        val message = data["message"] ?: notificationBundle?.b ?: return
        val title = data["title"] ?: notificationBundle?.a ?: getString(R.string.app_name)
        // A missing or unknown channel id falls back to Other.
        val channel = NotificationGroup.values().firstOrNull { it.channelId == data["channel"] }
            ?: NotificationGroup.Other
        val uri = data["uri"]
        val iconImageUrl = data["icon_image_url"]

        val notificationPoster = NotificationPoster(this, channel)
        // With an icon URL the download runs on a new thread and its callback posts; otherwise
        // posting, summary included, happens now without a bitmap.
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

        // Sent once posting has started, even while an icon download is still running.
        busEventRepository.send(EditEvent.UnknownEvent)
    }

    override fun e(token: String) {
        Hb.c_2.f?.let {
            with(it.a) {
                if (token == null) {
                    thread(name = "io.karte.android.notifications.TokenRegistrar", block = Ib.k_2(this))
                } else {
                    f(token)
                }
            }
        }

        // Logged-in users register through FcmTokenRegistry, guests through GuestFcmTokenRegistry;
        // either way a failure is only logged.
        if (userRegistry.isLoggedIn) {
            applicationScope.c {
                FcmTokenRegistry(
                    this@FrilFirebaseMessagingService,
                    serverEnvRepository,
                    userRegistry,
                    encryptedDataStore
                ).registerToken(token).onFailure {
                    tj.a_2.c(it)
                }
            }
        } else {
            applicationScope.c {
                guestFcmTokenRegistry.registerToken(token).onFailure {
                    tj.a_2.c(it)
                }
            }
        }
    }
}
