/*
 * Emits the stored refresh token, ID token and kid in that order, each paired with its field name,
 * by calling emitField with the client as receiver.
 */
package auth.session

import r10.one.auth.AuthClient
import kotlin.sequences.SequenceScope

class TokenFieldSequence(
    private val client: AuthClient,
    private val refreshToken: String,
    private val idToken: String,
    private val kid: String
) {

    /**
     * Can be called only within a sequence builder scope.
     */
    suspend fun SequenceScope<Any?>.writeTokenFields() {
        with(client) {
            emitField(
                refreshToken,
                "refreshToken")
            emitField(
                idToken,
                "idToken")
            emitField(
                kid,
                "kid")
        }
    }
}
