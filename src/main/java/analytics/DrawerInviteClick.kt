/*
 * Click event labelled click_drawer_invite with name click, shared as one companion instance.
 */
package analytics

class DrawerInviteClick:AnalyticsEvent(label="click_drawer_invite"
                                       , name="click")
{
    companion object {
        val event = DrawerInviteClick()
    }
}
