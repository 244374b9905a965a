package analytics

import model.item.User
import com.google.android.gms.tasks.Task

/**
 * The GA4 tracker: logs screens and events, and sets the user id and user properties.
 */
interface Analytics {
    fun getAppInstanceId(): Task<String>

    fun showScreen(screen: GA4Screen)
    fun setUserProperties(user: User?)
    fun trackECommerceEvent(event: GA4ECommerceEvent)
    /**
     * The user id is nullable, so implementations must handle a missing value.
     */
    fun setUserId(userId: Int?)

    // Events
    fun trackEvent(event: AnalyticsEvent)

    // Notification broadcast user property
    fun setNotificationBroadcastEnabled(enabled: Boolean)
}
