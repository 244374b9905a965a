/*
 * Click event labelled click_drawer_drafts, name click, held as one prebuilt companion event.
 */
package analytics

class DrawerDraftsClick:AnalyticsEvent(label="click_drawer_drafts"
                                       , name="click")
{
    companion object {
        val event = DrawerDraftsClick()
    }
}
