package auth.session

import r10.one.auth.AuthSession

class ClearSessionKeys(val session: AuthSession) {
    suspend operator fun invoke() {
        // The session is marked closed before anything is removed, so it is treated as closed
        // while the removal is under way.
        session.closed = true
        val metadata = session.sessionMetadata
        session.sessionStore.remove(metadata.requestKey)
        session.sessionStore.remove(metadata.refreshTokenKey)
        session.sessionStore.remove(metadata.idTokenKey)
        session.sessionStore.remove(metadata.kidKey)
        // The stored entries go first and the ephemeral key goes last.
        session.keyStore.removeEphemeralKey(session.context, session.kid)
    }
}
