/*
 * Builds a click event whose ordered parameters carry the commission and its rate, with a null
 * rate passed on as an empty string.
 */
package analytics

/** 出品確定時のコミッションイベント(GA4) */
class ExhibitConfirmEvent(commission: Int, commissionRate: String?) : AnalyticsEvent(
    "click_exhibit_confirm",
    "click",
    buildList {
        EventParameter.ParameterBuilder.addParameter("commission", this, commission.toString())
        EventParameter.ParameterBuilder.addParameter("commission_rate", this, commissionRate ?: "")
    }
)
