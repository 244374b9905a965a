/*
 * Converts a UtmParameters value into eight string parameters in a fixed order, keyed source,
 * medium, campaign, term, content, source_platform, creative_format and marketing_tactic. The
 * three deeplink events append this list after their own fixed parameters.
 */
package analytics

fun UtmParameters.utmParameterList(): List<EventParameter> {
    // Every field yields an entry whatever its value, so the list always holds eight items.
    return listOf(
        EventParameter.ParameterBuilder.createParameter(
            "source",
            this.utmSource
        ),
        EventParameter.ParameterBuilder.createParameter(
            "medium",
            this.utmMedium
        ),
        EventParameter.ParameterBuilder.createParameter(
            "campaign",
            this.utmCampaign
        ),
        EventParameter.ParameterBuilder.createParameter(
            "term",
            this.utmTerm
        ),
        EventParameter.ParameterBuilder.createParameter(
            "content",
            this.utmContent
        ),
        EventParameter.ParameterBuilder.createParameter(
            "source_platform",
            this.utmSourcePlatform
        ),
        EventParameter.ParameterBuilder.createParameter(
            "creative_format",
            this.utmCreativeFormat
        ),
        EventParameter.ParameterBuilder.createParameter(
            "marketing_tactic",
            this.utmMarketingTactic
        ),
    )
}
