/*
 * Builds the sell deeplink event from a fixed name and label plus five fixed parameters followed
 * by the caller's UTM values.
 */
package analytics

class SellDeeplinkEvent(
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    utmParameters: UtmParameters,
    referrerUrl: String
) : AnalyticsEvent(
    "deeplink_sell",
    "deeplink",
    buildList {
        add("transition_screen" setTo ("app_sell"))
        add("scid" setTo (rakutenIchibaParameters.scid))
        add("l_id" setTo (rakutenIchibaParameters.lId))
        add("comp_id" setTo (compId))
        add("referrer" setTo (referrerUrl))
        /**
         * Appended last, so the UTM entries always follow the referrer.
         */
        addAll(utmParameters.utmParameterList())
    }
)
