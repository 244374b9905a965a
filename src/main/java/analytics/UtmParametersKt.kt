package analytics

/**
 * Always returns eight string parameters in this order, and the utm prefix is dropped from each
 * key.
 */
fun UtmParameters.utmParameterList(): List<EventParam> {
    return listOf(
        EventParam.ParameterBuilder.createParameter(
            "source",
            this.utmSource
        ),
        EventParam.ParameterBuilder.createParameter(
            "medium",
            this.utmMedium
        ),
        EventParam.ParameterBuilder.createParameter(
            "campaign",
            this.utmCampaign
        ),
        EventParam.ParameterBuilder.createParameter(
            "term",
            this.utmTerm
        ),
        EventParam.ParameterBuilder.createParameter(
            "content",
            this.utmContent
        ),
        EventParam.ParameterBuilder.createParameter(
            "source_platform",
            this.utmSourcePlatform
        ),
        EventParam.ParameterBuilder.createParameter(
            "creative_format",
            this.utmCreativeFormat
        ),
        EventParam.ParameterBuilder.createParameter(
            "marketing_tactic",
            this.utmMarketingTactic
        ),
    )
}
