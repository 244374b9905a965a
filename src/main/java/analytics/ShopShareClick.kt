/*
 * Click event labelled click_shop_share with name click, held as one companion instance.
 */
package analytics

class ShopShareClick:AnalyticsEvent(label="click_shop_share"
                                     , name="click")
{
    companion object {
        val event = ShopShareClick()
    }
}
