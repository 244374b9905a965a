package r10.one.auth

import app.crypto.box.JsonConfig
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.encodeToString
import r10.one.auth.internal.ArtifactsHolder
import r10.one.auth.internal.openid.authorization.AuthorizationClock
import r10.one.auth.internal.refreshToken

internal class TokenRefresher(private val owner: AuthSession) {
  suspend fun refresh() {
    // The network fetch happens outside the lock, so the lock is held only for the in-memory
    // update and storage writes.
    val response = owner.fetchArtifacts(ArtifactsHolder)
    val refreshToken =
      response.refreshToken()
        ?: throw InvalidSessionError("Invalid artifact response (missing field: refresh token)")
    // Token, timestamp and both stored entries change under one lock so readers never see a new
    // token with old metadata.
    owner.dispatcher.withLock {
      owner.refreshToken = refreshToken
      owner.sessionMetadata.timestamp = AuthorizationClock.instance.get()
      owner.sessionStore.store(
        owner.sessionMetadata.metadataKey(),
        JsonConfig.encodeToString(owner.sessionMetadata),
      )
      owner.sessionStore.store(
        owner.sessionMetadata.tokenKey(),
        JsonConfig.encodeToString(refreshToken),
      )
    }
  }
}
