/*
 * Builds, restores and starts authorization for user sessions whose refresh token, ID token and
 * key id live in a session store picked by the security policy. obtainSession loads the service
 * configuration, rebuilds the newest matching stored session with buildSession, and refreshes it
 * once the refresh threshold has passed. createSession saves a finished pending session's tokens
 * and metadata, then wraps them in an AuthSession. startAuthentication finds a browser and runs
 * authorization either as a direct HTTP request, when the NONE prompt is required, or through a
 * custom tab, and both routes report to a one-shot PendingIntent aimed at TokenRequestService.
 * startAuthentication reads only the configuration already cached by serviceConfigProvider, so it
 * throws ServiceDiscoveryError unless a configuration load has filled that cache.
 */
package r10.one.auth

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.security.keystore.UserNotAuthenticatedException
import androidx.fragment.app.FragmentActivity
import app.component.BaseApplication
import browser.detect.CustomTabsBinder
import browser.findBrowserDescriptor
import app.crypto.box.JsonConfig
import app.crypto.box.KeyPairFactory
import io.ktor.client.HttpClient
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import java.net.URISyntaxException
import java.security.UnrecoverableKeyException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.KeyStore2
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationRequest
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import r10.one.auth.internal.openid.authorization.AuthorizationService
import r10.one.auth.internal.openid.authorization.Clock
import app.serviceconfig.BackgroundCoroutineScope
import app.serviceconfig.ServiceConfigProvider
import auth.session.AuthorizationRequests
import auth.session.ClaimsMac
import auth.session.EncryptedPreferenceStore
import session.KeyProvider
import auth.session.MediationOptions
import auth.session.MetadataKeyFilter
import auth.session.PendingSession
import auth.session.PromptType
import auth.session.SecurityPolicy
import auth.session.SessionMetadataMatcher
import auth.session.SessionStore
import auth.session.SnackbarInsetsStore
import session.toApiError
import registration.AuthUtils
import validation.ResponseValidator

/**
 * Holds the client id, HTTP client, background scope and session store shared by every session
 * this factory builds, so sessions it restores and sessions it creates read and write the same
 * storage.
 */
internal class SessionFactory(
    private val context: BaseApplication,
    private val clientId: String,
    serviceConfigurationProvider: ServiceConfigSource.WrappedUrlSource,
    securityPolicy: SecurityPolicy,
    private val httpClient: HttpClient,
    keyStore: KeyStore2
) {
    private val scope: CoroutineScope = BackgroundCoroutineScope
    /**
     * refreshSession passes this to hasElapsedPercent, so a restored session is refreshed only
     * after it reports 80 percent elapsed. Below that, it is used as stored.
     */
    private val refreshPercent = 80.0

    /**
     * With persistence disabled for testing, SnackbarInsetsStore is used. Otherwise values go to
     * EncryptedPreferenceStore, whose KeyProvider gets the keystore and the policy's user-presence
     * grace period.
     */
    private val sessionStore: SessionStore =
        if (securityPolicy.persistenceDisabledForTesting) {
            SnackbarInsetsStore()
        } else {
            EncryptedPreferenceStore(
                context,
                KeyProvider(
                    context,
                    keyStore,
                    securityPolicy.userPresenceGracePeriod,
                    false
                )
            )
        }

    /**
     * Fetches the configuration through the wrapped URL source on the background scope. Its
     * cachedConfig is what startAuthentication and runAuthorization read without waiting.
     */
    private val serviceConfigProvider = ServiceConfigProvider<ServiceConfiguration>(scope, serviceConfigurationProvider::get)

    /**
     * Only Error throwables are wrapped as ServiceDiscoveryError with an empty message. Exceptions
     * from the provider pass through unchanged.
     */
    private suspend fun loadServiceConfiguration() = try {
        serviceConfigProvider.getServiceConfiguration()
    } catch (e: Error) {
        throw ServiceDiscoveryError("", e)
    }

    fun buildSession(
        tokenRequest: SessionRequest,
        serviceConfiguration: ServiceConfiguration,
        sessionStore: SessionStore,
        keyStore: KeyStore2
    ): AuthSession {
        try {
            // Runs over every key in the store, because metadata records are found by key shape
            // and not by a fixed name.
            val unfilteredPreferenceKeys = sessionStore.keys().asSequence()

            // Keys accepted by MetadataKeyFilter are looked up with MetadataLookup, null results
            // are dropped, and SessionMetadataMatcher keeps only those matching this request and
            // keystore.
            val metaDataCandidates = unfilteredPreferenceKeys
                .filter(MetadataKeyFilter.instance)
                .mapNotNull(MetadataLookup(sessionStore))
                .filter(SessionMetadataMatcher(this, tokenRequest, keyStore))

            // Newest refresh first, so with candidates refreshed at epochs 1000 and 2000 the 2000
            // one is chosen. toList forces the lazy sequence, so every candidate is looked up and
            // matched before the choice.
            val sortedMetadataCandidates = metaDataCandidates
                .sortedByDescending { it.lastRefreshTimeEpoch }
                .toList()

            val selectedSessionMetadata = sortedMetadataCandidates.firstOrNull()

            val session = selectedSessionMetadata?.let { metaData ->
                val refreshToken = sessionStore.get(metaData.tokenKey)
                val idToken = sessionStore.get(metaData.idTokenKey)
                val kid = sessionStore.get(metaData.kidKey)

                // All three entries named by the metadata must exist. If idToken and kid are gone,
                // the error lists "idToken, kid".
                if (refreshToken == null || idToken == null || kid == null) {
                    val missingValues = sequence {
                        yieldIfMissing(refreshToken, "refreshToken")
                        yieldIfMissing(idToken, "idToken")
                        yieldIfMissing(kid, "kid")
                    }.joinToString(", ")

                    val error = MediationRequiredError(
                        "Session could not be constructed. " +
                                "Values missing from session storage: $missingValues"
                    )
                    throw error
                }

                // The refresh token is stored as JSON of Token and decoded here. The ID token and
                // kid are stored as plain strings.
                AuthSession(
                    context = context,
                    serviceConfiguration = serviceConfiguration,
                    request = tokenRequest,
                    refreshToken = JsonConfig.json.a(refreshToken, Token.serializer()),
                    idToken = IDToken(idToken),
                    keyStore = keyStore,
                    storage = sessionStore,
                    clientId = clientId,
                    kid = kid,
                    metaData = metaData,
                    scope = scope,
                    httpClient = httpClient
                )
            }

            // Reached when no stored metadata matches the request, so the caller must go through
            // mediation again.
            return session ?: throw MediationRequiredError("Session object could not be constructed")
        } catch (e: NullPointerException) {
            // Any null hit during the build is taken to mean storage is inconsistent. Every key is
            // removed before the error, so the next build finds no candidates.
            for (key in sessionStore.keys()) {
                sessionStore.remove(key)
            }
            throw MediationRequiredError(
                "Unexpected error during session build: a variable returned null. Application's session storage cleared.",
                e
            )
        } catch (e: UnrecoverableKeyException) {
            // Stored values can no longer be verified without the keys, so everything is dropped
            keyStore.deleteKeys(context)
            // Runs after the keystore keys are deleted, so the store holds no entries made with
            // the old keys.
            for (key in sessionStore.keys()) {
                sessionStore.remove(key)
            }
            throw MediationRequiredError(
                "Keys could not be retrieved from the device's keystore. Application's session storage cleared.",
                e
            )
        }
    }

    private fun createSessionMetadata(
        pendingSession: PendingSession,
        storage: SessionStore,
        keyStore: KeyStore2
    ): SessionMetadata {
        val currentTimeEpoch = Clock.system.now()

        val macKey = keyStore.getMetadataKey(context)
        // Scopes always gain "openid" when the request names scopes, and the default scope is used
        // when it names none. The MACs cover only the claims listed in SessionMetadata, keyed by
        // the metadata key from the keystore. The federated-token MAC stays null without a
        // federated token.
        val sessionMetaData = SessionMetadata(
            clientId = clientId,
            scopes = pendingSession.request.scope?.plus("openid") ?: SessionRequest.Companion.defaultScope,
            idTokenMac = ClaimsMac.claimsMac(
                IDToken(pendingSession.idToken),
                SessionMetadata.idTokenMacClaims,
                macKey
            ),
            federatedTokenMac = pendingSession.request.federatedToken?.let { federatedToken ->
                ClaimsMac.claimsMac(
                    federatedToken,
                    SessionMetadata.federatedTokenMacClaims,
                    macKey
                )
            },
            lastRefreshTimeEpoch = currentTimeEpoch
        )

        // The three token entries are written under keys taken from the metadata. The metadata
        // record itself is written last, and it is the entry buildSession searches for.
        storage.put(
            sessionMetaData.tokenKey,
            JsonConfig.json.encodeToString(
                Token.serializer(),
                pendingSession.refreshToken
            )
        )

        storage.put(
            sessionMetaData.idTokenKey,
            pendingSession.idToken
        )

        storage.put(
            sessionMetaData.kidKey,
            pendingSession.kid
        )

        storage.put(
            sessionMetaData.metadataKey,
            JsonConfig.json.encodeToString(
                SessionMetadata.Companion.serializer(),
                sessionMetaData
            )
        )

        // Its lastRefreshTimeEpoch is the creation time, which buildSession uses to rank this
        // session against older ones.
        return sessionMetaData
    }

    /**
     * takeIf returns the session itself while under the threshold. Past it, refreshTokenIfNeeded
     * runs, and an InvalidSessionError becomes MediationRequiredError.
     */
    private suspend fun refreshSession(session: AuthSession) = session.takeIf {
        !it.hasElapsedPercent(refreshPercent)
    } ?: try {
        // Refresh the session's tokens
        AuthUtils.refreshTokenIfNeeded(session)
    } catch (e: InvalidSessionError) {
        throw MediationRequiredError("Stored app session cannot be refreshed")
    }

    suspend fun createSession(
        pendingSession: PendingSession
    ): AuthSession {
        val keyStore = KeyStore2
        // Tokens are written to storage here, before the service configuration is loaded. So a
        // configuration failure below still leaves them stored.
        val metadata = try {
            createSessionMetadata(pendingSession, sessionStore, keyStore)
        } catch (e: UserNotAuthenticatedException) {
            // The keystore refused access without recent user authentication, which is reported as
            // a user-presence requirement.
            throw UserPresenceRequiredError(e)
        }

        return AuthSession(
            context = context,
            serviceConfiguration = loadServiceConfiguration(),
            request = pendingSession.request,
            refreshToken = pendingSession.refreshToken,
            idToken = IDToken(pendingSession.idToken),
            keyStore = keyStore,
            kid = pendingSession.kid,
            clientId = clientId,
            metaData = metadata,
            storage = sessionStore,
            scope = scope,
            httpClient = httpClient
        )
    }

    suspend fun startAuthentication(
        sessionRequest: SessionRequest,
        activity: FragmentActivity,
        mediationOptions: MediationOptions
    ) {
        // Fails at once when the package manager finds no usable browser, before any key pair or
        // request is made.
        val browserDescriptor = context.packageManager
            .findBrowserDescriptor()
            ?: throw BrowserNotFoundError()

        val authService = AuthorizationService(browserDescriptor)
        val customTabsBinder = CustomTabsBinder(activity, browserDescriptor)
        val authorizationRequests = AuthorizationRequests()
        // Checked here so a missing configuration fails before runAuthorization builds intents and
        // generates keys.
        val serviceConfig = serviceConfigProvider.cachedConfig.value
            ?: throw ServiceDiscoveryError("", null)

        runAuthorization(
            activity,
            authService,
            customTabsBinder,
            sessionRequest,
            mediationOptions,
            authorizationRequests,
            CredentialEncryptor(serviceConfig, clientId, httpClient),
            KeyStore2
        )
    }

    suspend fun obtainSession(
        sessionRequest: SessionRequest
    ) = loadServiceConfiguration().let { config ->
            try {
                // The value returned is the session from buildSession. refreshSession only runs as
                // a side step, and its errors still propagate.
                buildSession(sessionRequest, config, sessionStore, KeyStore2).also {
                    refreshSession(it)
                }
            } catch (e: UserNotAuthenticatedException) {
                throw UserPresenceRequiredError(e)
            }
        }

    private suspend fun runAuthorization(
        activity: FragmentActivity,
        authService: AuthorizationService,
        customTabsBinder: CustomTabsBinder,
        sessionRequest: SessionRequest,
        mediationOptions: MediationOptions,
        authorizationRequests: AuthorizationRequests,
        credentialEncryptor: CredentialEncryptor,
        keyPairFactory: KeyPairFactory
    ) {
        val pendingServiceIntent = Intent(activity, TokenRequestService::class.java)
        // A fresh key pair per attempt. Its kid goes into the service extras, and the pair itself
        // goes to the request builder, so both sides refer to the same key.
        val keyPair = keyPairFactory.generateKeyPair(context)
        // Carries what TokenRequestService needs to finish: client id, ephemeral kid, the caller's
        // completion intent and the request as JSON.
        val bundle = Bundle().apply {
            putString("key_client_id", clientId)
            putString("key_ephemeral_kid", keyPair.kid)
            putParcelable("key_pending_intent", mediationOptions.complete)
            putString("json", Json.Default.encodeToString(SessionRequest.serializer(), sessionRequest))
        }

        pendingServiceIntent.putExtras(bundle)

        // FLAG_ONE_SHOT lets the intent fire once, and the custom-tab path uses it both for
        // completion and for cancel.
        val completionPendingIntent = PendingIntent.getService(
            activity,
            0,
            pendingServiceIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_MUTABLE
        )

        val serviceConfig = serviceConfigProvider.cachedConfig.value
            ?: throw ServiceDiscoveryError("", null)

        val authorizationRequest = authorizationRequests.buildAuthorizationRequest(
            clientId,
            serviceConfig,
            sessionRequest,
            activity,
            mediationOptions,
            credentialEncryptor,
            keyPair
        )

        // With the NONE prompt there is no UI, so the authorization URL is fetched directly and
        // the redirect target is read from the response.
        if (mediationOptions.requiredPrompts.contains(PromptType.NONE)) {
            try {
                val result = httpClient.get(authorizationRequest.toString())

                // A 2xx or 302 status must carry a Location header, which becomes the result
                // intent. Any other status goes to ResponseValidator.
                if (result.status.value in 200..299 || result.status.value == HttpStatusCode.Found.value) {
                    // Parse the Location header to extract the result intent
                    val locationHeader = result.headers[HttpHeaders.Location]
                        ?: throw InvalidServerResponseError("Missing location header in server response")

                    val resultIntent = try {
                        Uri.parse(locationHeader)
                    } catch (e: URISyntaxException) {
                        throw InvalidServerResponseError("Location Header URI could not be parsed", e)
                    }.buildResultIntent(authorizationRequest)

                    authorizationRequests.sendResult(completionPendingIntent, activity, resultIntent)
                } else ResponseValidator.validate(result)

            } catch (e: Exception) {
                // A ResponseException with status 302 is rethrown unchanged, and other statuses
                // become API errors via toApiError. All other exceptions propagate as they are.
                when(e) {
                    is ResponseException -> when (e.response.status.value) {
                        HttpStatusCode.Found.value -> throw e
                        else -> throw e.toApiError()
                    }
                    else -> throw e
                }
            }

        } else {
            val customTabIntentBuilder = customTabsBinder
                .mayLaunch(authorizationRequest.toUri())
            customTabIntentBuilder.b()
            val intent = customTabIntentBuilder.build()
            intent.intent.putExtra(
                "android.intent.extra.REFERRER",
                Uri.parse("android-app://" + context.applicationContext.packageName)
            )

            authService.performAuthorizationRequest(
                customTabsIntent = intent,
                request = authorizationRequest,
                originalActivity = activity,
                completionIntent = completionPendingIntent,
                cancelIntent = completionPendingIntent
            )
        }
    }

    companion object {
        /**
         * Turns the redirect URI into the intent TokenRequestService gets. An "error" query
         * parameter yields an AuthorizationException intent, and otherwise a response is built
         * from the URI's parameters.
         */
        private fun Uri.buildResultIntent(
            request: AuthorizationRequest
        ): Intent {
            return if (queryParameterNames.contains("error")) {
                AuthorizationException.Companion.fromRedirectUri(this).toIntent()
            } else {
                AuthorizationResponse.Builder(request).run {
                    fromUri(this@buildResultIntent)
                    build()
                }.run {
                    // The response has to carry the same state as the request
                    if ((request.state ==
                                null && state != null) || (request.state != null && request.state != state)
                    ) {
                        // Both null and both equal pass. Request state "abc" with response "xyz",
                        // or a null request state with any response state, gives STATE_MISMATCH.
                        val unknownState =
                            AuthorizationException.ErrorType.STATE_MISMATCH.toException()
                        unknownState.toIntent()
                    } else {
                        toIntent().also {
                            // Attaches the redirect URI itself, so the receiver gets the raw
                            // parameters along with the parsed response.
                            it.data = this@buildResultIntent
                        }
                    }
                }
            }
        }

        /**
         * A suspend extension on SequenceScope so it can call yield inside the sequence builder in
         * buildSession, yielding only the names of null values.
         */
        private suspend fun SequenceScope<String>.yieldIfMissing(
            value: Any?,
            metaName: String
        ) {
            if (value == null)
                yield(metaName)
        }

    }
}
