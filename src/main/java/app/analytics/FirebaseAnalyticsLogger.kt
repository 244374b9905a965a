/*
 * Sends analytics to Firebase: screen views, general events and e-commerce events become logEvent
 * calls with a Bundle of parameters, and user data becomes user properties. showScreen records
 * each screen in lastScreen, and trackEvent falls back to that screen's title and content group
 * when the event has none. Events therefore only get this screen labelling after showScreen has
 * run at least once. setUserId also puts the user into one of ten groups by the id's last digit.
 */
package app.analytics

import Kc.DateFormatter
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.GA4ECommerceEvent
import analytics.GA4Screen
import android.os.Bundle
import app.auth2.Gender
import com.google.firebase.analytics.FirebaseAnalytics
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import model.item.User

class FirebaseAnalyticsLogger(
    private val analytics: FirebaseAnalytics,
) : Analytics {

    companion object {
        private const val BANNER_LOGIN_STATUS = "login_status"
        private const val BANNER_GENDER = "gender"
        private const val BANNER_AGE = "age"
        private const val BANNER_REGISTRATION_DATE = "registration_date"
        private const val BANNER_PERIOD_OF_USE = "period_of_use"
        private const val BANNER_USER_GROUP = "user_group"
    }

    /**
     * The most recent screen passed to showScreen. While it is still null, screen_path_from and
     * the event fallbacks are left out.
     */
    private var lastScreen: GA4Screen? = null

    override fun getAppInstanceId() = analytics.appInstanceId

    override fun setUserId(userId: Int?) {
        analytics.setUserId(userId?.toString())
        // A null id removes the user id and stores USER_GROUP_UNKNOWN's null raw value as the
        // group property.
        analytics.setUserProperty(BANNER_USER_GROUP, UserGroup.fromUserId(userId).rawValue)
    }

    enum class UserGroup(val rawValue: String?) {
        USER_GROUP_0("0"),
        USER_GROUP_1("1"),
        USER_GROUP_2("2"),
        USER_GROUP_3("3"),
        USER_GROUP_4("4"),
        USER_GROUP_5("5"),
        USER_GROUP_6("6"),
        USER_GROUP_7("7"),
        USER_GROUP_8("8"),
        USER_GROUP_9("9"),
        USER_GROUP_UNKNOWN(null),
        ;

        companion object {
            /**
             * rawValue から UserGroup enum を生成
             */
            fun fromRawValue(rawValue: String?): UserGroup {
                return entries.firstOrNull { it.rawValue == rawValue } ?: USER_GROUP_UNKNOWN
            }

            // The group is picked by the last digit of the user id
            fun fromUserId(userId: Int?): UserGroup {
                // Example: id 1234 gives "4" and USER_GROUP_4. A negative id such as -7 gives
                // "-7", which matches no entry, so it falls to USER_GROUP_UNKNOWN.
                return if (userId != null) fromRawValue((userId % 10).toString()) else USER_GROUP_UNKNOWN
            }
        }
    }

    override fun showScreen(screen: GA4Screen) {
        val params = Bundle(screen.parameters.size).apply {
            screen.parameters.forEach { it.addToBundle(this) }
            // These keys are put after the screen's own parameters, so they replace any parameter
            // that has the same name.
            putString("platform", "app")
            putDouble("view", 1.0)
            putString("screen_name", screen.name)
            putString("screen_title", screen.title)
            putString("content_group", screen.contentGroup)
            if (screen.autoSetPreviousScreen) {
                // This is read before lastScreen is replaced below, so it holds the title of the
                // screen shown before this one.
                lastScreen?.title?.let {
                    putString("screen_path_from", it)
                }
            }
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        lastScreen = screen
    }

    override fun trackEvent(event: AnalyticsEvent) {
        val params = Bundle(event.parameters.size).apply {
            event.parameters.forEach { it.addToBundle(this) }
            putString("platform", "app")
            (event.screenTitle ?: lastScreen?.title)?.let {
                putString("screen_title", it)
            }
            (event.contentGroup ?: lastScreen?.contentGroup)?.let {
                putString("content_group", it)
            }
            putString("event_label", event.label)
            // This is put last, so the event's extra bundle can override every key set above,
            // including platform.
            event.bundle?.let { this.putAll(it) }
        }
        analytics.logEvent(event.name, params)
    }

    override fun trackECommerceEvent(event: GA4ECommerceEvent) {
        val params = Bundle(event.parameters.size).apply {
            event.parameters.forEach { it.addToBundle(this) }
        }
        analytics.logEvent(event.name, params)
    }

    override fun setUserProperties(user: User?) {
        val isLoggedIn = user != null
        // For a logged-out user, passing null clears the property instead of storing a value.
        analytics.setUserProperty(BANNER_LOGIN_STATUS, if (isLoggedIn) "logged_in" else null)
        fun Int.toGender() = when (this) {
            Gender.MALE.rawValue -> "male"
            Gender.FEMALE.rawValue -> "female"
            // An unmatched code gives an empty string, while a null user gives null and clears the
            // property.
            Gender.UNCHECKED.rawValue -> "not_selected"
            else -> ""
        }
        fun String.toAge(): Int? {
            val birthDate = DateFormatter.parseDate(this, "yyyy-MM-dd") ?: return null
            val birth = Instant.ofEpochMilli(birthDate.time).atZone(ZoneId.systemDefault())
            val now = ZonedDateTime.now()
            // Only whole years count. With a birthday on month 5 day 20 and today on month 5 day
            // 19, the result is the year difference minus one. Text that does not parse returns
            // null.
            val age = now.year - birth.year
            // One year less while this year's birthday has not come yet
            return if (now.monthValue < birth.monthValue || (now.monthValue == birth.monthValue && now.dayOfMonth < birth.dayOfMonth)) age - 1 else age
        }
        analytics.setUserProperty(BANNER_GENDER, user?.ratingCount?.toGender())
        // A logged-in user with no birthday, or one that does not parse, gets an empty string,
        // while no user gives null.
        analytics.setUserProperty(BANNER_AGE, user?.let { currentUser ->
            currentUser.birthday?.toAge()?.toString() ?: ""
        })
        // Keeps the text before the first "T" and turns its dashes into slashes, so a value like
        // "A-B-CTrest" becomes "A/B/C".
        analytics.setUserProperty(BANNER_REGISTRATION_DATE, user?.let { currentUser ->
            currentUser.avatarUrl?.split("T")?.firstOrNull()?.replace("-", "/") ?: ""
        })
        analytics.setUserProperty(BANNER_PERIOD_OF_USE, user?.let { currentUser ->
            currentUser.avatarUrl?.let { avatarUrl ->
                val createdAt = DateFormatter.parseApiDate(avatarUrl)
                // Gives the whole days elapsed since the parsed time, rounded down by toDays. A
                // value that does not parse gives an empty string.
                createdAt?.let { TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.time).toString() }
            } ?: ""
        })
    }

    override fun setNotificationBroadcastEnabled(enabled: Boolean) {
        analytics.setUserProperty("notification_broadcast", if (enabled) "true" else "false")
    }
}
