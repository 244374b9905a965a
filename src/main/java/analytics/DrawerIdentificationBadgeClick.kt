/*
 * Click event labelled click_drawer_identification_badge with name click; the companion keeps one
 * prebuilt instance for callers to reuse.
 */
package analytics

class DrawerIdentificationBadgeClick:AnalyticsEvent(label="click_drawer_identification_badge"
                                                    , name="click")
{
    companion object {
        val event = DrawerIdentificationBadgeClick()
    }
}
