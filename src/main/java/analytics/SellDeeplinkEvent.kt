package analytics

/**
 * The name is fixed, with no AMP variant, while the parameter layout matches the item detail and
 * search result deeplinks.
 */
class SellDeeplinkEvent(
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    utmParameters: UtmParameters,
    referrerUrl: String
) : AnalyticsEvent(
    name = "deeplink_sell",
    label = "deeplink",
    parameterList = buildList {
        add("transition_screen".toStringParameter("app_sell"))
        add("scid".toStringParameter(rakutenIchibaParameters.scid))
        add("l_id".toStringParameter(rakutenIchibaParameters.lId))
        add("comp_id".toStringParameter(compId))
        add("referrer".toStringParameter(referrerUrl))
        /**
         * The UTM entries come last, after the five fixed keys.
         */
        addAll(utmParameters.utmParameterList())
    }
)
