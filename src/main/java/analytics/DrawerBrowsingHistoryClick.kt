/*
 * Click event with label click_drawer_browsing_history and name click, exposed as one prebuilt
 * companion instance.
 */
package analytics

class DrawerBrowsingHistoryClick:AnalyticsEvent(label="click_drawer_browsing_history"
                                                , name="click")
{
    companion object {
        val event = DrawerBrowsingHistoryClick()
    }
}
