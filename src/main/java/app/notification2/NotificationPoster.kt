/*
 * Builds and posts notifications through NotificationManagerCompat. The summary is posted under
 * one fixed id per group, so each call replaces the previous summary instead of adding one. Its
 * count comes from what the system shows at the moment of the call. A summary posted after a
 * message can therefore include that message. Both kinds share contentIntent for their tap action.
 */
package app.notification2

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.notification.NotificationGroup
import jp.co.ixralia.fril.R

/**
 * Posts push notifications on the channel of one NotificationGroup, each under the group's key, and
 * the group's summary, which counts the group's notifications that are showing.
 */
class NotificationPoster(private val context: Context, private val group: NotificationGroup) {

    private val manager = NotificationManagerCompat.from(context)

    fun postNotification(title: String, message: String, uri: String?, bitmap: Bitmap?) {
        val notification = NotificationCompat.Builder(context, group.channelId)
            .setSmallIcon(R.drawable.img_notification_default_user)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setLargeIcon(bitmap)
            .setAutoCancel(true)
            .setGroup(group.groupKey)
            .setContentIntent(contentIntent(uri))
            .build()
        // The id is the current time in milliseconds cut to an Int, so it can be negative. Two
        // posts in the same millisecond get the same id, and the second replaces the first.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    fun postSummaryNotification() {
        val systemManager = context.getSystemService(NotificationManager::class.java)!!
        // Only showing notifications in this group are counted. For example, three messages plus
        // an earlier summary give a count of 3.
        val count = systemManager.activeNotifications.count {
            // The summary's own id is left out so it never counts itself.
            it.notification.group == group.groupKey && it.id != group.groupSummaryNotificationId
        }
        val builder = NotificationCompat.Builder(context, group.channelId)
            .setSmallIcon(R.drawable.img_notification_default_user)
            .setAutoCancel(true)
            .setGroup(group.groupKey)
            .setGroupSummary(true)
            .setContentIntent(contentIntent(group.groupSummaryNotificationUri))
        // Without useSummaryText the summary has no style and no text beyond the defaults.
        if (group.useSummaryText) {
            builder.setStyle(NotificationCompat.InboxStyle().setSummaryText(group.getGroupSummaryText(context, count)))
        }
        manager.notify(group.groupSummaryNotificationId, builder.build())
    }

    private fun contentIntent(uri: String?): PendingIntent {
        // Limiting the view intent to this package makes only this app resolve the link.
        val intent = if (uri != null) {
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
        } else {
            // With no uri the tap opens the app's launcher activity. An empty Intent is used if
            // the package has none.
            context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        }
        // The request code is the uri's hash, and 0 when uri is null. With FLAG_UPDATE_CURRENT, a
        // matching PendingIntent is updated instead of duplicated. FLAG_IMMUTABLE is required from
        // Android 12 on.
        return PendingIntent.getActivity(
            context, uri.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
