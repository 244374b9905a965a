/*
 * Turns a referral link's query string into ReferralDetails. The five known keys fill fixed
 * fields, and every other named key goes into extras.
 */
package analytics2

import android.net.Uri

/**
 * Handles parsing of referrals in Analytics
 */
internal object ReferralParser {

    private val REFERRAL_KEYS = listOf(
        "ref",
        "ref_acc",
        "ref_aid",
        "ref_link",
        "ref_comp"
    )

    /**
     * Parse referral link and extract referral details.
     *
     * @return Referrer Details
     */
    internal fun parseReferral(data: Uri): ReferralDetails? {
        try {
            // Absent text keys become empty strings and absent IDs become -1. A non-numeric
            // ref_acc or ref_aid throws, so, e.g., ref_acc=abc makes the whole result null.
            return data.let { uri ->
                val referralDetails = ReferralDetails(
                    uri.getQueryParameter("ref").orEmpty(),
                    uri.getQueryParameter("ref_acc")?.toInt() ?: -1,
                    uri.getQueryParameter("ref_aid")?.toInt() ?: -1,
                    uri.getQueryParameter("ref_link").orEmpty(),
                    uri.getQueryParameter("ref_comp").orEmpty(),
                    getExtraParameters(uri)
                )

                referralDetails
            }
        } catch (e: Exception) {
            DebugConfig().f(e, "Failed to parse uri to referral details.")
        }
        return null
    }

    private fun getExtraParameters(uri: Uri): LinkedHashMap<String, String>? {
        val extras = LinkedHashMap<String, String>()
        for (queryKey in uri.queryParameterNames) {
            // Empty keys and the five referral keys are skipped; e.g. ?ref=app&cmp=x gives extras
            // {cmp=x}.
            if (queryKey.isNullOrEmpty() || REFERRAL_KEYS.contains(queryKey)) {
                continue
            }

            uri.getQueryParameter(queryKey)?.let { extras[queryKey] = it } ?: continue
        }
        // Returns null rather than an empty map when no extra keys remain.
        return if (extras.isEmpty()) null else extras;
    }
}
