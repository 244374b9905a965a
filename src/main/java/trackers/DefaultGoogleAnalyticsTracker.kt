package trackers

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import jp.co.ixralia.fril.R
import tracking.CustomDimension
import tracking.GoogleAnalyticsTracker

/**
 * [GoogleAnalyticsTracker] on the app's Google Analytics tracker (R.xml.tracker_config): the user
 * id and the user's dimensions are set on the tracker, so every later hit carries them.
 */
class DefaultGoogleAnalyticsTracker(context: Context) : GoogleAnalyticsTracker {
    private val tracker = GoogleAnalytics.getInstance(context.applicationContext).newTracker(R.xml.tracker_config)

    /** A null id clears the user id. */
    override fun setUserId(userId: Int?) {
        tracker.set("&uid", userId?.toString())
    }

    override fun setUserProperty(dimension: CustomDimension) {
        dimension.dimensions.forEach { (index, value) -> tracker.set("&cd$index", value) }
    }
}
