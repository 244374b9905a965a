package app.itemdetail

/**
 * Represents the status of authenticity alert.
 *
 * This class is used to determine the alert message to be displayed based on the API result and authenticity status.
 *
 * @property apiResult Indicates whether the API call was successful or not.
 * @property authenticityStatus Represents the authenticity status of the item.
 * @property postAlertMessage The alert message to be displayed after authenticity.
 *
 */
data class AuthenticityAlertStatus(
    val apiResult: Boolean,
    val authenticityStatus: AuthenticityStatus,
    val postAlertMessage: AlertMessage,
    val preAlertMessage: AlertMessage,
) {
    /**
     * Title and content pair shown for one authenticity type.
     */
    data class AlertMessage(
        val title: String,
        val content: String
    ) {
        companion object {
            val EMPTY = AlertMessage("", "")
        }
    }

    /**
     * A failed API call yields EMPTY regardless of status; INVALID_SELLER and NOT_COVERED also
     * fall through to EMPTY, so only the two authenticity types show a message.
     */
    fun getAlertMessage() = (if (!apiResult) null else authenticityStatus.getAuthenticity()).run {
        when (this) {
            AuthenticityType.POST_AUTHENTICITY -> postAlertMessage
            AuthenticityType.PRE_AUTHENTICITY -> preAlertMessage
            else -> AlertMessage.EMPTY
        }
    }
}
