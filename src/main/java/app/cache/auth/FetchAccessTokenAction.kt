/*
 * Obtains an access token in two network steps. First it exchanges the session for an intermediate
 * token through the session API. It then calls the access_token endpoint under the configured base
 * URL, sends that token as a Bearer header and decodes the JSON reply into a Token.
 * ExchangeTokenLambda builds the payload, and its cookie artifact and the exchange artifact share
 * one ArtifactsBuilder. Failures are mapped to the auth error types, keyed on HTTP status where a
 * response exists.
 */
package app.cache.auth

import auth.session.ArtifactConfiguration
import auth.session.ArtifactsBuilder
import auth.session.JsonPayload
import auth.session.TokenExtractor
import com.google.android.gms.internal.ads.rf0
import httpcore.ContentTypes
import httpcore.HttpBodyType
import httpcore.HttpMethods
import httpcore.HttpStatus
import httprequest.HeaderUtils
import httprequest.RequestBuilder
import httprequest.RequestHelpers
import httpresponse.HttpExecutor
import httpresponse.ResponseReader
import io.ktor.client.plugins.ResponseException
import app.crypto.box.JsonConfig
import kotlinx.serialization.SerializationException
import kotlin.text.Charsets
import r10.one.auth.ExchangeTokenConfiguration
import r10.one.auth.InvalidParameterError
import r10.one.auth.InvalidServerResponseError
import r10.one.auth.InvalidSessionError
import r10.one.auth.Token
import r10.one.auth.internal.oauth2.OAuth2TokenResponse
import validation.ResponseValidator

internal suspend fun fetchAccessToken(config: ConfigHolder, session: SessionState): Token {
    val scope = config.scopes
    // Both scope registrations run while the URL is built, so they happen before any network call
    // and stay in place if the fetch later fails. Errors raised here are outside the try and are
    // not mapped.
    val tokenUri = config.baseUrl
        .appendPathAsSegments("apic/access_token")
        .toString()
        .also { SessionState.addScope(session, "Access", scope) }
        .also { SessionState.addScope(session, "Refresh", scope) }

    try {
        val artifacts = ArtifactsBuilder()
        val payload = JsonPayload()
        ExchangeTokenLambda(artifacts, session, config)(payload)
        val exchangeConfiguration = ExchangeTokenConfiguration(payload.audience, payload.scopes, payload.data)
        val exchangeSerializer = ExchangeTokenConfiguration.serializer()
        artifacts.add(
            exchangeSerializer,
            ArtifactConfiguration("tokens::exchange", exchangeConfiguration, exchangeSerializer, true)
        )
        // This must match the audience that ExchangeTokenLambda writes into the payload, because
        // the token is looked up under this name.
        val name = "apic_idsdk"

        val exchange = session.api.exchange(artifacts)
        // A missing or malformed token entry in the response counts as no token
        val token = try {
            TokenExtractor(exchange, name)(exchange.a)
        } catch (e: NoSuchElementException) {
            null
        } catch (e: NullPointerException) {
            null
        } ?: throw InvalidServerResponseError("", null)

        // Captured before the request is sent, so the returned times count from the start of the
        // call. For example, 3600 in model.b adds 3,600,000 ms to start.
        val start = System.currentTimeMillis()
        val auth = session.authProvider
        val request = RequestBuilder()
        RequestHelpers.url(request, tokenUri)
        HttpBodyType.contentType(request, ContentTypes.Application.Json)
        HeaderUtils.authorization(request, "Bearer " + token.a)
        request.method = HttpMethods.GET
        val response = HttpExecutor(request, auth).execute()
        ResponseValidator.validate(response)
        val body = ResponseReader.readText(response, Charsets.UTF_8)

        val model = JsonConfig.json.decode(body, OAuth2TokenResponse.JsonSuccessModel.serializer())
        rf0.d(OAuth2TokenResponse(model.b, model.a, model.c), scope)
        // The lifetime is given in seconds
        return Token(model.a, model.b * 1000 + start, start)
    } catch (t: Exception) {
        // For non-HTTP failures, serialization errors become InvalidServerResponseError. Anything
        // else is rethrown unchanged, including the error thrown when no token is found.
        if (t !is ResponseException) {
            if (t is SerializationException) {
                throw InvalidServerResponseError("JSON deserialization error", t, 0)
            }
            throw t
        }
        val response = t.response
        // A 401 means the session is no longer accepted. A 400 reports the response body as a
        // parameter error, and any other status wraps the body as a server error.
        when (response.status) {
            HttpStatus.Unauthorized -> throw InvalidSessionError(
                "RAE authentication failed while trying to retrieve access token. Please obtain a new session.",
                t,
                0
            )

            HttpStatus.BadRequest -> throw InvalidParameterError(ResponseReader.readText(response, Charsets.UTF_8))
            else -> throw InvalidServerResponseError(ResponseReader.readText(response, Charsets.UTF_8), t)
        }
    }
}
