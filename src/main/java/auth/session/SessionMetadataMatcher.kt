/*
 * Tests whether stored session metadata can satisfy a session request for the client. The metadata
 * must hold every requested scope and the client's ID. When the request carries an ID or federated
 * token, the claimsMac of at least one present token, under the keystore metadata key, must equal
 * its stored hash. A non-empty required user info list always rejects the match.
 */
package auth.session

import r10.one.auth.AuthClient
import r10.one.auth.SessionMetadata
import r10.one.auth.SessionRequest
import r10.one.auth.internal.KeyStore2

class SessionMetadataMatcher(
    private val client: AuthClient,
    private val request: SessionRequest,
    private val keyStore: KeyStore2
) : (SessionMetadata) -> Boolean {

    override fun invoke(metadata: SessionMetadata): Boolean {

        val requiredClient = client.clientId

        val requiredMetadataKey = keyStore.getMetadataKey(client.context)

        // A null scope becomes an empty set, which containsAll always accepts.
        val typicalScopeRequested = request.scope ?: setOf()

        if (!metadata.scopes.containsAll(typicalScopeRequested) ||
            metadata.clientId != requiredClient) {
            return false
        }

        val idToken = request.idToken
        val federatedToken = request.federatedToken
        // When both tokens are set, matching either one is enough.
        if (idToken != null ||
            federatedToken != null) {

            // A token in the request must match the hash stored for that kind of token.
            if (idToken != null &&
                idToken.claimsMac(SessionMetadata.idTokenClaims, requiredMetadataKey) == metadata.idTokenHash ||
                federatedToken != null &&
                federatedToken.claimsMac(SessionMetadata.federatedTokenClaims, requiredMetadataKey) == metadata.federatedTokenHash) {
                // proceed
            } else {
                return false
            }
        }

        if (request.requiredUserInfo?.isNotEmpty() == true) {
            // Required user info cannot be satisfied by an existing session.
            return false
        }

        return true
    }
}
