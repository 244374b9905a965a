package jp.co.ixralia.fril.fcm

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import app.notification.NotificationGroup
import app.notification2.MessagingServiceInjector
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import editevents.EditEvent
import editevents.EventSink
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Stands in for FrilApplication's component until FrilApplication is in the build: its service
// component injects the event sink that the push service reports to.
class PushTestApplication : Application(), GeneratedComponentManager<Any> {
    val sent = mutableListOf<EditEvent>()
    private val sink = object : EventSink {
        override val events = MutableSharedFlow<EditEvent>()
        override fun send(event: EditEvent) { sent += event }
    }
    private val component = object : ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent {
        override fun serviceComponentBuilder() = object : ServiceComponentBuilder {
            override fun service(service: Service) = this
            override fun build(): ServiceComponent = object : ServiceComponent, GeneratedComponent, MessagingServiceInjector {
                override fun injectService(service: FrilFirebaseMessagingService) { service.busEventRepository = sink }
            }
        }
    }

    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = PushTestApplication::class)
class FrilFirebaseMessagingServiceTest {
    @Test
    fun pushMessageIsPostedInItsChannelWithTheGroupSummary() {
        val service = Robolectric.buildService(FrilFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("fril@fcm.googleapis.com")
                .setData(mapOf("title" to "コメント", "message" to "Hello", "channel" to "comment", "uri" to "fril://item/1"))
                .build()
        )

        val app = RuntimeEnvironment.getApplication() as PushTestApplication
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        assertEquals(2, posted.size)
        val message = posted.single { it.extras.getCharSequence(NotificationCompat.EXTRA_TEXT) == "Hello" }
        assertEquals("コメント", message.extras.getCharSequence(NotificationCompat.EXTRA_TITLE))
        assertEquals("comment", message.channelId)
        assertEquals(NotificationGroup.Comment.groupKey, message.group)
        val summary = shadowOf(manager).activeNotifications.single { it.notification.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        assertEquals(NotificationGroup.Comment.groupSummaryNotificationId, summary.id)
        assertEquals(message.group, summary.notification.group)
        assertEquals(listOf<EditEvent>(EditEvent.MarkerEvent), app.sent)
    }

    @Test
    fun messageWithoutTextPostsNothing() {
        val service = Robolectric.buildService(FrilFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("fril@fcm.googleapis.com").setData(mapOf("title" to "t")).build())

        val app = RuntimeEnvironment.getApplication() as PushTestApplication
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(0, shadowOf(manager).allNotifications.size)
        assertEquals(emptyList<EditEvent>(), app.sent)
    }
}
