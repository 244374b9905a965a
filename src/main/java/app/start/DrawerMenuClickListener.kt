/*
 * On click, opens the navigation drawer from the start edge, which is the left in left-to-right
 * layouts, and sends the drawer-click event to the GA4 tracker.
 */
package app.start

import android.view.View
import analytics.AnalyticsEvent
import androidx.core.view.GravityCompat
import jp.co.ixralia.fril.ui.start.MainActivity

class DrawerMenuClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val binding = activity.binding
        val drawer = binding.drawer
        drawer.openDrawer(GravityCompat.START)
        activity.ga4Tracker
            .trackEvent(AnalyticsEvent.NavigationDrawerEvent.NAVBAR_NAVIGATION_DRAWER_CLICK)
    }
}
