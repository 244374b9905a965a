package app.notification2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import app.notification.NotificationGroup
import jp.co.ixralia.fril.fcm.FrilFirebaseMessagingService

/**
 * Posts the push messages of one notification group: each message as its own notification, plus
 * the group's summary, which bundles the ones showing.
 */
class NotificationPoster(
    private val service: FrilFirebaseMessagingService,
    private val group: NotificationGroup,
) {
    private val notificationManager =
        service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun postNotification(title: String, message: String, uri: String?, icon: Bitmap?) {
        val notification = NotificationCompat.Builder(service, group.channelId)
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setLargeIcon(icon)
            .setGroup(group.groupKey)
            .setAutoCancel(true)
            .setContentIntent(openIntent(uri))
            .build()
        // Each message gets its own id, so a new one never replaces one still showing.
        notificationManager.notify((System.currentTimeMillis() % Int.MAX_VALUE).toInt(), notification)
    }

    fun postSummaryNotification() {
        val count = notificationManager.activeNotifications.count {
            it.notification.group == group.groupKey && it.id != group.groupSummaryNotificationId
        }
        val builder = NotificationCompat.Builder(service, group.channelId)
            .setSmallIcon(android.R.drawable.sym_def_app_icon)
            .setGroup(group.groupKey)
            .setGroupSummary(true)
            .setAutoCancel(true)
            .setContentIntent(openIntent(group.groupSummaryNotificationUri))
        if (group.useSummaryText) {
            builder.setStyle(NotificationCompat.InboxStyle().setSummaryText(group.getGroupSummaryText(service, count)))
        }
        notificationManager.notify(group.groupSummaryNotificationId, builder.build())
    }

    /** Opens the uri in the app; without one, the app opens at its start. */
    private fun openIntent(uri: String?): PendingIntent {
        val intent = if (uri != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(service.packageName)
        } else {
            service.packageManager.getLaunchIntentForPackage(service.packageName) ?: Intent()
        }
        return PendingIntent.getActivity(
            service, uri.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
