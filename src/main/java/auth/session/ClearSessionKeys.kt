/*
 * Marks the session closed, then removes from the session store the four entries whose keys come
 * from the session metadata, and finally deletes the session's ephemeral key from the key store.
 */
package auth.session

import r10.one.auth.AuthSession

internal class ClearSessionKeys(val session: AuthSession) {
    suspend operator fun invoke() {
        session.closed = true
        val metadata = session.sessionMetadata
        session.sessionStore.remove(metadata.buildTokenKey())
        session.sessionStore.remove(metadata.extractRefreshToken())
        session.sessionStore.remove(metadata.extractIdToken())
        session.sessionStore.remove(metadata.extractEphemeralKeyKid())
        session.keyStore.removeEphemeralKey(session.context, session.kid)
    }
}
