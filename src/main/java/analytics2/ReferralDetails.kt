/*
 * Holds the values parsed from a referral link's query parameters.
 */
package analytics2

internal class ReferralDetails(
    val packageName: String,
    val accountId: Int,
    val appId: Int,
    val link: String,
    val comp: String,
    val extras: LinkedHashMap<String, String>?
)
