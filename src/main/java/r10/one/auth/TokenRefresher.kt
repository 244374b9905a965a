package r10.one.auth

import app.crypto.box.JsonConfig
import kotlinx.coroutines.sync.withLock
import r10.one.auth.internal.ArtifactsHolder
import r10.one.auth.internal.refreshToken

internal class TokenRefresher(private val owner: AuthSession) {
  suspend fun refresh() {
    // The network fetch happens under the lock too, so a refresh that overlaps another waits and
    // then sends the refresh token that one stored, never the same old one.
    owner.mutex.withLock {
      val response = ArtifactFetcher(owner, ArtifactsHolder).fetch()
      val refreshToken =
        response.refreshToken()
          ?: throw InvalidSessionError("Invalid artifact response (missing field: refresh token)")
      // Token, timestamp and both stored entries change under the same lock so readers never see
      // a new token with old metadata.
      owner.refreshToken = refreshToken
      owner.sessionMetadata.lastRefreshedTime = System.currentTimeMillis()
      owner.sessionStore.put(
        owner.sessionMetadata.buildTokenKey(),
        JsonConfig.json.encodeToString(SessionMetadata.serializer(), owner.sessionMetadata),
      )
      owner.sessionStore.put(
        owner.sessionMetadata.extractRefreshToken(),
        JsonConfig.json.encodeToString(Token.serializer(), refreshToken),
      )
    }
  }
}
