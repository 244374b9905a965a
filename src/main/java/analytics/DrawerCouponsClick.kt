/*
 * Click event labelled click_drawer_coupons with name click; callers reuse the companion instance.
 */
package analytics

class DrawerCouponsClick:AnalyticsEvent(label="click_drawer_coupons"
                                        , name="click")
{
    companion object {
        val event = DrawerCouponsClick()
    }
}
