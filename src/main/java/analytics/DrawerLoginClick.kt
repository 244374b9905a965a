/*
 * Click event labelled click_drawer_login with name click; callers use the companion's single
 * event.
 */
package analytics

class DrawerLoginClick:AnalyticsEvent(label="click_drawer_login"
                                      , name="click")
{
    companion object {
        val event = DrawerLoginClick()
    }
}
