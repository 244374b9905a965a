package analytics

/**
 * Only the event name depends on amp; the parameters are identical for both variants.
 */
class DeeplinkItemDetailEvent(
    amp: Boolean,
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    utmParameters: UtmParameters,
    referrerUrl: String
) : AnalyticsEvent(
    name = if (amp) "deeplink_item_detail_amp" else "deeplink_item_detail",
    label = "deeplink",
    parameterList = buildList<EventParameter> {
        add("transition_screen".toStringParameter("app_商品詳細画面"))
        add("scid".toStringParameter(rakutenIchibaParameters.scid))
        add("l_id".toStringParameter(rakutenIchibaParameters.lId))
        add("comp_id".toStringParameter(compId))
        add("referrer".toStringParameter(referrerUrl))
        /**
         * The UTM parameters go after the fixed keys, so changing the list order changes the
         * parameter order that is sent.
         */
        addAll(utmParameters.utmParameterList())
    },
)
