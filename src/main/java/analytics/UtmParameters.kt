/*
 * Collects eight UTM query parameters of a Uri into a data class with one field per parameter,
 * using an empty string for any parameter that is absent.
 */
package analytics

import android.net.Uri

data class UtmParameters(
    val utmSource: String = "",
    val utmMedium: String = "",
    val utmCampaign: String = "",
    val utmTerm: String = "",
    val utmContent: String = "",
    val utmSourcePlatform: String = "",
    val utmCreativeFormat: String = "",
    val utmMarketingTactic: String = ""
) {

    object UtmParametersFactory {

        /**
         * The extension is declared inside the factory object, so callers need that object in
         * scope, for example with(UtmParametersFactory) { uri.fromUri() }.
         */
        fun Uri.fromUri(): UtmParameters {
            // Each lookup is independent: for a link ending in ?utm_source=news&utm_medium=email,
            // utmSource is "news", utmMedium is "email" and the other six fields are "".
            val utmSource = getQueryParameter("utm_source") ?: ""
            val utmMedium = getQueryParameter("utm_medium") ?: ""
            val utmCampaign = getQueryParameter("utm_campaign") ?: ""
            val utmTerm = getQueryParameter("utm_term") ?: ""
            val utmContent = getQueryParameter("utm_content") ?: ""
            val utmSourcePlatform = getQueryParameter("utm_source_platform") ?: ""
            val utmCreativeFormat = getQueryParameter("utm_creative_format") ?: ""
            val utmMarketingTactic = getQueryParameter("utm_marketing_tactic") ?: ""
            return UtmParameters(
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmCampaign = utmCampaign,
                utmTerm = utmTerm,
                utmContent = utmContent,
                utmSourcePlatform = utmSourcePlatform,
                utmCreativeFormat = utmCreativeFormat,
                utmMarketingTactic = utmMarketingTactic
            )
        }

    }

}
