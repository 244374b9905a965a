/*
 * Click event with label click_drawer_commented_items and name click, reused through the
 * companion's single prebuilt event.
 */
package analytics

class DrawerCommentedItemsClick:AnalyticsEvent(label="click_drawer_commented_items"
                                               , name="click")
{
    companion object {
        val event = DrawerCommentedItemsClick()
    }
}
