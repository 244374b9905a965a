package r10.one.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import auth.session.AssertionReceiver
import android.content.BroadcastReceiver
import auth.session.PendingSession
import app.crypto.encoding.Base64Codec
import java.io.Serializable
import java.util.concurrent.atomic.AtomicInteger
import token.TokenExchange
import token.TokenResponse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONException
import r10.one.auth.idtoken.IDToken
import r10.one.auth.internal.Ed25519KeyPair
import r10.one.auth.internal.KeyStore2
import r10.one.auth.internal.openid.authorization.AuthorizationException
import r10.one.auth.internal.openid.authorization.AuthorizationResponse
import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.os.Parcelable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/**
 * Service that exchanges an authorization response for tokens.
 *
 * The service obtains a client assertion from the client assertion provider of the session
 * request, if there is one, sends the token request and returns the resulting pending session or
 * error through the pending intent passed in the extras.
 *
 * When the authorization response is incomplete, the authorization exception passed in the
 * extras is reported instead.
 */
internal class TokenRequestService : Service(), CoroutineScope {

    /**
     * Work runs on a scope owned by this service, so cancelling it in onDestroy stops any exchange
     * still in flight.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    /**
     * Starts that have not finished yet, and the id of the last start: the service stops only when
     * none is left, so one start's result does not end another start's exchange.
     */
    private val running = AtomicInteger()

    @Volatile
    private var lastStartId = 0

    // Finishes one start and stops the service once none is left; a start that arrives meanwhile
    // has a newer id than the one read first, so stopSelf then keeps the service for it.
    private fun stopWhenIdle() {
        val startId = lastStartId
        if (running.decrementAndGet() == 0) stopSelf(startId)
    }

    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()

        // Cancels the service scope; a token request not yet finished delivers no result after
        // this.
        cancel()
    }

    /**
     * Turns the token endpoint result into a result intent and always finishes its start
     * afterwards, whatever the outcome.
     */
    private class ExchangeCallback (
        private val intent: Intent,
        private val service: TokenRequestService,
        private val request: SessionRequest,
        private val pair: Ed25519KeyPair
    ) : TokenExchange.Callback {
        override fun handleTokenResult(tokenResponse: TokenResponse?, e: AuthorizationException?) {
            // Define the intent to send the result back
            val responseIntent = Intent()

            val error = e?.error
            val idToken = tokenResponse?.idToken

            when {
                // An error code takes precedence over any token data; an exception without an
                // error code falls through to the checks below.
                e != null && error != null -> {
                    val errorDescription = e.errorDescription

                    when(error) {
                        "invalid_client", "unauthorized_client" -> {
                            // An empty error description falls back to the default text, for
                            // example "invalid_client: Invalid client".
                            val errorMessage = buildErrorMessage(service, error, errorDescription, "Invalid client")
                            responseIntent.attachErrorExtra(InvalidClientError(errorMessage, null))
                        }

                        "invalid_grant" -> {
                            val errorMessage = buildErrorMessage(service, error, errorDescription, "Invalid session")
                            responseIntent.attachErrorExtra(InvalidSessionError(errorMessage))
                        }

                        else -> {
                            val errorMessage = buildErrorMessage(service, error, errorDescription, "Invalid server response")

                            responseIntent.attachErrorExtra(InvalidServerResponseError(errorMessage))
                        }
                    }
                }

                (tokenResponse != null) && (idToken != null) && (tokenResponse.accessToken != null) && (tokenResponse.expiresAt != null) -> {
                    // Initialize instances of idToken and accessToken
                    val parsedIdToken = IDToken(idToken)

                    // Both values are present here; a response carrying an ID token but
                    // no expiry or access token is reported as an invalid server response below.
                    val accessToken = Token(tokenResponse.accessToken, tokenResponse.expiresAt)
                    responseIntent.putExtra(
                        "r10.pendingSession", PendingSession(request, accessToken, idToken, pair.keyId)
                    )
                }

                else -> {
                    responseIntent.putExtra(
                        "r10.error",
                        InvalidServerResponseError("Server couldn't respond with an access token")
                    )
                }
            }

            // Send the result through the pending intent from the extras, if any
            intent.extras?.let { extras ->
                val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The typed getParcelable overload exists only from API 33; older releases
                    // need the deprecated call plus a cast.
                    extras.getParcelable("key_pending_intent", PendingIntent::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<Parcelable>("key_pending_intent") as? PendingIntent
                } as PendingIntent?
                pendingIntent?.send(service, 0, responseIntent)
            }
            // Runs even when no pending intent was supplied, so the caller then gets no result at
            // all.
            service.stopWhenIdle()

        }
    }

    /**
     * Starts the token request for the authorization response passed in the intent and reports
     * its result.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Get data from input intents
        val response: AuthorizationResponse?
        // Attempt to retrieve the AuthorizationResponse from extras and parse it into an
        // AuthorizationResponse object.
        try {
            val partialResponse =
                intent.getStringExtra("r10.one.auth.internal.openid.authorization.AuthorizationResponse")
            // A missing extra leaves the response null, which sends the work down the failure
            // branch below.
            response = partialResponse?.let { AuthorizationResponse.parse(it) }
        } catch (e: JSONException) {
            // Malformed JSON fails the start command itself rather than being reported through the
            // pending intent.
            throw IllegalArgumentException("Intent contains malformed auth response", e)
        }

        val clientId = intent.getStringExtra("key_client_id")
        val ephemeralKeyId = intent.getStringExtra("key_ephemeral_kid")
        // The cast throws if the serialized session request extra is absent.
        val json: String = intent.getStringExtra("json") as String
        val exception =
            intent.extras?.getString("r10.one.auth.internal.openid.authorization.AuthorizationException")

        val request = Json.decodeFromString(SessionRequest.serializer(), json)
        // Without an ephemeral key id no key pair is loaded, and the exchange cannot proceed.
        val keyPair = ephemeralKeyId?.let {
            KeyStore2.loadEphemeralKeyPair(applicationContext, it)
        }
        running.incrementAndGet()
        lastStartId = startId
        launch {
            val exchange: TokenExchange
            // Every input needed for the exchange must be present; otherwise only the forwarded
            // authorization exception can be reported.
            if (response?.authorizationCode == null || clientId == null || keyPair == null) {
                // With nothing to report, the coroutine ends without sending a result, and only
                // finishes its start.
                if (exception == null) return@launch stopWhenIdle()

                val errorJson = Json.parseToJsonElement(exception)

                val description = errorJson.jsonObject["errorDescription"]?.let {
                    it.jsonPrimitive.content
                } ?: "Unknown Description"
                val error = errorJson.jsonObject["error"]?.let { it.jsonPrimitive.content }
                    ?: "Unknown Error"
                val authorizationExceptionCode = errorJson.jsonObject["code"]?.let {
                    // Reading the value with int throws if "code" holds something other than an
                    // integer.
                    it.jsonPrimitive.int
                } ?: -1

                // Define the intent to send the result back

                val failureIntent = Intent()

                when {
                    // User cancellation is matched by numeric code before any error string, so it
                    // wins even when an error string is also set.
                    authorizationExceptionCode == AuthorizationException.ErrorType.USER_CANCELED_AUTH_FLOW.toError().code ->
                        failureIntent.attachErrorExtra(UserCancelledError(description))

                    error == "server_error" -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(ServerError(500, message = errorMessage))
                    }
                    error == "temporarily_unavailable" -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(ServerError(503, message = errorMessage))
                    }
                    error == "access_denied" -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(RequestDeniedError(errorMessage, null))
                    }
                    error == "login_required" ||
                        error == "interaction_required" ||
                        error == "consent_required" ||
                        error == "account_selection_required" -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(MediationRequiredError(errorMessage))
                    }
                    // Checked after the specific codes, so something like "invalid_request"
                    // becomes a parameter error only when nothing earlier matched.
                    error.startsWith("invalid_") ||
                        error.endsWith("_not_supported") ||
                        error.startsWith("unsupported_") -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(InvalidParameterError(errorMessage))
                    }
                    error == "guest_login" -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(GuestLoginError(errorMessage, null))
                    }
                    else -> {
                        val errorMessage = "$error: $description"
                        failureIntent.attachErrorExtra(InvalidServerResponseError(errorMessage))
                    }
                }

                // Send the result through the pending intent from the extras, if any
                intent.extras?.let { extras ->
                    val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable(
                            "key_pending_intent",
                            PendingIntent::class.java
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        extras.getParcelable<Parcelable>("key_pending_intent") as? PendingIntent
                    } as PendingIntent?
                    pendingIntent?.send(this@TokenRequestService, 0, failureIntent)
                }
                stopWhenIdle()

                return@launch
            }

            // Build the cepk value from the ephemeral public key
            val personalPrefix = "1a".toByteArray()
            // The byte layout is the prefix bytes, one zero byte, then the decoded public key, and
            // the result is Base64-encoded.
            val toHash = personalPrefix + 0x00 + Base64Codec.decode(keyPair.publicKey)
            val hash = Base64Codec.encode(toHash)

            // Get client_assertion and launch token request
            val clientAssertionNonce = response.nonce
            // Suspends until the assertion arrives; when a provider is configured, only
            // AssertionReceiver or the provider's refused start resumes the continuation.
            val clientAssertion = suspendCoroutine<ClientAssertion?> { continuation ->
                val receiver = Ref.ObjectRef<BroadcastReceiver>()
                val provider = request.clientAssertionProvider
                if (provider != null) {
                    // The request goes to an explicit component built from the provider's package
                    // and class names.
                    val serviceIntent = Intent(provider.reqKey).also { intent ->
                        intent.setComponent(ComponentName(provider.pkg, provider.cls))
                        intent.putExtra(provider.configExtraKey, provider.config as Serializable)
                        if (clientAssertionNonce != null) {
                            intent.putExtra("nonce", clientAssertionNonce)
                        }
                        receiver.element = AssertionReceiver(
                            request,
                            continuation,
                            this@TokenRequestService,
                            receiver
                        )
                    }

                    // From API 33 a runtime-registered receiver must state whether it is exported;
                    // here it accepts only in-app broadcasts.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        registerReceiver(
                            receiver.element,
                            IntentFilter(provider.resKey),
                            RECEIVER_NOT_EXPORTED
                        )
                    } else {
                        registerReceiver(receiver.element, IntentFilter(provider.resKey))
                    }

                    // A refused start releases the receiver and goes on without an assertion, as
                    // when the provider answers with none.
                    try {
                        startService(serviceIntent)
                    } catch (e: IllegalStateException) {
                        unregisterReceiver(receiver.element)
                        continuation.resume(null)
                    }
                } else {
                    continuation.resume(null)
                }
            }
            // A confidential client sends its assertion together with the cepk value.
            if (clientAssertion != null) {
                val cepk = hash
                val type = clientAssertion.type
                val assertion = clientAssertion.value
                val parameters = mapOf(
                    "client_assertion_type" to type, "client_assertion" to assertion, "r10_cepk" to cepk
                )
                exchange = TokenExchange(
                    request = response.createTokenRequest(parameters),
                    callback = ExchangeCallback(intent, this@TokenRequestService, request, keyPair)
                )
                exchange.execute()
                return@launch
            }

            // clientAssertion is null. Proceed with public client's token request
            val cepk = hash
            exchange = TokenExchange(
                response.createTokenRequest(
                    mapOf(
                        "r10_cepk" to cepk
                    )
                ),
                TokenRequestService.ExchangeCallback(
                    intent,
                    this@TokenRequestService,
                    request,
                    keyPair
                )
            )
            exchange.execute()
        }
        // If the process is killed, the same intent is delivered again and the exchange runs once
        // more.
        return START_REDELIVER_INTENT
    }

    private companion object {
        fun buildErrorMessage(
            service: TokenRequestService,
            error: String,
            errorDescription: String?,
            defaultDescription: String
        ): String {
            // Both null and empty descriptions are replaced by the default text.
            return "$error: ${errorDescription?.takeIf { it.isNotEmpty() } ?: defaultDescription}"
        }


        /**
         * Every error goes under the same "r10.error" key that the success path's error case also
         * uses.
         */
        fun Intent.attachErrorExtra(error: Error) = putExtra("r10.error", error)
    }
}
