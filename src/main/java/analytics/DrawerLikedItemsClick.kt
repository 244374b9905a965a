/*
 * Click event labelled click_drawer_liked_items with name click, held in a prebuilt companion
 * instance.
 */
package analytics

class DrawerLikedItemsClick:AnalyticsEvent(label="click_drawer_liked_items"
                                        , name="click")
{
    companion object {
        val event = DrawerLikedItemsClick()
    }
}
