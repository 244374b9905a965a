/*
 * Click event labelled click_shop_block_user with name click, shared as one companion instance.
 */
package analytics

class ShopBlockUserClick:AnalyticsEvent(label="click_shop_block_user"
                                        , name="click")
{
    companion object {
        val event = ShopBlockUserClick()
    }
}
