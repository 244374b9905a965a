/*
 * Maps exceptions from HTTP calls to the library's error types. mapException sorts by exception
 * class and passes status-code failures to toApiError, which picks an error per status.
 */
package auth.session

import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode
import java.net.SocketTimeoutException
import kotlinx.serialization.SerializationException
import r10.one.auth.Error
import r10.one.auth.InvalidSessionError
import r10.one.auth.ServerError
import r10.one.auth.ServiceDiscoveryError
import r10.one.auth.TimeoutError
import r10.one.auth.TooManyAttemptsError

internal fun Exception.mapException(baseUrl: String): Exception = when (this) {
    is SerializationException -> ServiceDiscoveryError(endpoint = baseUrl, cause = this)

    is SocketTimeoutException, is HttpRequestTimeoutException -> TimeoutError(cause = this)
    is ResponseException -> {
        (cause?.cause?.cause as? SocketTimeoutException)?.let {
            TimeoutError(cause = SocketTimeoutException(message))
        }
            ?: toApiError()
    }

    else -> this
}

internal fun ResponseException.toApiError(): Error = with(response) {
    // 401 and 403 give InvalidSessionError, e.g. "API failed with status code 403"; unlisted codes
    // such as 500 become ServerError with that number.
    when (status) {
        HttpStatusCode.Unauthorized,
        HttpStatusCode.Forbidden,
        -> InvalidSessionError(error = "API failed with status code ${status.value}", this@toApiError)
        HttpStatusCode.RequestTimeout -> TimeoutError(cause = this@toApiError)

        HttpStatusCode.TooManyRequests -> TooManyAttemptsError(cause = this@toApiError)

        else -> ServerError(statusCode = status.value, cause = this@toApiError)
    }
}
