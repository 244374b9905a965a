/*
 * Wraps an Intent and copies its push notification extras into read-only properties when
 * constructed, matching the event name against PushEvent values and yielding null for a missing or
 * unknown name. clearExtras removes those extras from the Intent, but properties already read keep
 * their values.
 */
package app.push

import android.content.Intent
import app.callback.JsonMapParser

/**
 * プッシュ通知に関するIntent
 */
class PushNotificationIntent(
    val intent: Intent,
) {

    /**
     * A non-null ID of any value makes isPushNotification true, whereas pushFlag and massPushFlag
     * need the exact string true, so an ID of "1" counts as a push but sets neither flag.
     */
    val pushNotificationId: String? = intent.getStringExtra(KEY_PUSH_NOTIFICATION)
    val massPushNotificationId: String? = intent.getStringExtra(KEY_MASS_PUSH_NOTIFICATION)

    /**
     * プッシュ通知起因のIntentかどうか
     */
    val isPushNotification: Boolean = (pushNotificationId != null || massPushNotificationId != null)

    /**
     * プッシュ通知イベント
     */
    val event: PushEvent? = intent.getStringExtra(KEY_EVENT_NAME)
        .let { eventName ->
            PushEvent.values()
                .firstOrNull { it.value == eventName }
        }

    /**
     * The extra may be missing, so parse can receive null.
     */
    val eventValues: Map<String, Any>? = JsonMapParser.parse(intent.getStringExtra(KEY_EVENT_VALUES))

    val campaignId: String? = intent.getStringExtra(KEY_CAMPAIGN_ID)

    val shortenId: String? = intent.getStringExtra(KEY_SHORTEN_ID)

    /**
     * プッシュ通知をtrueと判断
     */
    val pushFlag = pushNotificationId == "true"

    /**
     * 一斉配信のプッシュ通知をtrueと判断
     */
    val massPushFlag = massPushNotificationId == "true"

    /**
     * プッシュ通知に関するextraを削除する
     */
    fun clearExtras() {
        intent.removeExtra(KEY_PUSH_NOTIFICATION)
        intent.removeExtra(KEY_MASS_PUSH_NOTIFICATION)
        intent.removeExtra(KEY_EVENT_VALUES)
        intent.removeExtra(KEY_CAMPAIGN_ID)
        intent.removeExtra(KEY_SHORTEN_ID)
        intent.removeExtra(KEY_EVENT_NAME)
    }

    companion object {
        private const val KEY_PUSH_NOTIFICATION = "krt_push_notification"
        private const val KEY_MASS_PUSH_NOTIFICATION = "krt_mass_push_notification"
        private const val KEY_EVENT_VALUES = "krt_event_values"
        private const val KEY_CAMPAIGN_ID = "krt_campaign_id"
        private const val KEY_SHORTEN_ID = "krt_shorten_id"
        private const val KEY_EVENT_NAME = "krt_event_name"
    }
}
