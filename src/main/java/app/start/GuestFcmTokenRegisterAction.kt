/*
 * Registers a guest FCM token through the activity's guest registry; a failed result is logged and
 * not rethrown.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainActivity
import logging.Logger

suspend fun guestFcmTokenRegisterAction(activity: MainActivity, guestFcmToken: String) {
    activity.guestFcmTokenRegistry.registerToken(guestFcmToken)
        .onFailure { th ->
            Logger.error(th)
        }
}
