package r10.one.auth

import dj.Claim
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
     * Sibling keys reuse buildTokenKey's layout with the "metadata" tag swapped for their own.
     */
    fun extractIdToken(): String =
        buildTokenKey().replace("metadata", "id_token")

    fun extractRefreshToken(): String =
        buildTokenKey().replace("metadata", "refresh_token")

    fun extractEphemeralKeyKid(): String =
        buildTokenKey().replace("metadata", "ephemeral_key_kid")

    /**
     * Null identifiers print as "null" and scope gets a leading "*". For example, clientId "c", no
     * identifiers, scope {a,b} gives "c*IDTokennull*FederatedTokennull*metadata*a,b".
     */
    fun buildTokenKey(): String =
        "$clientId*" +
                "IDToken${idTokenIdentifier}*" +
                "FederatedToken$foreignTokenIdentifier*" +
                "metadata${scope.joinToString(",", "*")}"

    companion object {
        val coreClaims = setOf(Claim.ISSUER, Claim.SUBJECT, Claim.AUDIENCE)

        /**
         * The core claims together with the well-known profile claims.
         */
        val allClaims =
            coreClaims +
                    setOf(
                        Claim.DISPLAY_NAME,
                        Claim.GIVEN_NAMES,
                        Claim.FAMILY_NAMES,
                        Claim.MIDDLE_NAMES,
                        Claim.EMAIL,
                        Claim.EMAIL_VERIFIED,
                        Claim.BIRTH_DATE,
                        Claim.PHONE_NUMBER,
                        Claim.PHONE_NUMBER_VERIFIED
                    )
    }
}
