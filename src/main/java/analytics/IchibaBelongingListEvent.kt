/*
 * Deeplink event with a fixed name and label and four parameters; unlike the sell and search
 * deeplinks, it adds no comp id or UTM values.
 */
package analytics

class IchibaBelongingListEvent(
    rakutenIchibaParameters: RakutenIchibaParameters,
    referrerUrl: String
) : AnalyticsEvent(
    "deeplink_ichiba_belonging_list",
    "deeplink",
    listOf(
        "transition_screen".setTo("app_出品情報入力"),
        "scid".setTo(rakutenIchibaParameters.scid),
        "l_id".setTo(rakutenIchibaParameters.lId),
        "referrer".setTo(referrerUrl),
    ),
)
