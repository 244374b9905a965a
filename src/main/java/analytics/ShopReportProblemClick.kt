/*
 * Click event labelled click_shop_report_problem with name click, exposed as a single prebuilt
 * companion instance.
 */
package analytics

class ShopReportProblemClick:AnalyticsEvent(label="click_shop_report_problem"
                                            , name="click")
{
    companion object {
        val event = ShopReportProblemClick()
    }
}
