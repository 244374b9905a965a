/*
 * Requests session artifacts from the session's artifact endpoint, sending the stored refresh
 * token as the grant and signing the request with the session key pair. fetch first checks that
 * the session is open, its refresh token unexpired and its keys present, then runs
 * requestArtifacts and hands any exception to handleFailure. That method turns HTTP and parsing
 * failures into the library's error types. On a 401 it first refreshes the session, except when
 * the fetch is itself the refresh request.
 */
package r10.one.auth

import auth.session.ArtifactsBuilder
import auth.session.RequestSigner
import httputil.validate
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import java.util.Date
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import r10.one.auth.internal.ArtifactsHolder

internal class ArtifactFetcher(
  private val session: AuthSession,
  private val artifactType: ArtifactsBuilder,
) {

  suspend fun fetch(): ArtifactResponse {
    // All three conditions must hold before the server is contacted. Otherwise the else branch
    // reports only the first failing one, in the order closed, expired, keys missing. So a session
    // that is both closed and expired gets the "already invalidated" message.
    if (!session.closed && Date().time < session.refreshToken.validUntil && session.keyPair != null) {
      try {
        return requestArtifacts()
      } catch (ex: Exception) {
        // handleFailure returns Nothing and always throws, so this branch never returns a value.
        return handleFailure(ex)
      }
    } else {
      throw if (session.closed) {
        InvalidSessionError("Session was already invalidated")
      } else if (Date().time >= session.refreshToken.validUntil) {
        InvalidSessionError(
          "Session has expired, the session has not been refreshed for too long"
        )
      } else {
        InvalidSessionError("Session keys are missing, the local session storage might be corrupt")
      }
    }
  }

  private suspend fun requestArtifacts(): ArtifactResponse {
    val builtArtifacts = artifactType.build()
    // A failed require throws IllegalArgumentException. fetch catches it, and handleFailure
    // rethrows it unchanged because it is neither a ResponseException nor a
    // SerializationException.
    require(!"token::master".let(builtArtifacts::containsKey)) {
      "Apps are not allowed to request master tokens"
    }
    // Only the refresh-token request type itself may ask for "token::refresh"
    require(
      !("tokens::refresh".let(builtArtifacts::containsKey) ||
        artifactType !== ArtifactsHolder && "token::refresh".let(builtArtifacts::containsKey))
    ) {
      "Apps are not allowed to request refresh tokens"
    }
    // The body has the form {"artifacts": <built map>, "grant": {"type": "token::refresh",
    // "value": <refresh token>}}.
    val json =
      buildJsonObject {
          put("artifacts", builtArtifacts)
          putJsonObject("grant") {
            put("type", "token::refresh")
            put("value", session.refreshToken.value)
          }
        }
        .toString()
    val bodyType = ContentType.Application.Json
    // The signature covers the client id, the content type, this exact JSON string and the
    // endpoint. The same string is sent at setBody so the signed body and the sent body match.
    val authorization =
      RequestSigner(session.keyPair!!)
        .signRequest(session.clientId, bodyType.toString(), json, AuthSession.artifactEndpoint(session))
    val response =
      session.httpClient.post(AuthSession.artifactEndpoint(session)) {
        header(HttpHeaders.Authorization, authorization)
        contentType(bodyType)
        setBody(json)
      }
    response.validate()
    val responseText = response.bodyAsText()
    val artifactResponse = ArtifactResponse.parse(responseText, artifactType)
    // Only requested keys are checked: requesting {a, b} and getting {a, c} yields missing {b} and
    // an UnsupportedArtifactTypeError, while the extra c is ignored.
    val missingArtifacts = builtArtifacts.keys - artifactResponse.artifacts.keys
    if (missingArtifacts.isNotEmpty()) {
      throw UnsupportedArtifactTypeError(missingArtifacts)
    }
    AuthSession.validateArtifactResponse(session, builtArtifacts, artifactResponse)
    return artifactResponse
  }

  private suspend fun handleFailure(ex: Exception): Nothing {
    when (ex) {
      is ResponseException -> {
        when (ex.response.status) {
          HttpStatusCode.Unauthorized -> {
            // The session refresh runs first, but the caller still gets InvalidSessionError either
            // way; if refresh itself throws, that exception surfaces instead. A refused refresh
            // request is not refreshed again.
            if (artifactType !== ArtifactsHolder) session.refresh()
            throw InvalidSessionError(
              "User may have been logged out. Please obtain a new session.",
              ex,
            )
          }

          // The server's exception message is preferred, and the fixed hint is used only when that
          // message is null.
          HttpStatusCode.Forbidden -> {
            throw InvalidParameterError(
              message =
                ex.message
                  ?: "Access denied for requested artifacts, Please verify client configuration in CAT or Omni",
            )
          }

          HttpStatusCode.RequestTimeout -> {
            throw TimeoutError(cause = ex)
          }

          HttpStatusCode.TooManyRequests -> {
            throw TooManyAttemptsError(ex)
          }

          else -> {
            // Any other status becomes a ServerError carrying its numeric code, for example 500.
            throw ServerError(statusCode = ex.response.status.value, cause = ex.cause)
          }
        }
      }

      is SerializationException -> {
        throw InvalidServerResponseError(ex.toString(), cause = ex)
      }

      else -> throw ex
    }
  }
}
