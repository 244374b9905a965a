/*
 * Builds the item detail deeplink event: the amp flag picks one of two event names, and the
 * parameter list mixes fixed values with caller-supplied ones.
 */
package analytics

class DeeplinkItemDetailEvent(
    amp: Boolean,
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    utmParameters: UtmParameters,
    referrerUrl: String
) : AnalyticsEvent(
    if (amp) "deeplink_item_detail_amp" else "deeplink_item_detail",
    "deeplink",
    buildList<EventParameter> {
        add("transition_screen" setTo ("app_商品詳細画面"))
        add("scid" setTo (rakutenIchibaParameters.scid))
        add("l_id" setTo (rakutenIchibaParameters.lId))
        add("comp_id" setTo (compId))
        add("referrer" setTo (referrerUrl))
        /**
         * The UTM parameters are appended after the five fixed entries, so they always come last.
         */
        addAll(utmParameters.utmParameterList())
    },
)
