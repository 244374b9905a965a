/*
 * On a tap, records the timeline post-button click with four trackers held by the activity, then
 * opens AddItemActivity with an intent built for the Home screen path.
 */
package app.start

import android.view.View
import analytics.AnalyticsEvent
import analytics.ClickEvent
import app.itemdetail.ScreenPath
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import jp.co.ixralia.fril.ui.start.MainActivity

class AddItemClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val eventTracker = activity.eventTracker
        eventTracker.trackPostButtonOnTimeline()
        activity.karteTracker.trackExhibitOpen()
        activity.googleAnalyticsTracker
            .sendEvent(ClickEvent.ClickTimelineExhibitButton)
        activity.ga4Tracker
            .trackEvent(AnalyticsEvent.HomeExhibitEvent.HOME_EXHIBIT_CLICK)
        // Events are sent before startActivity, so each tap is recorded before the add-item screen
        // opens.
        val intent = AddItemActivity.IntentBuilder.createIntentForScreen(
            activity,
            ScreenPath.Home
        )
        activity.startActivity(intent)
    }
}
