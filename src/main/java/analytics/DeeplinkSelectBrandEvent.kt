/*
 * Builds the event named "deeplink_select_brand" with label "deeplink". Its transition screen is
 * the fixed Japanese brand-selection value. AnalyticsEvent gets the fixed name and label, the list
 * from buildParameters, three nulls and 56. Parameters keep a fixed order: transition screen,
 * scid, l_id, comp_id, referrer, then the UTM entries.
 */
package analytics

class DeeplinkSelectBrandEvent(
    rakutenIchibaParameters: RakutenIchibaParameters,
    compId: String,
    utmParameters: UtmParameters,
    referrerUrl: String,
) : AnalyticsEvent(
    "deeplink_select_brand",
    "deeplink",
    buildParameters(rakutenIchibaParameters, compId, utmParameters, referrerUrl),
    null,
    null,
    null,
    56,
) {
    companion object {
        /**
         * Kept in the companion because the superclass constructor call needs the list before the
         * instance exists.
         */
        private fun buildParameters(
            rakutenIchibaParameters: RakutenIchibaParameters,
            compId: String,
            utmParameters: UtmParameters,
            referrerUrl: String,
        ): List<EventParameter> {
            return buildList {
                // 遷移先画面
                add(
                    EventParameter.ParameterBuilder.createParameter(
                        key = "transition_screen",
                        value = "app_さがす_ブランド選択画面"
                    )
                )

                add(
                    EventParameter.ParameterBuilder.createParameter(
                        "scid",
                        rakutenIchibaParameters.scid
                    )
                )
                add(
                    EventParameter.ParameterBuilder.createParameter(
                        "l_id",
                        rakutenIchibaParameters.lId
                    )
                )
                add(
                    EventParameter.ParameterBuilder.createParameter(
                        "comp_id",
                        compId
                    )
                )
                add(
                    EventParameter.ParameterBuilder.createParameter(
                        "referrer",
                        referrerUrl
                    )
                )
                // UTM entries are appended after the five fixed ones, so the list always holds 13
                // parameters.
                addAll(utmParameters.utmParameterList())
            }
        }
    }
}
