/*
 * Declares token refresh, artifact exchange and current ID token lookup, with untyped results.
 */
package auth.session

import r10.one.auth.idtoken.IDToken

interface SessionApi {
    suspend fun refresh(): Any?
    suspend fun exchange(builder: ArtifactsBuilder): Any?
    fun currentIdToken(): IDToken?
}
