/*
 * Represents one authenticated session: it keeps the current refresh token, the ID token, the key
 * pair loaded for kid and the stores it was built with. Artifact exchange, token refresh and
 * closing are each handed to a helper that receives the whole session and runs on Dispatchers.IO.
 * That is why the mutex, the volatile refresh token, the closed flag and refreshJob are internal
 * or public mutable state rather than private. The companion picks the artifact endpoint and
 * checks an exchange response before the caller uses it.
 */
package r10.one.auth

import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import android.content.Context
import auth.session.ArtifactsBuilder
import auth.session.ClearSessionKeys
import auth.session.SessionApi
import auth.session.SessionStore
import app.crypto.box.JsonConfig
import kotlinx.coroutines.sync.Mutex
import java.util.Date
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.KeyStore2
import r10.one.auth.internal.ServiceConfigurationDocumentModel

/**
 * An authenticated session.
 *
 * @property idToken The ID Token that proves the user's identity and contains their information.
 */
class AuthSession internal constructor(
    internal val context: Context,
    internal val serviceConfiguration: ServiceConfiguration,
    request: SessionRequest,
    refreshToken: Token,
    private val idToken: IDToken,
    internal val keyStore: KeyStore2,
    internal val sessionStore: SessionStore,
    internal val clientId: String,
    internal val kid: String,
    internal val sessionMetadata: SessionMetadata,
    internal val coroutineScope: CoroutineScope,
    internal val httpClient: HttpClient,
) : SessionApi {

    internal val mutex = Mutex()

    @Volatile
    internal var refreshToken: Token = refreshToken

    @Volatile
    var closed: Boolean = false

    /**
     * Loaded once at construction; a missing key for this kid leaves it null, and every exchange
     * then fails with an invalid session.
     */
    internal val keyPair: Ed25519KeyPair? = keyStore.loadEphemeralKeyPair(context, kid)

    /**
     * Builds a fresh fetcher for each call on the IO dispatcher, so any error it throws reaches
     * the caller of exchange unchanged.
     */
    override suspend fun exchange(artifactRequest: ArtifactsBuilder): ArtifactResponse {
        return withContext(Dispatchers.IO) {
            ArtifactFetcher(this@AuthSession, artifactRequest).fetch()
        }
    }

    /**
     * Runs ClearSessionKeys on the IO dispatcher; this method itself does not set closed.
     */
    suspend fun close() {
        withContext(Dispatchers.IO) {
            ClearSessionKeys(this@AuthSession)()
        }
    }

    override fun currentIdToken(): IDToken {
        return idToken
    }

    /**
     * Checks if at least the given percentage of the validity time of the refresh token still remains.
     *
     * @param limit The percentage to check; values of 100.0 or more always yield `false`.
     * @return `true` if the session is open and at least `limit` percent of the validity of the refresh token remains, `false` otherwise.
     */
    internal fun hasRemainingValidity(limit: Double): Boolean {
        if (closed || limit >= 100) {
            return false
        }
        // Reads the volatile token once so that validUntil and issuedAt both come from the same
        // token, even if another thread replaces refreshToken meanwhile.
        val token = refreshToken
        val remaining = token.validUntil - Date().time
        var percentage = 0.0
        // Example: issuedAt 0, validUntil 1000, now 750 gives remaining 250 and validity 1000, so
        // percentage is 25.0 and limit 20 returns true. An expired token or one with no positive
        // lifetime keeps percentage at 0, which passes only a limit of 0 or below.
        if (remaining > 0L) {
            val validity = token.validUntil - token.issuedAt
            if (validity > 0L) {
                percentage = ((100 * remaining).toDouble() / validity).coerceAtMost(100.0)
            }
        }
        return percentage >= limit
    }

    @Volatile
    internal var refreshJob: Job? = null

    override suspend fun refresh() {
        withContext(Dispatchers.IO) {
            TokenRefresher(this@AuthSession).refresh()
        }
    }

    companion object {

        /**
         * A document-model configuration must advertise a batch endpoint or the call throws
         * NotImplementedError; any other configuration falls back to its base URL plus
         * "/api/v1/multi".
         */
        internal fun artifactEndpoint(session: AuthSession) = when (val endpoint = session.serviceConfiguration) {
            is ServiceConfigurationDocumentModel -> endpoint.catConfiguration?.batchEndpoint
                ?: throw NotImplementedError("The service doesn't implement an artifact endpoint")
            else -> "${endpoint.baseUrl()}/api/v1/multi"
        }

        /**
         * Checks run in a fixed order: decoding of each "tokens::exchange" entry, then the entry
         * count against the request, then rejections. Only a SerializationException is caught and
         * rewrapped as InvalidSessionError, after the loop ends. Example: two rejected entries
         * requiring claims "a" and "b" yield UserInfoRegistrationRequiredError naming "a, b", and
         * repeated claims appear once because they are collected in a set.
         */
        internal fun validateArtifactResponse(session: AuthSession, artifactRequest: JsonObject, artifactResponse: ArtifactResponse) {
            var exchangeRejection = false
            val requiredScopes = mutableSetOf<String>()
            var serializationException: Exception? = null
            try {
                artifactResponse.artifacts["tokens::exchange"]?.jsonArray?.let { exchangeTokenArr ->
                    for (token in exchangeTokenArr) {
                        val exchangeToken = JsonConfig.json.decodeFromJsonElement(ExchangeToken.serializer(), token)
                        if (exchangeToken.rejection != null) {
                            exchangeRejection = true
                            exchangeToken.rejection.requires?.let { rejections ->
                                rejections.forEach { rejectionReason ->
                                    rejectionReason.claims?.let { requiredScopes += it }
                                }
                            }
                        } else {
                            // An entry that is not rejected must carry both a token and an expiry;
                            // the first one missing either ends validation here.
                            if (exchangeToken.token == null || exchangeToken.expireAt == null) {
                                throw InvalidServerResponseError("Exchange token or expiration info is missing")
                            }
                        }
                    }
                }
            } catch (e: SerializationException) {
                serializationException = e
            }
            if (serializationException != null) {
                throw InvalidSessionError("JSON serialization failed", serializationException)
            }
            val requestTokens = artifactRequest["tokens::exchange"]
            val responseTokens = artifactResponse.artifacts["tokens::exchange"]
            // The count check is skipped when either side lacks the key or holds something other
            // than an array.
            if (requestTokens is JsonArray && responseTokens is JsonArray && requestTokens.size != responseTokens.size) {
                throw InvalidServerResponseError("Mismatch between the request and response artifact count")
            }
            // A rejection that names no claims is treated as a server fault, not as a request to
            // register more user information.
            if (exchangeRejection && requiredScopes.isEmpty()) { // Empty scopes from exchange tokens not allowed
                throw InvalidServerResponseError("Rejection with empty claims")
            } else if (exchangeRejection) {
                throw UserInfoRegistrationRequiredError("The requested resource requires the end user registers additional information: ${requiredScopes.joinToString(separator = ", ")}.")
            }
        }
    }
}
