/*
 * Runnable that stores the Google advertising ID on the client, logging any lookup failure.
 * Whether or not the lookup succeeds, it then releases and replays the held events and, if the uid
 * cookie is enabled, writes the user ID and advertising ID into it.
 */
package analytics2

import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdIdTask(private val client: AnalyticsClient2) : Runnable {
    override fun run() {
        try {
            client.advertisingId =
                AdvertisingIdClient.getAdvertisingIdInfo(client.context).id
        } catch (e: Exception) {
            client.logger.logError(e, "Retrieving Google advertising ID failed")
        } finally {
            // The flag is cleared before the replay, so track() dispatches the replayed events
            // instead of queuing them again.
            client.holdEvents.set(false)
            client.processPendingEvents()
            if (client.uidCookieEnabled.get()) {
                val cookieHelper = client.getCookieHelper()
                val userId = UserIdStore.instance?.userId
                cookieHelper
                    .setUidCookie(
                        if (userId.isNullOrEmpty()) null else userId,
                        client.advertisingId
                    )
            }
        }
    }
}
