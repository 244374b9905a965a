/*
 * Click event labelled click_shop_follow with name click; callers reuse the companion's prebuilt
 * event.
 */
package analytics

class ShopFollowClick:AnalyticsEvent(label="click_shop_follow"
                                     , name="click")
{
    companion object {
        val event = ShopFollowClick()
    }
}
