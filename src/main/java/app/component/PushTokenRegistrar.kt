/*
 * Hands each push registration token to the Facebook app events logger.
 */
package app.component

import com.facebook.appevents.AppEventsLogger

class PushTokenRegistrar: Function1<String, Unit> {

    override fun invoke(token: String) {
        AppEventsLogger.setPushNotificationsRegistrationId(token)
    }
}
