/*
 * Returns a NotificationCursor built from the given cursor's builder. Its latest user, order and
 * official notification ids are replaced by values read from preferences.getAll().
 */
package auth

import migrations.Preferences
import app.listing3.NotificationCursor
import app.listing3.NotificationIdsDsl
import prefs.getLatestOfficialNotificationId
import prefs.getLatestOrderNotificationId
import prefs.getLatestUserNotificationId

fun buildProfileUpdate(
    preferences: Preferences,
    cursor: NotificationCursor
): NotificationCursor {
    val dsl = NotificationIdsDsl.create(
        cursor.toBuilder(),
    )

    // All three ids are read from the single map that this one getAll call returns.
    preferences.getAll().let {
        dsl.setLatestUserNotificationId(it.getLatestUserNotificationId())
        dsl.setLatestOrderNotificationId(it.getLatestOrderNotificationId())
        dsl.setLatestOfficialNotificationId(it.getLatestOfficialNotificationId())
    }

    return dsl.build()
}
