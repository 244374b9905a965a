package rd

/**
 * Kind of a point-back campaign by the API's "type" value: campaigns without a type are the app's
 * own (RAKUMA); a type the app does not know is UNKNOWN.
 */
enum class CampaignType(private val apiValue: String?) {
    KAIMAWARI("kaimawari"),
    ONE_PERCENT("one_percent"),
    RAKUMA(null),
    UNKNOWN(null),
    ;

    fun apiValue(): String? = apiValue
}
