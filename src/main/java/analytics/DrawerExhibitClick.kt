package analytics

class DrawerExhibitClick:AnalyticsEvent(label="click_drawer_exhibit"
                                        , action="click")
{
    companion object {
        /**
         * Shared instance; carries only the fixed label and the action "click".
         */
        val event = DrawerExhibitClick()
    }
}
