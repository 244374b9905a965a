package app.itemdetail

import java.io.Serializable

/**
 * @property isPostAuthenticity Whether the item requires post authenticity
 * @property isPreAuthenticity Whether the item requires pre authenticity
 * @property isAvailableUser Whether the user is available
 */
data class AuthenticityStatus(
    private val isPostAuthenticity: Boolean = false,
    private val isPreAuthenticity: Boolean = false,
    private val isAvailableUser: Boolean = true
): Serializable {

    /**
     * Returns the authenticity status based on the authentication requirements and user availability.
     * @return an [AuthenticityType] object representing the authenticity status.
     */
    fun getAuthenticity(): AuthenticityType {
        // Order matters: an unavailable user wins over both flags, and pre authenticity wins when
        // both pre and post are set.
        return when {
            !isAvailableUser -> AuthenticityType.INVALID_SELLER
            isPreAuthenticity -> AuthenticityType.PRE_AUTHENTICITY
            isPostAuthenticity -> AuthenticityType.POST_AUTHENTICITY
            else -> AuthenticityType.NOT_COVERED
        }
    }

    /**
     * DEFAULT has no requirements and an available user, so it resolves to NOT_COVERED.
     */
    companion object {
        val DEFAULT = AuthenticityStatus()
    }
}
