/*
 * Registers an FCM token through the activity's registry; a failed result is only logged, never
 * rethrown.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainActivity
import logging.Logger

suspend fun fcmTokenRegisterAction(activity: MainActivity, fcmToken: String) {
    activity.fcmTokenRegistry.registerToken(fcmToken)
        .onFailure { th ->
            Logger.error(th)
        }
}
