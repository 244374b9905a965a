/*
 * Serializable session record that derives storage key strings and defines claim name sets.
 * buildTokenKey joins the client id, both token identifiers and the scope into one key, and the
 * extract methods relabel that key for related entries.
 */
package r10.one.auth

import claim.ClaimName
import kotlinx.serialization.Serializable

@Serializable
internal class SessionMetadata(
    var clientId: String,
    var scope: Set<String>,
    var idTokenIdentifier: String?,
    var foreignTokenIdentifier: String?,
    var lastRefreshedTime: Long
) {
    /**
     * Same as buildTokenKey but with "metadata" swapped for another label, so each related entry
     * shares the client, identifiers and scope.
     */
    fun extractIdToken(): String =
        buildTokenKey().replace("metadata", "id_token")

    fun extractRefreshToken(): String =
        buildTokenKey().replace("metadata", "refresh_token")

    fun extractEphemeralKeyKid(): String =
        buildTokenKey().replace("metadata", "ephemeral_key_kid")

    /**
     * Example: clientId "app", identifiers "i" and "f", and scope {"a","b"} give
     * "app*IDTokeni*FederatedTokenf*metadata*a,b", because joinToString puts the "*" prefix before
     * the comma-joined scope.
     */
    fun buildTokenKey(): String =
        "$clientId*" +
                "IDToken${idTokenIdentifier}*" +
                "FederatedToken$foreignTokenIdentifier*" +
                "metadata${scope.joinToString(",", "*")}"

    companion object {
        /**
         * Issuer, subject and audience; allClaims extends this set.
         */
        val coreClaims = setOf(ClaimName.ISSUER, ClaimName.SUBJECT, ClaimName.AUDIENCE)

        /**
         * The core claims together with the well-known profile claims.
         */
        val allClaims =
            coreClaims +
                    setOf(
                        ClaimName.DISPLAY_NAME,
                        ClaimName.GIVEN_NAMES,
                        ClaimName.FAMILY_NAMES,
                        ClaimName.MIDDLE_NAMES,
                        ClaimName.EMAIL,
                        ClaimName.EMAIL_VERIFIED,
                        ClaimName.BIRTH_DATE,
                        ClaimName.PHONE_NUMBER,
                        ClaimName.PHONE_NUMBER_VERIFIED
                    )
    }
}
