/*
 * Click event labelled click_drawer_help with name click, exposed through a prebuilt companion
 * event.
 */
package analytics

class DrawerHelpClick:AnalyticsEvent(label="click_drawer_help"
                                     , name="click")
{
    companion object {
        val event = DrawerHelpClick()
    }
}
