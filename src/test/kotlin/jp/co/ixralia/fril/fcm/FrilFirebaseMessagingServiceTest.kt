/*
 * Checks FrilFirebaseMessagingService as a Robolectric service. Each messaging test replaces the
 * service's busEventRepository with a sink that records events, then passes handleIntent a c2dm
 * RECEIVE intent shaped like a data message from Firebase. A plain data message is expected to
 * post the notification plus a group summary on its channel and to send one marker event. A
 * message flagged with krt_push_notification is expected to end up as exactly one notification and
 * no bus event. onNewToken is checked against a stub API server for both the KARTE notifications
 * registrar and the guest token registration.
 */
package jp.co.ixralia.fril.fcm

import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import editevents.EditEvent
import io.karte.android.notifications.Notifications
import editevents.EventSink
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import stubs.api.ApiStubServer
import testing.serveTheApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class FrilFirebaseMessagingServiceTest {

    @Test
    fun dataMessagePostsNotificationAndGroupSummaryOnItsChannel() {
        // The sink is swapped in after create(), so it replaces whatever repository the service
        // received when it was created.
        val service = Robolectric.buildService(FrilFirebaseMessagingService::class.java).create().get()
        val sent = mutableListOf<EditEvent>()
        service.busEventRepository = object : EventSink {
            override val events = MutableSharedFlow<EditEvent>()
            override fun send(event: EditEvent) {
                sent += event
            }
        }

        // Delivered as Firebase hands a received data message to the service that its MESSAGING_EVENT
        // filter names.
        val event = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(service.packageName)
        // This confirms the manifest routes the MESSAGING_EVENT action to this service, the same
        // match Firebase relies on.
        assertEquals(FrilFirebaseMessagingService::class.java.name, service.packageManager.resolveService(event, 0)?.serviceInfo?.name)
        // handleIntent is given the raw RECEIVE intent. The extras other than message_type and
        // google.message_id become the message's data: title, message, channel and uri.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm")
                .putExtra("google.message_id", "m1")
                .putExtra("title", "Comment")
                .putExtra("message", "A new comment on your item")
                .putExtra("channel", "comment")
                .putExtra("uri", "fril://item/1")
        )

        val posted = service.getSystemService(NotificationManager::class.java)!!.activeNotifications
            .map { it.notification }
        // Two notifications are expected: the message itself and the summary of its group.
        assertEquals(2, posted.size)
        assertEquals(listOf("comment", "comment"), posted.map { it.channelId })
        // single() picks the one without FLAG_GROUP_SUMMARY and fails if both or neither lack the
        // flag.
        val single = posted.single { it.flags and android.app.Notification.FLAG_GROUP_SUMMARY == 0 }
        assertEquals("A new comment on your item", single.extras.getString(NotificationCompat.EXTRA_TEXT))
        // A data message sends exactly one MarkerEvent on the bus.
        assertEquals(listOf<EditEvent>(EditEvent.MarkerEvent), sent)
    }

    @Test
    fun karteMessageIsPostedOnceByItsHandlerAndNotByTheApp() {
        val service = Robolectric.buildService(FrilFirebaseMessagingService::class.java).create().get()
        val sent = mutableListOf<EditEvent>()
        service.busEventRepository = object : EventSink {
            override val events = MutableSharedFlow<EditEvent>()
            override fun send(event: EditEvent) {
                sent += event
            }
        }

        // krt_push_notification set to "true" marks the message for the SDK's own handler.
        service.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("message_type", "gcm")
                .putExtra("google.message_id", "m2")
                .putExtra("krt_push_notification", "true")
                .putExtra("title", "Sale")
                .putExtra("message", "Today only")
        )

        // One notification in total means the app's own path posts nothing for this message, and
        // it sends no bus event either.
        assertEquals(1, service.getSystemService(NotificationManager::class.java)!!.activeNotifications.size)
        assertEquals(emptyList<EditEvent>(), sent)
    }

    @Test
    fun aNewTokenGoesToKarteAndToTheGuestRegistration() {
        // The stub serves the app's endpoints, and finally stops it even when an assertion fails.
        val api = ApiStubServer.start().apply { serveTheApp() }
        try {
            val service = Robolectric.buildService(FrilFirebaseMessagingService::class.java).create().get()

            // onNewToken is called directly, as Firebase does when the token changes.
            service.onNewToken("token-2")

            // the app's KARTE setup loaded the SDK's notifications module, whose registrar takes the token
            assertEquals("token-2", Notifications.instance!!.tokenRegistrar.registeredToken)
            // the guest's registration reaches the API
            testing.waitFor { "token-2" in api.guestGcmTokens.tokens }
        } finally {
            // The server is stopped here so a failure in the try block still releases it.
            api.stop()
        }
    }
}
