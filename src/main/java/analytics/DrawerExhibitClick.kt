/*
 * Click event labelled click_drawer_exhibit with name click; the companion holds one reusable
 * instance.
 */
package analytics

class DrawerExhibitClick:AnalyticsEvent(label="click_drawer_exhibit"
                                        , name="click")
{
    companion object {
        val event = DrawerExhibitClick()
    }
}
